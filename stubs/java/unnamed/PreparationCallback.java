// Stand-in for an ExoPlayer media period callback (library fragment support; not the real library).
package unnamed;
public interface PreparationCallback {}
