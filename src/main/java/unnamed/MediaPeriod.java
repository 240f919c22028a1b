/*
 * Declares a loadable media period that extends BufferedLoader with track-group inspection and
 * track selection into sample streams. It also adds seeking, discontinuity reads, buffer discard
 * and buffer re-evaluation. The selectTracks, seekToUs and readDiscontinuityUs methods return a
 * long position value.
 */
package unnamed;

import java.io.IOException;

public abstract interface MediaPeriod
  extends BufferedLoader
{
  @Override
  public abstract boolean continueLoading(long positionUs);
  
  @Override
  public abstract long getBufferedPositionUs();
  
  public abstract void discardBuffer(PreparationCallback callback, long positionUs);
  
  public abstract long getStreamPositionUs();
  
  public abstract TrackGroupArray getTrackGroups();
  
  /**
   * Declared to throw IOException so implementations can surface a preparation failure to the
   * caller.
   */
  public abstract void maybeThrowPrepareError()
    throws IOException;
  
  public abstract long readDiscontinuityUs();
  
  public abstract void reevaluateBuffer(long positionUs);
  
  public abstract long seekToUs(long positionUs);
  
  public abstract long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);
}
