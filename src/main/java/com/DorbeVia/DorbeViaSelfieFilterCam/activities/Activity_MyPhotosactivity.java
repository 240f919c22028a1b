/*
 * Shows the photos saved in the app's folder on external storage as a grid, newest first, and
 * opens the preview screen for a tapped photo. loadImages scans the folder, keeps .jpg and .png
 * files, sorts them by modification time and refills the static imagePaths list in place. The grid
 * adapter is built on that list. onCreate wires the views and scans once, and onResume scans again
 * and notifies the adapter, so photos saved or deleted elsewhere show up when the user comes back.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ImageGridAdapter;
import unnamed.NativeAdLoader;

public class Activity_MyPhotosactivity extends Activity {

	public GridView gridView;
	public ImageView backButton;
	public TextView infoText;
	public ImageGridAdapter adapter;
	public static String[] imageExtensions = {"jpg", "png"};
	/**
	 * Static, so every instance of this activity shares one list. loadImages only clears and
	 * refills this object and never replaces it, because temp below is the same list.
	 */
	public static ArrayList<String> imagePaths = new ArrayList<String>();
	public String folderPath;

	/**
	 * A missing or unreadable folder makes listFiles return null and the loop throws. The catch
	 * only prints it, so imagePaths stays empty (it was cleared above) and infoText keeps its old
	 * visibility.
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
					// The match needs the dot and is case-sensitive: photo.jpg passes, while
					// photo.JPG and photojpg do not.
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
			int size = imagePaths.size() - 1;
			for (int i = 0; i < size; i++) {
				temp.add(i, temp.remove(size));
			}
			imagePaths = temp;

			if (imagePaths.size() > 0) {
				infoText.setVisibility(View.GONE);
			} else {
				infoText.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphotosactivtiy);

		TemplateView template = findViewById(R.id.my_template);
		NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
		nativeAdLoader.load(template);


		gridView = (GridView)findViewById(R.id.gallery);
		infoText = (TextView)findViewById(R.id.info_txt);
		backButton = (ImageView) findViewById(R.id.iv_back);



		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent();
				// Only the grid index is passed on. The preview rebuilds its own list with the
				// same filter and order, so the index points to the same photo only while the
				// folder has not changed in between.
				intent.putExtra("position", position);
				intent.setClass(Activity_MyPhotosactivity.this,Activity_PreviewActivity.class);
				startActivity(intent);
			}
		});

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		final ImageView privacyPolicyButton = (ImageView )findViewById(R.id.privacypolicy);
		privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://policy.example/privacy"));
				startActivity(intent);
			}
		});

		try {
			// folder where images are saved
			folderPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name)+"/";
			// load all images from that folder
			loadImages(folderPath);

			// The adapter is given the static list object itself, which onResume later clears and
			// refills.
			adapter = new ImageGridAdapter(this, imagePaths) ;
			gridView.setAdapter(adapter) ;


		} catch(Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back is consumed here: finish() closes the screen and returning true stops the
			// default key handling.
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * onResume also runs right after onCreate, so on first start the folder is scanned twice.
	 * adapter is null only if onCreate threw before creating it.
	 */
	@Override public void onResume() {
		super.onResume();
		folderPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name)+"/";
		loadImages(folderPath);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
