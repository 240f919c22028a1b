// Stand-in for a remote native ad asset (library fragment support; not the real SDK).
package unnamed;
public interface NativeAssetSource {}
