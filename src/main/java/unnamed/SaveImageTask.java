/*
 * Three constructors fill the same four fields and choose the ending. The StartCropActivity one
 * takes the cropped bitmap, names a new file itself and leaves resultKey null. The other two take
 * the file and bitmap from the caller and set the extra key. onPreExecute shows the shared
 * progress indicator, doInBackground calls the static write, and onPostExecute hides the indicator
 * and branches on whether resultKey is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SkinSmoothningActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StartCropActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes an edited image into the app-private "Images" folder off the UI thread, then hands it
 * on: the crop start screen opens the editor with it, the other screens return its path.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public File file;
    public Bitmap bitmap;
    /**
     * Null only for the start-crop constructor, where the path goes to MainActivity. Otherwise it
     * is the extra name ("myResult" or "myResult22") under which the caller reads the path back.
     */
    public final String resultKey;

    public SaveImageTask(StartCropActivity activity) {
        this.activity = activity;
        // The cropped frame is captured when the task is built, so crop changes made while the
        // task runs are not saved.
        this.bitmap = activity.cropImageView.getCroppedBitmap();
        File directory = new ContextWrapper(activity.getApplicationContext()).getDir("Images", Context.MODE_PRIVATE);
        // The name is "snap_", the current time in milliseconds and FileConfig.fileExtension, so
        // ".png" yields snap_<millis>.png. That suffix also decides the format that write uses.
        this.file = new File(directory, "snap_" + System.currentTimeMillis() + FileConfig.fileExtension);
        this.resultKey = null;
    }

    public SaveImageTask(SkinSmoothningActivity activity, File file, Bitmap bitmap) {
        this(activity, file, bitmap, "myResult");
    }

    public SaveImageTask(StickerOperationActivity activity, File file, Bitmap bitmap) {
        this(activity, file, bitmap, "myResult22");
    }

    private SaveImageTask(Activity activity, File file, Bitmap bitmap, String resultKey) {
        this.activity = activity;
        this.file = file;
        this.bitmap = bitmap;
        this.resultKey = resultKey;
    }

    @Override
    public void onPreExecute() {
        ProgressUtils.showProgress(activity);
    }

    @Override
    public Void doInBackground(Void... voids) {
        write(file, bitmap);
        return null;
    }

    /** Writes the bitmap to the file: PNG for a .png name, else JPEG. */
    public static void write(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The name is lowercased first, so "a.PNG" is also written as PNG. Every other name,
            // including one with no dot, gets JPEG.
            Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // Quality 100 is the highest JPEG setting; PNG is lossless whatever the quality.
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            // An exception is only printed, so execution still reaches onPostExecute, which hands
            // on the path.
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(Void result) {
        // The progress indicator is hidden before either branch so it never outlives the task.
        ProgressUtils.hideProgress();
        if (resultKey == null) {
            // The editor receives the saved path under "picture". This activity is not finished
            // here, so it stays on the back stack.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("picture", file.getAbsolutePath());
            activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(resultKey, file.getAbsolutePath());
        // The result must be set before finish() for the caller's onActivityResult to receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
