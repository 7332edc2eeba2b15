/*
 * Runs the catalogue screen against a local HTTP server that stands in for the game feed, and
 * checks the grid, its row images, the store link and the start button. openWithFeed starts the
 * server on a free port, puts its origin in the stub.origin system property and only then builds
 * the activity, so the property must be set before each build. The server field is shared with
 * stopServer, which shuts the server down after each test that started one. Loading finishes later
 * than setup, so waitFor polls and idles the main looper instead of idling once.
 */
package com.galrelin.ludere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrelin.ludere.views.GameActivity;
import com.sun.net.httpserver.HttpServer;

import game.nintendo.superbomberman.R;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Only Low and High should survive: Hidden has show false, No appid lacks an appid and Bad
     * count has a count that is not a number. Hidden (99) and No appid (70) both outrank High
     * (50), so keeping either one would change the first row.
     */
    private static final String FEED = "["
            + "{\"name\":\"Low\",\"url\":\"https://game-data.example/img/none.png\",\"count\":5,\"appid\":\"11\",\"show\":true},"
            + "{\"name\":\"Hidden\",\"url\":\"u\",\"count\":99,\"appid\":\"12\",\"show\":false},"
            + "{\"name\":\"High\",\"url\":\"https://game-data.example/img/red.png\",\"count\":50,\"appid\":\"13\",\"show\":true},"
            + "{\"name\":\"No appid\",\"url\":\"u\",\"count\":70,\"show\":true},"
            + "{\"name\":\"Bad count\",\"url\":\"u\",\"count\":\"many\",\"appid\":\"15\",\"show\":true}]";
    private HttpServer server;

    @After
    public void stopServer() {
        // server stays null in tests that point stub.origin at port 1, and stop(0) closes it
        // without delay.
        if (server != null) server.stop(0);
    }

    private MainActivity openWithFeed() throws Exception {
        // An 8x8 solid red PNG, so the loaded row image can be recognised by its first pixel.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which getAddress reads back to build the
        // origin.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/game/google.json", FEED.getBytes(StandardCharsets.UTF_8));
        serve("/img/red.png", png.toByteArray());
        server.start();
        System.setProperty("stub.origin", "http://127.0.0.1:" + server.getAddress().getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the grid has an adapter, or after about five seconds if it never gets one.
        waitFor(() -> activity.gridView.getAdapter() != null);
        return activity;
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The length is given up front from the body, so the exchange sends a fixed-length
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. If the condition never holds, the loop
        // just ends and the caller's asserts decide.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithGridAndStartButtonAndStaysSoWhenTheFeedIsDown() throws Exception {
        // Points the feed at port 1 of the local host, where no server is expected.
        System.setProperty("stub.origin", "http://127.0.0.1:1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Game", activity.getTitle());
        assertEquals(View.VISIBLE, activity.gridView.getVisibility());
        assertEquals("Start", activity.startGameButton.getText().toString());
        // Waits the full five seconds, so a late answer from the feed would show in the asserts
        // below.
        waitFor(() -> false);
        assertEquals(View.GONE, activity.noTextView.getVisibility());
        assertNull(activity.gridView.getAdapter());
    }

    @Test
    public void anErrorPageForTheFeedShowsNoGamesWithoutCrashing() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from threads that have no handler of their own instead of letting
        // them end the run. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            byte[] page = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/game/google.json", exchange -> {
                // A 404 whose JSON body is an object, not an array.
                exchange.sendResponseHeaders(404, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            server.start();
            System.setProperty("stub.origin", "http://127.0.0.1:" + server.getAddress().getPort());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Stops early on the first crash, and otherwise waits the full five seconds before
            // checking that none happened.
            waitFor(() -> !crashes.isEmpty());
            assertEquals(List.of(), crashes);
            assertEquals(View.GONE, activity.noTextView.getVisibility());
            assertNull(activity.gridView.getAdapter());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void feedShowsShownWellFormedEntriesByCountHighestFirst() throws Exception {
        MainActivity activity = openWithFeed();
        assertEquals(View.VISIBLE, activity.noTextView.getVisibility());
        assertEquals(2, activity.gridView.getAdapter().getCount());
        View first = activity.gridView.getChildAt(0), second = activity.gridView.getChildAt(1);
        assertEquals("High", text(first, R.id.textView));
        assertEquals("50", text(first, R.id.textCount));
        assertEquals("Low", text(second, R.id.textView));
        assertEquals("5", text(second, R.id.textCount));
    }

    @Test
    public void rowImagesComeFromTheirUrlOrThePlaceholder() throws Exception {
        MainActivity activity = openWithFeed();
        ImageView loaded = activity.gridView.getChildAt(0).findViewById(R.id.imageView);
        ImageView failed = activity.gridView.getChildAt(1).findViewById(R.id.imageView);
        // High's image path is served here, so its request must reach this server. Low's path is
        // not served, so that row has to fall back to the placeholder.
        waitFor(() -> loaded.getDrawable() != null && failed.getDrawable() != null);
        assertEquals(Color.RED, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getPixel(0, 0));
        // 0x9E9E9E is the grey the placeholder is expected to show.
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), ((BitmapDrawable) failed.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void tappingARowOpensTheStorePageOfTheRowAsDisplayed() throws Exception {
        MainActivity activity = openWithFeed();
        // Position 1 is Low after sorting, so the link must carry Low's appid 11. Position 1 of
        // the raw feed would have been Hidden, with appid 12.
        activity.gridView.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://appgallery.huawei.com/app/C11", intent.getDataString());
    }

    @Test
    public void startOpensTheGameScreen() {
        // Starting the game needs no feed, and port 1 only keeps the activity away from any
        // server.
        System.setProperty("stub.origin", "http://127.0.0.1:1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.startGameButton.performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
