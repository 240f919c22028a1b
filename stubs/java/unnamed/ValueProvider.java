// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public interface ValueProvider<T> extends InstanceProvider<T>{}
