/*
 * Process-wide entry point that hands use cases to a scheduler for background execution and posts
 * runnables for main-thread delivery. The scheduler is a DefaultUseCaseScheduler created on first
 * use. Every method is synchronized on this singleton, so submissions are serialized while the
 * jobs themselves run on pool threads. A null use case is logged and ignored rather than thrown.
 */
package com.selritix.jollychic.base.domain.executor;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.executor.base.IUseCaseScheduler;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

/**
 * 描述：任务执行器。<br>
 * 注意：Hander与UI交互。ThreadPool专门用于执行UseCase。
    主要Api如下：<br>
    1.post() -> 让Handler执行UseCase返回的Runnable。<br>
    2.execute() -> 在任务线程池中执行UseCase。<br>
  *
*/
public class UseCaseExecutor {

    private static UseCaseExecutor instance;
    private IUseCaseScheduler scheduler;

    public static synchronized UseCaseExecutor getInstance() {
        if (instance == null) {
            instance = new UseCaseExecutor();
        }
        return instance;
    }

    private UseCaseExecutor() {

    }

    public synchronized void post(Runnable runnable) {
        getScheduler().notifyResponse(runnable);
    }

    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        getScheduler().notifyResponse(runnable, delayMillis);
    }

    //注意：在JobThread中执行UseCase。
    public synchronized <TRequest extends AbsUseCase.RequestValues, TResult> void execute(AbsUseCase<TRequest, TResult> useCase) {
        if (useCase == null) {
            LogUtil.log(UseCaseExecutor.class.getSimpleName(), "execute(AbsUseCase) -> useCase为null。");
            return;
        }
        // The use case is passed on as the IJob the scheduler expects.
        getScheduler().execute(useCase);
    }

    public synchronized <TRequest extends AbsUseCase.RequestValues, TResult> void execute(AbsUseCase<TRequest, TResult> useCase, TRequest requestValues) {
        if (useCase == null) {
            LogUtil.log(UseCaseExecutor.class.getSimpleName(), "execute(AbsUseCase, TRequest) -> useCase为null！");
            return;
        }
        // Request values are set before scheduling, so the job already has them when a pool thread
        // starts it.
        useCase.setRequestValues(requestValues);
        getScheduler().execute(useCase);
    }

    /**
     * Lazy creation happens only under the synchronized public methods, so one scheduler is built.
     */
    private IUseCaseScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new DefaultUseCaseScheduler();
        }
        return scheduler;
    }
}
