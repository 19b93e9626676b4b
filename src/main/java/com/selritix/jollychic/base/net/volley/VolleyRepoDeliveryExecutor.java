/*
 * Lazily builds one thread pool per instance, with 2 core threads, up to 4 threads, a 15-second
 * keep-alive and a bounded queue of 30 tasks. Its threads are named from the Volley_Executor_
 * prefix.
 */
package com.selritix.jollychic.base.net.volley;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.executer.BaseJobExecutor;
import com.selritix.jollychic.base.tool.executer.BaseThreadFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *
 * <p>
 * 网络请求线程池
 */
public class VolleyRepoDeliveryExecutor {

    private static final byte INITIAL_POOL_SIZE = 2;
    private static final byte MAX_POOL_SIZE = 4;
    private static final byte KEEP_ALIVE_TIME = 15;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final byte BLOCKING_QUEUE_SIZE = 30;
    private ThreadPoolExecutor mJobExecutor;

    @NonNull
    public synchronized ThreadPoolExecutor getExecutor() {
        // synchronized makes concurrent first calls on one instance share a single executor; a new
        // instance gets a new pool.
        if (mJobExecutor == null) {
            mJobExecutor = new BaseJobExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, new ArrayBlockingQueue<Runnable>(BLOCKING_QUEUE_SIZE),
                new BaseThreadFactory("Volley_Executor_"));
        }
        return mJobExecutor;
    }
}
