// Stand-in for an ad SDK injection module (library fragment support; not the real SDK).
package unnamed;
public class MediaModule{}
