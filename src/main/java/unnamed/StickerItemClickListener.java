package unnamed;

import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;

public class StickerItemClickListener implements View.OnClickListener{

    public final StickerOperationActivity.CategoryAdapter holder;
    public final int position;

    public  StickerItemClickListener(StickerOperationActivity.CategoryAdapter holder, int pos){

        this.holder = holder;
        this.position = pos;
    }


    @Override
    public void onClick(View v) {

        int configMode = StickerConfig.mode;
        // stickerType 0 reads from the "hairstyles/" asset folder; any other value reads from
        // "symbol/".
        if(holder.activity.stickerType==0) {

            try {
                AssetManager assetManager = holder.activity.getAssets();
                StringBuilder path = new StringBuilder().append("hairstyles/").append(holder.categoryNames[position]);

                Log.d("CheckingForLog", holder.categoryNames[position].toString());


                // Each flag is static in AdFlags, so each of these interstitials shows at most
                // once while the process lives, and only if an ad is already loaded.
                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.firstHairAdShown && holder.categoryNames[position].equals("Spike")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.firstHairAdShown = true;

                }

                // "U_Side" and "V_Bald5" share secondHairAdShown, so only whichever of them is
                // tapped first shows an ad.
                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.secondHairAdShown && holder.categoryNames[position].equals("U_Side")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.secondHairAdShown = true;

                }

                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.secondHairAdShown && holder.categoryNames[position].equals("V_Bald5")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.secondHairAdShown = true;

                }

                // The grid's item count is the number of files in the category's asset folder.
                holder.activity.stickerGrid.
                        setAdapter(new StickerGridAdapter(this.holder.activity,holder.categoryNames[position],assetManager.
                                list(path.toString()).length, holder.activity.stickerType));

            } catch (Exception e){
                e.printStackTrace();
            }
        }else {

            try {
                AssetManager assetManager = holder.activity.getAssets();
                StringBuilder path = new StringBuilder().append("symbol/").append(holder.categoryNames[position]);

                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.firstSymbolAdShown && holder.categoryNames[position].equals("Googles")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.firstSymbolAdShown = true;

                }

                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.secondSymbolAdShown && holder.categoryNames[position].equals("Tie")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.secondSymbolAdShown = true;

                }

                if (holder.activity.interstitialAd.isAdLoaded() && !AdFlags.secondSymbolAdShown && holder.categoryNames[position].equals("Z_Arms1")) {
                    holder.activity.interstitialAd.show();
                    AdFlags.secondSymbolAdShown = true;

                }

                holder.activity.stickerGrid.
                        setAdapter(new StickerGridAdapter(this.holder.activity,holder.categoryNames[position],assetManager.
                                list(path.toString()).length, holder.activity.stickerType));

            } catch (Exception e){
                e.printStackTrace();
            }

        }



        int firstVisiblePosition = holder.activity.categoryLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = holder.activity.categoryLayoutManager.findLastVisibleItemPosition();

        // Tapping one of the first two visible items passes the previous position to
        // categoryRecycler.smoothScrollToPosition; position 0 has no previous item and is skipped.
        if(position == firstVisiblePosition || position == firstVisiblePosition+1)
        {
            if(position != 0)
                holder.activity.categoryRecycler.smoothScrollToPosition(position-1);
        }
        else if(position == lastVisiblePosition || position == lastVisiblePosition-1)
        {
            holder.activity.categoryRecycler.smoothScrollToPosition(position+1);
        }

        // The selection is stored before notifyDataSetChanged, so rebinding sees the new category.
        holder.activity.selectedCategory = position;




        holder. notifyDataSetChanged();
    }
}
