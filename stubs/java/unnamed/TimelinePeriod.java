// Stand-in for an ExoPlayer timeline period (library fragment support; not the real library).
package unnamed;
public class TimelinePeriod {}
