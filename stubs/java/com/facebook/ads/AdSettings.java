// Stand-in for Facebook Audience Network's ad settings: no ad server here.
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty here; the real SDK records the hash to get test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
