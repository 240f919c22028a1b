// Stand-in for a Play services task listener (library fragment support; not the real SDK).
package unnamed;
public interface nw3<T> {
void b(wv3<T> task);
}
