// Stand-in for an AppCompat delegate callback (library fragment support; not the real library).
package unnamed;
public interface DelegateCallback {}
