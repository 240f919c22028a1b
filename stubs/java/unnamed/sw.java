// Stand-in for a Play services API call (library fragment support; not the real SDK).
package unnamed;
public class sw<R, A> {}
