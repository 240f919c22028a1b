package unnamed;

/**
 * Mode of the sticker picker (read by StickerItemClickListener).
 */
public class StickerConfig {
    /**
     * One value for the whole process, shared by every picker; it is 0 until assigned.
     */
    public static int mode;
}
