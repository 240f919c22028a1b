package unnamed;

import android.content.DialogInterface;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_PreviewActivity;

import java.io.File;

/**
 * "Yes" of the preview's delete dialog: deletes the image at that position, reloads the folder
 * and refreshes the pager, staying at the same position (or the new last one).
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_PreviewActivity activity;
    public final int position;

    public DeleteConfirmListener(Activity_PreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // paths are "file://" uris
        new File(Activity_PreviewActivity.imagePaths.get(position).substring(7)).delete();
        // The pager gets a new adapter over the reloaded list.
        activity.loadImages(activity.folderPath);
        activity.viewPager.setAdapter(activity.new PreviewPagerAdapter(Activity_PreviewActivity.imagePaths));
        // ViewPager clamps a position past the end, so deleting the last image shows the new last
        // one.
        activity.viewPager.setCurrentItem(position);
    }
}
