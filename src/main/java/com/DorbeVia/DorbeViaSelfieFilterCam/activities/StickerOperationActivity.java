/*
 * Lets the user place image stickers or hairstyles from the app's assets onto a photo, adjust
 * them, and save the composed picture. onCreate decodes the photo named by the "imagePath" extra
 * and reads the mode from "stickerType". It lists that mode's asset folders, then fills a category
 * strip and a three-column grid. Picking an item leads to onStickerSelected. That method either
 * drops the sticker straight onto the canvas layout, places one copy per detected face through
 * renderStickersToBitmap, or starts FaceDetectionTask when no usable face list exists. The fields
 * currentSticker, currentPath, selectedPath and currentColor are shared by the three inner
 * adapters, which read them to highlight rows, and by the tool buttons in onClick, which act on
 * them. The done button draws the canvas layout into a bitmap and hands it to SaveImageTask.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.BannerAdManager;
import unnamed.BaseActivity;
import unnamed.DetectedFace;
import unnamed.FileConfig;
import unnamed.FaceDetectionTask;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialListener;
import unnamed.ProgressUtils;
import unnamed.SaveImageTask;
import unnamed.StickerGridAdapter;
import unnamed.StickerView;

/**
 * Implements the grid adapter's selection callback, since StickerGridAdapter is built with this
 * activity, and View.OnClickListener, which receives every tool button and header view registered
 * in onCreate.
 */
public class StickerOperationActivity extends BaseActivity implements StickerGridAdapter.OnStickerSelectedListener, View.OnClickListener {
    /**
     * Hex string of the selected sticker's color. ColorAdapter compares palette entries to it with
     * String.equals, so it only highlights a row when the text matches a palette entry exactly.
     * Null leaves highlights as they were and makes findSelectedColorPosition return 0.
     */
    public String currentColor;
    public AlertDialog progressDialog;
    /**
     * Asset path of the sticker the add button copies. It is set by onStickerSelected and by taps
     * on placed stickers, and falls back to defaultPath when nothing has been placed yet.
     */
    public String selectedPath;
    /**
     * Loaded once in onCreate and replayed on every sticker added through the add button;
     * addSticker does not animate.
     */
    public Animation zoomInAnim;
    /**
     * Holds the last seen image width and height and the once-only scroll flags "stick_anim" and
     * "hair_anim".
     */
    public AppPreferences preferenceStore;
    /**
     * Each entry must be in a form Color.parseColor accepts, or binding that row throws. Two
     * values appear twice, so findSelectedColorPosition lands on the later copy while both rows
     * get highlighted.
     */
    public String[] colorPalette = {
            "#FFFFFF", "#E6C886", "#D58745", "#B7A69E", "#71635A", "#74A3FF", "#FFCB01",
            "#FD0100", "#9B66FF", "#4E3B2D", "#689804", "#993301", "#00EEEE",
            "#FF83FA", "#E6CEA8", "#A56B46", "#B55239", "#FFAEB9", "#8D4A43",
            "#EEE9E9", "#91553D", "#EEE0E5", "#FF4040", "#D02090",
            "#8E8E38", "#71635A", "#D8BFD8", "#71C671", "#977961", "#7D9EC0",
            "#AB82FF", "#FFB90F", "#FFF5E1", "#4876FF", "#FFA07A", "#BCD2EE", "#7171C6", "#C1FFC1", "#B7A69E", "#BCEE68", "#404040",
    };
    /**
     * Folder names under "stickerCategory" or "hairstyleCategory". CategoryAdapter is built from
     * symbolNames instead, so its thumbnails are opened by symbol folder name, and each category
     * folder must share its name with a symbol folder.
     */
    public String[] categoryNames;
    public ColorAdapter colorAdapter;
    public RecyclerView colorRecycler;
    public CategoryAdapter categoryAdapter;
    public LinearLayoutManager categoryLayoutManager;
    public RecyclerView categoryRecycler;
    /**
     * The sticker that the flip, opacity, color and hair tools act on. It stays null until the
     * first sticker is added, and every tool checks it before use.
     */
    public StickerView currentSticker;
    public StickerView stickerView;
    /**
     * Path of the sticker last placed or tapped. StickerAdapter compares each row's full asset
     * path to it to pick the highlighted card.
     */
    public String currentPath;
    /**
     * Starts at 1000 and is incremented after each use, so every added sticker gets its own view
     * id.
     */
    public int nextViewId = 1000;
    /**
     * True when the photo's size differs from the size stored in preferences, which forces a new
     * face detection in onStickerSelected.
     */
    public boolean needsRefresh;
    /**
     * Rewritten to the folder's first file every time StickerAdapter binds a row. The add button
     * uses it when no sticker exists yet.
     */
    public String defaultPath;
    /**
     * Created in onStickerSelected; the add button and the sticker tap listeners call
     * findSelectedPosition on it, so they rely on a selection having been made first.
     */
    public StickerAdapter stickerAdapter;
    /**
     * Index into symbolNames. It starts at 0, and a category tap changes it before the background
     * listing reads it.
     */
    public int selectedCategory = 0;
    /**
     * Subfolder names under "symbol" (sticker mode) or "hairstyles" (hairstyle mode), listed once
     * in onCreate. They stay null if listing fails.
     */
    public String[] symbolNames;

    /**
     * Three-column grid that shows the selected category through a StickerGridAdapter, rebuilt
     * after each background file count.
     */
    public RecyclerView stickerGrid;
    public MyCustomLayoutManager stickerLayoutManager;
    /**
     * Horizontal strip of the current folder's files, driven by StickerAdapter; the hair tool
     * shows it and the color and opacity tools hide it.
     */
    public RecyclerView stickerRecycler;

    /**
     * The picker panel holding the category strip and the grid. It is visible at start and hidden
     * as soon as any sticker is added. Its visibility decides whether back and exit leave at once
     * or ask first.
     */
    public RelativeLayout stickerLayout;
    public MyCustomLayoutManager colorLayoutManager;
    public Bitmap sourceBitmap;
    /**
     * Parent of every placed StickerView. The done button draws this layout into the saved bitmap,
     * and clearSelectionBorders walks its children.
     */
    public RelativeLayout stickerCanvasLayout;
    public InterstitialAdManager adManager;

    public RelativeLayout bottomLayout;
    /**
     * Either AppUtils.TYPE_STICKER or AppUtils.TYPE_HAIRSTYLE. It picks the asset roots ("symbol"
     * or "hairstyles"), the category thumbnail folder and the hair button's icon.
     */
    public int stickerType;
    public RelativeLayout exitLayout, doneLayout;
    public ImageView addButton;
    public RelativeLayout mainLayout, headerLayout;
    public InterstitialAd interstitialAd;
    public String imagePath;
    public ImageView hairButton, flipHorizontalButton, flipVerticalButton, doneButton, opacityButton;
    public ImageView colorButton, previewImage;
    public LinearLayout operationLayout, opacityLayout;
    public ImageView mainImage;
    public Bundle extras;
    public BannerAdManager bannerAd;

    /**
     * Tints the three tool icons back to the primary color. Callers then tint the active tool with
     * the accent color, so exactly one of them looks selected.
     */
    public void resetToolIcons() {
        hairButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        opacityButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        colorButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
    }

    /**
     * Hides the controls of every StickerView child and skips other children. The done button
     * calls it before drawing, so the saved picture is made with all controls hidden.
     */
    public void clearSelectionBorders() {
        for (int i = 0; i < stickerCanvasLayout.getChildCount(); i++) {
            if (stickerCanvasLayout.getChildAt(i) instanceof StickerView) {
                ((StickerView) stickerCanvasLayout.getChildAt(i)).hideControls();
            }
        }
    }

    /**
     * Asks before leaving once stickers are placed. The positive button finishes with the
     * slide-out animation; the negative listener does nothing, so the dialog just closes and the
     * screen stays.
     */
    public void showDiscardDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(getString(R.string.discard_msg));

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.discard_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StickerOperationActivity.this.finish();
                StickerOperationActivity.this.overridePendingTransition(0, R.anim.slide_out);
            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    // Scrolls the category list to its end once per preference key, then back to the start.
    public final void scrollCategoryOnce(final String prefKey) {
        // Once the flag is stored, no listeners are registered at all, so the scroll plays only
        // the first time per mode.
        if (!preferenceStore.preferences.getBoolean(prefKey, false)) {
            categoryRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Checked again inside the listener because the layout pass runs later than
                    // the registration.
                    if (!preferenceStore.preferences.getBoolean(prefKey, false)) {
                        // The last index of symbolNames is also the adapter's last item, because
                        // CategoryAdapter is built on that same array.
                        categoryRecycler.smoothScrollToPosition(symbolNames.length - 1);

                        // The flag is committed as soon as the scroll starts. It stays set even if
                        // the user leaves before the scroll ends.
                        preferenceStore.editor.putBoolean(prefKey, true);
                        preferenceStore.editor.commit();
                    }

                    // Removed after the first layout pass, so later layouts do not trigger the
                    // scroll again.
                    categoryRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });

            // Watches the animated scroll until the last category becomes visible, then returns
            // the strip to its start.
            categoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int lastVisiblePosition = categoryLayoutManager.findLastVisibleItemPosition();

                    RecyclerView recyclerView2 = categoryRecycler;
                    int count = 0;
                    RecyclerView.Adapter adapter = null;
                    if (recyclerView2 != null) {
                        adapter = recyclerView2.getAdapter();
                    }
                    if (adapter != null) {
                        count = adapter.getItemCount();
                    }
                    // The pre-decrement turns the item count into the last index: with 8
                    // categories, count becomes 7, and the branch fires once the last visible
                    // position reaches 7.
                    if (lastVisiblePosition == --count) {
                        // Clears every scroll listener on the strip, which stops this check from
                        // firing again.
                        categoryRecycler.clearOnScrollListeners();
                        // After a 500 ms pause the strip jumps back to position 0 without
                        // animation.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                categoryRecycler.scrollToPosition(0);
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    /**
     * Every placed sticker gets its own handler, which holds this activity.
     */
    public void attachOperationListener(StickerView stickerView) {
        stickerView.setOperationListener(new StickerOperationHandler(this));
    }


    /**
     * The operation listener handed to each placed sticker: it gives the sticker this screen, whose
     * lists and current sticker the sticker's delete button updates.
     */
    public static class StickerOperationHandler implements StickerView.OperationListener {
        /**
         * The screen whose state the sticker's operations update.
         */
        public final StickerOperationActivity activity;

        public StickerOperationHandler(StickerOperationActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Adds one StickerView per face in AppUtils.faces, using the asset at filePath, and sizes and
     * places each one from that face's box. Face boxes are in image pixels. Every length is
     * converted to layout pixels by multiplying by the layout size and dividing by the image size.
     * The caller must ensure faces is non-null; onStickerSelected only calls it when the list has
     * entries.
     */
    public void renderStickersToBitmap(String filePath) {
        // load source image
        Bitmap sourceImageBitmap = BitmapFactory.decodeFile(imagePath);

        // getConfig can return null for some decoded formats, so ARGB_8888 is used as a fallback.
        Bitmap.Config configBmp = sourceImageBitmap.getConfig();

        if (configBmp == null) {
            configBmp = Bitmap.Config.ARGB_8888;
        }

        // Canvas needs a mutable bitmap, hence the mutable copy.
        Bitmap resultImageBitmap = sourceImageBitmap.copy(configBmp, true);

        // only its size is used to map face coordinates onto the layout
        Canvas canvas = new Canvas(resultImageBitmap);

        StickerView addedStickerView;
        // Walks the face collection by position with valueAt, so each face is visited once
        // whatever keys it is stored under.
        for (int i = 0; i < AppUtils.faces.size(); i++) {
            DetectedFace face = AppUtils.faces.valueAt(i);

            // Hides controls on the stickers placed for earlier faces before the next one is
            // added.
            clearSelectionBorders();

            // addSticker also makes the new view current and hides the picker, so after the loop
            // the last face's sticker is current. A path whose folder matches no branch below
            // keeps addSticker's default size and position.
            addedStickerView = addSticker(filePath);

            // Loaded again to read the asset's aspect ratio and to hand to setImage.
            Bitmap newBitmap = MainActivity.loadAssetBitmap(getApplicationContext(), filePath);

            // halfWidth and halfHeight are half the face box. A face 300 wide and 400 tall gives
            // halfWidth 150 and halfHeight 200.
            float halfWidth = face.width / 2.0f;
            float halfHeight = face.height / 2.0f;
            float faceLeft = face.getPosition().x;
            float faceTop = face.getPosition().y;

            // The first segment of "root/folder/file" paths is the mode root and the second is the
            // category folder. Hats get the same treatment as every hairstyle.
            if (stickerType == AppUtils.TYPE_HAIRSTYLE || filePath.split("/")[1].equals(getString(R.string.assets_hats))) {
                // Full face width. Height keeps the asset's aspect: a face 300 wide and a 600x400
                // asset give 300 x 200 image pixels.
                addedStickerView.layoutParams.width = (int) face.width;
                addedStickerView.layoutParams.height = (int) (face.width * newBitmap.getHeight() / newBitmap.getWidth());

                addedStickerView.stickerRoot.setLayoutParams(addedStickerView.layoutParams);

                // Integer division truncates. A 200-pixel height with a 1000-tall layout over a
                // 2000-tall image gives 100.
                int height = (stickerCanvasLayout.getHeight() * addedStickerView.layoutParams.height) / canvas.getHeight();
                int width = (stickerCanvasLayout.getWidth() * addedStickerView.layoutParams.width) / canvas.getWidth();

                // The top edge is lifted by a third of the half-height above the face top. With y
                // 500 and halfHeight 200 that is 500 - 66.7 = 433.3 image pixels, or 216 in a
                // layout at half scale.
                int top = (int) (((faceTop - (halfHeight / 3)) * stickerCanvasLayout.getHeight()) / canvas.getHeight());
                // No horizontal offset is needed because the sticker is exactly as wide as the
                // face box.
                int left = (int) ((faceLeft * stickerCanvasLayout.getWidth()) / canvas.getWidth());

                addedStickerView.setImage(newBitmap);
                // The argument order is top, left, height, width.
                addedStickerView.setSizeAndPosition(top, left, height, width);


            } else if (stickerType == AppUtils.TYPE_STICKER) {

                // In sticker mode the folder picks the placement; beard, mustache and goggles form
                // one chain, and tie is tested separately after it.
                if (filePath.split("/")[1].equals(getString(R.string.assets_beard))) {

                    // Two thirds of the face width: a face 300 wide gives 200. A 400x300 asset
                    // then gives height 200 * 300 / 400 = 150.
                    addedStickerView.layoutParams.width = (int) (face.width * 2 / 3);
                    addedStickerView.layoutParams.height = (int) ((face.width / 3 * 2) * newBitmap.getHeight()) / newBitmap.getWidth();

                    addedStickerView.stickerRoot.setLayoutParams(addedStickerView.layoutParams);

                    int height = (stickerCanvasLayout.getHeight() * addedStickerView.layoutParams.height) / canvas.getHeight();
                    int width = (stickerCanvasLayout.getWidth() * addedStickerView.layoutParams.width) / canvas.getWidth();

                    // The beard top sits 9/8 of the half-height below the face top. With y 500 and
                    // halfHeight 200 that is 500 + 225 = 725 image pixels.
                    int top = (int) (((faceTop + halfHeight * 9 / 8) * stickerCanvasLayout.getHeight()) / canvas.getHeight());
                    // It is shifted right by a third of the half-width: x 100 and halfWidth 150
                    // give 150. This centres a two-thirds-wide sticker inside the face box.
                    int left = (int) ((((faceLeft + (halfWidth / 3))) * stickerCanvasLayout.getWidth()) / canvas.getWidth());

                    addedStickerView.setImage(newBitmap);
                    addedStickerView.setSizeAndPosition(top, left, height, width);

                } else if (filePath.split("/")[1].equals(getString(R.string.assets_mustache))) {

                    // The cast binds to face.width before the division, so the width is
                    // integer-divided: a face 301 wide gives 100. The height below divides the
                    // unrounded float width instead.
                    addedStickerView.layoutParams.width = (int) face.width / 3;
                    addedStickerView.layoutParams.height = (int) ((face.width / 3) * newBitmap.getHeight()) / newBitmap.getWidth();

                    addedStickerView.stickerRoot.setLayoutParams(addedStickerView.layoutParams);

                    // These two values are the same size as the layout params, converted to layout
                    // pixels.
                    int height = (stickerCanvasLayout.getHeight() * addedStickerView.layoutParams.height) / canvas.getHeight();
                    int width = (stickerCanvasLayout.getWidth() * addedStickerView.layoutParams.width) / canvas.getWidth();

                    // The mustache top sits 5/4 of the half-height below the face top: y 500 and
                    // halfHeight 200 give 750.
                    int top = (int) (((faceTop + halfHeight * 5 / 4) * stickerCanvasLayout.getHeight()) / canvas.getHeight());
                    // It is shifted right by halfWidth/1.5, which is a third of the face width.
                    // With x 100 and halfWidth 150 that gives 200, centring the one-third-wide sticker.
                    int left = (int) ((((faceLeft + (halfWidth / 1.5f))) * stickerCanvasLayout.getWidth()) / canvas.getWidth());

                    addedStickerView.setImage(newBitmap);
                    addedStickerView.setSizeAndPosition(top, left, height, width);

                } else if (filePath.split("/")[1].equals(getString(R.string.assets_goggles))) {

                    // Goggles use the beard's two-thirds width and aspect-kept height.
                    addedStickerView.layoutParams.width = (int) (face.width * 2 / 3);
                    addedStickerView.layoutParams.height = (int) ((face.width / 3 * 2) * newBitmap.getHeight()) / newBitmap.getWidth();

                    addedStickerView.stickerRoot.setLayoutParams(addedStickerView.layoutParams);

                    // The top is the face top plus a quarter of the face height, and the left is
                    // the face left plus a third of the half-width.
                    int top = (int) (((faceTop + (halfHeight / 2)) * stickerCanvasLayout.getHeight()) / canvas.getHeight());
                    int left = (int) ((((faceLeft + halfWidth / 3)) * stickerCanvasLayout.getWidth()) / canvas.getWidth());


                    int height = (stickerCanvasLayout.getHeight() * addedStickerView.layoutParams.height) / canvas.getHeight();
                    int width = (stickerCanvasLayout.getWidth() * addedStickerView.layoutParams.width) / canvas.getWidth();

                    addedStickerView.setImage(newBitmap);
                    addedStickerView.setSizeAndPosition(top, left, height, width);

                }
                // This is a separate if, not part of the chain above; only a tie folder matches
                // it, so at most one placement runs per face.
                if (filePath.split("/")[1].equals(getString(R.string.assets_tie))) {

                    // Same two-thirds width as the beard, so the same left offset centres it under
                    // the face.
                    addedStickerView.layoutParams.width = (int) (face.width * 2 / 3);
                    addedStickerView.layoutParams.height = (int) ((face.width / 3 * 2) * newBitmap.getHeight()) / newBitmap.getWidth();

                    addedStickerView.stickerRoot.setLayoutParams(addedStickerView.layoutParams);

                    // The tie's top sits a sixth of the face height below the chin: y 500 and a
                    // face 400 tall give 966 image pixels, mapped like the other stickers.
                    int top = (int) (((faceTop + face.height + (halfHeight / 3)) * stickerCanvasLayout.getHeight()) / canvas.getHeight());
                    int left = (int) ((((faceLeft + (halfWidth / 3))) * stickerCanvasLayout.getWidth()) / canvas.getWidth());


                    int height = (stickerCanvasLayout.getHeight() * addedStickerView.layoutParams.height) / canvas.getHeight();
                    int width = (stickerCanvasLayout.getWidth() * addedStickerView.layoutParams.width) / canvas.getWidth();

                    addedStickerView.setImage(newBitmap);
                    addedStickerView.setSizeAndPosition(top, left, height, width);

                }

            }
        }

    }

    @Override
    public void onStickerSelected(String path) {
        // The source image size is cached in preferences. Face detection is rerun when the size
        // differs from the last one seen, or when this screen's photo has no faces yet (onCreate
        // clears them), so the same photo reuses AppUtils.faces. For example, a stored 1080x1920
        // and a current 1080x1920 leave needsRefresh false.
        if (preferenceStore.preferences.getInt("myImageHeight", 0) == sourceBitmap.getHeight() && preferenceStore.preferences.getInt("myImageWidth", 0) == sourceBitmap.getWidth()) {
            needsRefresh = false;
        } else {
            needsRefresh = true;

            preferenceStore.editor.putInt("myImageHeight", sourceBitmap.getHeight());
            preferenceStore.editor.commit();

            preferenceStore.editor.putInt("myImageWidth", sourceBitmap.getWidth());
            preferenceStore.editor.commit();
        }


        // Remembered so that the add button places another copy of this same asset.
        selectedPath = path;
        // An empty list keeps StickerAdapter usable when the folder cannot be listed.
        String[] fileNames = new String[0];
        try {
            if (stickerType == AppUtils.TYPE_STICKER) {
                // The strip is rebuilt on every selection from the selected category's folder.
                fileNames = getAssets().list("symbol/" + symbolNames[selectedCategory]);
            }
            if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                fileNames = getAssets().list("hairstyles/" + symbolNames[selectedCategory]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stickerAdapter = new StickerAdapter(symbolNames[selectedCategory], fileNames);
        stickerRecycler.setAdapter(stickerAdapter);
        stickerRecycler.setVisibility(View.VISIBLE);


        // Assets in the tattoo, abs, chest and arms folders are placed once at the default
        // position, without face detection.
        if (path.split("/")[1].equals(getString(R.string.assets_tattoo)) || path.split("/")[1].equals(getString(R.string.assets_abs))
                || path.split("/")[1].equals(getString(R.string.assets_chest)) || path.split("/")[1].equals(getString(R.string.assets_arms))) {

            addSticker(path);
        } else {
            // The picker is hidden before detection or placement starts.
            stickerLayout.setVisibility(View.GONE);
            // faces is null right after onCreate, so the first face-based pick always runs
            // detection in the background with this path.
            if (needsRefresh || AppUtils.faces == null) {
                new FaceDetectionTask(this, path).execute();
            } else {
                if (AppUtils.faces != null && AppUtils.faces.size() > 0) {
                    // Reuses the cached faces and adds one sticker per face.
                    renderStickersToBitmap(path);
                } else {
                    // Detection ran but found nothing, so the user is told and a single unplaced
                    // sticker is added.
                    Toast.makeText(getApplicationContext(), R.string.nf, Toast.LENGTH_SHORT).show();
                    addSticker(path);
                }
            }
        }

        // Set after placement, so the rebind below highlights the picked file.
        currentPath = path;

        // findSelectedPosition returns 0 when the path is not in the folder, so an unknown path
        // scrolls to the start.
        stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
        stickerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The picker is only visible before any sticker is added, so there is nothing to lose and
        // the screen closes without asking.
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            finish();
            overridePendingTransition(0, R.anim.slide_out);
        } else {
            showDiscardDialog();
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks from registered views whose id has no case here cause no action.
        switch (view.getId()) {

            case R.id.exit:
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_out);
                } else {
                    showDiscardDialog();
                }
                break;

            // Re-opens the file strip for changing the current sticker and marks this tool as
            // active.
            case R.id.stickHair:
                if (currentSticker != null) {
                    stickerRecycler.setVisibility(View.VISIBLE);
                    resetToolIcons();
                    hairButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                    opacityLayout.setVisibility(View.GONE);
                    colorRecycler.setVisibility(View.GONE);

                } else {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Adds another sticker from selectedPath, animated, as the new current sticker, and
            // syncs both lists to it.
            case R.id.stickAdd:
                clearSelectionBorders();
                opacityLayout.setVisibility(View.GONE);
                // With nothing placed yet, the first file of the last bound folder is used.
                if (currentSticker == null) {
                    selectedPath = defaultPath;
                    stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
                }

                final StickerView addedStickerView = new StickerView(getApplicationContext(), MainActivity.loadAssetBitmap(getApplicationContext(), selectedPath));

                // The color adapter is reattached while the list stays hidden until the color tool
                // opens it.
                colorRecycler.setAdapter(colorAdapter);
                colorRecycler.setVisibility(View.GONE);
                resetToolIcons();

                Log.d("qqqqqqqqq", "nn" + selectedPath.split("/")[1]);

                addedStickerView.setPath(selectedPath);
                // The color tool appears only for hairstyles (first path segment) and for beards
                // and mustaches (second path segment).
                if (selectedPath.split("/")[0].equals(getString(R.string.assets_hairstyle)) || selectedPath.split("/")[1].equals(getString(R.string.assets_beard))
                        || selectedPath.split("/")[1].equals(getString(R.string.assets_mustache))) {
                    colorButton.setVisibility(View.VISIBLE);
                } else {
                    colorButton.setVisibility(View.GONE);
                }

                stickerRecycler.setVisibility(View.VISIBLE);
                hairButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                stickerCanvasLayout.addView(addedStickerView);
                addedStickerView.startAnimation(zoomInAnim);
                // Raised above its siblings so the stickers draw over the main photo.
                stickerCanvasLayout.bringToFront();
                addedStickerView.setId(nextViewId++);

                // Invalidates, requests layout and posts a redraw so the new child shows up at
                // once.
                stickerCanvasLayout.invalidate();
                stickerCanvasLayout.requestLayout();
                stickerCanvasLayout.postInvalidate();

                currentSticker = addedStickerView;
                stickerLayout.setVisibility(View.GONE);
                currentPath = selectedPath;
                // Taken from the new sticker so the palette highlights that sticker's color.
                currentColor = addedStickerView.getsColor();

                stickerAdapter.notifyDataSetChanged();

                colorRecycler.scrollToPosition(colorAdapter.findSelectedColorPosition());

                // The first and last visible rows of the file strip, compared below with the
                // selected row.
                int fvp = stickerLayoutManager.findFirstVisibleItemPosition();
                int lvp = stickerLayoutManager.findLastVisibleItemPosition();
                Log.d("mypositionssss", "add:fvp , lvp, vp: " + fvp + "," + lvp + "," + stickerAdapter.findSelectedPosition());
                // The sticker list is scrolled only when the selected row falls outside its
                // visible range.
                if (stickerAdapter.findSelectedPosition() > lvp) {
                    stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
                } else if (stickerAdapter.findSelectedPosition() < fvp) {
                    stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
                }

                colorAdapter.notifyDataSetChanged();

                attachOperationListener(addedStickerView);
                // A tap makes this sticker current, shows only its controls and syncs both lists
                // to its path and color. Unlike the listener in addSticker, this one does not
                // change the color button's visibility.
                addedStickerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSelectionBorders();

                        addedStickerView.showControls();

                        bottomLayout.setVisibility(View.VISIBLE);
                        currentSticker = addedStickerView;
                        currentPath = addedStickerView.getPath();
                        currentColor = addedStickerView.getsColor();
                        selectedPath = currentPath;
                        stickerAdapter.notifyDataSetChanged();

                        colorRecycler.scrollToPosition(colorAdapter.findSelectedColorPosition());

                        stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
                        colorAdapter.notifyDataSetChanged();

                        // An open opacity bar is rebuilt so that it drives the tapped sticker.
                        if (opacityLayout.getVisibility() == View.VISIBLE) {
                            showOpacitySlider(addedStickerView);
                        }
                    }
                });

                break;

            // Swaps the file strip for the palette, scrolled to the current color's row.
            case R.id.stickColor:
                if (currentSticker != null) {
                    colorRecycler.setAdapter(colorAdapter);
                    stickerRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    colorRecycler.scrollToPosition(colorAdapter.findSelectedColorPosition());
                    colorRecycler.setVisibility(View.VISIBLE);
                    resetToolIcons();
                    colorButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.flipHorizontal:
                if (currentSticker != null) {
                    StickerView sticker = currentSticker;
                    // Frozen stickers ignore both flip buttons.
                    if (!sticker.frozen) {
                        // Clicks the canvas layout that holds the sticker, running whatever click
                        // listener that layout has.
                        sticker.parentLayout = (RelativeLayout) sticker.getParent();
                        sticker.parentLayout.performClick();
                        // mirror both the shown image and the kept bitmap
                        Matrix matrix = new Matrix();
                        // A negative x scale mirrors left to right; createBitmap with this matrix
                        // returns a new bitmap of the same size.
                        matrix.preScale(-1.0f, 1.0f);
                        Bitmap shownBitmap = ((BitmapDrawable) sticker.stickerImage.getDrawable()).getBitmap();
                        Bitmap flippedBitmap = Bitmap.createBitmap(shownBitmap, 0, 0, shownBitmap.getWidth(), shownBitmap.getHeight(), matrix, true);
                        Bitmap keptBitmap = sticker.originalBitmap;
                        // The kept bitmap is mirrored too, so it and the shown image stay in the
                        // same orientation.
                        sticker.originalBitmap = Bitmap.createBitmap(keptBitmap, 0, 0, keptBitmap.getWidth(), sticker.originalBitmap.getHeight(), matrix, true);
                        sticker.stickerImage.setImageBitmap(flippedBitmap);
                        sticker.invalidate();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.flipVertical:
                if (currentSticker != null) {
                    StickerView sticker = currentSticker;
                    if (!sticker.frozen) {
                        sticker.parentLayout = (RelativeLayout) sticker.getParent();
                        sticker.parentLayout.performClick();
                        // mirror both the shown image and the kept bitmap
                        Matrix matrix = new Matrix();
                        // A negative y scale mirrors top to bottom.
                        matrix.preScale(1.0f, -1.0f);
                        Bitmap shownBitmap = ((BitmapDrawable) sticker.stickerImage.getDrawable()).getBitmap();
                        Bitmap flippedBitmap = Bitmap.createBitmap(shownBitmap, 0, 0, shownBitmap.getWidth(), shownBitmap.getHeight(), matrix, true);
                        Bitmap keptBitmap = sticker.originalBitmap;
                        sticker.originalBitmap = Bitmap.createBitmap(keptBitmap, 0, 0, keptBitmap.getWidth(), sticker.originalBitmap.getHeight(), matrix, true);
                        sticker.stickerImage.setImageBitmap(flippedBitmap);
                        sticker.invalidate();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Builds the opacity bar inline. Its listener reads currentSticker on each change, so
            // it follows whichever sticker is current, unlike showOpacitySlider, which binds one
            // sticker.
            case R.id.stickOpacity:
                if (currentSticker != null) {
                    colorRecycler.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.GONE);
                    // Old content is removed so repeated taps do not stack several bars.
                    opacityLayout.removeAllViews();
                    opacityLayout.invalidate();
                    opacityLayout.bringToFront();

                    ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) opacityLayout.getLayoutParams();
                    layoutParams.setMargins(AppState.dpToPx(15), 0, AppState.dpToPx(15), 0);
                    opacityLayout.setLayoutParams(layoutParams);

                    LinearLayout mainLayout = new LinearLayout(this);
                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mainLayout.setLayoutParams(params);
                    mainLayout.setGravity(Gravity.CENTER);

                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    imageView.setImageResource(R.drawable.st_opacity);
                    imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    imageLayoutParams.rightMargin = AppState.dpToPx(20);
                    imageView.setLayoutParams(imageLayoutParams);
                    mainLayout.addView(imageView);

                    SeekBar seekBar = new SeekBar(this);
                    LinearLayout.LayoutParams layoutParamsSeekBar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;

                    seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    seekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                    float op = currentSticker.getOpacity();
                    Log.d("stickerOpacity", "op: " + op);

                    seekBar.setLayoutParams(layoutParamsSeekBar);
                    seekBar.setMax(255);
                    // Opacity 0..1 maps to 0..255 with truncation: 0.5 gives 127. Moving to 127
                    // then sets 127 / 255, about 0.498.
                    seekBar.setProgress((int) (op * 255));
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserTouch) {
                            // currentSticker is read at each move, not captured when the bar is
                            // built.
                            currentSticker.setOpacity(progress / 255f);

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                    mainLayout.addView(seekBar);

                    opacityLayout.addView(mainLayout);
                    opacityLayout.setVisibility(View.VISIBLE);
                    resetToolIcons();
                    opacityButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                    opacityLayout.invalidate();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.stickdone:

                // Controls are hidden first so they are not drawn into the saved picture.
                clearSelectionBorders();

                stickerCanvasLayout.invalidate();

                Context context = getApplicationContext();
                Bitmap bitmapImage = null;
                RelativeLayout relativeLayout = stickerCanvasLayout;

                try {
                    // The layout's own background is cleared before drawing.
                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                    // Uses the measured size. If the layout has not been measured, the width is 0
                    // and createBitmap throws; the catch logs it and a null bitmap goes on to
                    // SaveImageTask.
                    bitmapImage = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapImage);
                    relativeLayout.draw(canvas);
                } catch (Exception e) {
                    Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
                }

                // The file name is "snap_sop" plus the current milliseconds plus
                // FileConfig.fileExtension, written into the app-private "Images" directory.
                String randomStickerPhoto = "sop" + System.currentTimeMillis();
                File directory = new ContextWrapper(context).getDir("Images", Context.MODE_PRIVATE);
                File myPath = new File(directory, "snap_" + randomStickerPhoto + FileConfig.fileExtension);

                // Writing the file runs as a task that receives this activity, the path and the
                // bitmap.
                new SaveImageTask(this, myPath, bitmapImage).execute();

                myPath.getAbsolutePath();
                break;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "StaticFieldLeak"})
    public void onCreate(Bundle savedInstanceState) {
        // Runs in this order: layout, ads, intent extras, views and listeners, list managers,
        // photo, asset lists, category strip, grid load, first-run scroll, palette, and preview
        // touch handling.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_sticker_operation);

        adManager = new InterstitialAdManager(this, false);

        // The ad SDK is initialized before the interstitial is created and loaded.
        AudienceNetworkAds.initialize(getApplicationContext());
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.facebook_interstitial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialListener(this));

        LinearLayout adTemplate = (LinearLayout) findViewById(R.id.adView);
        // The banner is loaded into the adView container; onDestroy destroys it.
        bannerAd = new BannerAdManager(this);
        bannerAd.loadAd(adTemplate);

        float mDensity = getResources().getDisplayMetrics().density;

        preferenceStore = new AppPreferences(this);
        extras = getIntent().getExtras();

        // Without extras, imagePath stays null and stickerType stays 0.
        if (extras != null) {
            imagePath = extras.getString("imagePath");
            stickerType = this.extras.getInt("stickerType");
        }

        stickerLayout = (RelativeLayout) findViewById(R.id.stickerlayout);
        categoryRecycler = (RecyclerView) findViewById(R.id.stickercategoryrecycleview);
        stickerGrid = (RecyclerView) findViewById(R.id.stickerrecycleview);

        // The category grid shows three items per row.
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 3));

        operationLayout = (LinearLayout) findViewById(R.id.stickerOperationLayout);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_seekbar_layout);

        flipHorizontalButton = (ImageView) findViewById(R.id.flipHorizontal);
        flipVerticalButton = (ImageView) findViewById(R.id.flipVertical);
        opacityButton = (ImageView) findViewById(R.id.stickOpacity);
        colorButton = (ImageView) findViewById(R.id.stickColor);

        colorRecycler = (RecyclerView) findViewById(R.id.colorRecyclerView);
        stickerRecycler = (RecyclerView) findViewById(R.id.recyclerView);

        mainImage = (ImageView) findViewById(R.id.mainimgeviw);
        stickerCanvasLayout = (RelativeLayout) findViewById(R.id.backgroundlayout2);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomstickerlayout);

        exitLayout = (RelativeLayout) findViewById(R.id.exit);
        doneLayout = (RelativeLayout) findViewById(R.id.done);

        addButton = (ImageView) findViewById(R.id.stickAdd);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLay);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        hairButton = (ImageView) findViewById(R.id.stickHair);
        doneButton = (ImageView) findViewById(R.id.stickdone);
        previewImage = (ImageView) findViewById(R.id.preViewImage);

        // Every tool view reports to this activity's onClick, which switches on the view id.
        hairButton.setOnClickListener(this);
        flipHorizontalButton.setOnClickListener(this);
        flipVerticalButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        previewImage.setOnClickListener(this);


        // Both strips use the horizontal manager declared below, with its faster smooth scroll.
        colorLayoutManager = new MyCustomLayoutManager(this.getApplicationContext());
        stickerLayoutManager = new MyCustomLayoutManager(this.getApplicationContext());

        colorRecycler.setLayoutManager(colorLayoutManager);
        stickerRecycler.setLayoutManager(stickerLayoutManager);

        zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        progressDialog = new SpotsDialog.Builder().setContext(this).build();

        // load source image; faces found on an earlier photo do not belong to it
        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        // Cleared so the first face-based pick runs detection on this photo.
        AppUtils.faces = null;
        Log.d("loggingMyStkerPosition", "height: " + sourceBitmap.getHeight() + " width: " + sourceBitmap.getWidth());


        mainImage.setImageBitmap(sourceBitmap);
        stickerLayout.setVisibility(View.VISIBLE);
        // Sticker mode reads "symbol" and "stickerCategory", hairstyle mode reads "hairstyles" and
        // "hairstyleCategory". A listing failure leaves the arrays null.
        if (stickerType == AppUtils.TYPE_STICKER) {

            try {
                symbolNames = getAssets().list("symbol");
                categoryNames = getAssets().list("stickerCategory");
            } catch (IOException e) {
                e.printStackTrace();
            }
            hairButton.setImageResource(R.drawable.ic_addon);
        }
        if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
            try {
                symbolNames = getAssets().list("hairstyles");
                categoryNames = getAssets().list("hairstyleCategory");
            } catch (IOException e) {
                e.printStackTrace();
            }
            hairButton.setImageResource(R.drawable.ic_sticker);
        }


        // Smooth scrolls on the category strip take 300 / densityDpi milliseconds per pixel. At
        // 480 dpi that is 0.625 ms, so a 1000-pixel scroll lasts 625 ms, much slower than
        // LinearSmoothScroller's default of 25 / densityDpi.
        categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(StickerOperationActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300.0f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        categoryRecycler.setLayoutManager(categoryLayoutManager);

        // The strip shows symbol folder names, and selectedCategory indexes into the same array.
        categoryAdapter = new CategoryAdapter(symbolNames);
        categoryRecycler.setAdapter(categoryAdapter);

        // Counts the files of the first category off the main thread. onPostExecute then builds
        // the grid adapter on the main thread, and a progress indicator covers the wait. A failed
        // listing leaves fileCount at 0, giving an empty grid.
        new AsyncTask<Void, Void, Void>() {
            private int fileCount = 0;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    if (stickerType == AppUtils.TYPE_STICKER) {
                        fileCount = getAssets().list("symbol/" + symbolNames[selectedCategory]).length;
                    } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                        fileCount = getAssets().list("hairstyles/" + symbolNames[selectedCategory]).length;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                ProgressUtils.hideProgress();

                StickerGridAdapter adapter = new StickerGridAdapter(StickerOperationActivity.this, symbolNames[selectedCategory], fileCount, stickerType);
                stickerGrid.setAdapter(adapter);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ProgressUtils.showProgress(StickerOperationActivity.this);
            }
        }.execute();

        // Each mode has its own flag, so the intro scroll plays once in sticker mode and once in
        // hairstyle mode.
        if (stickerType == AppUtils.TYPE_STICKER) {
            scrollCategoryOnce("stick_anim");
        } else {
            scrollCategoryOnce("hair_anim");
        }


        // The palette stays hidden until the color tool is used.
        colorAdapter = new ColorAdapter();

        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);

        previewImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the view's normal touch and
                // click handling still runs.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // A touch on the preview hides every sticker's controls.
                        clearSelectionBorders();
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            // On release the last child becomes current and shows its controls.
                            // With no children, getChildAt(-1) returns null, currentSticker
                            // becomes null and the showControls call throws into the catch. A last
                            // child that is not a StickerView also ends in the catch.
                            currentSticker = (StickerView) stickerCanvasLayout.getChildAt(stickerCanvasLayout.getChildCount() - 1);
                            ((StickerView) stickerCanvasLayout.getChildAt(stickerCanvasLayout.getChildCount() - 1)).showControls();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // The banner is destroyed only if its manager and view exist; any error is logged, and
            // super still runs.
            if (!(bannerAd == null || bannerAd.adView == null)) {
                bannerAd.adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * This rebuilds the opacity bar for the given sticker. Its seek bar changes only that
     * sticker, even if another sticker is selected later.
     */
    public void showOpacitySlider(final StickerView sticker) {
        ImageView imageView;
        LinearLayout opacity_mainLayout;

        // Old content is removed first, so calling this for another sticker replaces the bar
        // rather than adding a second one.
        opacityLayout.removeAllViews();
        opacityLayout.invalidate();
        opacityLayout.bringToFront();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) opacityLayout.getLayoutParams();
        layoutParams.setMargins(AppState.dpToPx(15), 0, AppState.dpToPx(15), 0);
        opacityLayout.setLayoutParams(layoutParams);

        opacity_mainLayout = new LinearLayout(this);
        opacity_mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        opacity_mainLayout.setLayoutParams(params);
        opacity_mainLayout.setGravity(Gravity.CENTER);

        imageView = new ImageView(this);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imageView.setImageResource(R.drawable.st_opacity);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        imageLayoutParams.rightMargin = AppState.dpToPx(20);
        imageView.setLayoutParams(imageLayoutParams);
        opacity_mainLayout.addView(imageView);

        SeekBar seekBar = new SeekBar(this);
        LinearLayout.LayoutParams layoutParamsSeekBar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        seekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        float op = sticker.getOpacity();
        Log.d("stickerOpacity", "op: " + op);

        seekBar.setLayoutParams(layoutParamsSeekBar);
        seekBar.setMax(255);
        // The same 0..255 scaling as the inline bar: opacity 0.25 shows as 63.
        seekBar.setProgress((int) (op * 255));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserTouch) {
                // The sticker was captured when the bar was built, so the bar keeps driving it
                // even after another sticker is tapped.
                sticker.setOpacity(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        opacity_mainLayout.addView(seekBar);

        opacityLayout.addView(opacity_mainLayout);
        opacityLayout.setVisibility(View.VISIBLE);
        resetToolIcons();
        opacityButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        opacityLayout.invalidate();
    }

    /**
     * Builds a StickerView from the asset at path, adds it to the canvas layout, makes it current,
     * hides the picker, and wires its tap and operation listeners. It returns the view so
     * renderStickersToBitmap can size and place it. It does not set currentPath or selectedPath.
     */
    public StickerView addSticker(final String path) {
        final StickerView addedStickerView;

        addedStickerView = new StickerView(getApplicationContext(), MainActivity.loadAssetBitmap(getApplicationContext(), path));
        Log.d("qqqqqqqqq", "nn" + path.split("/")[1]);
        addedStickerView.setPath(path);
        // Taken from the new view so the palette can highlight it.
        currentColor = addedStickerView.getsColor();
        // Same rule as the add button: the color tool appears for hairstyles, beards and
        // mustaches.
        if (path.split("/")[0].equals(getString(R.string.assets_hairstyle)) || path.split("/")[1].equals(getString(R.string.assets_beard))
                || path.split("/")[1].equals(getString(R.string.assets_mustache))) {
            colorButton.setVisibility(View.VISIBLE);
        } else {
            colorButton.setVisibility(View.GONE);
        }

        resetToolIcons();
        hairButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        stickerCanvasLayout.addView(addedStickerView);
        stickerCanvasLayout.bringToFront();
        addedStickerView.setId(nextViewId++);

        stickerCanvasLayout.invalidate();
        stickerCanvasLayout.requestLayout();
        stickerCanvasLayout.postInvalidate();

        currentSticker = addedStickerView;
        stickerLayout.setVisibility(View.GONE);

        // A tap makes this sticker current and syncs the lists and tools. The color-tool decision
        // uses the path captured when the sticker was added.
        addedStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectionBorders();

                addedStickerView.showControls();

                bottomLayout.setVisibility(View.VISIBLE);
                currentPath = addedStickerView.getPath();
                selectedPath = currentPath;
                currentColor = addedStickerView.getsColor();

                // scroll the color list to the sticker's color
                colorRecycler.scrollToPosition(colorAdapter.findSelectedColorPosition());

                if (path.split("/")[0].equals(getString(R.string.assets_hairstyle)) || path.split("/")[1].equals(getString(R.string.assets_beard))
                        || path.split("/")[1].equals(getString(R.string.assets_mustache))) {
                    colorButton.setVisibility(View.VISIBLE);
                } else {
                    colorButton.setVisibility(View.GONE);
                }

                currentSticker = addedStickerView;

                // scroll the sticker list to the sticker's file
                stickerRecycler.scrollToPosition(stickerAdapter.findSelectedPosition());
                stickerAdapter.notifyDataSetChanged();

                colorAdapter.notifyDataSetChanged();

                // An open opacity bar is rebuilt for the tapped sticker.
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    showOpacitySlider(addedStickerView);
                }
            }
        });

        // Registered last, after the view is in the layout and current.
        attachOperationListener(addedStickerView);

        return addedStickerView;
    }

    /**
     * Category strip: one card per name, with a thumbnail read from assets. The selected category
     * is highlighted, and a tap reloads the grid for that category.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {

        /**
         * Written in every holder's constructor from the screen width and category count; all
         * holders compute the same value.
         */
        public int itemWidth;
        /**
         * Shadows the activity's field of the same name and holds the array passed in, which is
         * symbolNames.
         */
        public String[] categoryNames;
        public StickerOperationActivity activity = StickerOperationActivity.this;

        public CategoryAdapter(String[] categoryNames) {
            this.categoryNames = categoryNames;
        }

        @Override
        public int getItemCount() {
            return categoryNames.length;
        }

        /**
         * Opens "unselected.png" from the mode's thumbnail folder, named by the category, then
         * sets the card color and tap listener. The listener set at the end of this method
         * replaces any listener set earlier in it.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int stickerCategoryPosition) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            InputStream inputStream = null;
            viewHolder.container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            if (stickerType != AppUtils.TYPE_HAIRSTYLE) {
                try {
                    inputStream = getAssets().open("stickerCategory/" + categoryNames[stickerCategoryPosition] + "/unselected.png");
                } catch (IOException e) {
                    e.printStackTrace();
                    viewHolder.thumbnail.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                    viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(StickerOperationActivity.this, R.color.white));
                    viewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedCategory = stickerCategoryPosition;

                            try {
                                new AsyncTask<Void, Void, Void>() {
                                    private int fileCount = 0;

                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        try {
                                            if (stickerType == AppUtils.TYPE_STICKER) {
                                                fileCount = getAssets().list("symbol/" + symbolNames[selectedCategory]).length;
                                            } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                                                fileCount = getAssets().list("hairstyles/" + symbolNames[selectedCategory]).length;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        ProgressUtils.hideProgress();
                                        StickerGridAdapter adapter = new StickerGridAdapter(StickerOperationActivity.this, symbolNames[selectedCategory], fileCount, stickerType);
                                        stickerGrid.setAdapter(adapter);
                                    }

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        ProgressUtils.showProgress(StickerOperationActivity.this);
                                    }
                                }.execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            categoryAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                try {
                    inputStream = getAssets().open("hairstyleCategory/" + categoryNames[stickerCategoryPosition] + "/unselected.png");
                } catch (IOException e) {
                    e.printStackTrace();
                    viewHolder.thumbnail.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                    viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(StickerOperationActivity.this, R.color.white));
                    viewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedCategory = stickerCategoryPosition;

                            try {

                                new AsyncTask<Void, Void, Void>() {
                                    private int fileCount = 0;

                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        try {
                                            if (stickerType == AppUtils.TYPE_STICKER) {
                                                fileCount = getAssets().list("symbol/" + symbolNames[selectedCategory]).length;
                                            } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                                                fileCount = getAssets().list("hairstyles/" + symbolNames[selectedCategory]).length;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        ProgressUtils.hideProgress();
                                        StickerGridAdapter adapter = new StickerGridAdapter(StickerOperationActivity.this, symbolNames[selectedCategory], fileCount, stickerType);
                                        stickerGrid.setAdapter(adapter);
                                    }

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        ProgressUtils.showProgress(StickerOperationActivity.this);
                                    }
                                }.execute();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            categoryAdapter.notifyDataSetChanged();

                        }
                    });
                }

            }
            // If the file could not be opened the stream is still null; BitmapFactory.decodeStream
            // then returns null, and the thumbnail is cleared.
            viewHolder.thumbnail.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Holders are recycled, so every card is reset to white before the selected one is
            // recoloured.
            viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(StickerOperationActivity.this, R.color.white));
            if (stickerCategoryPosition == selectedCategory) {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(StickerOperationActivity.this, R.color.done));
                // Binding the selected card also re-tints the hair button with the primary color.
                hairButton.setColorFilter(ContextCompat.getColor(StickerOperationActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Written before the task starts, because doInBackground reads
                    // selectedCategory to pick the folder to count.
                    selectedCategory = stickerCategoryPosition;
                    if (stickerType == AppUtils.TYPE_STICKER) {
                        new AsyncTask<Void, Void, Void>() {
                            private int fileCount = 0;

                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    if (stickerType == AppUtils.TYPE_STICKER) {
                                        fileCount = getAssets().list("symbol/" + symbolNames[selectedCategory]).length;
                                    } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                                        fileCount = getAssets().list("hairstyles/" + symbolNames[selectedCategory]).length;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                super.onPostExecute(result);
                                ProgressUtils.hideProgress();
                                StickerGridAdapter adapter = new StickerGridAdapter(StickerOperationActivity.this, symbolNames[selectedCategory], fileCount, stickerType);
                                stickerGrid.setAdapter(adapter);
                            }

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                ProgressUtils.showProgress(StickerOperationActivity.this);
                            }
                        }.execute();
                    } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                        new AsyncTask<Void, Void, Void>() {
                            private int fileCount = 0;

                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    if (stickerType == AppUtils.TYPE_STICKER) {
                                        fileCount = getAssets().list("symbol/" + symbolNames[selectedCategory]).length;
                                    } else if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                                        fileCount = getAssets().list("hairstyles/" + symbolNames[selectedCategory]).length;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                super.onPostExecute(result);
                                ProgressUtils.hideProgress();
                                StickerGridAdapter adapter = new StickerGridAdapter(StickerOperationActivity.this, symbolNames[selectedCategory], fileCount, stickerType);
                                stickerGrid.setAdapter(adapter);
                            }

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                ProgressUtils.showProgress(StickerOperationActivity.this);
                            }
                        }.execute();

                    }
                    // Rebinds every card so the highlight moves to the tapped category at once.
                    categoryAdapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickercategory, viewGroup, false));
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout container;
            public CardView card;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.categoryimg);
                container = (RelativeLayout) itemView.findViewById(R.id.mainLyt);
                // spread categories over the screen width, but no narrower than 60dp
                int dis = AppState.screenWidth() / (categoryNames.length);
                int minWidth = AppState.dpToPx(60);
                itemWidth = dis <= minWidth ? minWidth : dis;
                card = (CardView) itemView.findViewById(R.id.card);
            }
        }

    }

    /**
     * Strip of the files in one folder. Each row's path is the mode root plus folder plus file
     * name, and a tap calls onStickerSelected, which replaces this adapter.
     */
    public class StickerAdapter extends RecyclerView.Adapter {
        public String[] fileNames;
        public String folderName;

        public StickerAdapter(String folderName, String[] fileNames) {
            this.fileNames = fileNames;
            this.folderName = folderName;
        }

        /**
         * A linear scan that returns the last index whose full path equals currentPath. It returns
         * 0 both when currentPath is null and when nothing matches, so 0 does not prove a match.
         */
        public int findSelectedPosition() {
            if (currentPath == null) {
                return 0;
            }
            int selectedPosition = 0;

            for (int i = 0; i < fileNames.length; i++) {
                String currentFileName;
                if (stickerType == AppUtils.TYPE_STICKER) {
                    currentFileName = "symbol/" + folderName + "/" + fileNames[i];
                } else {
                    currentFileName = "hairstyles/" + folderName + "/" + fileNames[i];
                }
                if (currentPath.equals(currentFileName)) {
                    selectedPosition = i;
                }
            }
            return selectedPosition;
        }

        @Override
        public int getItemCount() {
            return fileNames.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            StickerViewHolder holder = (StickerViewHolder) viewHolder;
            String filePath;
            if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                filePath = "hairstyles/" + folderName + "/" + fileNames[position];

            } else {
                filePath = "symbol/" + folderName + "/" + fileNames[position];

            }
            Log.d("rrrrrrrrrr", "" + fileNames[position]);
            Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + filePath)).into(holder.thumbnail);
            // Every bind resets defaultPath to the folder's first file; an empty folder has no
            // rows, so it is never set from one.
            if (stickerType == AppUtils.TYPE_HAIRSTYLE) {
                defaultPath = "hairstyles/" + folderName + "/" + fileNames[0];
            } else {
                defaultPath = "symbol/" + folderName + "/" + fileNames[0];
            }

            // While currentPath is null, a recycled card keeps whatever color it already had.
            if (currentPath != null) {
                if (currentPath.equals(filePath)) {
                    holder.card.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                } else {
                    holder.card.setCardBackgroundColor(Color.TRANSPARENT);
                }
            }

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap re-runs the full selection, including face detection or placement, for
                    // this file.
                    onStickerSelected(filePath);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
            return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_line_adapter_item, viewGroup, false));
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public CardView card;

            public StickerViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.hair_styleImage);
                card = (CardView) itemView.findViewById(R.id.card);
            }
        }
    }

    /**
     * Palette strip: each row shows a sample image tinted with one palette color. A tap sets
     * currentColor and applies it to the current sticker.
     */
    public class ColorAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return colorPalette.length;
        }

        /**
         * Decodes and copies the sample drawable on every bind, because the copy is tinted in
         * place.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ColorViewHolder holder = (ColorViewHolder) viewHolder;
            final String color = colorPalette[i];
            ImageView colorSwatch = holder.colorSwatch;
            int parsedColor = Color.parseColor(colorPalette[i]);
            // tint the sample image with the palette color
            Bitmap sampleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hair_samp);
            Bitmap tintedBitmap = sampleBitmap.copy(sampleBitmap.getConfig(), true);
            Paint paint = new Paint();
            // LightingColorFilter multiplies each channel by the palette color's channel over 255:
            // a sample channel of 128 with a palette channel of 200 becomes about 100.
            paint.setColorFilter(new LightingColorFilter(parsedColor, 1));
            // The mutable copy is drawn onto itself through the filter, which tints it.
            new Canvas(tintedBitmap).drawBitmap(tintedBitmap, 0.0f, 0.0f, paint);
            colorSwatch.setImageBitmap(tintedBitmap);

            // A null currentColor leaves recycled cards with their previous color.
            if (currentColor != null) {
                if (currentColor.equals(color)) {

                    holder.card.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));


                } else {
                    holder.card.setCardBackgroundColor(Color.TRANSPARENT);
                }
            }

            holder.colorSwatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The color is stored first so that the rebind highlights the tapped row.
                    currentColor = color;
                    colorAdapter.notifyDataSetChanged();
                    // The palette is only made visible by the color tool, which requires a current
                    // sticker, so currentSticker is set here.
                    currentSticker.applyColor(currentColor);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_adapter_item, viewGroup, false));
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorSwatch;
            public CardView card;

            public ColorViewHolder(View itemView) {
                super(itemView);
                colorSwatch = (ImageView) itemView.findViewById(R.id.color_tv);
                card = (CardView) itemView.findViewById(R.id.card);
            }
        }

        /**
         * Same scan as findSelectedPosition: the last matching index wins, and both null and no
         * match give 0.
         */
        public int findSelectedColorPosition() {
            if (currentColor == null) {
                return 0;
            }
            int selectedPosition = 0;

            for (int i = 0; i < colorPalette.length; i++) {
                if (currentColor.equals(colorPalette[i])) {
                    selectedPosition = i;
                }
            }
            return selectedPosition;
        }
    }

    /**
     * This is a linear manager whose smooth scrolls use LinearSmoothScroller at a fixed speed per
     * pixel.
     */
    public class MyCustomLayoutManager extends LinearLayoutManager {
        public Context context;

        public MyCustomLayoutManager(Context context) {
            // LinearLayoutManager's constructor passes this VERTICAL to setOrientation, which the
            // override below turns into HORIZONTAL.
            super(context, VERTICAL, false);
            this.context = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Smooth scrolls take 10 / densityDpi milliseconds per pixel. At 480 dpi that is about
            // 0.021 ms, so 1000 pixels pass in about 21 ms.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(context) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to this manager, so the scroller knows which way the target lies.
                    return MyCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 10.0f / displayMetrics.densityDpi;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

        @Override
        public void setOrientation(int orientation) {
            // Whatever orientation is requested, the list stays a horizontal strip.
            super.setOrientation(HORIZONTAL);
        }

    }

}
