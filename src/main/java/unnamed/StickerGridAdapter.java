/*
 * A RecyclerView adapter for one folder of numbered assets. getItemCount reports fileCount, and
 * pathAt turns a zero-based position into the asset path. onBindViewHolder loads that path into
 * the cell with Picasso and sets a click listener. The click casts the hosting activity to
 * OnStickerSelectedListener and passes it the same path.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.squareup.picasso.Picasso;

/**
 * The picker grid of one category: its assets are numbered 1.png to fileCount.png under
 * "symbol/<folder>/" (stickers) or "hairstyles/<folder>/" (hair styles); a tap hands the asset
 * path to the activity.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.ItemHolder> {

    /** Hears which asset the user picked, as a path under the assets folder. */
    public interface OnStickerSelectedListener {
        /**
         * The path is relative to the assets root, for example "symbol/<folder>/3.png".
         */
        void onStickerSelected(String path);
    }

    public final Activity activity;
    public final String folder;
    public final int fileCount;
    /**
     * Compared with AppUtils.TYPE_HAIRSTYLE; any other value selects the sticker root.
     */
    public final int stickerType;

    public StickerGridAdapter(Activity activity, String folder, int fileCount, int stickerType) {
        this.activity = activity;
        this.folder = folder;
        this.fileCount = fileCount;
        this.stickerType = stickerType;
    }

    /**
     * Positions start at 0 while files start at 1, hence the +1. For example, position 4 in folder
     * "x" gives "symbol/x/5.png", or "hairstyles/x/5.png" for the hair style type.
     */
    public String pathAt(int position) {
        String root = stickerType == AppUtils.TYPE_HAIRSTYLE ? "hairstyles/" : "symbol/";
        return root + folder + "/" + (position + 1) + ".png";
    }

    @Override
    public int getItemCount() {
        // The count is taken as given; the folder is not listed, so it must match the highest
        // numbered file.
        return fileCount;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_line_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final String path = pathAt(position);
        Picasso.with(activity).load(Uri.parse("file:///android_asset/" + path)).into(holder.image);
        // The listener is replaced on every bind, so a recycled cell always reports the path of
        // its current position. The cast means the activity must implement
        // OnStickerSelectedListener, or the tap throws ClassCastException.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OnStickerSelectedListener) activity).onStickerSelected(path);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);
            // Each item layout must contain a view with id hair_styleImage.
            image = itemView.findViewById(R.id.hair_styleImage);
        }
    }
}
