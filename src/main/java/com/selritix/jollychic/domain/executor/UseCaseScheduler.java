/*
 * Dispatches jobs to one of two lazily created pools and posts results back to the main thread.
 * execute wraps each IJob in a BaseJobRunnable, sends it to the heavy or the light pool, and
 * returns that pool's ExecuteJobRepo. notifyResponse posts a runnable to a Handler bound to the
 * main Looper, so callbacks run on the UI thread. Both public methods are synchronized, which
 * guards the lazy creation of the handler and both pools.
 */
package com.selritix.jollychic.domain.executor;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.executor.BaseJobRunnable;
import com.selritix.jollychic.common.tool.executor.ExecuteJobRepo;
import com.selritix.jollychic.base.tool.executer.IJob;
import com.selritix.jollychic.domain.executor.base.IUseCaseScheduler;

class UseCaseScheduler implements IUseCaseScheduler {

    private Handler mMainHandler;
    private UseCaseHeavyJobExecutor mUseCaseHeavyJobExecutor;
    private UseCaseLightJobExecutor mUseCaseLightJobExecutor;

    /**
     * 执行任务
     */
    @Override
    public synchronized ExecuteJobRepo execute(@NonNull IJob job) {
        // A job whose isHeavyJob returns true goes to the pool sized 1 to 3 threads. Every other
        // job goes to the pool sized 2 to 4.
        return job.isHeavyJob() ? getHeavyUseCaseJobExecutor().execute(new BaseJobRunnable(job)) :
                getLightUseCaseJobExecutor().execute(new BaseJobRunnable(job));
    }

    /**
     * 返回结果
     */
    @Override
    public synchronized void notifyResponse(Runnable useCaseRunnable) {
        getMainLooperHandler().post(useCaseRunnable);
    }

    /**
     * 获取主线呈Handler
     */
    private Handler getMainLooperHandler() {
        if (mMainHandler == null) {
            // Binding to Looper.getMainLooper makes posted runnables run on the main thread,
            // whatever thread calls notifyResponse.
            mMainHandler = new Handler(Looper.getMainLooper());
        }

        return mMainHandler;
    }

    /**
     * useCase轻量级线程池管理类
     */
    private UseCaseLightJobExecutor getLightUseCaseJobExecutor() {
        if (mUseCaseLightJobExecutor == null) {
            mUseCaseLightJobExecutor = new UseCaseLightJobExecutor();
        }

        return mUseCaseLightJobExecutor;
    }

    /**
     * useCase重量级线程池管理类
     */
    private UseCaseHeavyJobExecutor getHeavyUseCaseJobExecutor() {
        if (mUseCaseHeavyJobExecutor == null) {
            mUseCaseHeavyJobExecutor = new UseCaseHeavyJobExecutor();
        }

        return mUseCaseHeavyJobExecutor;
    }

}//Class end
