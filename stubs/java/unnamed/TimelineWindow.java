// Stand-in for an ExoPlayer timeline window (library fragment support; not the real library).
package unnamed;
public class TimelineWindow {}
