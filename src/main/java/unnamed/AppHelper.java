package unnamed;

import android.content.Context;

/**
 * Holds the application context the editor screen was opened with.
 */
public class AppHelper {
    /**
     * Whatever context is passed is held for as long as this object lives.
     */
    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }
}
