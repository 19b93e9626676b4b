/*
 * Keeps one app-wide Volley RequestQueue. The queue is created lazily with a disk cache under the
 * app cache directory, and responses are delivered through a thread pool. Callers add requests
 * with addToRequestQueue and can later cancel every queued string request whose success listener
 * is a given object, then finish each one. The instance and the queue are shared state guarded by
 * synchronized methods.
 */
package com.selritix.jollychic.base.net.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.android.volley.delivery.ExecutorDeliveryThread;
import com.android.volley.toolbox.Volley;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Volley 辅助类
 */
public class HttpVolley {

    private Context mCtx;
    private RequestQueue mRequestQueue;
    private static HttpVolley mInstance;

    private HttpVolley(Context context) {
        // Holding the application context keeps the singleton from referencing whichever Activity
        // first called getInstance.
        mCtx = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
    }

    /**
     * Only the first caller's context is used; later context arguments are ignored once the
     * instance exists.
     */
    public static synchronized HttpVolley getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HttpVolley(context);
        }
        return mInstance;
    }

    public synchronized <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * A null listener does nothing. Any throwable from cancelling or finishing is logged with the
     * tag, or "null", and swallowed.
     */
    public synchronized <T> void cancelAndFinishRequests(Response.JListener<T> jListener, String tag) {
        if(jListener != null) {
            try {

                finishRequests(cancelRequests(jListener));

            } catch (Throwable throwable) {
                LogUtil.logThrowable("HttpVolley -> cancelAndFinishRequests():" + (tag == null ? "null" : tag) , throwable);
            }
        }
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            File rootCache = new File(mCtx.getCacheDir(), "volley_v2");
            // 300 * 1024 = 307200 is the size argument given to the cache stored in the volley_v2
            // folder.
            com.android.volley.cache.DiskBasedCache diskBasedCache = new com.android.volley.cache.DiskBasedCache(rootCache, 300 * 1024);

            // Each queue creation builds its own executor instance, which is used for delivery.
            ThreadPoolExecutor threadPoolExecutor = new VolleyRepoDeliveryExecutor().getExecutor();
            ExecutorDeliveryThread dispatcherDelivery = new ExecutorDeliveryThread(threadPoolExecutor);
            mRequestQueue = Volley.newRequestQueue(mCtx, dispatcherDelivery, diskBasedCache);
        }
        return mRequestQueue;
    }

    /**
     * 取消监听为 successListener 的请求
     *
     * @param successListener 回调监听
     */
    private <T> List<Request> cancelRequests(final Response.JListener<T> successListener) {
        // The list is filled as the filter accepts requests; 2 is only its initial capacity.
        final List<Request> cancelRequestLists = new ArrayList<>(2);
        getRequestQueue().cancelAll(
                new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        // Matching is by identity with ==, and only StringRequestBase requests are
                        // considered, so other request types sharing the listener are not
                        // cancelled.
                        if(successListener !=null && request instanceof com.android.volley.request.base.StringRequestBase
                                && successListener == ((com.android.volley.request.base.StringRequestBase) request).getSuccessListener()) {
                            cancelRequestLists.add(request);
                            return true;
                        }
                        return false;
                    }
                });
        return cancelRequestLists;
    }

    private void finishRequests(List<Request> cancelRequestLists) {
         // Null entries are skipped; each match is finished with the HttpVolley-Finish tag after
         // being cancelled.
         if(CollectionUtil.isNotEmpty(cancelRequestLists)) {
            for (int i = 0; i < cancelRequestLists.size(); i++) {
                Request volleyRequest = cancelRequestLists.get(i);
                if(volleyRequest != null) {
                    volleyRequest.finish("HttpVolley-Finish");
                }
            }
        }
    }

}
