// Stand-in for the ad SDK's interstitial: no ad server here, so no ad ever loads.
package unnamed;

import android.content.Context;

public class InterstitialLoader {
    public final Context context;
    public String adUnitId;
    public AdCloseListener adListener;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdCloseListener listener) {
        this.adListener = listener;
    }

    public void show() {
    }
}
