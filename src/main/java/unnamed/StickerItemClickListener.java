/*
 * Handles a tap on a sticker category. It points the activity's sticker grid at the tapped
 * category's asset folder and may show an interstitial ad for a few named categories. It then
 * scrolls the category strip toward a neighbour and marks the category selected. Hairstyle types
 * read from "hairstyles/<name>" and all other types from "symbol/<name>". The grid adapter gets
 * the number of entries in that folder. The ad-shown flags are static fields in AdFlags, shared by
 * every listener instance.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;

public class StickerItemClickListener implements View.OnClickListener{

    public final StickerOperationActivity.CategoryAdapter adapter;
    public final int position;

    public  StickerItemClickListener(StickerOperationActivity.CategoryAdapter adapter, int pos){

        this.adapter = adapter;
        this.position = pos;
    }


    @Override
    public void onClick(View v) {

        int configMode = StickerConfig.mode;
        if(adapter.activity.stickerType==AppUtils.TYPE_HAIRSTYLE) {

            try {
                AssetManager assetManager = adapter.activity.getAssets();
                // The path is the folder under assets; e.g. category "Spike" gives
                // "hairstyles/Spike".
                StringBuilder path = new StringBuilder().append("hairstyles/").append(adapter.categoryNames[position]);

                Log.d("CheckingForLog", adapter.categoryNames[position].toString());


                // An ad shows only when it is loaded, its flag is still false and the name matches
                // exactly. The flag is set only when the ad is actually shown, so an unloaded ad
                // leaves the gate open for a later tap.
                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.firstHairAdShown && adapter.categoryNames[position].equals("Spike")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.firstHairAdShown = true;

                }

                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.secondHairAdShown && adapter.categoryNames[position].equals("U_Side")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.secondHairAdShown = true;

                }

                // Uses the same flag as U_Side, so of those two categories only the first to show
                // an ad does so.
                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.secondHairAdShown && adapter.categoryNames[position].equals("V_Bald5")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.secondHairAdShown = true;

                }

                // assetManager.list returns the folder's entries, and their count sizes the new
                // grid adapter. Any exception in this block is printed, and the grid keeps its
                // previous adapter.
                adapter.activity.stickerGrid.
                        setAdapter(new StickerGridAdapter(this.adapter.activity,adapter.categoryNames[position],assetManager.
                                list(path.toString()).length, adapter.activity.stickerType));

            } catch (Exception e){
                e.printStackTrace();
            }
        }else {

            try {
                AssetManager assetManager = adapter.activity.getAssets();
                StringBuilder path = new StringBuilder().append("symbol/").append(adapter.categoryNames[position]);

                // Same gating as the hairstyle branch, but with separate symbol flags.
                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.firstSymbolAdShown && adapter.categoryNames[position].equals("Googles")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.firstSymbolAdShown = true;

                }

                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.secondSymbolAdShown && adapter.categoryNames[position].equals("Tie")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.secondSymbolAdShown = true;

                }

                // Uses the same flag as Tie, so of those two categories only the first to show an
                // ad does so.
                if (adapter.activity.interstitialAd.isAdLoaded() && !AdFlags.secondSymbolAdShown && adapter.categoryNames[position].equals("Z_Arms1")) {
                    adapter.activity.interstitialAd.show();
                    AdFlags.secondSymbolAdShown = true;

                }

                adapter.activity.stickerGrid.
                        setAdapter(new StickerGridAdapter(this.adapter.activity,adapter.categoryNames[position],assetManager.
                                list(path.toString()).length, adapter.activity.stickerType));

            } catch (Exception e){
                e.printStackTrace();
            }

        }



        // The visible range is read after the grid change; it decides which neighbour to scroll
        // toward.
        int firstVisiblePosition = adapter.activity.categoryLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = adapter.activity.categoryLayoutManager.findLastVisibleItemPosition();

        // Tapping one of the first two visible items passes the previous position to
        // categoryRecycler.smoothScrollToPosition; position 0 has no previous item and is skipped.
        if(position == firstVisiblePosition || position == firstVisiblePosition+1)
        {
            // If the tap matches both a first-visible and a last-visible position, as when only
            // two items are visible, this first branch wins.
            if(position != 0)
                adapter.activity.categoryRecycler.smoothScrollToPosition(position-1);
        }
        else if(position == lastVisiblePosition || position == lastVisiblePosition-1)
        {
            // Tapping the last or second-to-last visible item scrolls to the next position; e.g.
            // with 3..7 visible, tapping 6 scrolls to 7.
            adapter.activity.categoryRecycler.smoothScrollToPosition(position+1);
        }

        // The selection is stored before notifyDataSetChanged, so the rebound items see the new
        // selected category.
        adapter.activity.selectedCategory = position;




        adapter. notifyDataSetChanged();
    }
}
