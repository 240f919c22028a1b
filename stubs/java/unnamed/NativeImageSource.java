// Stand-in for a remote native ad image (library fragment support; not the real SDK).
package unnamed;
public interface NativeImageSource {}
