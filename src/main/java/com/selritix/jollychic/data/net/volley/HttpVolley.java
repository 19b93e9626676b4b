/*
 * Owns one shared Volley RequestQueue, which delivers responses through an executor from
 * GlobalInjection, plus an ImageLoader backed by an LruBitmapCache. Both are built once, when the
 * first getInstance call creates the singleton. Callers enqueue requests with addToRequestQueue.
 * cancelAndFinishRequests first cancels the queued string requests that share a given success
 * listener, then calls finish on each of them, so a closing page can drop its pending callbacks.
 */
package com.selritix.jollychic.data.net.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.delivery.ExecutorDeliveryThread;
import com.android.volley.delivery.ResponseDelivery;
import com.android.volley.request.base.Request;
import com.android.volley.request.base.StringRequestBase;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.image.LruBitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * volley请求管理类，负责初始化 RequestQueue 等操作。
 */
public class HttpVolley {

    /**
     * Created on the first getInstance call and never reset here, so the queue, cache and loader
     * live for the rest of the process.
     */
    private static HttpVolley mInstance;
    private Context mCtx;
    private RequestQueue mRequestQueue;
    private LruBitmapCache mLruBitmapCache;
    private ImageLoader mImageLoader;

    private HttpVolley(Context context) {

        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold an activity. It must be assigned first, because both lazy getters below read
        // mCtx.
        mCtx = context.getApplicationContext();
        // The fields are still null at this point, so each getter builds its object. The
        // ImageLoader needs both the queue and the cache, so it comes last.
        mRequestQueue = getRequestQueue();
        mLruBitmapCache = getLruBitmapCache();
        mImageLoader = new ImageLoader(mRequestQueue, mLruBitmapCache);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Once the instance
     * exists, the ctx passed to later calls is ignored.
     */
    public static synchronized HttpVolley getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new HttpVolley(ctx);
        }
        return mInstance;
    }

    /**
     * 将请求添加到RequestQueue中
     * @param req Request
     * @param <T> 响应数据类型
     */
    public synchronized <T> void addToRequestQueue(Request<T> req) {

        // Goes through the lazy getter, which returns the queue created in the constructor.
        getRequestQueue().add(req);
    }

    /**
     * 取消并移除请求
     * @param successListener 成功监听
     */
    public synchronized <T> void cancelAndFinishRequests(Response.JListener<T> successListener, String pageName) {
        // Without a listener there is nothing to match requests against.
        if (null == successListener) {
            return;
        }
        // Cancelling and finishing are two steps: cancelAll only marks the matched requests, and
        // finish then removes them from the queue. Any throwable is logged, tagged with pageName
        // or "null", and not rethrown.
        try {
            List<Request> canceledRequestLists = cancelRequests(successListener);

            finishRequests(canceledRequestLists);

        } catch (Throwable e) {
            ToolException.printStackTrace("HttpVolley -> cancelAndFinishRequests():" + (
                    null == pageName ? "null" : pageName), e);
        }
    }

    /**
     * 取得ImageLoader实例
     * @return ImageLoader
     */
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    private LruBitmapCache getLruBitmapCache() {
        if (null == mLruBitmapCache) {
            mLruBitmapCache = new LruBitmapCache(mCtx);
        }
        return mLruBitmapCache;
    }

    /**
     * 取得请求队列
     * @return RequestQueue
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Responses are handed to the executor supplied by GlobalInjection instead of Volley's
            // default delivery.
            Executor executor = GlobalInjection.createVolleyDeliveryExecutor().getExecutor();
            ResponseDelivery delivery = new ExecutorDeliveryThread(executor);
            mRequestQueue = Volley.newRequestQueue(mCtx, delivery);
        }
        return mRequestQueue;
    }

    /**
     * 取消请求队列中的请求
     * @param successListener 成功监听
     */
    private <T> List<Request> cancelRequests(final Response.JListener<T> successListener) {
        // Collects the requests the filter accepts; the capacity of 2 is only an initial size.
        final List<Request> cancelRequestLists = new ArrayList<>(2);

        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {

                // Matches by reference: only StringRequestBase requests whose success listener is
                // the very same object are cancelled and recorded. Requests of other types are
                // never matched.
                if (successListener != null
                    && request instanceof StringRequestBase
                    && successListener == ((StringRequestBase) request).getSuccessListener()) {
                    cancelRequestLists.add(request);
                    return true;
                }

                return false;
            }
        });
        return cancelRequestLists;
    }


    /**
     * 调用请求的finish方法，将数据从请求队列中清除。
     */
    private void finishRequests(List<Request> cancelRequestLists) {
        // Stops early unless ToolList.isNotEmpty accepts the list.
        if (!ToolList.isNotEmpty(cancelRequestLists)) {
            return;
        }
        for (int i = 0; i < cancelRequestLists.size(); i++) {
            Request request = cancelRequestLists.get(i);
            // Null entries are skipped, so one bad slot does not stop the rest from finishing.
            if (null == request) {
                continue;
            }
            request.finish("HttpVolley-Finish");//调用请求的finish方法，将数据从请求队列中清除
        }
    }

}
