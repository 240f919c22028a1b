package unnamed;

import android.app.Activity;

/**
 * Interstitial ad helper. No ad ever loads here, so each call goes on as if the ad had been shown
 * and closed.
 */
public class InterstitialAdManager {
    public final Activity activity;
    public final boolean reloadAfterClose;
    public final InterstitialLoader loader;

    public interface AdListener {
        void onDismissAd();
    }

    public InterstitialAdManager(Activity activity, boolean reloadAfterClose) {
        this.activity = activity;
        this.reloadAfterClose = reloadAfterClose;
        loader = new InterstitialLoader(activity);
        // Loading starts as soon as the helper is made.
        loader.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return loader.isLoaded();
    }

    public boolean isReady() {
        // Same answer as isAdLoaded().
        return isAdLoaded();
    }

    /** Shows the ad when one is loaded; the listener runs once it is closed, or at once. */
    public void showAd(final AdListener listener) {
        // With no loaded ad the listener runs at once, so callers continue without one.
        if (!isAdLoaded()) {
            listener.onDismissAd();
            return;
        }
        loader.setAdListener(new AdCloseListener() {
            @Override
            public void onAdClosed() {
                listener.onDismissAd();
                // The next ad is requested only after this one closes, and only when
                // reloadAfterClose is set.
                if (reloadAfterClose) {
                    loader.loadAd(new AdRequest.Builder().build());
                }
            }
        });
        loader.show();
    }

    /** Shows the ad, then closes the screen. */
    public void show() {
        showAd(new AdListener() {
            @Override
            public void onDismissAd() {
                activity.finish();
            }
        });
    }
}
