// Stand-in for an ExoPlayer audio processor interface (library fragment support; not the real library).
package unnamed;
public interface AudioProcessor {
java.nio.ByteBuffer EMPTY_BUFFER = java.nio.ByteBuffer.allocateDirect(0).order(java.nio.ByteOrder.nativeOrder());
boolean isEnded();
void queueEndOfStream();
java.nio.ByteBuffer getOutput();
int getOutputChannelCount();
int getOutputEncoding();
boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnhandledAudioFormatException;
boolean isActive();
void flush();
void reset();
void queueInput(java.nio.ByteBuffer b);
}
