/*
 * Lets the user choose a crop frame over one image and then crop it, with a banner loaded and an
 * interstitial manager created at start. onCreate loads the file named by the imagePath extra into
 * the CropImageView, starts in fit-image mode and sends all eight buttons to onClick. A mode
 * button sets its CropMode and calls updateCropModeHighlight, which tints the chosen button with
 * the accent color and the other six with the primary color. The apply button instead starts
 * CropAndSaveTask with this activity.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.CropAndSaveTask;
import unnamed.InterstitialAdManager;
import unnamed.BannerAdManager;
import unnamed.BaseActivity;

public class CropActivity extends BaseActivity implements View.OnClickListener  {

	/**
	 * cropApplyButton is wired like the mode buttons, but it is never tinted; only the other seven
	 * take part in the highlight.
	 */
	public ImageView fitImageButton, freeButton, ratio1x1Button, ratio3x4Button, ratio4x3Button, ratio9x16Button, ratio16x9Button, cropApplyButton ;
	public CropImageView cropImageView;
	public RelativeLayout cropLayout,progressLayout;
	public Bundle extras;
	public String imagePath, outputPath;
	public ProgressBar progressBar;

	public InterstitialAdManager interstitialAds;
	public BannerAdManager bannerAds;

	/**
	 * After the dispatcher handles back, overridePendingTransition(0, slide_out) gives the screen
	 * being left the slide_out animation and gives the screen coming back no animation.
	 */
	@Override
	public void onBackPressed() {
		getOnBackPressedDispatcher().onBackPressed();
		overridePendingTransition(0, R.anim.slide_out);
	}

	@Override
	public void onClick(View v) {
		// Only the eight buttons registered in onCreate reach here, and each of them has a case.
		switch (v.getId()) {
			case R.id.btn_16_9:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
				break;
			case R.id.btn_1_1:
				cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
				break;
			case R.id.btn_3_4:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
				break;
			case R.id.btn_4_3:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
				break;
			case R.id.btn_9_16:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
				break;
			case R.id.btn_fit_img:
				cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
				break;
			case R.id.btn_free:
				cropImageView.setCropMode(CropImageView.CropMode.FREE);
				break;
			case R.id.crop_apply:
				new CropAndSaveTask(this).execute();
				// Apply is no crop mode, so the chosen mode's button keeps its highlight.
				return;
		}
		// Runs after the mode change, so the tint always follows the last mode set.
		updateCropModeHighlight(v.getId());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_fragment);
		this.interstitialAds = new InterstitialAdManager(this, false);
		LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.adView);
		this.bannerAds = new BannerAdManager(this);
		this.bannerAds.loadAd(bannerAdContainer);
		Toast.makeText(this, "CropActivity", Toast.LENGTH_SHORT).show();
		progressBar = (ProgressBar) findViewById(R.id.progresbar);
		progressLayout = (RelativeLayout) findViewById(R.id.progressrel);
		fitImageButton = (ImageView) findViewById(R.id.btn_fit_img);
		freeButton = (ImageView) findViewById(R.id.btn_free);
		ratio1x1Button = (ImageView) findViewById(R.id.btn_1_1);
		ratio3x4Button = (ImageView) findViewById(R.id.btn_3_4);
		ratio4x3Button = (ImageView) findViewById(R.id.btn_4_3);
		ratio9x16Button = (ImageView) findViewById(R.id.btn_9_16);
		ratio16x9Button = (ImageView) findViewById(R.id.btn_16_9);
		cropApplyButton = (ImageView) findViewById(R.id.crop_apply);
		cropLayout = (RelativeLayout) findViewById(R.id.crop_rel);
		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		fitImageButton.setOnClickListener(this);
		freeButton.setOnClickListener(this);
		ratio1x1Button.setOnClickListener(this);
		ratio3x4Button.setOnClickListener(this);
		ratio4x3Button.setOnClickListener(this);
		ratio9x16Button.setOnClickListener(this);
		ratio16x9Button.setOnClickListener(this);
		cropApplyButton.setOnClickListener(this);
		// Fit-image is the starting mode; the updateCropModeHighlight call at the end of onCreate
		// tints its button to match.
		cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
		// Without extras, imagePath stays null and no bitmap is set, so the crop view starts
		// empty.
		imagePath = null;
		this.extras = getIntent().getExtras();
		if (this.extras != null) {
			imagePath = this.extras.getString("imagePath");
			// decodeFile returns null for a missing or undecodable file, and that null is set as
			// the bitmap. It decodes at full size with no sampling, so a 3000x4000 photo in the
			// default ARGB_8888 needs 48 MB.
			cropImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
		}
		updateCropModeHighlight(R.id.btn_fit_img);
	}

	/**
	 * All seven mode buttons are reset first so that only one keeps the accent tint. SRC_IN
	 * recolors the icon's opaque pixels and keeps its alpha shape. An id with no case here, such
	 * as crop_apply, leaves all seven in the primary color.
	 */
	public void updateCropModeHighlight(int id) {
		fitImageButton.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		freeButton.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		ratio1x1Button.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		ratio3x4Button.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		ratio4x3Button.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		ratio9x16Button.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		ratio16x9Button.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		switch (id) {
			case R.id.btn_16_9:
				ratio16x9Button.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_1_1:
				ratio1x1Button.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_3_4:
				ratio3x4Button.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_4_3:
				ratio4x3Button.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_9_16:
				ratio9x16Button.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_fit_img:
				fitImageButton.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			case R.id.btn_free:
				freeButton.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
				return;
			default:
				return;
		}
	}

	@Override
	public void onDestroy() {
		try {
			// The banner's AdView is destroyed before super.onDestroy. An exception is only
			// printed, so the rest of destruction still runs.
			if (this.bannerAds != null && this.bannerAds.adView != null) {
				this.bannerAds.adView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
