/*
 * Serves images from an ImageCache, or from ImageRequests on the queue, keyed by size and url.
 * get() calls the listener at once with the cached bitmap or null, then joins an in-flight
 * download for that key or starts one. Request callbacks are reposted to the main looper, where
 * each waiting container gets the bitmap or the error. cancelRequest removes one container and
 * cancels the download once none remain.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads images through the queue and a memory cache. Call it on the main thread; listeners are
 * called there too. Requests for the same url and size in flight at once share one download.
 */
public class ImageLoader {

    /** Memory cache of decoded images, keyed by url and size. */
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener extends Response.ErrorListener {
        /**
         * isImmediate is true for the call made inside get(): with the cached bitmap, or with a
         * null bitmap while the download runs.
         */
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;
    /**
     * Read and written by get(), cancelRequest and the callbacks posted to mHandler, which all run
     * on the main thread when get() is called there.
     */
    private final HashMap<String, BatchedImageRequest> mInFlightRequests = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mRequestQueue = queue;
        mCache = imageCache;
    }

    public ImageContainer get(String requestUrl, ImageListener listener) {
        return get(requestUrl, listener, 0, 0);
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
        final String cacheKey = getCacheKey(requestUrl, maxWidth, maxHeight);
        Bitmap cachedBitmap = mCache.getBitmap(cacheKey);
        if (cachedBitmap != null) {
            // A cache hit has no key or listener, so cancelRequest on it does nothing.
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null, null);
            imageListener.onResponse(container, true);
            return container;
        }

        ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        // Called before any download starts, so a listener can show a placeholder; this also
        // happens when joining an existing download.
        imageListener.onResponse(imageContainer, true);

        BatchedImageRequest request = mInFlightRequests.get(cacheKey);
        if (request != null) {
            // Joining shares the download already running for this key, and this call starts no
            // new request.
            request.mContainers.add(imageContainer);
            return imageContainer;
        }

        ImageRequest newRequest = new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(final Bitmap response, String url, int seqNum, long requestBirthTime) {
                // Reposting keeps the map and cache work on the main thread, whatever thread the
                // queue delivers on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGetImageSuccess(cacheKey, response);
                    }
                });
            }
        }, maxWidth, maxHeight, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error, String url, int seqNum, long requestBirthTime) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGetImageError(cacheKey, error);
                    }
                });
            }
        });
        mRequestQueue.add(newRequest);
        // Put after add() yet before any callback can run, since completion is reposted to the
        // main looper that is running this method.
        mInFlightRequests.put(cacheKey, new BatchedImageRequest(newRequest, imageContainer));
        return imageContainer;
    }

    private void onGetImageSuccess(String cacheKey, Bitmap response) {
        // Cached first, so later get() calls for this key hit the cache while the waiters below
        // are notified.
        mCache.putBitmap(cacheKey, response);
        // Removing the entry before notifying means a get() made inside a listener hits the cache
        // or starts fresh instead of joining the finished batch.
        BatchedImageRequest request = mInFlightRequests.remove(cacheKey);
        if (request != null) {
            for (ImageContainer container : request.mContainers) {
                container.mBitmap = response;
                container.mListener.onResponse(container, false);
            }
        }
    }

    private void onGetImageError(String cacheKey, VolleyError error) {
        BatchedImageRequest request = mInFlightRequests.remove(cacheKey);
        if (request != null) {
            for (ImageContainer container : request.mContainers) {
                container.mListener.onErrorResponse(error, container.mRequestUrl,
                        request.mRequest.getSequence(), request.mRequest.getRequestBirthTime());
            }
        }
    }

    private static String getCacheKey(String url, int maxWidth, int maxHeight) {
        // Example: maxWidth 100 and maxHeight 50 give "#W100#H50" followed by the url, so one url
        // at two sizes is cached and downloaded separately.
        return "#W" + maxWidth + "#H" + maxHeight + url;
    }

    /** One image load: its bitmap once loaded, and the way to cancel it. */
    public class ImageContainer {
        private Bitmap mBitmap;
        private final ImageListener mListener;
        private final String mCacheKey;
        private final String mRequestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener listener) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
            mCacheKey = cacheKey;
            mListener = listener;
        }

        /** Cancels this load; the download stops when no other load waits for it. */
        public void cancelRequest() {
            if (mListener == null) {
                return;
            }
            BatchedImageRequest request = mInFlightRequests.get(mCacheKey);
            // remove() is false when the batch has finished or this container already left it, so
            // a second cancel changes nothing. The download is cancelled only when the list
            // becomes empty.
            if (request != null && request.mContainers.remove(this) && request.mContainers.isEmpty()) {
                request.mRequest.cancel();
                mInFlightRequests.remove(mCacheKey);
            }
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }
    }

    private static class BatchedImageRequest {
        private final ImageRequest mRequest;
        /**
         * Containers waiting on the one download, starting with the one that started it.
         */
        private final List<ImageContainer> mContainers = new ArrayList<>();

        BatchedImageRequest(ImageRequest request, ImageContainer container) {
            mRequest = request;
            mContainers.add(container);
        }
    }
}
