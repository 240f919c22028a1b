// Stand-in for the ExoPlayer empty timeline (library fragment support; not the real library).
package unnamed;
public class EmptyTimeline extends Timeline {
public TimelinePeriod getPeriod(int i, TimelinePeriod p, boolean s) { return null; }
public TimelineWindow getWindowInternal(int i, TimelineWindow w, boolean s, long d) { return null; }
/**
 * Returns 0 here, unlike ExoPlayer's empty timeline, which gives C.INDEX_UNSET for every uid.
 */
public int getIndexOfPeriod(Object uid) { return 0; }
public int getWindowCount() { return 0; }
public int getPeriodCount() { return 0; }
}
