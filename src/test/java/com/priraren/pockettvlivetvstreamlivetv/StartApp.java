/*
 * Runs the app from the launch screen as a manual check, with the catalogue served on a fixed
 * port. The main looper runs until SplashActivity starts another screen or 15 seconds pass. The
 * splash is then drawn and saved, the list sizes are printed, and the next screen is built from
 * the captured intent and saved too. Both servers are stopped in finally, even when the run fails.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priraren.pockettvlivetvstreamlivetv.Activities.SplashActivity;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.CatalogueServer;

/**
 * Starts the app under Robolectric, its host here, against the stand-in catalogue server: the
 * launcher opens SplashActivity and the main looper runs until the app has moved on by itself.
 * Each screen reached is printed and saved as target/screens/NAME.png. It asserts nothing, and
 * the plain test command does not run it (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A fixed port, unlike the other tests. It fails to start if that port is already in use.
        HttpServer server = CatalogueServer.start(CatalogueServer.PORT);
        try {
            Config.URL_CATALOGUE = "http://127.0.0.1:" + CatalogueServer.PORT + "/P.json";
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = null;
            // Each round advances simulated time by 100 ms, so the two-second move comes after
            // about 20 rounds. The 20 ms sleeps give the network thread real time to deliver the
            // catalogue. peekNextStartedActivity leaves the intent in the queue.
            for (long end = System.currentTimeMillis() + 15_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).peekNextStartedActivity();
            }
            show(splash);
            System.out.printf("Config lists: recomanded=%d movies=%d series=%d group1=%d group2=%d group3=%d group4=%d group5=%d moreappsgrid=%d%n",
                    Config.recomanded_Models.size(), Config.movies_Models.size(), Config.series_Models.size(), Config.a_Models.size(),
                    Config.b_Models.size(), Config.c_Models.size(), Config.d_Models.size(), Config.e_Models.size(), Config.moreapps_Models.size());
            // If no screen started in time, only the splash is saved and the run ends there.
            if (next == null) {
                System.out.println("The app stayed on SplashActivity.");
                return;
            }
            // The next screen is built from the class named in the intent, and is given the intent
            // itself so its extras reach it.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen);
        } finally {
            server.stop(0);
        }
    }

    /** Lets the screen's images arrive, then prints its name and saves it as a PNG. */
    private static void show(Activity activity) throws Exception {
        // Fifty idle rounds with 20 ms sleeps, about one second of real time, let images that load
        // in the background reach their views before drawing.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and drawing the decor view captures
        // the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files go under target/screens, relative to the working directory, named after the
        // activity's simple class name. mkdirs creates the folder on first use, and a later run
        // replaces the file.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (saved " + file + ")");
    }
}
