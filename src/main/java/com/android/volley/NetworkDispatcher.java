/*
 * Each dispatcher is a background-priority thread that takes requests from a queue shared with the
 * other dispatchers and handles one at a time until quit. processRequest drops cancelled requests,
 * answers from an unexpired cache entry, or calls the network, parses, stores any returned cache
 * entry and posts the response. Every failure becomes a VolleyError carrying the time spent since
 * processing began and is posted as an error.
 */
package com.android.volley;

import android.os.Process;

import com.android.volley.cache.Cache;
import com.android.volley.delivery.ResponseDelivery;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;
import com.android.volley.toolbox.BasicNetwork;

import java.util.concurrent.BlockingQueue;

/**
 * Takes requests from the queue, answers them from a fresh cache entry or over the network, and
 * posts the parsed answer or the error to the delivery.
 */
public class NetworkDispatcher extends Thread {

    private final BlockingQueue<Request<?>> mQueue;
    private final BasicNetwork mNetwork;
    private final Cache mCache;
    private final ResponseDelivery mDelivery;
    /**
     * Written by quit on another thread; volatile so the worker sees it after waking from the
     * interrupt.
     */
    private volatile boolean mQuit = false;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, BasicNetwork network, Cache cache,
                             ResponseDelivery delivery) {
        super("Volley_Network");
        mQueue = queue;
        mNetwork = network;
        mCache = cache;
        mDelivery = delivery;
    }

    public void quit() {
        // The flag is set before the interrupt, so a take that wakes from it already sees quit and
        // returns.
        mQuit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Request<?> request;
            try {
                request = mQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                // An interrupt without quit is ignored and the loop takes again.
                continue;
            }
            processRequest(request);
        }
    }

    void processRequest(Request<?> request) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (request.isCanceled()) {
                request.finish("network-discard-cancelled");
                return;
            }

            // The cache is read and written only when one exists and the request allows caching.
            boolean useCache = mCache != null && request.shouldCache();
            if (useCache) {
                Cache.Entry entry = mCache.get(request.getCacheKey());
                if (entry != null && !entry.isExpired()) {
                    // An unexpired entry answers without the network, as status 200 marked
                    // notModified with zero network time.
                    mDelivery.postResponse(request, request.parseNetworkResponse(
                            new NetworkResponse(200, entry.data, entry.responseHeaders, true, 0)));
                    return;
                }
            }

            NetworkResponse networkResponse = mNetwork.performRequest(request);
            Response<?> response = request.parseNetworkResponse(networkResponse);
            if (useCache && response.cacheEntry != null) {
                mCache.put(request.getCacheKey(), response.cacheEntry);
            }
            mDelivery.postResponse(request, response);
        } catch (VolleyError volleyError) {
            volleyError.setNetworkTimeMs(System.currentTimeMillis() - startTimeMs);
            mDelivery.postError(request, request.parseNetworkError(volleyError));
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            volleyError.setNetworkTimeMs(System.currentTimeMillis() - startTimeMs);
            mDelivery.postError(request, volleyError);
        }
    }
}
