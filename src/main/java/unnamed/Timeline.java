package unnamed;

/**
 * A sequence of windows ({@link tv2}) made up of periods ({@link qv2}).
 */
public abstract class Timeline {

  public static final Timeline EMPTY = new rv2();

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  /**
   * Returns the period index following {@code windowIndex}. For index 0 the given window is moved
   * to the next window according to {@code repeatMode} and 0 is returned; -1 is returned when no
   * further window exists.
   */
  public final int getNextWindowIndex(int windowIndex, qv2 period, tv2 window, int repeatMode) {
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
   * Returns a {@link tv2} filled with data from the specified window.
   *
   * @param windowIndex The index of the window.
   * @param window A {@link tv2} to be filled with data.
   * @return The populated {@link tv2}.
   */
  public final tv2 getWindow(int windowIndex, tv2 window) {
    return getWindowInternal(windowIndex, window, false, 0L);
  }

  /**
   * Populates a {@link qv2} with data from the specified period.
   *
   * @param periodIndex The index of the period.
   * @param period A {@link qv2} to be filled with data.
   * @param setIds Whether the ids should be set.
   */
  public abstract qv2 getPeriod(int periodIndex, qv2 period, boolean setIds);

  /**
   * Populates a {@link tv2} with data from the specified window.
   *
   * @param windowIndex The index of the window.
   * @param window A {@link tv2} to be filled with data.
   * @param defaultPositionProjectionUs A duration into the future by which the window's position
   *     should be projected.
   * @return The populated {@link tv2}.
   */
  public abstract tv2 getWindowInternal(int windowIndex,
                                                       tv2 window,
                                                       boolean setIds,
                                                       long defaultPositionProjectionUs);

  public abstract int getIndexOfPeriod(Object uid);

  public abstract int getWindowCount();

  /**
   * Returns the number of periods in the timeline.
   */
  public abstract int getPeriodCount();
}
