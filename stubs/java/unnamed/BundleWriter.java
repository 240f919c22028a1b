// Stand-in for an ad SDK bundle writer (library fragment support; not the real SDK).
package unnamed;
public interface BundleWriter {
void write(Object obj);
}
