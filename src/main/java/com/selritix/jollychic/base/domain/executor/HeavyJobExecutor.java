/*
 * Lazily builds and keeps a single pool for heavy jobs: 3 core threads, at most 5 threads, extra
 * idle threads kept for 10 seconds, and a bounded queue of 10. When the pool cannot take a new
 * job, DiscardOldestPolicy drops the oldest queued job to admit it. The synchronized submitJob
 * makes concurrent first calls build only one pool.
 */
package com.selritix.jollychic.base.domain.executor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.executer.BaseJobExecutor;
import com.selritix.jollychic.base.tool.executer.BaseThreadFactory;
import com.selritix.jollychic.base.tool.executer.JobRepo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 重任务Job执行器。
 */
class HeavyJobExecutor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private BaseJobExecutor executor;

    public synchronized JobRepo submitJob(@NonNull Runnable runnable) {
        return getExecutor().executeJob(runnable);
    }

    @NonNull
    private BaseJobExecutor getExecutor() {
        if (executor == null) {
            int nThreads = 3;
            executor = new BaseJobExecutor(nThreads, 5,
                    10L, KEEP_ALIVE_UNIT,
                    new ArrayBlockingQueue<Runnable>(10),
                    new BaseThreadFactory("UseCase_Heavy_"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return executor;
    }
}
