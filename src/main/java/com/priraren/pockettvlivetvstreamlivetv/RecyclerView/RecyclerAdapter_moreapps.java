/*
 * Shows the entries of the static list Config.moreapps_Models as grid cells with picture, name and
 * type text, and opens each entry's link when a cell is clicked. The adapter keeps no copy of its
 * own: getItemCount and onBindViewHolder both read that shared list directly, so the list should
 * change only together with a notify call on this adapter.
 */
package com.priraren.pockettvlivetvstreamlivetv.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_moreapps;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecyclerAdapter_moreapps extends RecyclerView.Adapter<RecyclerAdapter_moreapps.RecyclerHolder> {
    private Context context;

    public RecyclerAdapter_moreapps(Context context) {

        this.context = context;

    }

    /**
     * Caches the three views of one grid cell so that binding does no view lookups.
     */
    static class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView,textinstall;


        RecyclerHolder(@NonNull View itemView) {

            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_more_apps);
            textView = itemView.findViewById(R.id.text_view_more_apps);
            textinstall=itemView.findViewById(R.id.install_click);

        }
    }

    @NonNull
    @Override
    public RecyclerAdapter_moreapps.RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_more_apps_grid, parent, false);

        return new RecyclerAdapter_moreapps.RecyclerHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter_moreapps.RecyclerHolder holder, int position) {

        // The position indexes the static list directly, so the list must not have shrunk since
        // getItemCount was last asked.
        final Model_moreapps model = Config.moreapps_Models.get(position);

        // Glide rounds all four corners with radius 15 before showing the picture.
        Glide.with(context)
                .load(model.getPicture())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(holder.imageView);


        holder.textView.setText(model.getName());
        // A TextView scrolls as a marquee only while selected, which matters if the layout
        // ellipsizes the name that way.
        holder.textView.setSelected(true);

        holder.textinstall.setText(model.getType());

        // The listener captures the model bound now and replaces any listener from an earlier bind
        // of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_VIEW hands the link to whichever app can handle it; if no app can,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));


            }
        });


    }


    @Override
    public int getItemCount() {

        return Config.moreapps_Models.size();

    }


}
