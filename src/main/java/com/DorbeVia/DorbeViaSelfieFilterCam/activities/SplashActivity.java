/*
 * Shows the splash layout, sets up the app and the ad SDK, and starts loading an interstitial into
 * the interstitialLoader field. A background NavigateThread then waits and posts OpenHomeRunnable
 * to the UI thread. That runnable reads the same field: it shows the ad if it has loaded,
 * otherwise it opens HomeActivity at once. The close listener it registers handles navigation
 * after the ad is dismissed.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.DorbeVia.DorbeViaSelfieFilterCam.HairStyleApp;
import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.facebook.ads.AdSettings;

import unnamed.AdCloseListener;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.InterstitialLoader;

public class SplashActivity extends BaseActivity {
    public AdRequest adRequest;
    public InterstitialLoader interstitialLoader;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        // Calling System.exit after finish ends the whole process, not just this activity.
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
        HairStyleApp.init(this);
        AdsInitializer.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialLoader = new InterstitialLoader(this);
        interstitialLoader.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder().build();
        interstitialLoader.loadAd(adRequest);
        new NavigateThread().start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public class NavigateThread extends Thread {

        @Override
        public void run() {
            try {
                // Connectivity decides the delay: 5000 ms with an active connection, 1000 ms with
                // none or a null network.
                ConnectivityManager cm = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // Wait longer when online so the interstitial has time to load
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    Thread.sleep(5000);
                } else {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                SplashActivity.this.runOnUiThread(new OpenHomeRunnable());
                throw th;
            }
            SplashActivity.this.runOnUiThread(new OpenHomeRunnable());
        }

        public class OpenHomeRunnable implements Runnable {

            @Override
            public void run() {
                // When the ad has not loaded, this finishes the splash and opens HomeActivity
                // directly. The listener below is still attached, but no ad is shown to trigger
                // it.
                if (SplashActivity.this.interstitialLoader.isLoaded()) {
                    SplashActivity.this.interstitialLoader.show();
                } else {
                    SplashActivity.this.finish();
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }
                // When the interstitial shown above is closed, this finishes and opens
                // HomeActivity.
                SplashActivity.this.interstitialLoader.setAdListener(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        SplashActivity.this.finish();
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    }
                });
            }
        }
    }
}
