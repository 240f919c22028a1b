// Stand-in for a dependency-injection provider (library fragment support; not the real SDK).
package unnamed;
public interface InstanceProvider<T> {
T get();
}
