/*
 * Gives the Robolectric tests a shared way to start the app against a local HTTP catalogue.
 * Settings live in static fields, so resetSettings restores them before a test. catalogueUrl or
 * serve supplies an address, launch writes it into Config.URL_CATALOGUE and starts SplashActivity,
 * and idleUntil turns the main looper until a condition holds. Servers bind to loopback on a port
 * the system picks, so tests never compete for a fixed port.
 */
package com.priraren.pockettvlivetvstreamlivetv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.control.Confi;
import com.priraren.pockettvlivetvstreamlivetv.Activities.SplashActivity;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import server.CatalogueServer;

/** Starts the app the way Android does, against the stand-in catalogue server. */
public final class AppTestSupport {
    /**
     * Created lazily by the first catalogueUrl call and reused by every later call in the same
     * process. It is never stopped here.
     */
    private static HttpServer catalogue;

    private AppTestSupport() {
    }

    /** Resets the shared settings that a test may have changed, as at the app's first start. */
    public static void resetSettings() {
        // Only these flags are put back. The Config lists that a load fills are left as they are.
        Confi.RUN = false;
        Confi.MOREME = true;
        Config.Groupe1 = Config.Groupe2 = Config.Groupe3 = Config.Groupe4 = Config.Groupe5 = false;
    }

    public static String catalogueUrl() throws IOException {
        if (catalogue == null) {
            // Port 0 lets the system choose a free port. The address line below reads back the one
            // actually bound.
            catalogue = CatalogueServer.start(0);
        }
        return "http://127.0.0.1:" + catalogue.getAddress().getPort() + "/P.json";
    }

    /** Serves one given document on a server of its own, as the catalogue server would. */
    public static String serve(String json) throws IOException {
        // A latch whose count is already zero never blocks, so every response goes out at once.
        return serve(json, new CountDownLatch(0));
    }

    /** As serve(json), but each response waits until the gate is open. */
    public static String serve(String json, CountDownLatch gate) throws IOException {
        // A backlog of 0 lets the server use the system default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // A context on "/" handles every path, so the "/P.json" in the returned address is served
        // like any other path.
        server.createContext("/", exchange -> {
            try {
                // The wait runs on the server's handler thread, so a request stays open until the
                // test counts the gate down. An interrupt is rethrown as IOException, the only
                // checked exception the handler may throw.
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The length is the byte count of the UTF-8 body, not the character count of json. It
            // must be known before sending, because sendResponseHeaders fixes the content length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/P.json";
    }

    public static String catalogueDocument() throws IOException {
        // The path is relative to the working directory, so tests must run from the directory that
        // holds stubs/server.
        return new String(Files.readAllBytes(Paths.get("stubs", "server", "P.json")), StandardCharsets.UTF_8);
    }

    /** Launches SplashActivity on the given address and runs the main looper until it is done. */
    public static ActivityController<SplashActivity> launch(String url, BooleanSupplier done) {
        // The address lives in a shared static field and is set before setup() runs the activity's
        // start. Each launch overwrites the address of the one before.
        Config.URL_CATALOGUE = url;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(done);
        return controller;
    }

    /** Loads the stand-in catalogue through SplashActivity, as every start does. */
    public static ActivityController<SplashActivity> loadCatalogue() throws IOException {
        // The wait ends when the more-apps list has entries. resetSettings does not empty that
        // list, so if it already holds items the wait ends at once.
        return launch(catalogueUrl(), () -> !Config.moreapps_Models.isEmpty());
    }

    public static void idleUntil(BooleanSupplier done) {
        // Wall-clock deadline of 10 seconds. fail throws AssertionError, which also ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            // idle runs only the tasks already posted to the main looper. The 10 ms sleep gives
            // the network thread time to post its result before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
