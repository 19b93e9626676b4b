/*
 * Requests added here get a growing order number and go onto one priority queue, ordered by the
 * requests' natural ordering, that all dispatcher threads made by start take from, sharing its
 * cache, network and delivery. A set of requests in flight, locked on itself, lets cancelAll mark
 * matching ones cancelled, and finish takes a request out of it. Nothing is served until start
 * runs.
 */
package com.android.volley;

import com.android.volley.cache.Cache;
import com.android.volley.delivery.ResponseDelivery;
import com.android.volley.request.base.Request;
import com.android.volley.toolbox.BasicNetwork;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queue of requests served by a pool of network dispatcher threads. Answers go through the
 * delivery.
 */
public class RequestQueue {

    /** Picks the requests that cancelAll cancels. */
    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    private final AtomicInteger mOrderGenerator = new AtomicInteger();
    private final Set<Request<?>> mCurrentRequests = new HashSet<>();
    private final PriorityBlockingQueue<Request<?>> mNetworkQueue = new PriorityBlockingQueue<>();
    private final Cache mCache;
    private final BasicNetwork mNetwork;
    private final ResponseDelivery mDelivery;
    private final NetworkDispatcher[] mDispatchers;

    public RequestQueue(Cache cache, BasicNetwork network, int threadPoolSize,
                        ResponseDelivery delivery) {
        mCache = cache;
        mNetwork = network;
        // Slots stay null until start fills them.
        mDispatchers = new NetworkDispatcher[threadPoolSize];
        mDelivery = delivery;
    }

    public RequestQueue(Cache cache, BasicNetwork network, ResponseDelivery delivery) {
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE, delivery);
    }

    public void start() {
        // Quitting old dispatchers first keeps a second start from leaving extra threads on the
        // same queue; quit does not wait for them to end.
        stop();
        if (mCache != null) {
            mCache.initialize();
        }
        for (int i = 0; i < mDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher =
                    new NetworkDispatcher(mNetworkQueue, mNetwork, mCache, mDelivery);
            mDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        for (NetworkDispatcher dispatcher : mDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }

    public Cache getCache() {
        return mCache;
    }

    public <T> Request<T> add(Request<T> request) {
        // The request learns its queue before any dispatcher can take it.
        request.setRequestQueue(this);
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        // The number grows with each add: the first request gets 1, the next 2.
        request.setOrder(mOrderGenerator.incrementAndGet());
        mNetworkQueue.add(request);
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    // Cancelling only marks the request; one still queued is discarded when a
                    // dispatcher takes it.
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Tags are matched by identity, not equals.
                return request.getTag() == tag;
            }
        });
    }

    public <T> void finish(Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }
}
