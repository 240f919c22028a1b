// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class RecursiveRenderer{}
