// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class DelegatingProvider<T> implements InstanceProvider<T>{public static void setDelegate(InstanceProvider p,InstanceProvider d){}public T get(){return null;}}
