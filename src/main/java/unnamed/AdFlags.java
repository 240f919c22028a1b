package unnamed;

/**
 * Which of the sticker screen's category interstitials were shown while the process lives.
 */
public class AdFlags {
    /**
     * Static, so they keep their values until the process ends.
     */
    public static boolean firstHairAdShown;
    public static boolean secondHairAdShown;
    public static boolean firstSymbolAdShown;
    public static boolean secondSymbolAdShown;
}
