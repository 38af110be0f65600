/*
 * Checks the video screen under Robolectric after reaching it as a user would: setUp builds the
 * home screen, idles its main looper, taps the first item of the recommended row and starts
 * VideoActivity with the intent that tap produced. Each test then calls one of the screen's
 * handlers directly and reads the outcome through Robolectric shadows. The playback test also
 * pushes a connectivity broadcast and the player's ready signal, idling the main looper after each
 * so queued work has run before anything is checked.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.priraren.pockettvlivetvstreamlivetv.Activities.MainActivity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The video screen, opened from a home row item. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Kept so a test can take the activity through the rest of its lifecycle after setup, as the
     * playback test does before checking the player was destroyed.
     */
    private ActivityController<VideoActivity> controller;
    private VideoActivity video;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSettings();
        AppTestSupport.loadCatalogue();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the home screen posted to the main thread while starting, so its row is filled
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = MainActivityTest.tap(main, main.findViewById(R.id.recyclerrecomanded), 0);
        // setup() takes the activity through create, start and resume before any test runs.
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        video = controller.get();
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if there is none;
     * for a view that is not a ViewGroup the loop never runs.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The view must exist and be a TextView, or this throws.
     */
    private String text(int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemAndPlaysItsVideoWhenThePlayerIsReady() {
        assertEquals("Recommended title 1", text(R.id.title));
        assertEquals("Action", text(R.id.movietype));
        assertEquals("2016", text(R.id.year));
        assertEquals("A made-up synopsis of recommended title 1.", text(R.id.sypnosis));
        assertEquals("90 min", text(R.id.duration));

        // The player starts when the system reports the network, as Android does at registration.
        video.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the queued broadcast reach its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView player = shadowOf(findWebView(video.findViewById(R.id.youtube_player_view)));
        ((YouTubePlayerBridge) player.getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the prefix is checked, so later loadVideo arguments may vary; the URL itself is the
        // failure message.
        assertTrue(player.getLastLoadedUrl(), player.getLastLoadedUrl().startsWith("javascript:loadVideo('recomm-v01x', 0"));

        controller.pause().stop().destroy();
        // Destroying the activity must also destroy the player's WebView.
        assertTrue(player.wasDestroyCalled());
    }

    @Test
    public void shareOffersTheStoreLink() {
        video.shareme(null);
        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in this extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.priraren.pockettvlivetvstreamlivetv"));
    }

    @Test
    public void watchLaterShowsItsToast() {
        video.watchmelater(null);
        // Exact match, trailing space included.
        assertEquals("you have added this your watchlist ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAsksTheUser() {
        video.rateme(null);
        // The cast needs the framework AlertDialog, not another dialog class.
        assertTrue(((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void backControlReturns() {
        video.backi(null);
        assertTrue(video.isFinishing());
    }
}
