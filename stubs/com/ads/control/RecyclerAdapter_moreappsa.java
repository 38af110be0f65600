// Stand-in for the ad helper library's more-apps adapter (com.ads.control, not served by any
// registry): the library's list is not available here, so it has no apps to show.
package com.ads.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapter_moreappsa extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerAdapter_moreappsa(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
