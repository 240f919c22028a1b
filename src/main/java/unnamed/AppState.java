package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Screen metrics and the editor's shared state.
 */
public class AppState {
    public static int scaleFactor = 6;
    public static int stickerValue;
    public static int hairValue;
    /** Filter previews of the editor's current image, by effect index; null when none are kept. */
    public static HashMap<Integer, Bitmap> imageCache;
    /** Index in MainActivity.effectNames of the effect shown (0 is "Original"). */
    public static int selectedEffect;

    /**
     * Resources.getSystem() gives the whole display's metrics, not those of one window.
     */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
