package com.torderia.onetapgfxtools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torderia.onetapgfxtools.Config.Constant;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Serves an ad configuration on 127.0.0.1, and waits for what the app does with it. */
class AdsConfigServer {
    /**
     * One server at a time: serve overwrites this reference, so stop must run after every test
     * that serves.
     */
    private static HttpServer server;

    /** stubs/ads.json with the given ad_type. */
    static JSONObject config(String adType) throws Exception {
        // The path is relative to the working directory, so tests must run from the directory that
        // holds stubs/ads.json.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ads.json"))));
        config.getJSONObject("AppADS").getJSONObject("ADTYPE").put("ad_type", adType);
        return config;
    }

    static void serve(JSONObject config) throws Exception {
        byte[] body = config.toString().getBytes();
        // Port 0 takes any free port, so parallel runs don't collide; the backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path and method gets the same body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // This must run before the activity starts, since the activity requests its ads while it
        // is being created.
        Constant.Jurl_ADS = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.json";
    }

    static void stop() throws InterruptedException {
        // Dialogs are waited out before the server stops.
        closeProgressDialogs();
        server.stop(0);
    }

    /** Waits out the app's timed progress dialogs, so that none is dismissed in the next test. */
    static void closeProgressDialogs() throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The check comes before the sleep, so a condition that never holds fails the test
            // after about 10 s.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling runs what was posted to the main looper: Volley's delivered responses and the
            // stubs' Handler posts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the banner that appears in the given layout. */
    static String bannerText(ViewGroup layout) throws InterruptedException {
        // The banner is the layout's first child, and its text is the banner's first child. It
        // exists only after the load has run.
        waitFor(() -> layout.getChildCount() > 0 && ((ViewGroup) layout.getChildAt(0)).getChildCount() > 0);
        return ((TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
