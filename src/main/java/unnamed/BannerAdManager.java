package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Banner ad helper: puts a banner view into the screen's ad slot and asks it for an ad.
 */
public class BannerAdManager {
    public final Activity activity;
    public AdView adView;

    public BannerAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(LinearLayout container) {
        // Each call adds another banner view to the container; earlier ones stay in it.
        adView = new AdView(activity);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
