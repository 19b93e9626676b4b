/*
 * Lazily builds one job executor for light use-case jobs and submits runnables to it. It has a
 * larger pool and queue than the heavy executor: core size 2, max size 4, a keep-alive of 10
 * seconds and 15 queue slots, passed in ThreadPoolExecutor constructor order. Threads carry the
 * UseCase_Light_ prefix.
 */
package com.selritix.jollychic.domain.executor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.executor.BaseJobExecutor;
import com.selritix.jollychic.common.tool.executor.BaseThreadFactory;
import com.selritix.jollychic.common.tool.executor.ExecuteJobRepo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class UseCaseLightJobExecutor {

    private static final byte INITIAL_POOL_SIZE         = 2;
    private static final byte MAX_POOL_SIZE             = 4;
    private static final byte KEEP_ALIVE_TIME           = 10;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT  = TimeUnit.SECONDS;//存活时间单位
    private static final byte BLOCKING_QUEUE_SIZE       = 15;

    /**
     * Created once, on the first synchronized execute call.
     */
    private BaseJobExecutor mJobExecutor;

    /**
     * 异步执行Runnable
     */
    public synchronized ExecuteJobRepo execute(@NonNull Runnable runnable) {
        return getUseCaseExecutor().executeJob(runnable);
    }

    private BaseJobExecutor getUseCaseExecutor() {
        if (mJobExecutor == null) {
            mJobExecutor = new BaseJobExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                    new ArrayBlockingQueue<Runnable>(BLOCKING_QUEUE_SIZE),
                    new BaseThreadFactory("UseCase_Light_"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return mJobExecutor;
    }

}//Class end
