/*
 * Robolectric tests for the two crop screens. Background work is made synchronous in setUp, while
 * onPostExecute still waits on the main looper, so each save is followed by idle(). Source images
 * come from pattern, where every pixel's colour encodes its coordinates. That lets a pixel
 * comparison prove exactly where a crop or rotation moved it. PNG files and the .png extension
 * keep saves lossless, so bitmaps can be compared with sameAs.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.CropActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StartCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.FileConfig;

/** Photo intake and crop: StartCropActivity and CropActivity. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private Context context;

    @Before
    public void runTasksInline() {
        context = RuntimeEnvironment.getApplication();
        // Running the executor inline makes doInBackground finish during execute(), so a test only
        // needs to drain the main looper to see the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A w x h image whose every pixel has its own colour (red = x, green = y). */
    private static Bitmap pattern(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Red is x*2 and green is y*2, which stay within 255 only up to 128 pixels; the
                // tests use at most 100, so the largest value is 99*2 = 198.
                bitmap.setPixel(x, y, Color.rgb(x * 2, y * 2, 128));
            }
        }
        return bitmap;
    }

    private File write(Bitmap bitmap, String name) throws Exception {
        // Inputs are written to the cache directory, outside the "Images" folder that
        // StartCropActivity empties when it opens.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private StartCropActivity startCrop(String path) {
        Intent intent = new Intent(context, StartCropActivity.class).putExtra("picture", path);
        return Robolectric.buildActivity(StartCropActivity.class, intent).setup().get();
    }

    /** Saves through rel_save and returns the file MainActivity is opened with. */
    private File save(StartCropActivity activity) {
        // The click starts SaveImageTask. idle() runs its onPostExecute, which is what starts
        // MainActivity.
        activity.findViewById(R.id.rel_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return new File(next.getStringExtra("picture"));
    }

    @Test
    public void startCropSavesTheWholePhotoAndTheRotatedPhoto() throws Exception {
        Bitmap photo = pattern(40, 30);
        // A stale file in the private "Images" folder must be gone once the start screen has
        // opened.
        File leftover = new File(context.getDir("Images", Context.MODE_PRIVATE), "old.jpg");
        assertTrue(leftover.createNewFile());
        StartCropActivity activity = startCrop(write(photo, "photo.png").getPath());
        assertFalse(leftover.exists());

        File saved = save(activity);
        assertEquals(context.getDir("Images", Context.MODE_PRIVATE), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        // The source is a PNG, so the save is a PNG too, and a lossless round trip makes an exact
        // pixel match possible.
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(photo));

        // Rotating swaps the dimensions: the 40x30 photo is saved as 30x40.
        activity.findViewById(R.id.rel_rotate).performClick();
        Bitmap turned = BitmapFactory.decodeFile(save(activity).getPath());
        assertEquals(30, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // Turned clockwise: the photo's bottom-left corner is now top-left, its top-left top-right.
        assertEquals(photo.getPixel(0, 29), turned.getPixel(0, 0));
        // A clockwise turn sends (x, y) to (29 - y, x) for a height of 30. So (0,0) lands at
        // (29,0) and (39,29) lands at (0,39).
        assertEquals(photo.getPixel(0, 0), turned.getPixel(29, 0));
        assertEquals(photo.getPixel(39, 29), turned.getPixel(0, 39));

        // The exit button finishes the screen without saving.
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedExtensionIsPngOnlyForPngPhotos() {
        // Only the last suffix counts, and a PNG's case is kept. "shot.v2.PNG" keeps ".PNG", while
        // ".jpeg", "a.png.webp" and a name without a dot all become ".jpg".
        String[][] cases = {{"a.png", ".png"}, {"shot.v2.PNG", ".PNG"}, {"a.jpeg", ".jpg"}, {"a.png.webp", ".jpg"}, {"noext", ".jpg"}};
        for (String[] c : cases) {
            // These files are never written; the extension is derived from the path string when
            // the screen opens.
            startCrop(new File(context.getCacheDir(), c[0]).getPath());
            assertEquals(c[0], c[1], FileConfig.fileExtension);
        }
    }

    private CropActivity startCropForResult(Bitmap photo) throws Exception {
        // CropActivity reads its source from the "imagePath" extra, not from "picture".
        Intent intent = new Intent(context, CropActivity.class).putExtra("imagePath", write(photo, "edit.png").getPath());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void cropApplyReturnsTheChosenFrame() throws Exception {
        // The extension is forced to .png so the returned file is lossless and can be compared
        // with sameAs.
        FileConfig.fileExtension = ".png";
        Bitmap photo = pattern(100, 60);
        CropActivity activity = startCropForResult(photo);
        // A 1:1 frame on a 100x60 image is the largest square, 60x60, centred at x = (100 - 60) /
        // 2 = 20. The expected crop is therefore createBitmap(photo, 20, 0, 60, 60).
        activity.findViewById(R.id.btn_1_1).performClick();
        activity.findViewById(R.id.crop_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The crop screen reports its file as a result under "myResult" and closes, instead of
        // starting another screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra("myResult"));
        assertEquals(context.getDir("Images", Context.MODE_PRIVATE), saved.getParentFile());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(Bitmap.createBitmap(photo, 20, 0, 60, 60)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachModeButtonSetsItsFrameAndHighlightsOnlyItself() throws Exception {
        CropActivity activity = startCropForResult(pattern(100, 60));
        ImageView[] buttons = {activity.fitImageButton, activity.freeButton, activity.ratio1x1Button,
                activity.ratio3x4Button, activity.ratio4x3Button, activity.ratio9x16Button, activity.ratio16x9Button};
        // Every frame fills the 60-pixel height except 16:9, which fills the width. For 3:4, width
        // 45 = 60*3/4. For 9:16, 60*9/16 = 33.75 appears as 34. For 16:9, height 100*9/16 = 56.25
        // appears as 56.
        int[][] sizes = {{100, 60}, {100, 60}, {60, 60}, {45, 60}, {80, 60}, {34, 60}, {100, 56}};
        // The two filters are compared by value with each button's colour filter: colorPrimary for
        // idle buttons, colorAccent for the chosen one.
        PorterDuffColorFilter plain = new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter chosen = new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        // Fit is the chosen mode when the screen opens.
        assertEquals(chosen, buttons[0].getColorFilter());
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Bitmap frame = activity.cropImageView.getCroppedBitmap();
            assertEquals(i + " width", sizes[i][0], frame.getWidth());
            assertEquals(i + " height", sizes[i][1], frame.getHeight());
            // After every click, exactly the clicked button carries the accent filter and all six
            // others are plain.
            for (int j = 0; j < buttons.length; j++) {
                assertEquals(i + "/" + j, i == j ? chosen : plain, buttons[j].getColorFilter());
            }
        }
        // crop_apply is no mode: the last chosen mode (16:9) stays highlighted.
        activity.cropApplyButton.performClick();
        // idle() lets the save task finish before the highlights are checked again.
        shadowOf(Looper.getMainLooper()).idle();
        for (int j = 0; j < buttons.length; j++) {
            assertEquals(j == buttons.length - 1 ? chosen : plain, buttons[j].getColorFilter());
        }
    }
}
