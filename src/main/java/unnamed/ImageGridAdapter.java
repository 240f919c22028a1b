/*
 * Each cell is a square ImageView a third of the screen width wide, reused when the grid passes
 * one back, and Universal Image Loader fills it from the path at that position. The list is kept
 * by reference, so its size and items are read again on each call.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The grid of saved images on the My creations screen: one square cell per "file://" path of the
 * list it is given, loaded with Universal Image Loader.
 */
public class ImageGridAdapter extends BaseAdapter {
    public static final int COLUMNS = 3;
    public final Activity activity;
    public final ArrayList<String> imagePaths;

    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has its size and scale type, so only its image is set again.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            // For example, on a screen 1080 pixels wide each cell is 360 x 360, so three fill a
            // row.
            int size = AppState.screenWidth() / COLUMNS;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // ImageLoader has to be set up first, as HairStyleApp.init does.
        ImageLoader.getInstance().displayImage(imagePaths.get(position), imageView);
        return imageView;
    }
}
