/*
 * Holds the title text, icon and install label of one "more apps" item. They are looked up once
 * when the holder is created, so binding can reuse them without repeated findViewById calls.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView imageView;
    public TextView textinstall;
    public RecyclerViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.text_view_more_apps);
        imageView = view.findViewById(R.id.image_view_more_apps);
        textinstall = view.findViewById(R.id.install_click);
    }
}
