/*
 * Works in three steps: on the UI thread it shows the progress layout, takes the cropped bitmap
 * and picks the file; the worker thread writes the file; back on the UI thread it hides the
 * progress and hands back the path. The bitmap and file fields carry data from the first step to
 * the other two, so they must be set before the write runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.CropActivity;

import java.io.File;

/**
 * Writes the crop screen's cropped image into the app-private "Images" folder off the UI thread,
 * then returns its path as "myResult" and closes the screen.
 */
public class CropAndSaveTask extends AsyncTask<Void, Void, Void> {
    public final CropActivity activity;
    public Bitmap bitmap;
    public File file;

    public CropAndSaveTask(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        activity.progressLayout.setVisibility(View.VISIBLE);
        // The crop view is read here, on the UI thread; the background step only uses this bitmap.
        bitmap = activity.cropImageView.getCroppedBitmap();
        File directory = new ContextWrapper(activity.getApplicationContext()).getDir("Images", Context.MODE_PRIVATE);
        // The time in milliseconds keeps file names apart between crops, and the extension comes
        // from FileConfig.
        file = new File(directory, "crop_" + System.currentTimeMillis() + FileConfig.fileExtension);
        // outputPath is set before the write starts, so the screen has the path while the save is
        // still running.
        activity.outputPath = file.getAbsolutePath();
    }

    @Override
    public Void doInBackground(Void... voids) {
        SaveImageTask.write(file, bitmap);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("myResult", file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
