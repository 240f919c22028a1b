/*
 * Drives the skin smoothing screen as a user would. Each test opens it on the same seeded, noisy
 * photo written to the cache folder, moves its seek bars through slide, and reads the picture
 * shown and the activity's result. The mean and spread of the red channel, from stats, measure how
 * bright and how smooth a result is. Background tasks run inline and the main looper is idled
 * after each action, so every check sees finished work.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SkinSmoothningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import unnamed.FileConfig;

/** Skin smoothing: SkinSmoothningActivity. */
@RunWith(RobolectricTestRunner.class)
public class SkinSmoothingTest {
    private Context context;
    private Bitmap photo;
    private SkinSmoothningActivity activity;

    /** Opens the screen, as the editor does, on a 40 x 40 skin-toned photo with noise. */
    @Before
    public void openNoisySkinPhoto() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs AsyncTask background work at once on the calling thread; results posted back to the
        // main thread still wait until the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileConfig.fileExtension = ".png";
        photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise on every run, so the thresholds below hold each time.
        Random random = new Random(7);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // n runs from -20 to 20 and shifts all three channels alike, from (180, 130, 100)
                // up to (220, 170, 140). Red therefore spreads by about 11.8, the deviation of 41
                // even steps. Every pixel stays reddish, with red well above green, which the stub
                // library's skin rule needs before it smooths anything.
                int n = random.nextInt(41) - 20;
                photo.setPixel(x, y, Color.rgb(200 + n, 150 + n, 120 + n));
            }
        }
        File file = new File(context.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the bitmap the screen decodes matches photo pixel for pixel, and
            // the sameAs checks rely on that.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, SkinSmoothningActivity.class).putExtra("imagePath", file.getPath());
        // setup() takes the activity through create, start, resume and visible, as a launch from
        // the editor would.
        activity = Robolectric.buildActivity(SkinSmoothningActivity.class, intent).setup().get();
    }

    /** Moves the bar as a user would and lets go. */
    private void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress reports a change but no release, so the release callback is called through
        // the shadow; idling then runs whatever it posted.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mean and spread of the red channel. */
    private static double[] stats(Bitmap bitmap) {
        double sum = 0, squares = 0;
        int n = bitmap.getWidth() * bitmap.getHeight();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int red = Color.red(bitmap.getPixel(x, y));
                sum += red;
                squares += red * red;
            }
        }
        // Variance is the mean of squares minus the square of the mean: reds 10 and 20 give 500 /
        // 2 - 30 * 30 / 4 = 25, a spread of 5.
        return new double[] {sum / n, Math.sqrt(squares / n - sum * sum / n / n)};
    }

    private Bitmap shown() {
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    private void touchShowOriginal(int action) {
        long now = SystemClock.uptimeMillis();
        // A single touch at (1, 1), inside the button, with no modifier keys.
        activity.showOriginalButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void smoothsAndBrightensThenDoneReturnsTheSavedResult() {
        slide(activity.smoothingBar, 10);
        slide(activity.brightnessBar, 50);
        Bitmap result = activity.smoothedBitmap;
        assertSame(result, shown());
        double[] before = stats(photo), after = stats(result);
        // Smoothing must at least halve the red spread of about 11.8, and the brightness step must
        // lift the red mean by more than 5.
        assertTrue("smoother: " + after[1], after[1] < before[1] / 2);
        assertTrue("brighter: " + after[0], after[0] > before[0] + 5);

        // Holding the button shows the unedited photo; releasing it brings back the very same
        // result object, not a copy.
        touchShowOriginal(MotionEvent.ACTION_DOWN);
        assertTrue(shown().sameAs(photo));
        touchShowOriginal(MotionEvent.ACTION_UP);
        assertSame(result, shown());

        activity.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra("myResult"));
        // The result is written to the app's private Images folder, and its path comes back under
        // the myResult extra.
        assertEquals(context.getDir("Images", Context.MODE_PRIVATE), saved.getParentFile());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(result));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelZeroAndBrightnessZeroChangeNothing() {
        // Level 0 must leave every pixel as it was; a mild level of 5 then lowers the spread but
        // keeps the red mean within 1.
        slide(activity.smoothingBar, 0);
        assertTrue(activity.smoothedBitmap.sameAs(photo));

        slide(activity.smoothingBar, 5);
        double[] before = stats(photo), after = stats(activity.smoothedBitmap);
        assertEquals(before[0], after[0], 1.0);
        assertTrue(after[1] < before[1]);
    }

    @Test
    public void doneWithoutResultAndBackCloseWithoutSaving() {
        activity.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // getDir creates the folder if needed, so list() gives an empty array rather than null,
        // which shows nothing was written.
        assertEquals(0, context.getDir("Images", Context.MODE_PRIVATE).list().length);

        // A second screen opens from the same intent, since the photo file is still in the cache
        // folder; back leaves it without a result bitmap, as no bar was moved.
        SkinSmoothningActivity other = Robolectric.buildActivity(SkinSmoothningActivity.class, activity.getIntent()).setup().get();
        assertFalse(other.isFinishing());
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertNull(other.smoothedBitmap);
    }
}
