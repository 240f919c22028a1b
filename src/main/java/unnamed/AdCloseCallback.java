package unnamed;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_PreviewActivity;

/**
 * After the interstitial shown before a delete closes: asks to delete the current image.
 */
public class AdCloseCallback implements InterstitialAdManager.AdListener {
    public final Activity_PreviewActivity activity;

    public AdCloseCallback(Activity_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissAd() {
        // The pager position is read when the ad closes, not when the delete was first requested.
        activity.confirmDelete(activity.viewPager.getCurrentItem());
    }
}
