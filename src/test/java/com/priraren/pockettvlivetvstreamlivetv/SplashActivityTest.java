/*
 * Checks the start screen. A good catalogue fills all nine Config lists and the ad settings, then
 * moves on to Splash2Activity after two seconds. An unreachable server or a bad document gives a
 * toast and no move. Recreating the screen during a load still produces a single move, and RUN
 * from the catalogue makes later screens finish as soon as they start. Documents are served
 * through AppTestSupport, usually as the shared catalogue with one value changed by string
 * replacement.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ads.control.Confi;
import com.priraren.pockettvlivetvstreamlivetv.Activities.MainActivity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.Splash2Activity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.SplashActivity;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.CatalogueServer;

/** The start loads the catalogue, and RUN closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.resetSettings();
    }

    @Test
    public void loadsTheCatalogueAndMovesOnAfterTwoSeconds() throws Exception {
        ActivityController<SplashActivity> splash = AppTestSupport.loadCatalogue();
        SplashActivity activity = splash.get();

        // Each list in the catalogue has three entries, the more-apps list included.
        for (List<?> list : Arrays.asList(Config.recomanded_Models, Config.movies_Models, Config.series_Models, Config.a_Models,
                Config.b_Models, Config.c_Models, Config.d_Models, Config.e_Models, Config.moreapps_Models)) {
            assertEquals(3, list.size());
        }
        assertEquals("Group 1 title 1", Config.a_Models.get(0).getTitle_m());
        assertEquals("group5-v03x", Config.e_Models.get(2).getLink_video_m());
        assertEquals("Sample app 2", Config.moreapps_Models.get(1).getName());
        assertTrue(Config.MORESHOW);
        assertFalse(Confi.RUN);
        // These settings come from the document: an interval of 3, the ad unit names, and an
        // IMAGEMAIN value that ends in /img/main.png.
        assertEquals(3, Confi.INTER_INTERVAL);
        assertEquals("unit-google-interstitial", Confi.ADMOB_INTER);
        assertEquals("unit-facebook-bannercpm", Confi.FB_BANNERCPM);
        assertTrue(Config.IMAGEMAIN.endsWith("/img/main.png"));

        // The clock is simulated. After 1.9 s nothing has started, and another 0.2 s, 2.1 s in
        // all, must bring the move and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerShowsToastAndStays() throws Exception {
        // Starting a server and stopping it at once yields a port with nothing listening, so the
        // connection fails quickly instead of waiting for a timeout.
        HttpServer closed = CatalogueServer.start(0);
        closed.stop(0);
        SplashActivity activity = AppTestSupport.launch("http://127.0.0.1:" + closed.getAddress().getPort() + "/P.json",
                () -> ShadowToast.getTextOfLatestToast() != null).get();

        // The expected text has a trailing space and must match exactly.
        assertEquals("No Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertStays(activity);
    }

    @Test
    public void documentMissingAKeyOrWithAWrongValueSaysSoAndStays() throws Exception {
        String document = AppTestSupport.catalogueDocument();
        // There are two failures: a required key under another name, and a number field holding
        // "three". Both must give the same toast.
        for (String bad : new String[]{document.replace("\"IMAGEMAIN\"", "\"IMAGE\""),
                document.replace("\"INTER_INTERVAL\": \"3\"", "\"INTER_INTERVAL\": \"three\"")}) {
            // The toast is cleared so that the wait in the second round needs a new toast and does
            // not pass on the first one.
            ShadowToast.reset();
            SplashActivity activity = AppTestSupport.launch(AppTestSupport.serve(bad),
                    () -> ShadowToast.getTextOfLatestToast() != null).get();
            assertEquals("Could not read the catalogue", ShadowToast.getTextOfLatestToast());
            assertStays(activity);
        }
    }

    @Test
    public void recreatingTheSplashLoadsAndMovesOnOnlyOnce() throws Exception {
        // The gate holds the response back, so the recreate below happens while the first load is
        // still in flight.
        CountDownLatch gate = new CountDownLatch(1);
        Config.URL_CATALOGUE = AppTestSupport.serve(AppTestSupport.catalogueDocument(), gate);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.recreate();
        gate.countDown();
        idleUntilLoadedAndSettled();
        assertEquals(3, Config.movies_Models.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This second recreate comes 1 s into the two-second wait, so a timer started by the new
        // instance would bring a second move.
        splash.recreate();
        idleUntilLoadedAndSettled();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        // The first call must find the single Splash2Activity start, and the second must find
        // none. Recreation must not load twice or move twice.
        assertEquals(Splash2Activity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Waits for the catalogue, then a little longer, so that a second response would have come too. */
    private static void idleUntilLoadedAndSettled() {
        // A 300 ms wall-clock margin after the lists fill gives a duplicate response time to
        // arrive, so a second load would show up here.
        long settled = System.currentTimeMillis() + 300;
        AppTestSupport.idleUntil(() -> !Config.moreapps_Models.isEmpty() && System.currentTimeMillis() > settled);
    }

    private static void assertStays(SplashActivity activity) {
        // Three simulated seconds is past the two-second move, so no started intent and no finish
        // means the screen really stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void runFromTheCatalogueClosesEachScreenWhenItResumes() throws Exception {
        // Only the RUN value changes, so every other setting loads as usual.
        String document = AppTestSupport.catalogueDocument().replace("\"RUN\": \"false\"", "\"RUN\": \"true\"");
        AppTestSupport.launch(AppTestSupport.serve(document), () -> !Config.moreapps_Models.isEmpty());

        assertTrue(Confi.RUN);
        // Each screen is finished by the end of setup(), before any interaction.
        assertTrue(Robolectric.buildActivity(Splash2Activity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
