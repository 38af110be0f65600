/*
 * Lists Model_recomanded rows with native ads mixed in, all kept in the one public data list.
 * setData and setAds gather rows and ads, and MixData merges them into the final order and
 * refreshes the view. getItemViewType reads the runtime class of each entry, which decides both
 * the layout that onCreateViewHolder inflates and the branch that onBindViewHolder takes. Clicking
 * a row opens VideoActivity with that row's details passed as intent extras.
 */
package com.priraren.pockettvlivetvstreamlivetv.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priraren.pockettvlivetvstreamlivetv.Activities.VideoActivity;
import com.priraren.pockettvlivetvstreamlivetv.NATIVE_TemplateViewHolder;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerViewHolder;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_recomanded;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_recomanded extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Ads that MixData picks from at random, so one ad may appear in several slots.
     */
    ArrayList<UnifiedNativeAd> ads = new ArrayList<>();
    /**
     * Positions in the view index this list directly; after MixData it holds rows and ads side by
     * side.
     */
    public ArrayList<Object> data = new ArrayList<>();
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;

    public RecyclerAdapter_recomanded(Context context) {
        this.context = context;
    }
    /**
     * Accepts any List, appends it without notifying the view and places no ads, so it belongs
     * before MixData.
     */
    public void setData(List<Model_recomanded> list) {
        data.addAll(list);
    }
    /**
     * Only stocks the pool; ads reach the screen once MixData puts them in data.
     */
    public void setAds(List<UnifiedNativeAd> list) {
        ads.addAll(list);
    }
    /**
     * Inserts an ad before the item at each ad index, so the list grows. With NATIVE_INTERVAL 3
     * and 10 items, indices 3, 7 and 11 are ads and all 10 rows stay. The method does nothing if
     * data or ads is empty.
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
                // When the mixed list reaches the planned ad slot, an ad is added there before the
                // current row is copied.
                if (lastIndexAd + Config.NATIVE_INTERVAL == listMix.size()) {
                    // Adding one for the ad itself keeps NATIVE_INTERVAL rows between two ads.
                    lastIndexAd = lastIndexAd + Config.NATIVE_INTERVAL + 1;
                    // The bound is positive here since an empty pool returned early.
                    int random = new Random().nextInt(ads.size());
                    listMix.add(ads.get(random));
                }
                // Each row is kept, so the list only grows.
                listMix.add(data.get(i));
            }
        }
        // The same list object is refilled, so holders of the public field see the new order.
        data.clear();
        data.addAll(listMix);
        // Indices shift after every ad, hence a full data-set refresh.
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_AD only comes from UnifiedNativeAd entries, so this holder is later bound with an
        // ad.
        if (viewType == TYPE_AD) {
            View adLayoutView = LayoutInflater.from(context).inflate(R.layout.ad_template_small, parent, false);
            return new NATIVE_TemplateViewHolder(adLayoutView);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_row, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ads return here, before the cast to Model_recomanded.
        if (getItemViewType(position) == TYPE_AD) {
            ((NATIVE_TemplateViewHolder) holder).setUnifiedNativeAd(((UnifiedNativeAd) data.get(position)));
            return;
        }

        // Content comes from data at the adapter position, where the rows sit between the ads.
        final Model_recomanded model_recomanded = (Model_recomanded) data.get(position);

        RecyclerViewHolder tempholder = (RecyclerViewHolder) holder;
        // The icon is shown with all corners rounded by radius 50.
        Glide.with(context)
                .load(model_recomanded.getIcon_m())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(tempholder.imageView);

        // The listener is replaced on every bind, so a click opens the row bound now and follows
        // later list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra names, spelled as they are, must match those read from this intent.
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("title", model_recomanded.getTitle_m());
                intent.putExtra("picture", model_recomanded.getPicture_m());

                intent.putExtra("movietype", model_recomanded.getMovietype_m());
                intent.putExtra("year", model_recomanded.getYear_m());
                intent.putExtra("sypnosis", model_recomanded.getSynopsis_m());
                intent.putExtra("duration", model_recomanded.getDuration_m());

                intent.putExtra("video_link", model_recomanded.getLink_video_m());


                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a UnifiedNativeAd is bound as a Model_recomanded row.
        return (data.get(position) instanceof UnifiedNativeAd) ? TYPE_AD : TYPE_NORMAL;
    }
}
