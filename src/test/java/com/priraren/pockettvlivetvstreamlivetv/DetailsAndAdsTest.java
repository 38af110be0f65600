/*
 * Checks that a details row opens DetailsActivity with its data, and how the list adapters mix
 * native ads into their rows. Each test builds a bare host Activity and shows an adapter in a
 * RecyclerView on it. The tests rely on the static Config lists and NATIVE_INTERVAL, so they clear
 * and fill those lists themselves. The last test calls AdsManager directly and records the order
 * in which its callbacks arrive.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priraren.pockettvlivetvstreamlivetv.Activities.DetailsActivity;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_1;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_1;
import com.priraren.pockettvlivetvstreamlivetv.model.Model_o;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The details page and native ads in lists. */
@RunWith(RobolectricTestRunner.class)
public class DetailsAndAdsTest {
    /**
     * A plain Activity, built fresh before every test, that serves as context and as the source of
     * the started intents.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppTestSupport.resetSettings();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A RecyclerView lays out no children without a layout manager. Idling the main looper after
     * setContentView completes the layout pass, so findViewHolderForAdapterPosition can find the
     * holders that are on screen.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void detailsRowOpensItsPage() {
        // The list is static and shared by all tests, so it is cleared before the test's two rows
        // go in.
        Config.o_Models.clear();
        Config.o_Models.add(new Model_o("http://127.0.0.1/a.png", "https://example.com/a", "First"));
        Config.o_Models.add(new Model_o("http://127.0.0.1/b.png", "https://example.com/b", "Second"));
        RecyclerAdapter adapter = new RecyclerAdapter(host);
        adapter.setData(Config.o_Models);

        // Position 1 is the second row, so the intent and the details page must carry its values:
        // the b.png picture, the /b link and "Second".
        show(adapter).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b.png", intent.getStringExtra("img-gr"));

        // The captured intent is fed back into a new DetailsActivity, which checks the receiving
        // side: the name shows in the text view and the link is loaded into the WebView.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Second", ((TextView) details.findViewById(R.id.text_name_details)).getText().toString());
        assertEquals("https://example.com/b", shadowOf((WebView) details.findViewById(R.id.html_details)).getLastLoadedUrl());
    }

    /**
     * Makes 2 * NATIVE_INTERVAL + 2 rows, enough for two ad slots with rows after the second. With
     * an interval of 5 that is 12 rows, named icon0…icon11 and video0…video11.
     */
    private static void fillGroup1() {
        Config.a_Models.clear();
        for (int i = 0; i < 2 * Config.NATIVE_INTERVAL + 2; i++) {
            Config.a_Models.add(new Model_1("icon" + i, "video" + i, "Title " + i, "", "", "", "", ""));
        }
    }

    @Test
    public void mixDataPutsAnAdAfterEveryIntervalOfRows() {
        fillGroup1();
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Sponsored";
            }
        };
        RecyclerAdapter_1 adapter = new RecyclerAdapter_1(host);
        adapter.setData(Config.a_Models);
        // The list holds a single ad, and the assertions below expect that same instance in both
        // slots.
        adapter.setAds(Collections.singletonList(ad));
        adapter.MixData();

        int interval = Config.NATIVE_INTERVAL;
        List<Object> rows = new ArrayList<>(adapter.data);
        // The higher index is removed first so the lower one stays valid. With an interval of 5,
        // twelve rows become 14 entries, with ads at positions 5 and 11. Removing both must leave
        // exactly a_Models in order.
        assertSame(ad, rows.remove(2 * interval + 1));
        assertSame(ad, rows.remove(interval));
        assertEquals(Config.a_Models, rows);

        RecyclerView list = show(adapter);
        // Scrolling past the ad slot makes sure the holders at interval and interval + 1 are bound
        // before they are looked up.
        list.scrollToPosition(interval + 1);
        shadowOf(Looper.getMainLooper()).idle();
        NATIVE_TemplateViewHolder adHolder = (NATIVE_TemplateViewHolder) list.findViewHolderForAdapterPosition(interval);
        assertEquals("Sponsored", adHolder.headline.getText().toString());
        // Adapter position interval + 1 is the first row after the ad, which is model index
        // interval. That is why the expected link is "video" + interval and not "video" +
        // (interval + 1).
        list.findViewHolderForAdapterPosition(interval + 1).itemView.performClick();
        assertEquals("video" + interval, shadowOf(host).getNextStartedActivity().getStringExtra("video_link"));
    }

    @Test
    public void mixDataWithoutAdsLeavesTheRows() {
        fillGroup1();
        // The copy is taken before MixData, so the comparison is against the rows as they were.
        List<Model_1> rows = new ArrayList<>(Config.a_Models);
        RecyclerAdapter_1 adapter = new RecyclerAdapter_1(host);
        adapter.setData(Config.a_Models);
        adapter.MixData();
        // With no setAds call there is nothing to insert, and data must equal the original rows
        // one for one.
        assertEquals(rows, adapter.data);
    }

    @Test
    public void adsManagerRequestsNativeAdsAndHandsOnItsLoader() {
        List<Object> seen = new ArrayList<>();
        // The callbacks append to seen in the order they fire, so the assertions below check both
        // what arrives and the order.
        new AdsManager(host).createUnifiedAds(3, Config.ADMOB_NATIVERECYCLER, new AdUnifiedListening() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                seen.add(unifiedNativeAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                seen.add(errorCode);
            }

            @Override
            public void setAdLoader(AdLoader adLoader) {
                // Calling super keeps the adLoader field filled, as a real listener would have it.
                super.setAdLoader(adLoader);
                seen.add(adLoader);
            }
        });
        // In this test run the request yields one NO_FILL failure and no ad, and the loader is
        // handed on after that failure. The count of 3 produces only one failure callback.
        assertEquals(2, seen.size());
        assertEquals(AdLoader.ERROR_CODE_NO_FILL, seen.get(0));
        assertTrue(seen.get(1) instanceof AdLoader);
    }
}
