// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
// the app calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
