// Stand-in for the ad helper library com.ads.control (not served by any registry): the calls the
// app makes reach it and return; it loads and shows no ads and has no more-apps list.
package com.ads.control;

import android.content.Context;

public class AdmobHelp {
    private static final AdmobHelp instance = new AdmobHelp();

    public static AdmobHelp getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void getmoreapps(Context context) {
    }

    public void loadBanner(Context context) {
    }

    public void loadNative(Context context) {
    }

    public void loadNative1(Context context) {
    }

    public void loadinter(Context context) {
    }

    public void showinterinterval() {
    }
}
