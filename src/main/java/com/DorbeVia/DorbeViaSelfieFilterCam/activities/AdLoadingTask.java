/*
 * Shows a non-cancelable progress dialog, sleeps 500 ms on a background thread, then dismisses the
 * dialog and asks the main activity's ad manager to show its ad. The dialog is built in the
 * constructor, before execute runs, so the task has to be created on a thread that can build
 * views.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import unnamed.InterstitialAdManager;

public class AdLoadingTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity mainActivity;
    public ProgressDialog progressDialog;

    public AdLoadingTask(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
        progressDialog = new ProgressDialog(mainActivity);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setTitle("Showing Ads");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (mainActivity.adManager != null) {
                mainActivity.adManager.showAd(new InterstitialAdManager.AdListener() {
                    @Override
                    public void onDismissAd() {
                        // The counter goes back to 0 only after the user closes the ad; if
                        // adManager is null or showAd throws, the counter is left as it is.
                        mainActivity.actionCounter = 0;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
