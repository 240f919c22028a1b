// Stand-in for an ad SDK view callback (library fragment support; not the real SDK).
package unnamed;
public class bm0 {}
