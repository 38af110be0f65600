/*
 * Checks the home screen after a real catalogue load. These are the three horizontal rows and what
 * a tap sends to VideoActivity, ads inserted by MixData, the five group buttons with the grid each
 * opens, and the rating dialog. setUp loads the catalogue through SplashActivity first, because
 * MainActivity builds its rows from the Config lists that load fills. tap is shared by the tests
 * here: it clicks a bound item and pops the next started intent.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priraren.pockettvlivetvstreamlivetv.Activities.MainActivity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.RecyclerActivity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.VideoActivity;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_1;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_2;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_3;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_4;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_5;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_movies;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_recomanded;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/** The home rows, the group grids and rating. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSettings();
        // The catalogue must be loaded before MainActivity is built, or its rows would start from
        // empty or stale lists.
        AppTestSupport.loadCatalogue();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at the position and returns the VideoActivity intent that it started. */
    static Intent tap(Activity activity, RecyclerView list, int position) {
        // The holder must already be bound. For positions off screen, the callers scroll and idle
        // first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own intent only.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeRowsShowTheCatalogueAndOpenTheTappedItem() {
        // The catalogue holds three entries per list, so each row must report 3 items.
        for (int id : new int[]{R.id.recyclerrecomanded, R.id.recyclermovies, R.id.recyclerseries}) {
            RecyclerView row = main.findViewById(id);
            assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
            assertEquals(3, row.getAdapter().getItemCount());
        }

        // Position 1 is the second movie. Its extras carry title, picture, type, year, synopsis,
        // duration and link under the keys shown, including the spelling "sypnosis".
        Intent intent = tap(main, main.findViewById(R.id.recyclermovies), 1);
        assertEquals("Movie title 2", intent.getStringExtra("title"));
        assertEquals(Config.movies_Models.get(1).getPicture_m(), intent.getStringExtra("picture"));
        assertEquals("Comedy", intent.getStringExtra("movietype"));
        assertEquals("2017", intent.getStringExtra("year"));
        assertEquals("A made-up synopsis of movie title 2.", intent.getStringExtra("sypnosis"));
        assertEquals("100 min", intent.getStringExtra("duration"));
        assertEquals("movies-v02x", intent.getStringExtra("video_link"));
    }

    @Test
    public void adsMixedIntoTheHomeRowsTakeNoItemAway() {
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Sponsored";
            }
        };
        RecyclerView movies = main.findViewById(R.id.recyclermovies);
        RecyclerView recomanded = main.findViewById(R.id.recyclerrecomanded);
        RecyclerAdapter_movies moviesAdapter = (RecyclerAdapter_movies) movies.getAdapter();
        RecyclerAdapter_recomanded recomandedAdapter = (RecyclerAdapter_recomanded) recomanded.getAdapter();
        int interval = Config.NATIVE_INTERVAL;
        // An interval of 1 puts an ad after every item. NATIVE_INTERVAL is static, so the finally
        // block restores it even if MixData throws.
        Config.NATIVE_INTERVAL = 1;
        try {
            moviesAdapter.setAds(Collections.singletonList(ad));
            moviesAdapter.MixData();
            recomandedAdapter.setAds(Collections.singletonList(ad));
            recomandedAdapter.MixData();
        } finally {
            Config.NATIVE_INTERVAL = interval;
        }

        // With three items and an interval of 1, the result is item, ad, item, ad, item: five
        // entries, with no ad after the last one and no item dropped.
        assertEquals(Arrays.asList(Config.movies_Models.get(0), ad, Config.movies_Models.get(1), ad, Config.movies_Models.get(2)), moviesAdapter.data);
        assertEquals(Arrays.asList(Config.recomanded_Models.get(0), ad, Config.recomanded_Models.get(1), ad, Config.recomanded_Models.get(2)), recomandedAdapter.data);
        // Scrolling binds the target holders: position 2 in movies and position 4 in the
        // recommended row.
        movies.scrollToPosition(2);
        recomanded.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the second movie, because the ad shifts it by one. Position 4 is the third
        // recommended item. The expected links match those models and not the raw positions.
        assertEquals("movies-v02x", tap(main, movies, 2).getStringExtra("video_link"));
        assertEquals("recomm-v03x", tap(main, recomanded, 4).getStringExtra("video_link"));
    }

    @Test
    public void eachGroupButtonOpensItsOwnGrid() {
        // The adapter class each group must use, indexed by group - 1.
        Class<?>[] adapters = {RecyclerAdapter_1.class, RecyclerAdapter_2.class, RecyclerAdapter_3.class, RecyclerAdapter_4.class, RecyclerAdapter_5.class};
        for (int group = 1; group <= 5; group++) {
            switch (group) {
                // The handlers are called with a null View, so the assertions also show that they
                // do not read the view they are given.
                case 1: main.btn1click(null); break;
                case 2: main.btn2click(null); break;
                case 3: main.btn3click(null); break;
                case 4: main.btn4click(null); break;
                default: main.btn5click(null); break;
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(RecyclerActivity.class.getName(), intent.getComponent().getClassName());
            // The grid is built from the intent the button started, and which adapter it picks
            // depends on the state the button left behind.
            RecyclerActivity grid = Robolectric.buildActivity(RecyclerActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = grid.findViewById(R.id.recycler_view);

            assertTrue(adapters[group - 1].isInstance(list.getAdapter()));
            // The grids are two columns wide, and each group holds three catalogue items.
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(3, list.getAdapter().getItemCount());
            // Position 2 is the third item, so its link must be "groupN-v03x" for group N.
            assertEquals("group" + group + "-v03x", tap(grid, list, 2).getStringExtra("video_link"));
            // backi must finish the grid, and the finish is checked on the same instance.
            grid.backi(null);
            assertTrue(grid.isFinishing());
        }
    }

    @Test
    public void firstSetGroupFlagWins() {
        // Two flags are set at once. The grid must take RecyclerAdapter_2, so Groupe2 is checked
        // before Groupe4.
        Config.Groupe2 = true;
        Config.Groupe4 = true;
        RecyclerActivity grid = Robolectric.buildActivity(RecyclerActivity.class).setup().get();
        assertTrue(((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter() instanceof RecyclerAdapter_2);
    }

    @Test
    public void rateAsksAndOpensTheStorePage() {
        // The dialog is found through ShadowAlertDialog as the latest one shown. The positive
        // button then has to open the store page by its market: address.
        main.rateme(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.priraren.pockettvlivetvstreamlivetv",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
