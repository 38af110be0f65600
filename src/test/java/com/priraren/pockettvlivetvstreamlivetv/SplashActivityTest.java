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

import server.CatalogueServer;

/** Jobs 1 and 11: the start loads the catalogue, and RUN closes the screens. */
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

        for (List<?> list : Arrays.asList(Config.recomanded_Models, Config.movies_Models, Config.series_Models, Config.a_Models,
                Config.b_Models, Config.c_Models, Config.d_Models, Config.e_Models, Config.moreapps_Models)) {
            assertEquals(3, list.size());
        }
        assertEquals("Group 1 title 1", Config.a_Models.get(0).getTitle_m());
        assertEquals("group5-v03x", Config.e_Models.get(2).getLink_video_m());
        assertEquals("Sample app 2", Config.moreapps_Models.get(1).getName());
        assertTrue(Config.MORESHOW);
        assertFalse(Confi.RUN);
        assertEquals(3, Confi.INTER_INTERVAL);
        assertEquals("unit-google-interstitial", Confi.ADMOB_INTER);
        assertEquals("unit-facebook-bannercpm", Confi.FB_BANNERCPM);
        assertTrue(Config.IMAGEMAIN.endsWith("/img/main.png"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerShowsToastAndStays() throws Exception {
        HttpServer closed = CatalogueServer.start(0);
        closed.stop(0);
        SplashActivity activity = AppTestSupport.launch("http://127.0.0.1:" + closed.getAddress().getPort() + "/P.json",
                () -> ShadowToast.getTextOfLatestToast() != null).get();

        assertEquals("No Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertStays(activity);
    }

    @Test
    public void documentMissingAKeyStaysOnTheSplash() throws Exception {
        String document = AppTestSupport.catalogueDocument().replace("\"IMAGEMAIN\"", "\"IMAGE\"");
        SplashActivity activity = AppTestSupport.launch(AppTestSupport.serve(document),
                () -> !Config.moreapps_Models.isEmpty()).get();
        assertStays(activity);
    }

    private static void assertStays(SplashActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void runFromTheCatalogueClosesEachScreenWhenItResumes() throws Exception {
        String document = AppTestSupport.catalogueDocument().replace("\"RUN\": \"false\"", "\"RUN\": \"true\"");
        AppTestSupport.launch(AppTestSupport.serve(document), () -> !Config.moreapps_Models.isEmpty());

        assertTrue(Confi.RUN);
        assertTrue(Robolectric.buildActivity(Splash2Activity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
