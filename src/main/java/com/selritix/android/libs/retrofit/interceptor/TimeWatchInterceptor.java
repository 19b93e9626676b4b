package com.selritix.android.libs.retrofit.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Measures how long the rest of the chain takes for each call and reports it, also when the
 * call fails (then with a null response, before the failure goes on).
 */
public class TimeWatchInterceptor implements Interceptor {

    public interface OnTimeWatchListener {

        void onTimeWatch(@NonNull Chain chain, long useTimeMillis, @Nullable Response response);
    }

    @NonNull
    private final OnTimeWatchListener listener;

    public TimeWatchInterceptor(@NonNull OnTimeWatchListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            return response;
        } finally {
            listener.onTimeWatch(chain, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start), response);
        }
    }
}
