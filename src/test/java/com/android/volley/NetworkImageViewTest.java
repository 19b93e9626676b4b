/*
 * Serves one 8×8 PNG from a local HttpServer and loads it into a NetworkImageView through an
 * ImageLoader whose cache is a plain map. The test checks that the served URL fires one success
 * callback, sets a drawable and stores one bitmap, and that a path with no handler then fires one
 * error callback. Callbacks are posted to the main looper, so await keeps idling it until a
 * counter moves.
 */
package com.android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.NetworkImageViewListener;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetworkImageViewTest {

    private HttpServer server;
    private RequestQueue queue;

    @After
    public void tearDown() {
        queue.stop();
        // Zero delay stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void showsTheImageAtTheUrlOrTellsOfTheFailure() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the bytes only have to
        // decode back into a bitmap.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            // The declared length matches the PNG bytes exactly, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        // The map stands in for the image cache, and its size shows whether the loaded bitmap was
        // stored.
        final Map<String, Bitmap> memory = new HashMap<>();
        ImageLoader loader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return memory.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                memory.put(url, bitmap);
            }
        });

        final AtomicInteger loaded = new AtomicInteger();
        final AtomicInteger failed = new AtomicInteger();
        NetworkImageView view = new NetworkImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setListener(new NetworkImageViewListener() {
            @Override
            public void onLoadedSuccess() {
                loaded.incrementAndGet();
            }

            @Override
            public void onLoadedError() {
                failed.incrementAndGet();
            }
        });

        view.setImageUrl(base + "/img.png", loader);
        await(loaded);
        assertEquals(1, loaded.get());
        assertNotNull(view.getDrawable());
        assertEquals(1, memory.size());

        // No handler is registered for this path, so HttpServer answers 404 and the view should
        // report an error.
        view.setImageUrl(base + "/missing.png", loader);
        await(failed);
        assertEquals(1, failed.get());
    }

    /**
     * Polls every 10 ms for up to 10 s, running pending main-looper tasks each time so that posted
     * callbacks get to run. On timeout it returns quietly and leaves the assertions to fail.
     */
    private static void await(AtomicInteger counter) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (counter.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
