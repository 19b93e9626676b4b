package com.android.volley.toolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.cache.Cache;
import com.android.volley.delivery.ExecutorDeliveryThread;
import com.android.volley.delivery.ResponseDelivery;

/**
 * Makes started request queues.
 */
public class Volley {

    /** A queue without cache whose answers are delivered by the given delivery. */
    public static RequestQueue newRequestQueue(Context context, ResponseDelivery delivery) {
        return newRequestQueue(context, delivery, null);
    }

    public static RequestQueue newRequestQueue(Context context, ResponseDelivery delivery, Cache cache) {
        RequestQueue queue = new RequestQueue(cache, new BasicNetwork(), delivery);
        queue.start();
        return queue;
    }

    /** A queue without cache whose answers are delivered on the main thread. */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context,
                new ExecutorDeliveryThread(new Handler(Looper.getMainLooper())));
    }
}
