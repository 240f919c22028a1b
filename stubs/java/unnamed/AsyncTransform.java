// Stand-in for an SDK async transform (library fragment support; not the real SDK).
package unnamed;
public interface AsyncTransform {
PendingResult apply(Object input) throws Exception;
}
