/*
 * Lets the user smooth and brighten the image whose path arrives in the "imagePath" extra. Moving
 * a seek bar only records its value; releasing either bar starts a new SmoothImageTask with the
 * current smoothing level and brightness. The done button saves smoothedBitmap through
 * SaveImageTask into an app-private directory when it is set, or otherwise just leaves, and
 * holding the show-original button shows the file's image until release. A banner ad is loaded in
 * onCreate and destroyed in onDestroy.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.amnix.skinsmoothness.AmniXSkinSmooth;

import java.io.File;

import unnamed.FileConfig;
import unnamed.BannerAdManager;
import unnamed.BaseActivity;
import unnamed.SaveImageTask;
import unnamed.SmoothImageTask;

public class SkinSmoothningActivity extends BaseActivity {
  /**
   * Shared engine: the constructor creates AmniXSkinSmooth.instance if it is still null, and later
   * activities reuse that same instance.
   */
  public final AmniXSkinSmooth skinSmoothEngine;
  public Bundle extras;
  /**
   * smoothedBitmap holds the current result; while it is null, done leaves without saving and
   * show-original keeps showing the file's image.
   */
  public Bitmap smoothedBitmap, cachedBitmap;
  public SeekBar smoothingBar, brightnessBar;
  public BannerAdManager adManager;
  public ImageView imageView, showOriginalButton;
  public RelativeLayout doneButton;
  public String imagePath;
  /**
   * Stored as progress times 8; together with brightness, these are the values each
   * SmoothImageTask receives.
   */
  public int smoothingLevel = 0;
  public float brightness = 0.0f;

  public SkinSmoothningActivity() {
    if (AmniXSkinSmooth.instance == null) {
      AmniXSkinSmooth.instance = new AmniXSkinSmooth();
    }
    skinSmoothEngine = AmniXSkinSmooth.instance;
  }

  @Override
  public void onBackPressed() {
    // Goes through the back dispatcher, then swaps in the slide_out exit animation.
    getOnBackPressedDispatcher().onBackPressed();
    overridePendingTransition(0, R.anim.slide_out);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.act_skin_smoothing);
    LinearLayout adView = findViewById(R.id.adView);
    adManager = new BannerAdManager(SkinSmoothningActivity.this);
    adManager.loadAd(adView);
    imageView = findViewById(R.id.imageView);
    smoothingBar = findViewById(R.id.smoothingBar);
    brightnessBar = findViewById(R.id.brightnessBar);
    doneButton = findViewById(R.id.done);
    showOriginalButton = findViewById(R.id.btnShowOriginal);
    extras = getIntent().getExtras();
    if (extras != null) {
      imagePath = extras.getString("imagePath");
      Log.d("checkandtest", imagePath);
      // Decodes the full file onto the view; with no extras, imagePath stays null and the view is
      // left as it was.
      imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }
    doneButton.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("StaticFieldLeak")
      @Override
      public void onClick(View v) {
        SkinSmoothningActivity activity = SkinSmoothningActivity.this;
        if (activity.smoothedBitmap != null) {
          ContextWrapper cw = new ContextWrapper(getApplicationContext());
          Bitmap bitmap = activity.smoothedBitmap;
          // The millisecond timestamp keeps names apart between saves; the file becomes
          // snap_smooth, then the millis, then FileConfig.fileExtension.
          String fileName = "smooth" + System.currentTimeMillis();

          // App-private "Images" directory
          File directory = cw.getDir("Images", Context.MODE_PRIVATE);
          // Create a file to save the image
          File mypath = new File(directory, "snap_" + fileName + FileConfig.fileExtension);
          AsyncTask<Void, Void, Void> asyncTask =
              new SaveImageTask(SkinSmoothningActivity.this, mypath, bitmap);
          asyncTask.execute();
        } else {
          activity.finish();
          activity.overridePendingTransition(0, R.anim.slide_out);
        }
      }
    });

    showOriginalButton.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Each press decodes the file again from disk.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            break;

          case MotionEvent.ACTION_UP:
            // On release the smoothed result comes back if there is one; returning true claims the
            // touch, so the release reaches this listener.
            if (smoothedBitmap == null) {
              imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } else {
              imageView.setImageBitmap(smoothedBitmap);
            }
        }
        return true;
      }
    });

    smoothingBar.getProgressDrawable().setColorFilter(
        ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    smoothingBar.getThumb().setColorFilter(
        ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    brightnessBar.getProgressDrawable().setColorFilter(
        ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    brightnessBar.getThumb().setColorFilter(
        ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

    // Smoothing progress maps to level times 8: progress 5 gives level 40, and the starting level
    // 0 sets progress 0.
    smoothingBar.setProgress(smoothingLevel / 8);
    smoothingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        smoothingLevel = progress * 8;
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Work starts only on release, so a drag runs one task rather than one per progress step.
        AsyncTask<Void, Void, Void> asyncTask =
            new SmoothImageTask(SkinSmoothningActivity.this, smoothingLevel, brightness);
        asyncTask.execute();
      }
    });

    // Brightness is progress divided by 5: with a max of 100, progress 50 gives 10.0 and the top
    // 100 gives 20.0; the starting 0.0 sets progress 0.
    brightnessBar.setProgress((int) (brightness * 5.0f));
    brightnessBar.setMax(100);
    brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        brightness = progress / 5.0f;
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        AsyncTask<Void, Void, Void> asyncTask =
            new SmoothImageTask(SkinSmoothningActivity.this, smoothingLevel, brightness);
        asyncTask.execute();
      }
    });
  }

  @Override
  public void onDestroy() {
    // The banner view is destroyed before super.onDestroy; failures are printed so teardown
    // continues.
    try {
      if (adManager != null) {
        if (adManager.adView != null) {
          adManager.adView.destroy();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }
}
