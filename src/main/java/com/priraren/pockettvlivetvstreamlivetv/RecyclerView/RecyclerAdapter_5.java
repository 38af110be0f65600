/*
 * Feeds a RecyclerView with one list that mixes Model_5 rows and native ads, both kept in the
 * public data field. Callers fill data with setData and the ad pool with setAds, then call
 * MixData, which rebuilds data with ads spread among the rows and refreshes the view.
 * getItemViewType picks a type from the runtime class of each entry, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then either hands the ad to its template holder
 * or loads the row's icon and sets a click that opens VideoActivity with the row's fields.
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
import com.priraren.pockettvlivetvstreamlivetv.model.Model_5;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Pool that MixData draws from at random, so one ad can fill several slots.
     */
    ArrayList<UnifiedNativeAd> ads = new ArrayList<>();
    /**
     * Holds Model_5 rows and, after MixData, UnifiedNativeAd entries as well; adapter positions
     * are indices into this list.
     */
    public ArrayList<Object> data = new ArrayList<>();
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;

    public RecyclerAdapter_5(Context context) {
        this.context = context;
    }

    /**
     * Appends without notifying the view and without placing ads, so rows should be added before
     * MixData runs.
     */
    public void setData(ArrayList<Model_5> list) {
        data.addAll(list);
    }

    /**
     * Only fills the pool; no ad is shown until MixData copies ads into data.
     */
    public void setAds(List<UnifiedNativeAd> list) {
        ads.addAll(list);
    }

    /**
     * Rebuilds data with ads at fixed indices. The item at each ad index is shifted, not replaced,
     * so every row stays. With NATIVE_INTERVAL 3 and 10 items, indices 3, 7 and 11 become ads and
     * 10 rows remain. Nothing changes and nothing is notified if either list is empty.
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
                // The next ad slot lies NATIVE_INTERVAL past the last one, and comparing against
                // listMix.size() puts the ad at exactly that index, ahead of the current row.
                if (lastIndexAd + Config.NATIVE_INTERVAL == listMix.size()) {
                    // Advancing by NATIVE_INTERVAL + 1 counts the ad just added, so exactly
                    // NATIVE_INTERVAL rows sit between two ads.
                    lastIndexAd = lastIndexAd + Config.NATIVE_INTERVAL + 1;
                    // nextInt gives 0 to ads.size() - 1, and ads is non-empty here because of the
                    // early return.
                    int random = new Random().nextInt(ads.size());
                    listMix.add(ads.get(random));
                }
                listMix.add(data.get(i));
            }
        }
        // data is refilled in place, so a caller holding the public list sees the mixed version.
        data.clear();
        data.addAll(listMix);
        // A full refresh is used because every position after the first ad has moved.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so an ad holder is only made for UnifiedNativeAd
        // entries, which the cast in onBindViewHolder relies on.
        if (viewType == TYPE_AD) {
            View adLayoutView = LayoutInflater.from(context).inflate(R.layout.ad_template_small, parent, false);
            return new NATIVE_TemplateViewHolder(adLayoutView);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_row, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            ((NATIVE_TemplateViewHolder) holder).setUnifiedNativeAd(((UnifiedNativeAd) data.get(position)));
            return;
        }
        // Row content is read from data at the adapter position, where the rows sit between ads.
        Model_5 modele_5 = (Model_5) data.get(position);

        RecyclerViewHolder tempholder=(RecyclerViewHolder) holder;
        // Corner radius 0 leaves the icon with square corners.
        Glide.with(context)
                .load(modele_5.getIcon_m())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(tempholder.imageView);

        // This replaces any listener from an earlier bind of this recycled holder, so a click opens
        // the row bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra key strings, spelling included, must match whatever reads this intent.
                Intent intent = new Intent(context, VideoActivity.class);

                intent.putExtra("title", modele_5.getTitle_m());
                intent.putExtra("picture", modele_5.getPicture_m());

                intent.putExtra("movietype", modele_5.getMovietype_m());
                intent.putExtra("year", modele_5.getYear_m());
                intent.putExtra("sypnosis", modele_5.getSynopsis_m());
                intent.putExtra("duration", modele_5.getDuration_m());

                intent.putExtra("video_link", modele_5.getLink_video_m());


                context.startActivity(intent);
                // Runs after startActivity, once for every row click.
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
        // Any entry that is not an ad counts as a row and is cast to Model_5 when bound.
        return (data.get(position) instanceof UnifiedNativeAd) ? TYPE_AD : TYPE_NORMAL;
    }
}
