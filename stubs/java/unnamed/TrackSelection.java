// Stand-in for an ExoPlayer track selection (library fragment support; not the real library).
package unnamed;
public interface TrackSelection {}
