package unnamed;

import android.content.Context;

/**
 * Screen facts the sticker placement needs.
 */
public class ScreenInfo {
    private static ScreenInfo instance;

    /**
     * The context is never read: every call returns the one instance made by the first call.
     */
    public static ScreenInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }

    /**
     * Offset between the top the sticker placement computes and the sticker's parent, in pixels.
     * Every caller computes its coordinates inside the sticker canvas, the stickers' own parent,
     * so there is none.
     */
    public int getTopOffset(Context context) {
        return 0;
    }
}
