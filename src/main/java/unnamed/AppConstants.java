package unnamed;

/**
 * App-wide constants.
 */
public class AppConstants {
    /** Back presses on Home between two rating prompts. */
    public static final int RATING_PROMPT_COUNT = 5;
}
