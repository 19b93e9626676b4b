/*
 * Lazily builds one thread pool per instance and hands out that same pool on every call. The pool
 * is a BaseJobExecutor with 2 core threads, at most 4 threads, a 30-slot bounded queue, a
 * 15-second keep-alive, and thread names prefixed Volley_Executor_.
 */
package com.selritix.jollychic.data.executor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.executor.BaseJobExecutor;
import com.selritix.jollychic.common.tool.executor.BaseThreadFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VolleyRepoDeliveryExecutor {

    private static final byte INITIAL_POOL_SIZE = 2;
    private static final byte MAX_POOL_SIZE = 4;
    /**
     * Under standard ThreadPoolExecutor rules, threads beyond the 2 core ones start only after
     * these 30 slots fill.
     */
    private static final byte BLOCKING_QUEUE_SIZE = 30;
    private static final byte KEEP_ALIVE_TIME = 15;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private ThreadPoolExecutor mJobExecutor;

    @NonNull
    public synchronized ThreadPoolExecutor getExecutor() {
        // Because the method is synchronized, concurrent first calls create only one pool.
        if (mJobExecutor == null) {
            mJobExecutor = new BaseJobExecutor(
                    INITIAL_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    KEEP_ALIVE_TIME_UNIT,
                    new ArrayBlockingQueue<Runnable>(BLOCKING_QUEUE_SIZE),
                    new BaseThreadFactory("Volley_Executor_"));
        }
        return mJobExecutor;
    }
}
