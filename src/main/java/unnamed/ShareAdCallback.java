package unnamed;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_PreviewActivity;

/**
 * After the interstitial shown before a share closes: shares the current image.
 */
public class ShareAdCallback implements InterstitialAdManager.AdListener {
    public final Activity_PreviewActivity activity;

    public ShareAdCallback(Activity_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissAd() {
        // The page is read when the ad closes, so the share takes whatever page the pager shows
        // then.
        activity.shareImage(activity.viewPager.getCurrentItem());
    }
}
