// Stand-in for Facebook Audience Network's initialisation: no ad server here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the real SDK starts its initialisation.
     */
    public static void initialize(Context context) {
    }
}
