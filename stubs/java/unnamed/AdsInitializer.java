// Stand-in for the ad SDK's initialisation: no ad server here.
package unnamed;

import android.content.Context;

public class AdsInitializer {
    public static void initialize(Context context, String appId) {
    }
}
