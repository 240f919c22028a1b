// Stand-in for a Tink cipher primitive interface (library fragment support; not the real library).
package unnamed;
public interface CipherPrimitive {}
