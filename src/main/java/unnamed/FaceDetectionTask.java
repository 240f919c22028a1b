package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.widget.Toast;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;

/**
 * Finds the faces in the sticker screen's photo with android.media.FaceDetector, keeps them in
 * AppUtils.faces, then places the chosen sticker on each face, or places it alone after a
 * "not found" toast when there is none.
 */
public class FaceDetectionTask extends AsyncTask<Void, Void, SparseArray<DetectedFace>> {
    /**
     * The detector reports at most this many faces; further faces in the photo are left out.
     */
    private static final int MAX_FACES = 5;
    public final StickerOperationActivity activity;
    public final String path;

    public FaceDetectionTask(StickerOperationActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        // Shown before the search starts; onPostExecute dismisses it.
        activity.progressDialog.show();
    }

    @Override
    protected SparseArray<DetectedFace> doInBackground(Void... voids) {
        // Searches activity.imagePath; path is the sticker to place afterwards.
        Bitmap photo = BitmapFactory.decodeFile(activity.imagePath);
        // The detector reads RGB_565 pixels of an even width; an odd last column is left out.
        Bitmap pixels = Bitmap.createBitmap(photo.getWidth() & ~1, photo.getHeight(), Bitmap.Config.RGB_565);
        new Canvas(pixels).drawBitmap(photo, 0, 0, null);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        // count tells how many entries of found are filled, from index 0.
        int count = new FaceDetector(pixels.getWidth(), pixels.getHeight(), MAX_FACES).findFaces(pixels, found);
        SparseArray<DetectedFace> faces = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            PointF midPoint = new PointF();
            found[i].getMidPoint(midPoint);
            // Keys run 0..count-1 in the detector's order.
            faces.put(i, new DetectedFace(midPoint, found[i].eyesDistance()));
        }
        return faces;
    }

    @Override
    protected void onPostExecute(SparseArray<DetectedFace> faces) {
        activity.progressDialog.dismiss();
        // Replaced on every search, with an empty array when no face is found.
        AppUtils.faces = faces;
        if (faces.size() > 0) {
            activity.renderStickersToBitmap(path);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.nf, Toast.LENGTH_SHORT).show();
            activity.addSticker(path);
        }
    }
}
