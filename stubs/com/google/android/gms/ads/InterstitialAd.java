// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
// the app calls. The app only names this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
