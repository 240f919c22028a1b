// Stand-in for the ad SDK's cross-promotion manager: no ad server here.
package unnamed;

import android.app.Activity;

public class PromoManager {
    public final Activity activity;

    public PromoManager(Activity activity) {
        this.activity = activity;
    }
}
