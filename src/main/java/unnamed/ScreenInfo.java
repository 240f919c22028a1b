package unnamed;

import android.content.Context;

/**
 * Screen facts the sticker placement needs.
 */
public class ScreenInfo {
    private static ScreenInfo instance;

    public static ScreenInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }

    /** Height of the status bar above the app's window, in pixels (0 if the system has none). */
    public int getTopOffset(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
