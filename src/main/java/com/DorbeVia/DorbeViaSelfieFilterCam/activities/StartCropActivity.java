/*
 * Crop screen for a picture whose path arrives in the "picture" intent extra; the picture is
 * loaded into a free-form CropImageView. It stores the output extension in the static
 * FileConfig.fileExtension and empties the app_Images folder under the app data directory. Save
 * runs SaveImageTask on this activity, rotate turns the image, and exit or Back shows the
 * interstitial. onDestroy tears down the banner's AdView.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.BannerAdManager;
import unnamed.ImageProcessor;
import unnamed.FileConfig;
import unnamed.InterstitialAdManager;
import unnamed.SaveImageTask;

public class StartCropActivity extends BaseActivity implements View.OnClickListener {
    public Bundle bundle;
    public CropImageView cropImageView;
    public String imagePath;
    public InterstitialAdManager interstitialAdManager;
    public BannerAdManager bannerAdManager;
    public String picturePath;
    public ProgressBar progressBar;
    public RelativeLayout progressRel;
    public RelativeLayout headerLayout;
    public RelativeLayout cropRel;
    public RelativeLayout saveButton;
    public RelativeLayout rotateButton;
    public RelativeLayout exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.crop_fragment);

        interstitialAdManager = new InterstitialAdManager(this, false);

        final LinearLayout adLayout = ((LinearLayout) findViewById(R.id.adView));

        bannerAdManager = new BannerAdManager(this);
        bannerAdManager.loadAd(adLayout);

        progressBar = (ProgressBar) findViewById(R.id.progresbar);
        progressRel = (RelativeLayout) findViewById(R.id.progressrel);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        saveButton = (RelativeLayout) findViewById(R.id.rel_save);
        rotateButton = (RelativeLayout) findViewById(R.id.rel_rotate);
        cropRel = (RelativeLayout) findViewById(R.id.crop_rel);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        saveButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);

        // The screen opens with the crop_rel panel hidden and the header bar shown.
        cropRel.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);

        exitButton = (RelativeLayout) findViewById(R.id.exit);
        exitButton.setOnClickListener(this);

        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        // picturePath stays null when the intent has no extras; everything that uses it is inside
        // the bundle check.
        picturePath = null;
        bundle = getIntent().getExtras();
        if (bundle != null) {
            picturePath = bundle.getString("picture");
            cropImageView.setImageBitmap(ImageProcessor.getInstance(getApplicationContext()).loadBitmap(new File(picturePath).getAbsolutePath()));
            String filename = picturePath;
            String fileExtension;
            int i = filename.lastIndexOf(".");
            if (i == -1) {
                fileExtension = "";
            } else {
                fileExtension = filename.substring(i);
            }
            FileConfig.fileExtension = fileExtension;
            // Anything other than PNG is saved as JPEG
            if (!fileExtension.equalsIgnoreCase(".png")) {
                FileConfig.fileExtension = ".jpg";
            }
        }

        // Clear images left over from a previous session
        File dataDirectory = getApplicationContext().getFilesDir().getParentFile();
        if (dataDirectory.isDirectory()) {
            for (String fileName : dataDirectory.list()) {
                if (fileName.equals("app_Images")) {
                    String dataPath = dataDirectory.getAbsolutePath();
                    File cache = new File(dataPath + "/app_Images");
                    if (cache.isDirectory()) {
                        for (String fName : cache.list()) {
                            new File(cache, fName).delete();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_save:
                // Each tap starts a new SaveImageTask with no arguments.
                new SaveImageTask(this).execute();
                break;
            case R.id.rel_rotate:
                // Each tap adds a quarter turn, so four taps bring the image back to its starting
                // orientation.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.exit:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so this method does not finish the activity itself.
        // Leaving the screen depends on InterstitialAdManager.show. The transition call only sets
        // slide_out as the exit animation.
        interstitialAdManager.show();
        overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    public void onDestroy() {
        try {
            if (bannerAdManager != null && bannerAdManager.adView != null) {
                bannerAdManager.adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
