package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads photos from disk at a size the screen can show, and works out the size that fits them to
 * the screen.
 */
public class ImageProcessor {
    public static ImageProcessor instance;
    public int targetWidth, targetHeight;

    /**
     * Created lazily; synchronized so concurrent callers share one instance. The context is not
     * used.
     */
    public static synchronized ImageProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new ImageProcessor();
        }
        return instance;
    }

    /** Decodes the file, halving its size until neither side is over twice the screen's larger side. */
    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = 2 * Math.max(AppState.screenWidth(), AppState.screenHeight());
        int sample = 1;
        // Powers of two only: a 6000-pixel side with a 1920-pixel screen (max 3840) gives sample
        // 2, for a 3000-pixel side.
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Sets targetWidth and targetHeight to the image's size scaled to fit the screen. */
    public void prepare(Bitmap image) {
        float scale = Math.min((float) AppState.screenWidth() / image.getWidth(),
                (float) AppState.screenHeight() / image.getHeight());
        // At least 1, so a very thin image never gets a zero side.
        targetWidth = Math.max(1, Math.round(image.getWidth() * scale));
        targetHeight = Math.max(1, Math.round(image.getHeight() * scale));
    }
}
