/*
 * Wraps the mobile ads SDK. The constructor starts SDK initialization with the given Context and
 * keeps that Context. createUnifiedAds later uses the stored Context to build an AdLoader whose
 * native-ad and ad-listener callbacks both go to a caller-supplied listener.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

public class AdsManager {

    private static InterstitialAd mInterstitialAd;
    private Context ctx;


    public AdsManager(Context c) {
        ctx = c;
        MobileAds.initialize(c, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }



    /**
     * Requests up to ads native ads from the Config.ADMOB_NATIVERECYCLER unit. The listener gets
     * the AdLoader through setAdLoader after loading has started, so it can query that loader.
     */
    public void createUnifiedAds(int ads, String adID, AdUnifiedListening listening) {


            AdLoader.Builder builder = new AdLoader.Builder(ctx, Config.ADMOB_NATIVERECYCLER);

            builder.forUnifiedNativeAd(listening);
            builder.withAdListener(listening);
            AdLoader adLoader = builder.build();
            adLoader.loadAds(new AdRequest.Builder().build(), ads);
            listening.setAdLoader(adLoader);


}
}
