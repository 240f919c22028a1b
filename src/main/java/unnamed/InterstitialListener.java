package unnamed;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to the sticker screen's interstitial: once it is closed, the next one is loaded.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final StickerOperationActivity activity;

    public InterstitialListener(StickerOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed() {
        // Loads the next ad on dismissal, so one can be ready for the screen's next show.
        activity.interstitialAd.loadAd();
    }
}
