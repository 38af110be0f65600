/*
 * Shows a splash layout while it fetches one JSON catalogue, fills the static lists in Config and
 * the ad settings in Confi from it, then opens Splash2Activity after a two-second delay. onCreate
 * queues the request through getDataFromServer, and Volley hands the reply back on the main
 * thread. onResponse parses every section in a fixed order and calls time only when all of them
 * parse. The activity owns requestQueue and handler, and onDestroy cancels both. Any pending reply
 * or navigation is therefore dropped when the screen goes away.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_1;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_2;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_3;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_4;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_5;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_moreapps;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_movies;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_recomanded;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_series;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created in getDataFromServer, which onCreate calls unconditionally, so onDestroy can use it
     * without a null check.
     */
    private RequestQueue requestQueue;
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread, and kept as a
     * field so onDestroy can remove that pending runnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // This only queues the request. Volley delivers the reply later on the main thread, so the
        // two AdmobHelp calls below always run before any response handling.
        getDataFromServer();

        AdmobHelp.getInstance().init(this);

        AdmobHelp.getInstance().getmoreapps(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated splash loads again itself, so this one's response and pending move are
        // dropped, and its queue's threads end.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fills the shared static lists and settings in Config and Confi from one JSON document.
     * Navigation happens only when every field is read without an error.
     */
    private void getDataFromServer() {

        // The lists are static and outlive this activity. Clearing them first stops a second
        // splash in the same process from appending duplicates. If the request then fails, they
        // stay empty.
        Config.o_Models.clear();
        Config.recomanded_Models.clear();
        Config.movies_Models.clear();
        Config.series_Models.clear();
        Config.a_Models.clear();
        Config.b_Models.clear();
        Config.c_Models.clear();
        Config.d_Models.clear();
        Config.e_Models.clear();
        Config.moreapps_Models.clear();

        // A new queue is made on each call; onDestroy stops its worker threads.
        requestQueue = Volley.newRequestQueue(this);

        // GET with no body. A reply that is not a valid JSON object reaches the error listener as
        // a parse error, not onResponse.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Config.URL_CATALOGUE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // getJSONArray throws JSONException when the key is absent or not an array.
                    // Sections are read in order, so a failure leaves earlier lists filled and
                    // later ones empty. For example, if "group3" is missing, recomanded, movies,
                    // series, a_Models and b_Models are filled, while c_Models, d_Models,
                    // e_Models, moreapps_Models and every Confi value are left unassigned.
                    JSONArray recomanded = response.getJSONArray("recomanded");
                    for (int i = 0; i < recomanded.length(); i++) {
                        JSONObject getrecomanded = recomanded.getJSONObject(i);
                        // Every element needs all eight keys, or getString throws and parsing
                        // stops at this element. The same key order feeds the constructor for all
                        // seven content lists.
                        Config.recomanded_Models.add(new Model_recomanded(getrecomanded.getString("icon_m"),getrecomanded.getString("link_video_m"),getrecomanded.getString("title_m"),getrecomanded.getString("duration_m"),getrecomanded.getString("movietype_m"),getrecomanded.getString("year_m"),getrecomanded.getString("synopsis_m"),getrecomanded.getString("picture_m")));
                    }

                    JSONArray movies = response.getJSONArray("movies");
                    for (int i = 0; i < movies.length(); i++) {
                        JSONObject getmovies = movies.getJSONObject(i);
                        Config.movies_Models.add(new Model_movies(getmovies.getString("icon_m"),getmovies.getString("link_video_m"),getmovies.getString("title_m"),getmovies.getString("duration_m"),getmovies.getString("movietype_m"),getmovies.getString("year_m"),getmovies.getString("synopsis_m"),getmovies.getString("picture_m")));
                    }

                    JSONArray ser = response.getJSONArray("series");
                    for (int i = 0; i < ser.length(); i++) {
                        JSONObject getser = ser.getJSONObject(i);
                        Config.series_Models.add(new Model_series(getser.getString("icon_m"),getser.getString("link_video_m"),getser.getString("title_m"),getser.getString("duration_m"),getser.getString("movietype_m"),getser.getString("year_m"),getser.getString("synopsis_m"),getser.getString("picture_m")));
                    }

                    JSONArray group1 = response.getJSONArray("group1");
                    for (int i = 0; i < group1.length(); i++) {
                        JSONObject getgroup1 = group1.getJSONObject(i);
                        Config.a_Models.add(new Model_1(getgroup1.getString("icon_m"),getgroup1.getString("link_video_m"),getgroup1.getString("title_m"),getgroup1.getString("duration_m"),getgroup1.getString("movietype_m"),getgroup1.getString("year_m"),getgroup1.getString("synopsis_m"),getgroup1.getString("picture_m")));
                    }

                    JSONArray group2 = response.getJSONArray("group2");
                    for (int i = 0; i < group2.length(); i++) {
                        JSONObject getgroup2 = group2.getJSONObject(i);
                        Config.b_Models.add(new Model_2(getgroup2.getString("icon_m"),getgroup2.getString("link_video_m"),getgroup2.getString("title_m"),getgroup2.getString("duration_m"),getgroup2.getString("movietype_m"),getgroup2.getString("year_m"),getgroup2.getString("synopsis_m"),getgroup2.getString("picture_m")));
                    }

                    JSONArray group3 = response.getJSONArray("group3");
                    for (int i = 0; i < group3.length(); i++) {
                        JSONObject getgroup3 = group3.getJSONObject(i);
                        Config.c_Models.add(new Model_3(getgroup3.getString("icon_m"),getgroup3.getString("link_video_m"),getgroup3.getString("title_m"),getgroup3.getString("duration_m"),getgroup3.getString("movietype_m"),getgroup3.getString("year_m"),getgroup3.getString("synopsis_m"),getgroup3.getString("picture_m")));
                    }

                    JSONArray group4 = response.getJSONArray("group4");
                    for (int i = 0; i < group4.length(); i++) {
                        JSONObject getgroup4 = group4.getJSONObject(i);
                        Config.d_Models.add(new Model_4(getgroup4.getString("icon_m"),getgroup4.getString("link_video_m"),getgroup4.getString("title_m"),getgroup4.getString("duration_m"),getgroup4.getString("movietype_m"),getgroup4.getString("year_m"),getgroup4.getString("synopsis_m"),getgroup4.getString("picture_m")));
                    }

                    JSONArray group5 = response.getJSONArray("group5");
                    for (int i = 0; i < group5.length(); i++) {
                        JSONObject getgroup5 = group5.getJSONObject(i);
                        Config.e_Models.add(new Model_5(getgroup5.getString("icon_m"),getgroup5.getString("link_video_m"),getgroup5.getString("title_m"),getgroup5.getString("duration_m"),getgroup5.getString("movietype_m"),getgroup5.getString("year_m"),getgroup5.getString("synopsis_m"),getgroup5.getString("picture_m")));
                    }

                    JSONArray moreapps = response.getJSONArray("moreappsgrid");
                    for (int i = 0; i < moreapps.length(); i++) {
                        JSONObject getmoreapps = moreapps.getJSONObject(i);
                        // Entries in this section use four different keys, and a missing one
                        // aborts the parse just as in the sections above.
                        Config.moreapps_Models.add(new Model_moreapps(getmoreapps.getString("picture"),getmoreapps.getString("link"),getmoreapps.getString("name"),getmoreapps.getString("type")));
                    }
                    // Each flag is fetched as a string, and Boolean.parseBoolean is true only for
                    // "true", in any case. "yes" or "1" gives false without an exception.
                    Config.MORESHOW = Boolean.parseBoolean(response.getString("MORESHOW"));
                    Confi.RUN = Boolean.parseBoolean(response.getString("RUN"));
                    // parseInt throws NumberFormatException for input such as "30s" or "", and the
                    // catch below handles it. "30" gives 30.
                    Confi.INTER_INTERVAL = Integer.parseInt(response.getString("INTER_INTERVAL"));
                    Confi.FACEBOOKADSFIRST = Boolean.parseBoolean(response.getString("FACEBOOKADSFIRST"));

                    // Each ad id is copied as a plain string, so a missing key throws
                    // JSONException and leaves this and the later values unassigned.
                    Confi.ADMOB_INTER = response.getString("GOOGLE_INTERSTITIAL");
                    Confi.ADMOB_NATIVE = response.getString("GOOGLE_NATIVE");
                    Confi.ADMOB_NATIVE1 = response.getString("GOOGLE_NATIVE1");
                    Confi.ADMOB_NATIVEBANNER = response.getString("GOOGLE_NATIVEBANNER");
                    Confi.ADMOB_BANNER = response.getString("GOOGLE_BANNER");
                    Confi.MGI = response.getString("GOOGLE_INTERSTITIALCPM");
                    Confi.MGN = response.getString("GOOGLE_NATIVECPM");
                    Confi.MGB = response.getString("GOOGLE_BANNERCPM");
                    Confi.FB_INTER = response.getString("FACEBOOK_INTERSTITIAL");
                    Confi.FB_INTERCPM = response.getString("FACEBOOK_INTERSTITIALCPM");
                    Confi.FB_NATIVE = response.getString("FACEBOOK_NATIVE");
                    Confi.FB_NATIVE1 = response.getString("FACEBOOK_NATIVE1");
                    Confi.FB_NATIVE1CPM = response.getString("FACEBOOK_NATIVE1CPM");
                    Confi.FB_NATIVECPM = response.getString("FACEBOOK_NATIVECPM");
                    Confi.FB_NATIVEBANNER = response.getString("FACEBOOK_NATIVEBANNER");
                    Confi.FB_NATIVEBANNERCPM = response.getString("FACEBOOK_NATIVEBANNERCPM");
                    Confi.FB_BANNER = response.getString("FACEBOOK_BANNER");
                    Confi.FB_BANNERCPM = response.getString("FACEBOOK_BANNERCPM");
                    Config.IMAGEMAIN = response.getString("IMAGEMAIN");
                    // Called only after every Confi value above has been assigned from this reply.
                    AdmobHelp.getInstance().loadinter(SplashActivity.this);
                    // Navigation is scheduled only on a full parse. On a missing key, a wrongly
                    // typed value or a network error the user stays on this screen, with a toast.
                    time();

                } catch (JSONException | NumberFormatException e) {
                    // Lists filled before the failing key keep their entries, and time is never
                    // called.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the catalogue", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shown for every VolleyError. That covers timeouts, HTTP error statuses and an
                // unparsable body as well as no connection. time is not called on this path.
                Toast.makeText(getApplicationContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show();
            }
        });
        // Adding the request starts it. If it is still pending in onDestroy, cancelAll makes sure
        // neither listener runs afterwards.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Posts the move to Splash2Activity through handler with a 2000 ms delay, so onDestroy can
     * remove it. finish takes the splash off the back stack, so Back from the next screen does not
     * return here.
     */
    public void time() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this,Splash2Activity.class));
                finish();

            }
        }, 2000);

    }
}
