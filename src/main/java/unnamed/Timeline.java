package unnamed;

/**
 * A sequence of windows ({@link TimelineWindow}) made up of periods ({@link TimelinePeriod}).
 */
public abstract class Timeline {

  public static final Timeline EMPTY = new EmptyTimeline();

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  /**
   * Returns the period index following {@code windowIndex}. For index 0 the given window is moved
   * to the next window according to {@code repeatMode} and 0 is returned; -1 is returned when no
   * further window exists.
   */
  public final int getNextWindowIndex(int windowIndex, TimelinePeriod period, TimelineWindow window, int repeatMode) {
    // Only window 0 is ever loaded into window, whatever windowIndex is passed.
    getPeriod(windowIndex, period, false);
    getWindow(0, window);
    int nextWindowIndex = 1;
    // Only index 0 consults repeatMode; any other index simply returns index + 1, with no bounds
    // check.
    if (windowIndex == 0) {
      switch (repeatMode) {
        case 0:
          // If the current window is the last window, we stop.
          if (getWindowCount() - 1 == 0) {
            nextWindowIndex = -1;
          }
          break;
        case 1:
          // Mode 1 repeats the same window.
          nextWindowIndex = 0;
          break;
        case 2:
          // Mode 2 wraps to 0 only when a single window exists.
          if (getWindowCount() - 1 == 0) {
            nextWindowIndex = 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
      if (nextWindowIndex == -1) {
        return -1;
      }
      getWindow(nextWindowIndex, window);
      return 0;
    }
    return windowIndex + 1;
  }

  /**
   * Returns a {@link TimelineWindow} filled with data from the specified window.
   *
   * @param windowIndex The index of the window.
   * @param window A {@link TimelineWindow} to be filled with data.
   * @return The populated {@link TimelineWindow}.
   */
  public final TimelineWindow getWindow(int windowIndex, TimelineWindow window) {
    return getWindowInternal(windowIndex, window, false, 0L);
  }

  /**
   * Populates a {@link TimelinePeriod} with data from the specified period.
   *
   * @param periodIndex The index of the period.
   * @param period A {@link TimelinePeriod} to be filled with data.
   * @param setIds Whether the ids should be set.
   */
  public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

  /**
   * Populates a {@link TimelineWindow} with data from the specified window.
   *
   * @param windowIndex The index of the window.
   * @param window A {@link TimelineWindow} to be filled with data.
   * @param defaultPositionProjectionUs A duration into the future by which the window's position
   *     should be projected.
   * @return The populated {@link TimelineWindow}.
   */
  public abstract TimelineWindow getWindowInternal(int windowIndex,
                                                       TimelineWindow window,
                                                       boolean setIds,
                                                       long defaultPositionProjectionUs);

  public abstract int getIndexOfPeriod(Object uid);

  public abstract int getWindowCount();

  /**
   * Returns the number of periods in the timeline.
   */
  public abstract int getPeriodCount();
}
