// Stand-in for the ExoPlayer empty timeline (library fragment support; not the real library).
package unnamed;
public class rv2 extends Timeline {
public qv2 getPeriod(int i, qv2 p, boolean s) { return null; }
public tv2 getWindowInternal(int i, tv2 w, boolean s, long d) { return null; }
public int getIndexOfPeriod(Object uid) { return 0; }
public int getWindowCount() { return 0; }
public int getPeriodCount() { return 0; }
}
