// Stand-in for a Play services task (library fragment support; not the real SDK).
package unnamed;
public class Task<T> {}
