// Stand-in for an ExoPlayer track group array (library fragment support; not the real library).
package unnamed;
public class TrackGroupArray {}
