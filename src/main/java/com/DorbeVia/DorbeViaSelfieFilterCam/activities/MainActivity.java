/*
 * Runs the main photo editor screen: it shows one working image, opens a gallery picker and
 * separate crop, smoothing and sticker screens, runs an inline filter strip, and saves the result
 * to external storage. Each edit state is a file path: undoStack holds the states up to and
 * including the one shown, with the first image at the bottom, and redoStack holds states that
 * were undone. Each edit that comes back through onActivityResult or the filter Done control
 * pushes a new path and clears redoStack. onActivityResult then refits the image frame with
 * fitImageToView and refreshes the undo and redo icons. Interstitial ads may be shown before
 * leaving the screen or after saving, but only when a network is available and an ad is ready.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Stack;

import unnamed.AdClosedListener;
import unnamed.AdRequest;
import unnamed.AppHelper;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.CenterSmoothScroller;
import unnamed.CloseFilterTask;
import unnamed.EffectClickListener;
import unnamed.FileConfig;
import unnamed.ImageProcessor;
import unnamed.InterstitialAdManager;
import unnamed.NetworkUtils;
import unnamed.ProgressUtils;
import unnamed.PromoManager;
import unnamed.StickerView;

/**
 * Its fields are read by the inner adapter and layout manager, and by helper classes that are
 * handed this activity, such as CloseFilterTask, AdClosedListener and AdLoadingTask.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout pickerLayout;
    public RelativeLayout saveLayout;
    public RelativeLayout stickerLayout;
    public RelativeLayout smoothLayout;
    public RelativeLayout filterLayout;
    public RelativeLayout cropLayout;
    public RelativeLayout hairLayout;
    /**
     * Horizontal strip of effect thumbnails. The filter button gives it a new FilterAdapter each
     * time it is pressed.
     */
    public RecyclerView filterRecycler;
    /**
     * Whether this panel is visible decides what Save, Back, the exit control and the tool buttons
     * do first.
     */
    public RelativeLayout filterPanel;
    public RelativeLayout backgroundLayout;
    /**
     * Made visible again after a crop or sticker result comes back.
     */
    public HorizontalScrollView bottomScroll;
    public RelativeLayout exitButton;
    public RelativeLayout redoButton;
    public RelativeLayout undoButton;
    public RelativeLayout filterDoneButton;
    public RelativeLayout filterCloseButton;
    /**
     * Paths of undone states, with the newest on top. unDo pushes onto it, reDo pops from it, and
     * every new edit clears it.
     */
    public Stack<String> redoStack = new Stack<>();
    /**
     * Paths of edit states, with the current one on top. unDo always keeps at least one entry, so
     * the bottom path stays.
     */
    public Stack<String> undoStack = new Stack<>();

    public ImageView mainImage;
    public RelativeLayout bottomBar;

    public AppHelper appHelper;

    /**
     * Bitmap of the current state. fitImageToView reads its size and does nothing while it is
     * null.
     */
    public Bitmap currentBitmap = null;

    public InterstitialAdManager adManager;

    /**
     * Source path, taken from the launch intent's picture extra or from a gallery pick.
     */
    public String currentImagePath;

    public MainActivity.MyCustomLayoutManager layoutManager;
    public MainActivity.FilterAdapter filterAdapter;

    public float zoomFactor = 2.0f;
    /**
     * Labels for the filter strip. FilterAdapter uses this array's length as its item count and
     * reads effectIcons at the same position, so the two arrays must keep the same order and
     * length, 18 entries each.
     */
    public String[] effectNames = {"Original", "Gamma", "Blur", "Gray", "Exposure",
            "Hue", "Vignette", "Sepia", "Red", "Green", "Blue", "Mono", "Sharpen",
            "Emboss", "Lookup", "Haze", "Sketch", "Invert"};
    public int[] effectIcons = {R.drawable.original, R.drawable.gamma, R.drawable.blur,
            R.drawable.gray, R.drawable.exposure, R.drawable.hue, R.drawable.vignette,
            R.drawable.sepia, R.drawable.red, R.drawable.green, R.drawable.blue,
            R.drawable.mono, R.drawable.sharpen, R.drawable.emboss, R.drawable.lookup,
            R.drawable.haze, R.drawable.sketch, R.drawable.invert};

    public Bundle extras;
    public ImageView undoImage, redoImage;

    public LinearLayout adLayout, bottomLinear;

    public RelativeLayout headerLayout, middleLayout;

    /**
     * When true, fitImageToView reserves a 170 dp horizontal margin instead of 120 dp.
     */
    public boolean compactBottom = false;

    /**
     * Working values of fitImageToView. scalePercent is a percentage of the bitmap size, and
     * scaledWidth and scaledHeight are what recalculateScaledSize derives from it.
     */
    public float scalePercent, bitmapHeight, bitmapWidth, scaledHeight, scaledWidth;
    /**
     * Display density, read in onCreate and used to turn dp margins into pixels.
     */
    public float screenDensity;

    public AdView adView;
    public PromoManager promoManager;
    /** Actions since the last interstitial; AdLoadingTask resets it when an ad is dismissed. */
    public int actionCounter;

    /**
     * Reads an image bundled in the app's assets. Returns null when the asset cannot be opened.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        // The stream is closed only after decoding has ended. If the data is not an image,
        // BitmapFactory returns null rather than throwing, so callers can get null on either path.
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(assetName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks before leaving the screen. With a ready interstitial and a network, Discard shows a
     * short progress dialog and then the ad, and AdClosedListener handles what follows. With no
     * network, no ad manager or no ready ad, it clears AppState.imageCache and finishes at once.
     * Cancel only closes the dialog.
     */
    public void showDiscardDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.discard_msg));
        builder.setPositiveButton(getResources().getString(R.string.discard_btn), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("StaticFieldLeak")
            public void onClick(DialogInterface dialog, int which) {

                try {

                    if (adManager != null && NetworkUtils.isNetworkAvailable(MainActivity.this)) {

                        if (adManager.isReady()) {
                            // The background step only sleeps 500 ms. The non-cancelable progress
                            // dialog stays up for that time and is dismissed before the ad is
                            // shown.
                            new AsyncTask() {
                                public ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

                                @Override
                                public void onPreExecute() {
                                    super.onPreExecute();
                                    progressDialog.setTitle("Showing Ads");
                                    progressDialog.setMessage("Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }

                                @Override
                                public Object doInBackground(Object[] objects) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @Override
                                public void onPostExecute(Object finalObject) {
                                    super.onPostExecute(finalObject);

                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {
                                        if (adManager != null) {
                                            // This branch does not call finish itself; what
                                            // happens after the ad is left to AdClosedListener.
                                            adManager.showAd(new AdClosedListener(MainActivity.this));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }.execute();
                        } else {
                            // The shared cache is emptied and its static reference set to null
                            // before finishing, so the next screen that checks it finds null.
                            if (AppState.imageCache != null) {
                                AppState.imageCache.clear();
                                AppState.imageCache = null;
                            }
                            MainActivity.this.finish();

                        }
                    } else {
                        if (AppState.imageCache != null) {
                            AppState.imageCache.clear();
                            AppState.imageCache = null;
                        }
                        MainActivity.this.finish();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    /**
     * Undo shows as enabled only with two or more entries, which matches the unDo guard that keeps
     * the bottom entry. Redo shows as enabled with one or more entries. Example: sizes 1 and 0
     * give both disabled icons; sizes 3 and 1 give both enabled icons.
     */
    public final void refreshUndoRedoIcons() {

        if (undoStack.size() <= 1) {
            undoImage.setImageResource(R.drawable.undo_u);
        } else {
            undoImage.setImageResource(R.drawable.undo);
        }
        if (redoStack.size() < 1) {
            redoImage.setImageResource(R.drawable.redo_u);
        } else {
            redoImage.setImageResource(R.drawable.redo);
        }

    }

    /**
     * Writes bmp as PNG into the app's private Images directory and returns the absolute path at
     * once. The write itself runs on an AsyncTask, with the shared progress indicator shown until
     * it ends, and may finish after the caller has pushed the path onto undoStack.
     */
    @SuppressLint("StaticFieldLeak")
    public String saveTempBitmap(final Context context, final Bitmap bmp) {

        String TEMP_PHOTO = "snap11" + System.currentTimeMillis();
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the Images directory when it is missing, and files placed there are
        // private to the app.
        File dir = cw.getDir("Images", Context.MODE_PRIVATE);
        // Example: at time 1700000000000 the name is "snap_snap111700000000000" plus
        // FileConfig.fileExtension. The data is always PNG, whatever that extension is.
        final File file = new File(dir, "snap_" + TEMP_PHOTO + FileConfig.fileExtension);

        new AsyncTask() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                ProgressUtils.showProgress(MainActivity.this);
            }

            @Override
            public Object doInBackground(Object[] objects) {
                try {
                    FileOutputStream fos = new FileOutputStream(file);

                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    Log.d("V1_Original : ", " : " + file.getAbsolutePath());
                    fos.flush();
                    fos.close();


                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                super.onPostExecute(o);
                ProgressUtils.hideProgress();
            }
        }.execute();

        return file.getAbsolutePath();
    }


    /**
     * Example: a scalePercent of 50 with an 800x600 bitmap gives scaledWidth 400 and scaledHeight
     * 300.
     */
    public void recalculateScaledSize() {
        scaledHeight = (scalePercent * bitmapHeight) / 100;
        scaledWidth = (scalePercent * bitmapWidth) / 100;
    }

    /**
     * Request codes: 1 is the gallery pick, 1010 is smoothing, 1111 is crop, 2222 is stickers, and
     * 2020 is the hair screen. Each accepted result becomes a new undo entry and empties
     * redoStack. fitImageToView and refreshUndoRedoIcons run at the end for every call, including
     * cancelled results and unknown codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
            // The picked content URI is resolved to a file path through the MediaStore DATA
            // column.
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(intent.getData(), projection, null, null, null);
            String picturePath = null;
            if (cursor != null) {
                // An empty result or a missing DATA column gives no path.
                int columnIndex = cursor.getColumnIndex(projection[0]);
                picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();
            }

            if (picturePath != null) {
                currentImagePath = picturePath;

                // The loaded image is passed to prepare before targetWidth and targetHeight are
                // read for the scaled copy.
                ImageProcessor imageProcessor = ImageProcessor.getInstance(getApplicationContext());
                Bitmap image = imageProcessor.loadBitmap(currentImagePath);

                imageProcessor.prepare(image);
                currentBitmap = Bitmap.createScaledBitmap(image, imageProcessor.targetWidth, imageProcessor.targetHeight, true);
                mainImage.setImageBitmap(currentBitmap);
                // A new picture starts with index 0, the Original effect, selected in the filter
                // strip.
                AppState.selectedEffect = 0;

                // The scaled copy, not the picked file, becomes the new undo entry. saveTempBitmap
                // writes it to private storage.
                undoStack.push(saveTempBitmap(getApplicationContext(), currentBitmap));
                // A new entry ends the redo history: what was undone no longer follows it.
                redoStack.clear();

                // A new picture makes cached data from the previous one stale, so the shared cache
                // is dropped.
                if (AppState.imageCache != null) {
                    AppState.imageCache.clear();
                    AppState.imageCache = null;

                }

                Log.d("undoooooooooo", "1: " + undoStack.size() + "\n" + currentImagePath);
            } else {
                Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
            }
        } else if ((requestCode == 1010) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
            // The smoothing screen returns its output path under myResult. That path is pushed as
            // it is, without going through saveTempBitmap.
            String myResult = intent.getStringExtra("myResult");
            Log.d("checkandtest", myResult);
            try {
                currentBitmap = BitmapFactory.decodeFile(myResult);
                Log.d("checkandtest1111", currentBitmap + "");
                mainImage.setImageBitmap(currentBitmap);
                undoStack.push(myResult);
                redoStack.clear();

                Log.d("undoooooooooo", "1010" + undoStack.size() + "\n" + myResult);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("checkandtest1111", e + "");

            }

        } else if ((requestCode == 1111) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
            // The crop result also arrives under myResult. After it is pushed, the tool strip is
            // shown and the action bar is hidden.
            String myResult = intent.getStringExtra("myResult");

            currentBitmap = BitmapFactory.decodeFile(myResult);

            undoStack.push(myResult);
            redoStack.clear();
            Log.d("undoooooooooo", "1111" + undoStack.size() + "\n" + myResult);
            mainImage.setImageBitmap(currentBitmap);
            bottomScroll.setVisibility(View.VISIBLE);
            getSupportActionBar().hide();
        } else if ((requestCode == 2222) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
            // Both sticker results, 2222 and 2020, arrive under myResult22 and are handled in the
            // same way.
            String myResult = intent.getStringExtra("myResult22");

            currentBitmap = BitmapFactory.decodeFile(myResult);

            undoStack.push(myResult);
            redoStack.clear();
            Log.d("undoooooooooo", "2222" + undoStack.size() + "\n" + myResult);
            mainImage.setImageBitmap(currentBitmap);
            bottomScroll.setVisibility(View.VISIBLE);
            getSupportActionBar().hide();
        } else if ((requestCode == 2020) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
            String myResult = intent.getStringExtra("myResult22");

            currentBitmap = BitmapFactory.decodeFile(myResult);

            undoStack.push(myResult);
            redoStack.clear();
            Log.d("undoooooooooo", "2222" + undoStack.size() + "\n" + myResult);

            mainImage.setImageBitmap(currentBitmap);
            bottomScroll.setVisibility(View.VISIBLE);
            getSupportActionBar().hide();
        }

        // This runs for every request and result code, so the frame is refitted even when nothing
        // changed.
        fitImageToView();
        refreshUndoRedoIcons();
    }

    /**
     * With the filter panel open, Back closes it through CloseFilterTask instead of offering to
     * leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (filterPanel.getVisibility() == View.VISIBLE) {
            new CloseFilterTask(this).execute();
        } else {
            showDiscardDialog();
        }
    }

    /**
     * Dispatches by view id to every control registered in onCreate. Filter thumbnails have their
     * own EffectClickListener and do not come through here.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.rel_save:

                // While the filter panel is open, Save only closes it and brings back the bottom
                // bar; nothing is written in that case.
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down));
                    filterPanel.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.VISIBLE);
                    bottomBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));

                } else {
                    // Sticker handles are hidden before the bitmap is taken from mainImage's
                    // drawable.
                    hideStickerControls();
                    backgroundLayout.invalidate();
                    Bitmap bmp = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();

                    // The output folder is named after the app and sits at the root of external
                    // storage. mkdirs creates it on the first save.
                    final String dirPath = String.valueOf(Environment.getExternalStorageDirectory());
                    String folderName = getResources().getString(R.string.app_name);

                    final File fullPath = new File(dirPath + "/" + folderName);
                    if (!fullPath.exists()) {
                        fullPath.mkdirs();
                    }
                    // Example: a nextInt result of -1234 gives the name Img-1234 plus
                    // FileConfig.fileExtension. The number may be negative, and an existing file
                    // with the same name is deleted and replaced.
                    long n = new Random().nextInt();
                    File fullPathSDcard = new File(fullPath, "Img" + n + FileConfig.fileExtension);
                    if (fullPathSDcard.exists()) {
                        fullPathSDcard.delete();
                    }
                    try {

                        FileOutputStream fileOutputStream = new FileOutputStream(fullPathSDcard);
                        // The export is JPEG at quality 80, while the temporary undo files are
                        // PNG.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Nothing was written, so nothing is scanned or reported as saved.
                        Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The media scanner indexes the new file so that gallery apps can list it.
                    MediaScannerConnection.scanFile(this, new String[]{"" + fullPathSDcard.getAbsolutePath()}, null, null);

                    // On KitKat and later, a scan broadcast is also sent with a FileProvider URI
                    // under the authority of the package name plus .provider. Older versions
                    // broadcast ACTION_MEDIA_MOUNTED for the whole storage root instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", fullPathSDcard);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                    } else {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }


                    try {

                        // After saving, three cases follow. A ready ad is shown through
                        // AdLoadingTask. With an ad manager and a network but no ready ad, a
                        // custom saved dialog offers a rating. Otherwise the preview screen opens
                        // at position 0 and this activity finishes.
                        if ((adManager != null) && (NetworkUtils.isNetworkAvailable(this))) {

                            if (adManager.isReady()) {
                                new AdLoadingTask(this).execute();

                            } else {

                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_saved, viewGroup, false);
                                Button buttonRate = dialogView.findViewById(R.id.dialog_rate);
                                Button buttonDismiss = dialogView.findViewById(R.id.dialog_ratedis);
                                dialogBuilder.setView(dialogView);

                                final AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // The window background is made transparent, so only the inflated
                                // dialog_saved layout is drawn.
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                alertDialog.show();
                                buttonRate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens this package's store listing as a new task. If no
                                        // app can handle the link, the exception is ignored and
                                        // the dialog still closes.
                                        String app_id = getApplicationContext().getPackageName();
                                        try {
                                            getApplicationContext().startActivity(new Intent
                                                    (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_id))
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        } catch (ActivityNotFoundException anfe) {

                                        }
                                        alertDialog.dismiss();
                                    }
                                });
                                buttonDismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Image Saved" + "3", Toast.LENGTH_SHORT).show();
                            intent = new Intent(this, Activity_PreviewActivity.class);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs after every branch that saved, including the one that has just
                    // called finish.
                    overridePendingTransition(R.anim.slide_in, R.anim.hold_act);
                }
                break;
            // Brings back the bottom bar and closes the filter panel, resetting its upward slide,
            // before opening the gallery. The pick comes back as request code 1.
            case R.id.rel_btn_img_picker:
                hideStickerControls();

                if (bottomBar.getVisibility() != View.VISIBLE) {
                    bottomBar.setVisibility(View.VISIBLE);
                    bottomBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
                }

                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down));
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                }

                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            // Each tool screen receives the path of the current state, which is the top of
            // undoStack. When undoStack is empty, it receives the top of redoStack instead.
            case R.id.rel_btn_smoothning:
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                }
                intent = new Intent(getApplicationContext(), SkinSmoothningActivity.class);
                if (!undoStack.empty()) {
                    intent.putExtra("imagePath", undoStack.peek());
                } else {
                    intent.putExtra("imagePath", redoStack.peek());
                }
                startActivityForResult(intent, 1010);
                overridePendingTransition(R.anim.slide_in, R.anim.hold_act);
                break;
            // Crop results come back as request code 1111.
            case R.id.rel_crop:
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                }
                intent = new Intent(getApplicationContext(), CropActivity.class);
                if (!undoStack.empty()) {
                    intent.putExtra("imagePath", undoStack.peek());
                } else {
                    intent.putExtra("imagePath", redoStack.peek());
                }
                startActivityForResult(intent, 1111);
                overridePendingTransition(R.anim.slide_in, R.anim.hold_act);
                break;
            // The sticker button sends stickerType 1 with request 2222, and the hair button sends
            // stickerType 0 with request 2020. Both open the same sticker screen.
            case R.id.rel_btn_sticker:
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                }
                intent = new Intent(getApplicationContext(), StickerOperationActivity.class);
                if (!undoStack.empty()) {
                    intent.putExtra("imagePath", undoStack.peek());
                } else {
                    intent.putExtra("imagePath", redoStack.peek());
                }
                int arg = AppState.stickerValue;
                intent.putExtra("stickerType", 1);
                startActivityForResult(intent, 2222);
                overridePendingTransition(R.anim.slide_in, R.anim.hold_act);
                break;
            case R.id.rel_btn_hair:

                Toast.makeText(getApplicationContext(), "Hair Clicked", Toast.LENGTH_LONG).show();

                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                }
                intent = new Intent(getApplicationContext(), StickerOperationActivity.class);
                if (!undoStack.empty()) {
                    intent.putExtra("imagePath", undoStack.peek());
                } else {
                    intent.putExtra("imagePath", redoStack.peek());
                }
                int hairArg = AppState.hairValue;
                intent.putExtra("stickerType", 0);
                startActivityForResult(intent, 2020);
                overridePendingTransition(R.anim.slide_in, R.anim.hold_act);
                break;
            // Slides the header, the middle area and the ad row up by the header's height while
            // the panel is open. The tool buttons, Done and exit set them back to 0. A new adapter
            // is created each time, so it binds against the current AppState.selectedEffect.
            case R.id.rel_btn_filter:

                headerLayout.animate().translationY(-headerLayout.getHeight());
                filterPanel.setVisibility(View.VISIBLE);
                filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
                bottomBar.setVisibility(View.GONE);
                filterAdapter = new MainActivity.FilterAdapter();
                filterRecycler.setAdapter(filterAdapter);
                middleLayout.animate().translationY(-headerLayout.getHeight());
                adLayout.animate().translationY(-headerLayout.getHeight());
                break;
            // Done commits the bitmap now shown in mainImage. It is saved as a new PNG, pushed as
            // the current state, the redo history is cleared, and the selection returns to
            // Original.
            case R.id.filterDone:
                filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down));
                filterPanel.setVisibility(View.GONE);
                headerLayout.animate().translationY(0);
                middleLayout.animate().translationY(0);
                adLayout.animate().translationY(0);
                currentBitmap = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();

                undoStack.push(saveTempBitmap(getApplicationContext(), currentBitmap));
                // A new entry ends the redo history: what was undone no longer follows it.
                redoStack.clear();
                mainImage.setImageBitmap(currentBitmap);
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
                AppState.selectedEffect = 0;
                refreshUndoRedoIcons();
                break;
            // With the panel open, exit drops the preview by reloading the file at the top of
            // undoStack. Otherwise it asks whether to discard and leave.
            case R.id.exit:

                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down));
                    filterPanel.setVisibility(View.GONE);
                    headerLayout.animate().translationY(0);
                    middleLayout.animate().translationY(0);
                    adLayout.animate().translationY(0);
                    AppState.selectedEffect = 0;
                    bottomBar.setVisibility(View.VISIBLE);
                    currentBitmap = BitmapFactory.decodeFile(undoStack.peek());
                    mainImage.setImageBitmap(currentBitmap);
                    fitImageToView();
                } else {
                    showDiscardDialog();
                }
                break;
            // Close hands the work of hiding the panel and restoring the layout to
            // CloseFilterTask.
            case R.id.filterClose:
                new CloseFilterTask(this).execute();
                break;

            // Moves the newest undone path back onto undoStack and shows it. Example: undo [A,B]
            // with redo [C] becomes undo [A,B,C] with redo empty, and C is decoded and shown.
            case R.id.reDo:
                if (redoStack.size() > 0) {
                    try {
                        String imagePath = redoStack.pop();
                        undoStack.push(imagePath);
                        currentBitmap = BitmapFactory.decodeFile(undoStack.peek());
                        Log.d("undoooooooooo", "redo" + undoStack.peek());
                        mainImage.setImageBitmap(currentBitmap);
                        fitImageToView();
                        refreshUndoRedoIcons();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            // Needs at least two entries, so the bottom state is never popped. Example: undo
            // [A,B,C] becomes [A,B], C goes onto redoStack, and B is decoded and shown.
            case R.id.unDo:
                if (undoStack.size() > 1) {
                    try {
                        String imagePath = undoStack.pop();
                        redoStack.push(imagePath);
                        currentBitmap = BitmapFactory.decodeFile(undoStack.peek());
                        Log.d("undoooooooooo", "Undo" + undoStack.peek());

                        mainImage.setImageBitmap(currentBitmap);
                        fitImageToView();

                        refreshUndoRedoIcons();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Binds views, makes this activity the click listener for every control, starts the banner and
     * interstitial ads, and seeds undoStack with the launch picture.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_new);
        screenDensity = getResources().getDisplayMetrics().density;
        AdSettings.addTestDevice("");
        // The interstitial manager is created here so that it can load before Save or Discard asks
        // whether an ad is ready.
        adManager = new InterstitialAdManager(this, true);

        LinearLayout adView = findViewById(R.id.adView);

        this.adView = findViewById(R.id.adView3);
        // The banner in adView3 starts loading as soon as the screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        promoManager = new PromoManager(this);


        extras = getIntent().getExtras();

        this.backgroundLayout = findViewById(R.id.backgroundlayout2);
        this.bottomScroll = findViewById(R.id.bottomlayout);
        this.mainImage = findViewById(R.id.mainimgeviw);
        this.smoothLayout = findViewById(R.id.rel_btn_smoothning);
        this.pickerLayout = findViewById(R.id.rel_btn_img_picker);
        this.stickerLayout = findViewById(R.id.rel_btn_sticker);
        this.saveLayout = findViewById(R.id.rel_save);
        this.filterLayout = findViewById(R.id.rel_btn_filter);
        this.filterRecycler = findViewById(R.id.filter_recycleview);
        this.cropLayout = findViewById(R.id.rel_crop);
        this.hairLayout = findViewById(R.id.rel_btn_hair);
        this.filterPanel = findViewById(R.id.bottmomlayout);
        this.appHelper = new AppHelper(getApplicationContext());
        this.redoButton = findViewById(R.id.reDo);
        this.undoButton = findViewById(R.id.unDo);
        this.filterCloseButton = findViewById(R.id.filterClose);
        this.filterDoneButton = findViewById(R.id.filterDone);
        this.exitButton = findViewById(R.id.exit);
        this.bottomBar = findViewById(R.id.bl);
        this.headerLayout = findViewById(R.id.headerLayout);
        this.adLayout = findViewById(R.id.adLyt);
        this.undoImage = findViewById(R.id.imageUNDO);
        this.redoImage = findViewById(R.id.imageREDO);
        this.middleLayout = findViewById(R.id.l2m);
        this.bottomLinear = findViewById(R.id.bottomLinear);

        this.saveLayout.setOnClickListener(this);
        this.pickerLayout.setOnClickListener(this);
        this.stickerLayout.setOnClickListener(this);
        this.smoothLayout.setOnClickListener(this);
        this.filterLayout.setOnClickListener(this);
        this.cropLayout.setOnClickListener(this);
        this.filterDoneButton.setOnClickListener(this);
        this.filterCloseButton.setOnClickListener(this);
        this.exitButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.hairLayout.setOnClickListener(this);

        // The picture extra becomes the bottom undo entry. With no extras, undoStack stays empty
        // and the tool buttons fall back to redoStack.
        if (extras != null) {
            currentImagePath = extras.getString("picture");
            currentBitmap = BitmapFactory.decodeFile(currentImagePath);
            undoStack.push(currentImagePath);
            mainImage.setImageBitmap(currentBitmap);
            fitImageToView();
        }


        layoutManager = new MyCustomLayoutManager(getApplicationContext());
        filterRecycler.setLayoutManager(layoutManager);

        refreshUndoRedoIcons();

        // Each RelativeLayout child of bottomLinear gets a width equal to the screen height
        // divided by AppState.scaleFactor, and never less than AppState.dpToPx(75). Example: 1920
        // / 6 gives 320 px, which is kept whenever dpToPx(75) is smaller.
        int width = AppState.screenHeight() / AppState.scaleFactor;
        int minWidth = AppState.dpToPx(75);
        if (width <= minWidth)
            width = minWidth;
        LinearLayout layout = bottomLinear;
        for (int index = 0; index < layout.getChildCount(); index++) {
            View nextChild = layout.getChildAt(index);
            if (nextChild instanceof RelativeLayout) {
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                nextChild.setLayoutParams(lParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sizes backgroundLayout, centered in its parent, to the current bitmap scaled by
     * scalePercent, then repaints mainImage and refreshes the undo and redo icons.
     */
    public void fitImageToView() {

        if (currentBitmap != null) {
            bitmapWidth = currentBitmap.getWidth();
            bitmapHeight = currentBitmap.getHeight();

            // Example: with density 2 and compactBottom false, the margin is 240 px, so a 1080 px
            // wide screen gives an allowedWidth of 840. allowedHeight subtracts 20 dp, which is 40
            // px at that density.
            int marginDp = compactBottom ? 170 : 120;

            int allowedWidth = (int) (AppState.screenWidth() - (marginDp * screenDensity)),
                    allowedHeight = (int) (AppState.screenHeight() - (10 * 2 * screenDensity));

            // The width is first scaled to allowedWidth. A picture that is then taller than that
            // width is scaled again so its height is allowedWidth.
            scalePercent = (allowedWidth * 100) / bitmapWidth;

            recalculateScaledSize();
            if (scaledHeight > allowedWidth) {
                // Example: a 1000x2000 bitmap with allowedWidth 720 gives scalePercent 36 and a
                // 360x720 result.
                scalePercent = (allowedWidth * 100) / bitmapHeight;
                recalculateScaledSize();
            } else {
                // When the height already fits, a scaled width larger than allowedHeight is
                // reduced so that the width equals allowedHeight.
                if (scaledWidth > allowedHeight) {
                    scalePercent = (allowedHeight * 100) / bitmapWidth;
                    recalculateScaledSize();
                }
            }

            // Fractions are dropped, so 840.6 becomes 840 px.
            int width = (int) Math.floor(scaledWidth);
            int height = (int) Math.floor(scaledHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            backgroundLayout.setLayoutParams(params);
            mainImage.invalidate();
            refreshUndoRedoIcons();
        }
    }

    /**
     * Only direct StickerView children of backgroundLayout have their controls hidden; all other
     * children are skipped.
     */
    public void hideStickerControls() {
        for (int i = 0; i < backgroundLayout.getChildCount(); i++) {
            View child = backgroundLayout.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView childStickerView = (StickerView) child;
                childStickerView.hideControls();
            }
        }
    }

    /**
     * Horizontal linear layout manager whose smooth scrolling uses CenterSmoothScroller at a fixed
     * speed.
     */
    public class MyCustomLayoutManager extends LinearLayoutManager {

        /**
         * Kept so that smoothScrollToPosition can build its CenterSmoothScroller.
         */
        public Context context;

        public MyCustomLayoutManager(Context c) {
            super(c, RecyclerView.HORIZONTAL, false);
            this.context = c;
        }

        /**
         * Any requested orientation is replaced with HORIZONTAL, so the strip cannot be switched
         * to vertical.
         */
        @Override
        public void setOrientation(int direction) {
            super.setOrientation(RecyclerView.HORIZONTAL);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            // Scroll vectors come from this layout manager, so the scroller knows in which
            // direction the target position lies.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return MyCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. At 440 dpi that is about 0.8 ms, so a 1000
                    // px scroll takes about 800 ms. Every screen scrolls one inch in 350 ms.
                    return 350f / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Shows one card per effect, and highlights the card at AppState.selectedEffect.
     */
    public class FilterAdapter extends RecyclerView.Adapter {

        public int cardPadding = 0;

        public FilterAdapter() {
            // This is 3 dp in pixels; at density 2 it gives 6 px of padding around the selected
            // card.
            cardPadding = (int) (3 * getResources().getDisplayMetrics().density);
        }

        @Override
        public int getItemCount() {
            return effectNames.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_effect_img, viewGroup, false);
            return new MainActivity.FilterAdapter.EffectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MainActivity.FilterAdapter.EffectViewHolder effectViewHolder = (MainActivity.FilterAdapter.EffectViewHolder) viewHolder;

            // Recycled holders may still carry the highlight from another position, so each bind
            // clears the background and padding before applying the highlight again.
            effectViewHolder.effectCard.setCardBackgroundColor(Color.TRANSPARENT);
            // reset the card's content padding
            effectViewHolder.effectCard.setContentPadding(0, 0, 0, 0);
            if (position == AppState.selectedEffect) {
                effectViewHolder.effectCard.setCardBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                effectViewHolder.effectCard.setContentPadding(cardPadding, cardPadding, cardPadding, cardPadding);
            }
            effectViewHolder.effectImage.setImageResource(effectIcons[position]);
            effectViewHolder.effectLabel.setText(effectNames[position]);
            // Each bind sets a new EffectClickListener with this adapter and position, replacing
            // the listener left from the holder's previous position.
            effectViewHolder.effectImage.setOnClickListener(new EffectClickListener(this, position));
        }

        /**
         * Holds the thumbnail, the label and the card whose background and padding mark the
         * selected effect.
         */
        public class EffectViewHolder extends RecyclerView.ViewHolder {
            public ImageView effectImage;
            public TextView effectLabel;
            public CardView effectCard;


            public EffectViewHolder(View view) {
                super(view);
                effectImage = view.findViewById(R.id.recycleImage);
                effectLabel = view.findViewById(R.id.txt_effect);
                effectCard = view.findViewById(R.id.filter_rel);
            }
        }
    }


}
