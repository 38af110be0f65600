/*
 * Lists Model_series rows with native ads interleaved, all stored in the one public data list.
 * Rows come in through setData and ads through setAds, and MixData then builds the final order and
 * refreshes the whole list. Each position's view type follows the runtime class of its entry,
 * which keeps holder creation and binding in step. Tapping a series row opens VideoActivity with
 * the row's fields and then calls the interstitial helper.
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
import com.priraren.pockettvlivetvstreamlivetv.model.Model_series;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_series extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Ad pool for MixData; slots draw from it at random and can repeat an ad.
     */
    ArrayList<UnifiedNativeAd> ads = new ArrayList<>();
    /**
     * Backs every adapter position and holds series rows plus, after MixData, ads.
     */
    public ArrayList<Object> data = new ArrayList<>();
    /**
     * Codes produced by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;

    public RecyclerAdapter_series(Context context) {
        this.context = context;
    }

    /**
     * Appends with no notify and no ad placement, so rows should arrive before MixData.
     */
    public void setData(ArrayList<Model_series> list) {
        data.addAll(list);
    }

    /**
     * Filling the pool alone changes nothing on screen until MixData runs.
     */
    public void setAds(List<UnifiedNativeAd> list) {
        ads.addAll(list);
    }

    /**
     * Inserts an ad before the entry at each ad index, so no entry is lost. For example, with
     * NATIVE_INTERVAL 3 and 10 items, indices 3, 7 and 11 turn into ads. An empty data or ads
     * list leaves everything unchanged.
     */
    public void MixData() {
        if (data.size() == 0 || ads.size() == 0) {
            return;
        }
        ArrayList listMix = new ArrayList();
        int lastIndexAd = 0;
        if (ads.size() > 0) {
            // every (NATIVE_INTERVAL + 1)-th slot gets a random native ad
            for (int i = 0; i < data.size(); i++) {
                // An ad is due once the mixed list's size equals the planned slot, so it lands
                // just before the current series.
                if (lastIndexAd + Config.NATIVE_INTERVAL == listMix.size()) {
                    // The jump includes the ad's own slot, leaving NATIVE_INTERVAL series between
                    // two ads.
                    lastIndexAd = lastIndexAd + Config.NATIVE_INTERVAL + 1;
                    // Thanks to the early return, ads.size() is at least 1 here.
                    int random = new Random().nextInt(ads.size());
                    listMix.add(ads.get(random));
                }
                // Each series is copied exactly once, in order.
                listMix.add(data.get(i));
            }
        }
        // The list is refilled in place so that holders of the public field see the mix.
        data.clear();
        data.addAll(listMix);
        // Positions after the first ad all moved, so a full refresh is used.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad holders are only requested for UnifiedNativeAd entries, matching the cast in
        // onBindViewHolder.
        if (viewType == TYPE_AD) {
            View adLayoutView = LayoutInflater.from(context).inflate(R.layout.ad_template_small, parent, false);
            return new NATIVE_TemplateViewHolder(adLayoutView);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_row, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The early return keeps ads out of the Model_series cast below.
        if (getItemViewType(position) == TYPE_AD) {
            ((NATIVE_TemplateViewHolder) holder).setUnifiedNativeAd(((UnifiedNativeAd) data.get(position)));
            return;
        }
        // The series row is the entry of data at this position, which also holds the ads.
        final Model_series modele_series = (Model_series) data.get(position);
        RecyclerViewHolder tempholder = (RecyclerViewHolder) holder;
        // Glide rounds every corner of the icon with radius 50.
        Glide.with(context)
                .load(modele_series.getIcon_m())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(tempholder.imageView);

        // Each bind replaces the holder's listener, which opens the series bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra keys, spelling included, are what the receiving screen must read.
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("title", modele_series.getTitle_m());
                intent.putExtra("movietype", modele_series.getMovietype_m());
                intent.putExtra("year", modele_series.getYear_m());
                intent.putExtra("sypnosis", modele_series.getSynopsis_m());
                intent.putExtra("duration", modele_series.getDuration_m());
                intent.putExtra("video_link", modele_series.getLink_video_m());
                intent.putExtra("picture", modele_series.getPicture_m());

                context.startActivity(intent);
                // Runs after the activity starts, for each tap on a series row.
                AdmobHelp.getInstance().showinterinterval();
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Entries that are not ads are treated as series and cast to Model_series when bound.
        return (data.get(position) instanceof UnifiedNativeAd) ? TYPE_AD : TYPE_NORMAL;
    }
}
