/*
 * Lists Model_movies rows with native ads placed among them, all held in the one public data list.
 * setData and setAds only collect rows and ads, and MixData then builds the mixed order and
 * triggers a full refresh. The view type of each position follows the runtime class of its entry,
 * so onCreateViewHolder and onBindViewHolder agree on which layout and cast to use. A click on a
 * movie row starts VideoActivity with the movie's fields as extras and then calls the interstitial
 * helper.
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
import com.priraren.pockettvlivetvstreamlivetv.model.Model_movies;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_movies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Ads to pick from; MixData chooses one at random for each slot, so the same ad can repeat.
     */
    ArrayList<UnifiedNativeAd> ads = new ArrayList<>();
    /**
     * Positions of the RecyclerView map one to one onto this list, which holds both movies and ads
     * once MixData has run.
     */
    public ArrayList<Object> data = new ArrayList<>();
    /**
     * Codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_NORMAL = 1;
    public RecyclerAdapter_movies(Context context) {
        this.context = context;
    }
    /**
     * Adds rows with no notify and no ads, so call it before MixData.
     */
    public void setData(ArrayList<Model_movies> list) {
        data.addAll(list);
    }
    /**
     * Ads added here stay off screen until MixData inserts them into data.
     */
    public void setAds(List<UnifiedNativeAd> list) {
        ads.addAll(list);
    }
    /**
     * Inserts ads at fixed indices, before the item there, so every item stays. With
     * NATIVE_INTERVAL 3 and 10 items, indices 3, 7 and 11 become ads. The method returns early,
     * untouched, when either list is empty.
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
                // An ad goes in when the mixed list has grown to the planned slot, which lands it
                // just before the current movie.
                if (lastIndexAd + Config.NATIVE_INTERVAL == listMix.size()) {
                    // The step is NATIVE_INTERVAL + 1 because the slot the ad takes is part of the
                    // gap.
                    lastIndexAd = lastIndexAd + Config.NATIVE_INTERVAL + 1;
                    // The early return guarantees a positive bound for nextInt.
                    int random = new Random().nextInt(ads.size());
                    listMix.add(ads.get(random));
                }
                // Every movie is copied, so the row count never drops and only the indices after
                // each ad shift.
                listMix.add(data.get(i));
            }
        }
        // Clearing and refilling keeps the same list object, which callers may hold through the
        // public field.
        data.clear();
        data.addAll(listMix);
        // Every position from the first ad onward has moved, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only UnifiedNativeAd entries yield TYPE_AD, so the ad template holder always meets an ad
        // when bound.
        if (viewType == TYPE_AD) {
            View adLayoutView = LayoutInflater.from(context).inflate(R.layout.ad_template_small, parent, false);
            return new NATIVE_TemplateViewHolder(adLayoutView);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_row, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The early return keeps ad entries away from the Model_movies cast below.
        if (getItemViewType(position) == TYPE_AD) {
            ((NATIVE_TemplateViewHolder) holder).setUnifiedNativeAd(((UnifiedNativeAd) data.get(position)));
            return;
        }

        // The movie is the entry of data at this position, among the ads that MixData inserted.
        final Model_movies modele_movies = (Model_movies) data.get(position);
        RecyclerViewHolder tempholder = (RecyclerViewHolder) holder;

        // Glide applies a radius-50 rounding to all corners before showing the icon.
        Glide.with(context)
                .load(modele_movies.getIcon_m())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(tempholder.imageView);

        // setOnClickListener replaces the previous listener on a recycled holder.
        // A click opens the movie bound here; a data change binds the holder again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These key strings, including "sypnosis", must match the names the receiving
                // screen reads.
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("title", modele_movies.getTitle_m());
                intent.putExtra("movietype", modele_movies.getMovietype_m());
                intent.putExtra("year", modele_movies.getYear_m());
                intent.putExtra("sypnosis", modele_movies.getSynopsis_m());
                intent.putExtra("duration", modele_movies.getDuration_m());
                intent.putExtra("video_link", modele_movies.getLink_video_m());
                intent.putExtra("picture", modele_movies.getPicture_m());


                context.startActivity(intent);
                // Called after starting the activity, on every row click.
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
        // The class test is the only thing that separates ads from movies; anything else is bound
        // as a Model_movies.
        return (data.get(position) instanceof UnifiedNativeAd) ? TYPE_AD : TYPE_NORMAL;
    }
}
