package unnamed;

import android.util.SparseArray;

/**
 * State of the sticker screen: the faces found in the current photo and the two kinds of
 * sticker the screen offers ("stickerType" in its intent).
 */
public class AppUtils {
    /**
     * Values of the intent's "stickerType" extra.
     */
    public static final int TYPE_HAIRSTYLE = 0;
    public static final int TYPE_STICKER = 1;

    /** Faces of the last photo searched, in image pixels; null until a search has run. */
    public static SparseArray<DetectedFace> faces;
}
