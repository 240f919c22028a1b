// Stand-in for an ad SDK listener type (library fragment support; not the real SDK).
package unnamed;
public interface AdLoadListener{}
