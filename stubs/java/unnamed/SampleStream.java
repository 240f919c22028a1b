// Stand-in for an ExoPlayer sample stream (library fragment support; not the real library).
package unnamed;
public interface SampleStream {}
