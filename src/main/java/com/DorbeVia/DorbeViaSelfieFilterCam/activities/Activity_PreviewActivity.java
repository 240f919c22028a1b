/*
 * Shows the saved photos one per page in a swipeable pager, starting at the index sent by the
 * grid, and lets the user delete or share the photo on screen. loadImages rebuilds the static
 * imagePaths list with the same filter and newest-first order as the grid, and PreviewPagerAdapter
 * keeps its own copy. Delete and share call confirmDelete or shareImage at once when there is no
 * ad manager, no network or no loaded interstitial. Otherwise a short wait dialog comes first, and
 * then the interstitial is shown with AdCloseCallback or ShareAdCallback built on this activity. A
 * banner is loaded in onCreate and its AdView is destroyed in onDestroy.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AdCloseCallback;
import unnamed.ShareAdCallback;
import unnamed.DeleteConfirmListener;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.InterstitialAdManager;
import unnamed.BannerAdManager;
import unnamed.NetworkUtils;

public class Activity_PreviewActivity extends Activity {

	public ViewPager viewPager;
	public ImageView backButton, deleteButton, shareButton;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	public static String[] imageExtensions = {"jpg", "png"};
	/**
	 * Static and separate from the grid's list of the same name. The pager adapter copies it, so
	 * later refills do not change pages already built.
	 */
	public static ArrayList<String> imagePaths = new ArrayList<String>();
	public String folderPath;
	public InterstitialAdManager interstitialAds;
	public BannerAdManager bannerAds;

	/**
	 * ImageLoader is a process-wide singleton. displayImage needs it to be configured with init
	 * before the first page loads, or the call throws.
	 */
	public Activity_PreviewActivity() {
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Only the positive button acts: DeleteConfirmListener gets this activity and the index of the
	 * photo on screen. The negative button has a null listener, so it just closes the dialog.
	 */
	public void confirmDelete(final int position) {
		new AlertDialog.Builder(this).setMessage("Do you want to delete the image?").
				setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, position)).
				setNegativeButton(android.R.string.no, null).show();
	}

	/**
	 * Same scan as the grid's loadImages, without the empty-state text. A missing folder makes
	 * listFiles return null, and the catch leaves imagePaths empty.
	 */
	public final void loadImages(String path) {
		if (!imagePaths.isEmpty()) {
			imagePaths.clear();
		}
		try {
			// find all available images from your folder
			ArrayList<File> files = new ArrayList<File>();
			for (File file : new File(path).listFiles()) {
				boolean isImage = false;
				for (String extension : imageExtensions) {
					if (file.getName().endsWith("." + extension)) {
						isImage = true;
						break;
					}
				}
				if (isImage) {
					files.add(file);
				}
			}

			// sort images from oldest to newest
			Collections.sort(files, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					File file1 = (File) o1;
					File file2 = (File) o2;
					return Long.compare(file1.lastModified(), file2.lastModified());
				}
			});

			// load them as strings
			for (int i = 0; i < files.size(); i++) {
				imagePaths.add("file://" + files.get(i).getPath());
			}

			// reverse images
			ArrayList<String> temp = imagePaths;
			// Each pass moves the last element to index i, so [a,b,c] becomes [c,a,b] and then
			// [c,b,a]. That is newest first, the grid's order, which keeps the passed position
			// valid.
			int size = imagePaths.size() - 1;
			for (int i = 0; i < size; i++) {
				temp.add(i, temp.remove(size));
			}
			imagePaths = temp;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareImage(int pos) {
		try {

			Uri bmpUri= FileProvider.getUriForFile(this,"androidx.multidex.provider", new File(imagePaths.get(pos).substring(7,imagePaths.get(pos).length())));
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
			shareIntent.setType("image/jpeg");
			startActivity(Intent.createChooser(shareIntent, "Share"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.previewactivtiy);


		interstitialAds = new InterstitialAdManager(this, false);


		LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.adView);
		bannerAds = new BannerAdManager(this);
		bannerAds.loadAd(bannerAdContainer);

		try {
			// folder where images are saved
			folderPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name)+"/";

			// load all images from that folder
			loadImages(folderPath);

			// set viewpager
			int position = getIntent().getExtras().getInt("position");
			// After recreation, such as a rotation, the saved page replaces the grid's index. An
			// intent with no extras makes getExtras() return null one line earlier, and that throw
			// reaches the outer catch and its Error toast.
			if(savedInstanceState != null)  position = savedInstanceState.getInt("STATE_POSITION");
			// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 3000x4000 photo
			// decoded at full size takes 24 MB rather than 48 MB. considerExifParams applies the
			// EXIF rotation, and a failed load shows R.drawable.object.
			displayOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.object)
					.resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();
			viewPager = (ViewPager)findViewById(R.id.pager);
			backButton = (ImageView) findViewById(R.id.iv_back);
			deleteButton = (ImageView) findViewById(R.id.iv_delete);
			shareButton = (ImageView) findViewById(R.id.iv_share);

			//set adapter
			viewPager.setAdapter(new PreviewPagerAdapter(imagePaths));
			// The adapter must be set first: setCurrentItem clamps to the adapter's page count, so
			// an out-of-range position lands on the first or last page.
			viewPager.setCurrentItem(position);


			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});

			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@SuppressLint("StaticFieldLeak")
				public void onClick(View view) {
					try {
						// With no ad manager or no network, the delete dialog opens at once and no
						// ad is involved.
						if ((interstitialAds == null) || !NetworkUtils.isNetworkAvailable(Activity_PreviewActivity.this)) {
							confirmDelete(viewPager.getCurrentItem());
							return;
						}
						if (interstitialAds.isAdLoaded()) {
							// The half-second sleep runs off the main thread while the
							// non-cancelable dialog blocks taps. onPostExecute then runs on the
							// main thread, closes the dialog and shows the interstitial.
							new AsyncTask<Void, Void, Void>() {
								private ProgressDialog progressDialog;

								@Override
								protected void onPreExecute() {
									super.onPreExecute();
									progressDialog = new ProgressDialog(Activity_PreviewActivity.this);
									progressDialog.setTitle("Showing Ads");
									progressDialog.setMessage("Please Wait...");
									progressDialog.setCancelable(false);
									progressDialog.show();
								}

								@Override
								protected void onPostExecute(Void result) {
									super.onPostExecute(result);
									if ((progressDialog != null) && progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									try {
										if (interstitialAds != null) {
											interstitialAds.showAd(new AdCloseCallback(Activity_PreviewActivity.this));
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								protected Void doInBackground(Void... voids) {
									try {
										Thread.sleep(500);
									} catch (Exception e) {
										e.printStackTrace();
									}
									return null;
								}
							}.execute();//serial executor
							return;
						}
						// Reached when the network is up but no interstitial is loaded yet.
						confirmDelete(viewPager.getCurrentItem());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@SuppressLint("StaticFieldLeak")
				public void onClick(View view) {
					try {
						// Same gating as delete: the direct path and the ad path lead to
						// shareImage and ShareAdCallback instead.
						if (interstitialAds == null || !NetworkUtils.isNetworkAvailable(Activity_PreviewActivity.this)) {
							shareImage(viewPager.getCurrentItem());
							return;
						}
						if (interstitialAds.isAdLoaded()) {
							new AsyncTask<Void, Void, Void>() {
								private ProgressDialog progressDialog;

								@Override
								protected void onPreExecute() {
									super.onPreExecute();
									progressDialog = new ProgressDialog(Activity_PreviewActivity.this);
									progressDialog.setTitle("Showing Ads");
									progressDialog.setMessage("Please Wait...");
									progressDialog.setCancelable(false);
									progressDialog.show();
								}

								@Override
								protected void onPostExecute(Void result) {
									super.onPostExecute(result);
									if ((progressDialog != null) && progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									try {
										if (interstitialAds != null) {
											interstitialAds.showAd(new ShareAdCallback(Activity_PreviewActivity.this));
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								protected Void doInBackground(Void... voids) {
									try {
										Thread.sleep(500);
									} catch (Exception e) {
										e.printStackTrace();
									}
									return null;
								}
							}.execute();// With serial executor
							return;
						}
						shareImage(viewPager.getCurrentItem());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch(Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		try {
			// A failure while destroying the banner is only printed, so super.onDestroy still
			// runs.
			if ((bannerAds != null) && (bannerAds.adView != null)) {
				bannerAds.adView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Pages are inflated on demand from the copied list. instantiateItem adds each page at child
	 * index 0, which does no harm because isViewFromObject matches a page by identity, not by its
	 * child order.
	 */
	public class PreviewPagerAdapter extends PagerAdapter {
		public LayoutInflater inflater;
		public ArrayList<String> imagePaths;

		@Override
		public int getCount() {
			return imagePaths.size();
		}


		public PreviewPagerAdapter(ArrayList<String> images) {
			imagePaths = new ArrayList<String>(images);// own copy: loadImages refills the static list in place
			inflater = getLayoutInflater();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = inflater.inflate(R.layout.preview_page, container, false);
			imageLoader.displayImage(imagePaths.get(position), (ImageView) page.findViewById(R.id.page_image), displayOptions);
			container.addView(page, 0);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the current page under the key that onCreate reads back after recreation.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}
