package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences with an editor ready for writes.
 */
public class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Activity activity) {
        // File named after the package and private to the app.
        preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Writes through this editor take effect only after apply() or commit() is called on it.
        editor = preferences.edit();
    }
}
