/*
 * Runs jobs on one of two lazily created thread pools and posts runnables back to the main thread.
 * execute wraps each job in a BaseJobRunnable and sends it to the heavy pool when isHeavyJob is
 * true, or to the light pool otherwise. It then logs based on the returned JobRepo. notifyResponse
 * queues runnables on a Handler bound to the main looper, either immediately or after a delay. All
 * public methods are synchronized, and this also guards the lazy creation of the handler and both
 * pools.
 */
package com.selritix.jollychic.base.domain.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.executor.base.IUseCaseScheduler;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.executer.BaseJobRunnable;
import com.selritix.jollychic.base.tool.executer.IJob;
import com.selritix.jollychic.base.tool.executer.JobRepo;
import com.ll.lib.log.LogFacade;

/**
 * 默认执行器。
 */
class DefaultUseCaseScheduler implements IUseCaseScheduler {

    private Handler handler;
    private LightJobExecutor lightExecutor;
    private HeavyJobExecutor heavyExecutor;

    @Override
    public synchronized void execute(@NonNull IJob job) {
        JobRepo jobRepo = selectExecutor(job);
        checkResult(job, jobRepo);
    }

    @Override
    public synchronized void notifyResponse(Runnable runnable) {
        getHandler().post(runnable);
    }

    @Override
    public synchronized void notifyResponse(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    private JobRepo selectExecutor(@NonNull IJob job) {
        return job.isHeavyJob() ?
                getHeavyExecutor().submitJob(new BaseJobRunnable(job)) :
                getLightExecutor().submitJob(new BaseJobRunnable(job));
    }

    //执行结果打印
    private void checkResult(@NonNull IJob job, JobRepo jobRepo) {
        if (jobRepo != null) {
            // A repo state of 1 causes the repo's error to be logged; other states log nothing.
            if (jobRepo.getState() == 1) {
                LogUtil.log("checkExecuteResult", jobRepo.getError());
            }
        } else {
            // A null repo gets a verbose log of the submitting thread id and job class, but only
            // when the environment reports debug.
            if (ToolAppExt.getEnvHome().isDebug()) {
                LogFacade.logVerbose("UseCaseScheduler", "tid:" + Thread.currentThread().getId() +
                        ", Job:" + job.getClass().getSimpleName());
            }
        }
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private LightJobExecutor getLightExecutor() {
        if (lightExecutor == null) {
            lightExecutor = new LightJobExecutor();
        }
        return lightExecutor;
    }

    private HeavyJobExecutor getHeavyExecutor() {
        if (heavyExecutor == null) {
            heavyExecutor = new HeavyJobExecutor();
        }
        return heavyExecutor;
    }
}
