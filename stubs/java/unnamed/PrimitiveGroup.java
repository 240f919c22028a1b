// Stand-in for a Tink primitive set (library fragment support; not the real library).
package unnamed;
public class PrimitiveGroup<P> {}
