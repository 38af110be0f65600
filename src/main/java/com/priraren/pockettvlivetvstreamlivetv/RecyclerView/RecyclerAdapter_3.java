/*
 * Shows Model_3 rows in a RecyclerView, interleaved with native ads at a fixed spacing. setData
 * and setAds collect rows and ads separately, and MixData rebuilds data as one ordered list of
 * both, which the adapter then uses for counting and binding. getItemViewType decides by runtime
 * type whether a position is an ad, and that decision selects the layout and the cast. Tapping a
 * row opens VideoActivity with seven of the row's fields as extras, then asks AdmobHelp for an
 * interstitial.
 */
package com.priraren.pockettvlivetvstreamlivetv.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priraren.pockettvlivetvstreamlivetv.Activities.VideoActivity;
import com.priraren.pockettvlivetvstreamlivetv.NATIVE_TemplateViewHolder;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerViewHolder;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Shared list of Model_3 rows and UnifiedNativeAd entries; a non-ad of any other class would
     * throw when cast to Model_3 on bind.
     */
    public ArrayList<Object> data = new ArrayList<>();
    /**
     * Ads available to MixData; picks are random and independent, so duplicates can show up.
     */
    ArrayList<UnifiedNativeAd> ads = new ArrayList<>();
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;

    public RecyclerAdapter_3(Context context) {
        this.context = context;
    }

    /**
     * Adds rows after any already held; nothing is cleared first.
     */
    public void setData(ArrayList<Model_3> data) {
        this.data.addAll(data);
    }

    public void setAds(List<UnifiedNativeAd> ads){
        this.ads.addAll(ads);
    }

    // Inserts a randomly picked native ad after every NATIVE_INTERVAL items
    public void MixData(){
        // With no rows or no ads, data stays as it is and no notify is sent.
        if(data.size()==0 || ads.size()==0)
            return;
        ArrayList<Object> dt = new ArrayList<>();
        if(ads.size()>0){
            // j is the start of the current run of NATIVE_INTERVAL rows; once dt holds j +
            // NATIVE_INTERVAL entries, an ad goes in and j moves on by NATIVE_INTERVAL + 1.
            int j = 0;
            for(int i=0;i<data.size();i++){

                // Example with NATIVE_INTERVAL = 3: indices 3, 7 and 11 become ads. The rows that
                // were there move one on, so every row stays.
                if((j +  Config.NATIVE_INTERVAL) == dt.size()){
                    j += (Config.NATIVE_INTERVAL + 1);
                    int rand = new Random().nextInt(ads.size());
                    dt.add(ads.get(rand));

                }
                // Since an ad is only added right before a row, the last entry is always a row: 7
                // rows with NATIVE_INTERVAL = 3 put ads at 3 and 7, and the list ends with a row
                // at 8.
                dt.add(data.get(i));
            }
        }

        // Same list object, new contents; notifyDataSetChanged makes the view rebind all
        // positions.
        this.data.clear();
        this.data.addAll(dt);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_AD){
            // Ads are inflated with the constructor's context; rows below use the parent's
            // context.
            View ads_item = LayoutInflater.from(context).inflate(R.layout.ad_template_small, parent, false);
            return new NATIVE_TemplateViewHolder(ads_item);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_row, parent, false);
            return new RecyclerViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            UnifiedNativeAd ad = (UnifiedNativeAd) data.get(position);
            ((NATIVE_TemplateViewHolder) holder).setUnifiedNativeAd(ad);
        }
        else {
            Model_3 m = (Model_3) data.get(position);

            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

            // Radius 0 and margin 0, so no corner is rounded.
            Glide.with(context).load(m.getIcon_m()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.ALL))).into(recyclerViewHolder.imageView);

            // The click opens the row bound here; a data change binds the holder again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("title", m.getTitle_m());
                    intent.putExtra("picture", m.getPicture_m());
                    intent.putExtra("movietype", m.getMovietype_m());
                    intent.putExtra("year", m.getYear_m());
                    intent.putExtra("sypnosis", m.getSynopsis_m());
                    intent.putExtra("duration", m.getDuration_m());
                    intent.putExtra("video_link", m.getLink_video_m());
                    context.startActivity(intent);
                    // The interstitial request runs only after VideoActivity is started.
                    AdmobHelp.getInstance().showinterinterval();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Deciding by the object keeps view types right wherever MixData puts rows.
        if(data.get(position) instanceof UnifiedNativeAd)
            return TYPE_AD;
        return TYPE_NORMAL;
    }
}
