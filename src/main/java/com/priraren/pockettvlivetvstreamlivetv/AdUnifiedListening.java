/*
 * Lets one object take both callbacks of a native-ad request, the ads as they load and the ad
 * events such as a failed load, and keeps the AdLoader that served it in adLoader for subclasses
 * to use.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives both the native ads and the ad events of one AdsManager request, and keeps the loader
 * that made it.
 */
public abstract class AdUnifiedListening extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    protected AdLoader adLoader;

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
