package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;

/**
 * Closes the editor's filter panel without keeping the preview: the top undo entry is read back
 * from disk off the UI thread and shown again, as the exit button does.
 */
public class CloseFilterTask extends AsyncTask<Void, Void, Bitmap> {
    public final MainActivity activity;
    public final String path;

    public CloseFilterTask(MainActivity activity) {
        this.activity = activity;
        // The path is read once, when the task is made, so later pushes do not change which image
        // comes back.
        path = activity.undoStack.peek();
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        activity.filterPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_down));
        activity.filterPanel.setVisibility(View.GONE);
        activity.headerLayout.animate().translationY(0);
        activity.middleLayout.animate().translationY(0);
        activity.adLayout.animate().translationY(0);
        // Back to "Original", so no effect is marked as selected the next time the list is shown.
        AppState.selectedEffect = 0;
        activity.bottomBar.setVisibility(View.VISIBLE);
        // The decoded file replaces the preview as the current image, so later edits start from
        // the saved state.
        activity.currentBitmap = bitmap;
        activity.mainImage.setImageBitmap(bitmap);
        activity.fitImageToView();
    }
}
