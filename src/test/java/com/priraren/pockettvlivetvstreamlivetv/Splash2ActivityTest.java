/*
 * Checks Splash2Activity after a real catalogue load. The card visibility follows MORESHOW, the
 * more-apps grid shows the catalogue apps and opens their links, and Next goes to MainActivity.
 * The back key shows and hides the exit card, whose buttons rate or close. start builds the screen
 * and idles once, so the grid's holders exist before they are looked up.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.pockettvlivetvstreamlivetv.Activities.MainActivity;
import com.priraren.pockettvlivetvstreamlivetv.Activities.Splash2Activity;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_moreapps;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The more-apps grid, Next and the exit card. */
@RunWith(RobolectricTestRunner.class)
public class Splash2ActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSettings();
        // The grid and MORESHOW both come from the load, so it has to finish before the screen is
        // built.
        AppTestSupport.loadCatalogue();
    }

    private Splash2Activity start() {
        Splash2Activity activity = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void moreAppsGridShowsTheCatalogueAppsAndOpensTheirLinks() {
        Splash2Activity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rvmore);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.splashcard).getVisibility());
        assertTrue(grid.getAdapter() instanceof RecyclerAdapter_moreapps);
        // A four-column grid holding the three catalogue apps. The cell at position 1 is the
        // second app.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sample app 2", ((TextView) cell.findViewById(R.id.text_view_more_apps)).getText().toString());
        // The install label reads "Free" for this entry.
        assertEquals("Free", ((TextView) cell.findViewById(R.id.install_click)).getText().toString());

        // A tap opens the app's link as an ACTION_VIEW intent, not an activity in this app.
        cell.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/apps/app2", opened.getDataString());
    }

    @Test
    public void moreShowFalseHidesTheCard() {
        // The flag is set after the load that made it true, and must hide the card with INVISIBLE,
        // which keeps its space, rather than GONE.
        Config.MORESHOW = false;
        assertEquals(View.INVISIBLE, start().findViewById(R.id.splashcard).getVisibility());
    }

    @Test
    public void nextOpensTheHomeScreen() {
        Splash2Activity activity = start();
        activity.next(null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTogglesTheExitCardWhoseButtonsCloseOrRate() {
        Splash2Activity activity = start();
        View card = activity.findViewById(R.id.cardexit);
        // The card starts GONE. Each back press flips it, so two presses return it to GONE instead
        // of leaving the screen.
        assertEquals(View.GONE, card.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, card.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, card.getVisibility());

        // By default Robolectric starts any intent, so the market: address goes out as it is.
        activity.findViewById(R.id.r_yes).performClick();
        assertEquals("market://details?id=com.priraren.pockettvlivetvstreamlivetv",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Where no app takes market: links, the web listing opens instead.
        String web = "https://play.google.com/store/apps/details?id=com.priraren.pockettvlivetvstreamlivetv";
        // Only the https listing gets a resolving activity, here a browser entry.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market: intent now fails, and the screen must fall back
        // to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.r_yes).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        // The no button must finish the activity.
        activity.findViewById(R.id.r_no).performClick();
        assertTrue(activity.isFinishing());
    }
}
