/*
 * Exercises the sticker and hair style screen through its views and public fields. open writes a
 * grey photo and starts the activity with the photo path and the sticker type; pick selects a
 * sticker; click, touch and idle play user input and then run the main looper. A nested shadow
 * replaces the platform face detector, so each test decides which faces are found by setting
 * ShadowFaceDetector.faces before a face-placed sticker is picked. Static state (those faces,
 * AppUtils.faces, the AsyncTask executor and Picasso's singleton) is reset around each test so
 * that none of it leaks into the next.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.FaceDetector;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.StickerGridAdapter;
import unnamed.StickerView;

/**
 * The sticker and hair style screen: open, pick, edit, done; then the placement rules
 * on a known face, the recolour tint, flip, opacity and delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StickerTest.ShadowFaceDetector.class)
public class StickerTest {

    /** Gives the detector's answer: one face per {midX, midY, eyesDistance} in {@link #faces}. */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        /**
         * One row per face. A test sets it before a face-placed sticker is picked, and setUp
         * empties it.
         */
        static float[][] faces = {};

        /**
         * Skips the platform's native set-up, so the size and the face limit are ignored.
         */
        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] found) {
            // Fills found from index 0, so the caller's array must have room for every listed
            // face.
            for (int i = 0; i < faces.length; i++) {
                // Face has no public constructor, so it is built by reflection. Its private fields
                // are then set so that its getters report these values, with a fixed confidence of
                // 0.9.
                found[i] = ReflectionHelpers.callConstructor(FaceDetector.Face.class);
                ReflectionHelpers.setField(found[i], "mMidPointX", faces[i][0]);
                ReflectionHelpers.setField(found[i], "mMidPointY", faces[i][1]);
                ReflectionHelpers.setField(found[i], "mEyesDist", faces[i][2]);
                ReflectionHelpers.setField(found[i], "mConfidence", 0.9f);
            }
            return faces.length;
        }
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both face lists are static and would otherwise carry over from the previous test.
        ShadowFaceDetector.faces = new float[][]{};
        AppUtils.faces = null;
    }

    @After
    public void tearDown() {
        // Undoes the executor override made in setUp.
        ShadowPausedAsyncTask.reset();
        // Picasso keeps one static instance; clearing it makes the next test build its own for its
        // new application instead of reusing this one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    /** Opens the screen as the editor does, on a 200x160 grey photo (shown 1:1 here). */
    private StickerOperationActivity open(int stickerType) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        // The photo is 200 x 160 and grey. The canvas later measures the same size, so sticker
        // coordinates are photo pixels.
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, StickerOperationActivity.class);
        intent.putExtra("imagePath", photo.getAbsolutePath());
        intent.putExtra("stickerType", stickerType);
        StickerOperationActivity activity = Robolectric.buildActivity(StickerOperationActivity.class, intent).setup().get();
        // Runs whatever the opening posted to the main looper before any check.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StickerView pick(StickerOperationActivity activity, String path) {
        // Calls the selection callback directly rather than tapping the grid; the newest sticker
        // is then left in currentSticker.
        activity.onStickerSelected(path);
        idle();
        return activity.currentSticker;
    }

    private static void click(StickerOperationActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to the pool once it has been dispatched.
        event.recycle();
        idle();
    }

    private static Bitmap shown(StickerView sticker) {
        return ((BitmapDrawable) sticker.stickerImage.getDrawable()).getBitmap();
    }

    private static void assertPlaced(StickerView sticker, int width, int height, int left, int top) {
        assertEquals(width, sticker.layoutParams.width);
        assertEquals(height, sticker.layoutParams.height);
        assertEquals(left, sticker.layoutParams.leftMargin);
        assertEquals(top, sticker.layoutParams.topMargin);
    }

    @Test
    public void openShowsPhotoCategoriesAndTheChosenCategorysImages() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        assertEquals(200, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap().getWidth());
        // Nine categories. Their contents come from asset folders listed one level deep, as
        // ShadowAssetList supplies, and Abs holds two images.
        assertEquals(9, activity.categoryRecycler.getAdapter().getItemCount());
        StickerOperationActivity.CategoryAdapter.CategoryViewHolder first =
                (StickerOperationActivity.CategoryAdapter.CategoryViewHolder) activity.categoryRecycler.findViewHolderForAdapterPosition(0);
        assertTrue(first.thumbnail.getDrawable() != null);
        StickerGridAdapter grid = (StickerGridAdapter) activity.stickerGrid.getAdapter();
        assertEquals("Abs", grid.folder);
        assertEquals(2, grid.getItemCount());

        ((StickerOperationActivity.CategoryAdapter.CategoryViewHolder) activity.categoryRecycler.findViewHolderForAdapterPosition(3)).container.performClick();
        idle();
        grid = (StickerGridAdapter) activity.stickerGrid.getAdapter();
        assertEquals("Googles", grid.folder);
        assertEquals("symbol/Googles/2.png", grid.pathAt(1));

        StickerOperationActivity hair = open(AppUtils.TYPE_HAIRSTYLE);
        // The hair style type lists its own folders, in sorted order, with paths under
        // hairstyles/.
        assertEquals(Arrays.asList("Spike", "U_Side", "V_Bald5"), Arrays.asList(hair.symbolNames));
        assertEquals("hairstyles/Spike/1.png", ((StickerGridAdapter) hair.stickerGrid.getAdapter()).pathAt(0));
    }

    @Test
    public void pickPlacesBodyPartsAtOnceAndOthersOnEachFaceOrAloneWithoutOne() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        ShadowFaceDetector.faces = new float[][]{{50, 60, 20}, {150, 60, 20}};
        // a tap in the grid of the first category (Abs, a body part)
        activity.stickerGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hair_styleImage).performClick();
        idle();
        // The canvas holds one child besides the stickers; the delete test ends at 1 with none
        // left, so 2 here means one sticker.
        assertEquals(2, activity.stickerCanvasLayout.getChildCount());
        assertEquals("symbol/Abs/1.png", activity.currentSticker.getPath());
        assertNull(AppUtils.faces);
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());

        pick(activity, "symbol/Hats/1.png");
        // Hats are placed by face: one per detected face gives two more children, and the two
        // faces are kept in AppUtils.faces.
        assertEquals(4, activity.stickerCanvasLayout.getChildCount());
        assertEquals(2, AppUtils.faces.size());

        // a new photo of the same size with no face: the faces of the last one are not reused
        ShadowFaceDetector.faces = new float[][]{};
        // AppUtils.faces still holds two faces here, as setUp has not run again. Opening must drop
        // them, so the beard gets the no-face toast and a default 120 x 100 box at the corner.
        StickerView beard = pick(open(AppUtils.TYPE_STICKER), "symbol/Beard/1.png");
        assertEquals("No face found", ShadowToast.getTextOfLatestToast());
        assertPlaced(beard, 120, 100, 0, 0);
    }

    /** The sticker's drawn image (its clipart view) covers width x height at (left, top) of the canvas. */
    private static void assertDrawn(StickerView sticker, int width, int height, int left, int top) {
        View clipart = sticker.findViewById(R.id.clipart);
        assertEquals(Arrays.asList(left, top, width, height), Arrays.asList(sticker.getLeft() + clipart.getLeft(),
                sticker.getTop() + clipart.getTop(), clipart.getWidth(), clipart.getHeight()));
    }

    @Test
    public void placementRulesOnAKnownFace() throws IOException {
        // eyes 20 apart around (100, 60): the face box is 40x60 at (80, 40)
        ShadowFaceDetector.faces = new float[][]{{100, 60, 20}};
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        assertEquals(200, activity.stickerCanvasLayout.getWidth());
        assertEquals(160, activity.stickerCanvasLayout.getHeight());
        // The hat spans the full face width and rises 10 above the box. Beard, mustache and
        // goggles are centred near x 99 to 100, like the face. The goggles cover the eye line at y
        // 60, while beard and mustache sit low in the box. The tie starts at 110, below the box.
        assertDrawn(pick(activity, "symbol/Hats/1.png"), 40, 26, 80, 30);
        assertDrawn(pick(activity, "symbol/Beard/1.png"), 26, 22, 86, 73);
        assertDrawn(pick(activity, "symbol/Mustache/1.png"), 13, 5, 93, 77);
        assertDrawn(pick(activity, "symbol/Googles/1.png"), 26, 13, 86, 55);
        assertDrawn(pick(activity, "symbol/Tie/1.png"), 26, 64, 86, 110);

        // A hair style lands exactly where a hat does.
        assertDrawn(pick(open(AppUtils.TYPE_HAIRSTYLE), "hairstyles/Spike/1.png"), 40, 26, 80, 30);
    }

    @Test
    public void editAddsMovesScalesAndRotates() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        StickerView first = pick(activity, "symbol/Tattoo/1.png");
        // stickAdd adds a second sticker of the current image and makes it current, giving the
        // base child plus two stickers.
        click(activity, R.id.stickAdd);
        StickerView sticker = activity.currentSticker;
        assertTrue(sticker != first);
        assertEquals("symbol/Tattoo/1.png", sticker.getPath());
        assertEquals(3, activity.stickerCanvasLayout.getChildCount());

        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        // Dragging by (20, 15) moves the 120 x 120 sticker from (0, 0) to (20, 15).
        touch(sticker, MotionEvent.ACTION_MOVE, 80, 75);
        assertPlaced(sticker, 120, 120, 20, 15);

        touch(sticker.scaleButton, MotionEvent.ACTION_DOWN, 100, 100);
        // Dragging the scale handle by (20, 20) grows the sticker by 40 to 160 and pulls both
        // margins back by 20, so its centre stays at (80, 75).
        touch(sticker.scaleButton, MotionEvent.ACTION_MOVE, 120, 120);
        assertPlaced(sticker, 160, 160, 0, -5);

        int[] canvas = new int[2];
        activity.stickerCanvasLayout.getLocationOnScreen(canvas);
        // The centre on screen is the canvas origin plus the margins (0, -5) plus half of the 160
        // size.
        int centreX = canvas[0] + 80;
        int centreY = canvas[1] - 5 + 80;
        touch(sticker.rotateButton, MotionEvent.ACTION_DOWN, centreX + 50, centreY);
        // Moving from the right of the centre to below it is a quarter turn; with y pointing down,
        // that is +90 degrees.
        touch(sticker.rotateButton, MotionEvent.ACTION_MOVE, centreX, centreY + 50);
        assertEquals(90f, sticker.getRotation(), 0.01f);
    }

    @Test
    public void recolourTintsTheOriginalForHairBeardAndMustacheOnly() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        pick(activity, "symbol/Tattoo/1.png");
        // The colour button is shown only for kinds that can be tinted; a tattoo hides it.
        assertEquals(View.GONE, activity.colorButton.getVisibility());
        StickerView beard = pick(activity, "symbol/Beard/1.png");
        assertEquals(View.VISIBLE, activity.colorButton.getVisibility());
        click(activity, R.id.stickColor);
        assertEquals(View.VISIBLE, activity.colorRecycler.getVisibility());

        // the beard is (230, 230, 230); #E6C886 multiplies it, then #74A3FF does so from the original
        activity.colorRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.color_tv).performClick();
        idle();
        assertEquals("#E6C886", beard.getsColor());
        // Tinting multiplies each channel: 230 * 230 / 255 ≈ 207, 230 * 200 / 255 ≈ 180, 230 * 134
        // / 255 ≈ 121.
        int pixel = shown(beard).getPixel(24, 20);
        assertEquals(207, Color.red(pixel), 2);
        assertEquals(180, Color.green(pixel), 2);
        assertEquals(121, Color.blue(pixel), 2);
        activity.colorRecycler.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.color_tv).performClick();
        idle();
        pixel = shown(beard).getPixel(24, 20);
        // #74A3FF is applied to the original: 230 * 116 / 255 ≈ 105 and 230 * 163 / 255 ≈ 147.
        // Tinting the already tinted 207 would give about 94, and the original stays 230.
        assertEquals(105, Color.red(pixel), 2);
        assertEquals(147, Color.green(pixel), 2);
        assertEquals(230, Color.red(beard.originalBitmap.getPixel(24, 20)));
    }

    @Test
    public void flipMirrorsShownAndKeptImagesUnlessFrozen() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        // a wedge: opaque at the top left (1, 4), clear at the top right (22, 4)
        StickerView arm = pick(activity, "symbol/Z_Arms1/1.png");
        click(activity, R.id.flipHorizontal);
        // The horizontal flip mirrors left and right, so the opaque top left now reads clear and
        // the clear top right opaque, in the kept bitmap too.
        assertEquals(0, Color.alpha(shown(arm).getPixel(1, 4)));
        assertEquals(255, Color.alpha(shown(arm).getPixel(22, 4)));
        assertEquals(255, Color.alpha(arm.originalBitmap.getPixel(22, 4)));
        assertEquals(0, Color.alpha(shown(arm).getPixel(12, 10)));
        click(activity, R.id.flipVertical);
        // The vertical flip turns the clear (12, 10) opaque, again in the kept bitmap as well.
        assertEquals(255, Color.alpha(shown(arm).getPixel(12, 10)));
        assertEquals(255, Color.alpha(arm.originalBitmap.getPixel(12, 10)));

        // A frozen sticker ignores a horizontal flip, and the shown bitmap stays the same object.
        arm.setFreeze(true);
        Bitmap before = shown(arm);
        click(activity, R.id.flipHorizontal);
        assertSame(before, shown(arm));
    }

    @Test
    public void opacityBarSetsTheTappedStickersAlpha() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        StickerView first = pick(activity, "symbol/Tattoo/1.png");
        StickerView second = pick(activity, "symbol/Abs/1.png");
        click(activity, R.id.stickOpacity);
        assertEquals(View.VISIBLE, activity.opacityLayout.getVisibility());
        // The bar is the second view in the first row of opacityLayout.
        SeekBar bar = (SeekBar) ((LinearLayout) activity.opacityLayout.getChildAt(0)).getChildAt(1);
        assertEquals(255, bar.getProgress());
        // Progress is out of 255, so 51 gives 0.2, applied to the current sticker, which is the
        // last one picked.
        bar.setProgress(51);
        assertEquals(0.2f, second.getOpacity(), 0.001f);

        // tapping the other sticker rebuilds the bar for it
        first.performClick();
        idle();
        bar = (SeekBar) ((LinearLayout) activity.opacityLayout.getChildAt(0)).getChildAt(1);
        bar.setProgress(102);
        // 102 gives 0.4 on the first sticker only; the second keeps 0.2.
        assertEquals(0.4f, first.getOpacity(), 0.001f);
        assertEquals(0.2f, second.getOpacity(), 0.001f);
    }

    @Test
    public void deleteMakesThePreviousStickerCurrentOrClearsTheSelection() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        StickerView first = pick(activity, "symbol/Tattoo/1.png");
        // Hiding the first sticker's controls lets the test show that deleting the second brings
        // them back.
        first.hideControls();
        StickerView second = pick(activity, "symbol/Abs/2.png");
        second.delButton.performClick();
        idle();
        // One sticker is gone, and the remaining one becomes current again with its path and its
        // controls.
        assertEquals(2, activity.stickerCanvasLayout.getChildCount());
        assertSame(first, activity.currentSticker);
        assertEquals("symbol/Tattoo/1.png", activity.currentPath);
        assertEquals(View.VISIBLE, first.delButton.getVisibility());

        first.delButton.performClick();
        idle();
        assertEquals(1, activity.stickerCanvasLayout.getChildCount());
        assertNull(activity.currentSticker);
        // With no sticker left, currentSticker is null, currentPath goes back to "aa" and the
        // bottom bar hides.
        assertEquals("aa", activity.currentPath);
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
    }

    @Test
    public void doneSavesThePhotoWithStickersWithoutControlsAndReturnsItsPath() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        pick(activity, "symbol/Tattoo/1.png");
        click(activity, R.id.stickdone);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The path comes back under myResult22, a different key from the smoothing screen's
        // myResult.
        String path = shadowOf(activity).getResultIntent().getStringExtra("myResult22");
        File file = new File(path);
        assertEquals(activity.getDir("Images", Context.MODE_PRIVATE), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(200, saved.getWidth());
        // the tattoo (0, 100, 0) fills the middle of its 120px sticker; no red delete button
        int tattoo = saved.getPixel(60, 60);
        assertTrue(Color.green(tattoo) > Color.red(tattoo) + 50);
        // Near the sticker's corner the saved pixel stays grey, with red and green within 12, so
        // the controls were hidden before the capture.
        int corner = saved.getPixel(12, 12);
        assertEquals(Color.red(corner), Color.green(corner), 12);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitLeavesAtOnceFromThePickerAndAsksOnceStickersArePlaced() throws IOException {
        StickerOperationActivity activity = open(AppUtils.TYPE_STICKER);
        // With no sticker placed, exit leaves without asking.
        click(activity, R.id.exit);
        assertTrue(activity.isFinishing());

        activity = open(AppUtils.TYPE_STICKER);
        pick(activity, "symbol/Tattoo/1.png");
        activity.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Once a sticker is placed, back asks first, and only the positive button closes the
        // screen.
        assertTrue(!activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
