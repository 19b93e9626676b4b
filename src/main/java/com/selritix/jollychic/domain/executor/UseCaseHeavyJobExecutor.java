/*
 * Lazily builds one job executor for heavy use-case jobs and submits runnables to it. The
 * constants are passed to BaseJobExecutor in the same order as the ThreadPoolExecutor constructor:
 * core size 1, max size 3, a keep-alive of 10 seconds, and a 10-slot bounded queue. Threads are
 * named with the UseCase_Heavy_ prefix.
 */
package com.selritix.jollychic.domain.executor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.executor.BaseJobExecutor;
import com.selritix.jollychic.common.tool.executor.BaseThreadFactory;
import com.selritix.jollychic.common.tool.executor.ExecuteJobRepo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class UseCaseHeavyJobExecutor {

    private static final byte INITIAL_POOL_SIZE         = 1;//初始化池序列
    private static final byte MAX_POOL_SIZE             = 3;//最大池序列
    private static final byte KEEP_ALIVE_TIME           = 10;//存活时间
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT  = TimeUnit.SECONDS;//存活时间单位
    private static final byte BLOCKING_QUEUE_SIZE       = 10;//线程池排队任务

    /**
     * Built on the first execute call; because execute is synchronized, each instance creates only
     * one executor.
     */
    private BaseJobExecutor mJobExecutor;//Job执行器

    /**
     * 异步执行Runnable
     */
    public synchronized ExecuteJobRepo execute(@NonNull Runnable runnable) {
        return getDataJobExecutor().executeJob(runnable);
    }

    @NonNull
    private BaseJobExecutor getDataJobExecutor() {
        if (mJobExecutor == null) {
            mJobExecutor = new BaseJobExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                    new ArrayBlockingQueue<Runnable>(BLOCKING_QUEUE_SIZE),
                    new BaseThreadFactory("UseCase_Heavy_"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return mJobExecutor;
    }

}//Class end
