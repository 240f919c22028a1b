// Stand-in for an ExoPlayer unhandled audio format exception (library fragment support; not the real library).
package unnamed;
public class xv2 extends Exception {
public xv2(int sampleRateHz, int channelCount, int encoding) {}
}
