/*
 * Holds app-wide settings as public static, non-final fields, so every class shares one copy for
 * the life of the process, and a value assigned in one place is seen everywhere after. The fields
 * cover button flags, labels and heights, typed lists of catalogue entries, image and ad
 * identifiers, button URL paths, the catalogue location, and group and switch flags. Nothing here
 * loads or checks data, so each list starts empty and the defaults below stand until other code
 * assigns new values.
 */
package com.priraren.pockettvlivetvstreamlivetv.Utils;

import com.priraren.pockettvlivetvstreamlivetv.model.Model_1;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_2;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_3;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_4;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_5;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_moreapps;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_movies;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_o;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_recomanded;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_series;

import java.util.ArrayList;

public class Config {

    public static boolean MORESHOW = false;

    // Btns
    public static String TextBTN = "Next";

    /**
     * Button flags are the strings "true" and "false", not booleans, so readers must compare or
     * parse the text rather than test the field directly.
     */
    public static String BTN1 = "true";
    public static String BTN2 = "true";
    public static String BTN3 = "true";
    public static String BTN4 = "false";
    public static String BTN5 = "false";

    public static int BTNSHEIGHT = 200;
    public static int RECYCLEBTNSHEIGHT0 = 200;
    public static int RECYCLEBTNSHEIGHT1 = 200;
    public static int RECYCLEBTNSHEIGHT2 = 200;
    public static int RECYCLEBTNSHEIGHT3 = 200;
    public static int RECYCLEBTNSHEIGHT4 = 200;
    public static int RECYCLEBTNSHEIGHT5 = 200;
    public static int RECYCLEBTNSHEIGHT6 = 200;
    public static int RECYCLEBTNSHEIGHT7 = 200;
    public static int RECYCLEBTNSHEIGHT8 = 200;

//  Get data
    public static ArrayList<Model_o> o_Models = new ArrayList<>();
    /**
     * Each list is one shared instance created when the class loads and never replaced here, so
     * entries added by any code are visible to every reader.
     */
    public static ArrayList<Model_recomanded> recomanded_Models = new ArrayList<>();
    public static ArrayList<Model_movies> movies_Models = new ArrayList<>();
    public static ArrayList<Model_series> series_Models = new ArrayList<>();
    public static ArrayList<Model_1> a_Models = new ArrayList<>();
    public static ArrayList<Model_2> b_Models = new ArrayList<>();
    public static ArrayList<Model_3> c_Models = new ArrayList<>();
    public static ArrayList<Model_4> d_Models = new ArrayList<>();
    public static ArrayList<Model_5> e_Models = new ArrayList<>();

    public static ArrayList<Model_moreapps> moreapps_Models = new ArrayList<>();


    public static String BG_IMG = "gtg";
    public static String IMAGEMAIN = "pp";
    public static String ADMOB_NATIVERECYCLER = "ii";
    public static int NATIVE_INTERVAL = 5;

    // URL PATH
    public static String URL_BTN1 = "gg";
    public static String URL_BTN2 = "IM";
    public static String URL_BTN3 = "gg";
    public static String URL_BTN4 = "Ig5";
    public static String URL_BTN5 = "cg5";
    public static String URL_BTN6 = "gg";
    public static String URL_BTN7 = "gg";
    public static String URL_BTN8 = "gg";
    public static String URL_BTN9 = "gg";
    // The catalogue document that SplashActivity loads.
    public static String URL_CATALOGUE = "https://appdata.example/46/P.json";

    /**
     * These flags are boxed Boolean and start false, so unboxing is fine until some code stores
     * null, which would throw a NullPointerException on unboxing.
     */
    public static Boolean Groupe1 = false;
    public static Boolean Groupe2 = false;
    public static Boolean Groupe3 = false;
    public static Boolean Groupe4 = false;
    public static Boolean Groupe5 = false;

    public static Boolean mSwitch = true;

}
