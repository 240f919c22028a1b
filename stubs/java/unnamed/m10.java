// Stand-in for a clock (library fragment support; not the real SDK).
package unnamed;
public interface m10 {
long b();
long c();
}
