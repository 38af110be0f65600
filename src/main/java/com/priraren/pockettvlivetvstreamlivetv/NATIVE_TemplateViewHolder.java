/*
 * Binds one native ad into the small ad template. The constructor looks up the ad view and its
 * headline text and links them once, and setUnifiedNativeAd fills the text and then hands the ad
 * to the view each time the holder is reused.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holds one ad_template_small slot and shows a native ad through its UnifiedNativeAdView.
 */
public class NATIVE_TemplateViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView adView;
    public TextView headline;

    public NATIVE_TemplateViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.native_ad_view);
        headline = view.findViewById(R.id.ad_headline);
        // Registering the TextView as the headline view tells the ad view which child shows the
        // headline. It is done once per holder, not per bind.
        adView.setHeadlineView(headline);
    }

    public void setUnifiedNativeAd(UnifiedNativeAd ad) {
        headline.setText(ad.getHeadline());
        // The text is set before setNativeAd, so the view already shows the ad's own headline when
        // it takes the ad.
        adView.setNativeAd(ad);
    }
}
