/*
 * A background task that reloads activity.imagePath through ImageProcessor. It feeds the bitmap to
 * the activity's skinSmoothEngine in a fixed order: storeBitmap, then startFullBeauty with level
 * and brightness, then getBitmapAndFree to take the result out. Only the UI-thread callback
 * touches activity.smoothedBitmap and the ImageView. Because the source is reread every time,
 * running the task again with new settings does not stack on the last result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SkinSmoothningActivity;

/**
 * Smooths and brightens the smoothing screen's photo off the UI thread, always starting from the
 * photo on disk, then keeps the result in activity.smoothedBitmap and shows it.
 */
public class SmoothImageTask extends AsyncTask<Void, Void, Void> {
    public final SkinSmoothningActivity activity;
    public final int level;
    public final float brightness;
    public Bitmap result;

    public SmoothImageTask(SkinSmoothningActivity activity, int level, float brightness) {
        this.activity = activity;
        this.level = level;
        this.brightness = brightness;
    }

    @Override
    public void onPreExecute() {
        ProgressUtils.showProgress(activity);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The load runs on the worker thread because decoding a full photo can be slow.
        Bitmap source = ImageProcessor.getInstance(activity).loadBitmap(activity.imagePath);
        // If the load returns null, result stays null and onPostExecute leaves the previous image
        // and smoothedBitmap untouched.
        if (source != null) {
            activity.skinSmoothEngine.storeBitmap(source);
            activity.skinSmoothEngine.startFullBeauty(level, brightness);
            // The engine call order matters: the bitmap must be stored before startFullBeauty
            // runs, and the result is read last.
            result = activity.skinSmoothEngine.getBitmapAndFree();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        ProgressUtils.hideProgress();
        // The view is updated only when a result exists, so a failed load keeps the current image
        // on screen.
        if (result != null) {
            activity.smoothedBitmap = result;
            activity.imageView.setImageBitmap(result);
        }
    }
}
