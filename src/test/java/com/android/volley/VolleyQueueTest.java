/*
 * Runs a real RequestQueue against a local HttpServer with four handlers: /echo replies with the
 * method and body, /cached replies with a hit counter and max-age, /fail returns 500 and /slow
 * sleeps and then closes without replying. Every handler increments hits, so tests can count how
 * many requests reached the server. The request helper builds a StringRequestWithUrl whose
 * listeners record the answer or error and the looper that delivered it. awaitDelivery idles the
 * main looper until one of them is set. Tests cover main-thread delivery, form POST, error
 * mapping, retry timing, disk caching and cancelling.
 */
package com.android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.cache.DiskBasedCache;
import com.android.volley.delivery.ExecutorDeliveryThread;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.StringRequestWithUrl;
import com.android.volley.retry.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.android.volley.utils.VolleyErrorHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VolleyQueueTest {

    private HttpServer server;
    private String base;
    private RequestQueue queue;
    private final AtomicInteger hits = new AtomicInteger();
    private final AtomicReference<Object[]> answer = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();
    private final AtomicReference<Looper> deliveredOn = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool keeps /slow's sleep from holding up other exchanges, since HttpServer
        // otherwise runs handlers on its single dispatcher thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/echo", exchange -> {
            hits.incrementAndGet();
            // A GET with no body comes back as "GET " with a trailing space, and a POST as "POST "
            // followed by its form body.
            byte[] body = (exchange.getRequestMethod() + " " + new String(readAll(exchange.getRequestBody()),
                    StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/cached", exchange -> {
            hits.incrementAndGet();
            // hits is read after the increment, so the first reply is "hit 1" and a second server
            // call would say "hit 2".
            byte[] body = ("hit " + hits.get()).getBytes(StandardCharsets.UTF_8);
            // max-age of 600 seconds keeps the entry fresh in a disk cache for the length of the
            // test.
            exchange.getResponseHeaders().set("Cache-Control", "max-age=600");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            hits.incrementAndGet();
            try {
                // 1500 ms is longer than the 200 ms and 400 ms timeouts in the retry test. The
                // handler then closes without sending any headers.
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        queue.stop();
        server.stop(0);
    }

    /**
     * The tests pass 0 for GET and 1 for POST, as the /echo replies confirm.
     */
    private StringRequestWithUrl request(byte method, String url) {
        StringRequestWithUrl request = new StringRequestWithUrl(method, url,
                (response, u, seq, birth, type, obj) -> {
                    // The delivering looper is recorded on both paths so tests can assert that
                    // callbacks run on the main looper.
                    deliveredOn.set(Looper.myLooper());
                    answer.set(new Object[]{response, u, seq});
                },
                (e, u, seq, birth) -> {
                    deliveredOn.set(Looper.myLooper());
                    error.set(e);
                });
        // Sequence 7 is an arbitrary marker; the success test checks that it comes back as the
        // listener's third argument.
        request.setSequence(7);
        return request;
    }

    private void awaitDelivery() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Stops at the first answer or error, or after 10 s.
        while (answer.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getAnswerIsDeliveredOnMainThreadWithUrlAndSequence() throws Exception {
        String url = base + "/echo?goods=1";
        queue.add(request((byte) 0, url));
        awaitDelivery();
        assertNull(error.get());
        assertEquals("GET ", answer.get()[0]);
        assertEquals(url, answer.get()[1]);
        assertEquals(7, answer.get()[2]);
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }

    @Test
    public void postSendsParamsFormEncoded() throws Exception {
        StringRequestWithUrl request = request((byte) 1, base + "/echo");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "a b");
        request.setParams(params);
        queue.add(request);
        awaitDelivery();
        // Form encoding turns the space in "a b" into "+".
        assertEquals("POST name=a+b", answer.get()[0]);
    }

    @Test
    public void serverErrorAndRefusedConnectionReachErrorListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        queue.add(request((byte) 0, base + "/fail"));
        awaitDelivery();
        assertTrue(error.get() instanceof ServerError);
        assertEquals(500, error.get().networkResponse.statusCode);
        assertEquals(context.getString(R.string.general_server_down),
                VolleyErrorHelper.getMessage(error.get(), context));

        int closedPort;
        // The socket is bound to a free port and closed at once by try-with-resources, so a later
        // connect to that port should be refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // The 500 error is cleared first; otherwise awaitDelivery would return at once without
        // waiting for the second request.
        error.set(null);
        queue.add(request((byte) 0, "http://127.0.0.1:" + closedPort + "/echo"));
        awaitDelivery();
        assertTrue(error.get() instanceof NoConnectionError);
        assertEquals(context.getString(R.string.no_internet),
                VolleyErrorHelper.getMessage(error.get(), context));
        assertNull(answer.get());
    }

    @Test
    public void retryPolicyGrowsTimeoutAndGivesUpAfterMaxRetries() throws Exception {
        // Initial timeout 100 ms, 2 retries, multiplier 1. Each retry adds timeout × multiplier,
        // so the timeout goes 100 → 200 → 400, and the third retry goes over the limit and
        // rethrows, leaving the retry count at 3.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(100, 2, 1f);
        TimeoutError timeout = new TimeoutError();
        policy.retry(timeout);
        assertEquals(200, policy.getCurrentTimeout());
        policy.retry(timeout);
        assertEquals(400, policy.getCurrentTimeout());
        try {
            policy.retry(timeout);
            fail("a third retry must give up");
        } catch (TimeoutError expected) {
            assertEquals(3, policy.getCurrentRetryCount());
        }

        // Over the network: one retry means two attempts, then the timeout reaches the listener.
        StringRequestWithUrl request = request((byte) 0, base + "/slow");
        // A 200 ms timeout with one retry gives two attempts, 200 ms and then 400 ms. Both end
        // before /slow's 1500 ms, so the server sees exactly two hits.
        request.setRetryPolicy(new DefaultRetryPolicy(200, 1, 1f));
        queue.add(request);
        awaitDelivery();
        assertTrue(error.get() instanceof TimeoutError);
        assertEquals(2, hits.get());
    }

    @Test
    public void freshDiskCacheEntryAnswersWithoutTheServer() throws Exception {
        // The default queue is stopped and replaced by one that delivers on the main looper and
        // caches up to 300 KB on disk under the test's cache directory.
        queue.stop();
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(),
                new ExecutorDeliveryThread(new Handler(Looper.getMainLooper())),
                new DiskBasedCache(
                        new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley_test"), 300 * 1024));
        for (int i = 0; i < 2; i++) {
            // Each round clears the previous answer so awaitDelivery waits for this round's
            // delivery.
            answer.set(null);
            queue.add(request((byte) 0, base + "/cached"));
            awaitDelivery();
            // The second round's "hit 1" together with a single hit shows it was answered from the
            // disk cache.
            assertEquals("hit 1", answer.get()[0]);
        }
        assertEquals(1, hits.get());
    }

    @Test
    public void cancelledRequestGetsNoAnswer() throws Exception {
        StringRequestWithUrl request = request((byte) 0, base + "/echo");
        queue.add(request);
        // The filter matches only this request, and the cancel comes right after add.
        queue.cancelAll(r -> r == request);
        // The sleep gives the network threads time to finish and post anything, and the idle then
        // runs whatever was posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer.get());
        assertNull(error.get());
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
