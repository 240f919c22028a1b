/*
 * Maps ordinals of LiteMessage.MethodKind to case numbers 1 to 7 so that a switch can branch on
 * them; slots left unset stay 0.
 */
package unnamed;

public final class FieldTypeSwitchMap {
    /**
     * Sized from allKinds() so every kind has a slot; e.g. ordinal 3 maps to case 1.
     */
    public static final int[] methodCases = new int[LiteMessage.MethodKind.allKinds().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError in one does not stop the
        // rest.
        try {
            methodCases[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
