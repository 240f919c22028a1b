// Stand-in for an ad SDK service listener (library fragment support; not the real SDK).
package unnamed;
public interface ServiceListener {}
