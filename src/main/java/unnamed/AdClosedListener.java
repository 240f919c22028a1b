package unnamed;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;

/**
 * Runs once the discard ad is closed (or at once when none shows): drops the filter previews and
 * closes the editor.
 */
public class AdClosedListener implements InterstitialAdManager.AdListener {
    public final MainActivity activity;

    public AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissAd() {
        // The null check lets this run more than once: the cache is cleared and dropped once, and
        // later calls only finish the activity.
        if (AppState.imageCache != null) {
            AppState.imageCache.clear();
            AppState.imageCache = null;
        }
        activity.finish();
    }
}
