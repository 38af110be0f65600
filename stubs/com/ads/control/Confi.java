// Stand-in for the ad helper library's settings (com.ads.control, not served by any registry):
// the fields that the app reads or sets. MOREME is true because this stand-in has no more-apps
// list of its own.
package com.ads.control;

public class Confi {
    public static boolean RUN = false;
    public static boolean MOREME = true;
    public static boolean FACEBOOKADSFIRST = false;
    public static int INTER_INTERVAL = 3;

    public static String ADMOB_INTER = "";
    public static String ADMOB_NATIVE = "";
    public static String ADMOB_NATIVE1 = "";
    public static String ADMOB_NATIVEBANNER = "";
    public static String ADMOB_BANNER = "";
    public static String MGI = "";
    public static String MGN = "";
    public static String MGB = "";
    public static String FB_INTER = "";
    public static String FB_INTERCPM = "";
    public static String FB_NATIVE = "";
    public static String FB_NATIVE1 = "";
    public static String FB_NATIVE1CPM = "";
    public static String FB_NATIVECPM = "";
    public static String FB_NATIVEBANNER = "";
    public static String FB_NATIVEBANNERCPM = "";
    public static String FB_BANNER = "";
    public static String FB_BANNERCPM = "";
}
