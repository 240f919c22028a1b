// Stand-in for an ExoPlayer sequence loader interface (library fragment support; not the real library).
package unnamed;
public interface BufferedLoader {
boolean continueLoading(long positionUs);
long getBufferedPositionUs();
}
