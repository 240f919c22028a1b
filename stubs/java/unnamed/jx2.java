// Stand-in for an ExoPlayer processor type (library fragment support; not the real library).
package unnamed;
public interface jx2 {}
