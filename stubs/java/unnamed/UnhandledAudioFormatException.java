// Stand-in for an ExoPlayer unhandled audio format exception (library fragment support; not the real library).
package unnamed;
public class UnhandledAudioFormatException extends Exception {
public UnhandledAudioFormatException(int sampleRateHz, int channelCount, int encoding) {}
}
