/*
 * Routes use-case work and callback delivery through one scheduler, shared by the single instance
 * that getInstance returns. The execute methods hand a use case to the scheduler, and one overload
 * first sets its request values. notifyOkResponse and notifyErrorResponse wrap a callback and its
 * result in a runnable and pass it to notifyResponse, which forwards it to the scheduler. Every
 * public method is synchronized, and the private getter that creates the scheduler is reached only
 * from those methods, so the scheduler is created at most once.
 */
package com.selritix.jollychic.domain.executor;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.executor.ExecuteJobRepo;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.executor.base.IUseCaseScheduler;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.IResponseRunnable;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;

public class UseCaseHandler {

    /**
     * Created on first use by getUseCaseScheduler and kept for the life of the singleton.
     */
    private IUseCaseScheduler mUseCaseScheduler;//UseCase 调度器



    private static UseCaseHandler mUseCaseHandler;//单例持有对象


    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private UseCaseHandler() {
    }

    /**
     * 获取单例
     */
    public static synchronized UseCaseHandler getInstance() {
        // The method is static synchronized, so two threads cannot both see null and build two
        // instances.
        if (mUseCaseHandler == null) {
            mUseCaseHandler = new UseCaseHandler();
        }

        return mUseCaseHandler;
    }

    /**
     * 响应 OK
     */
    public synchronized <T> void notifyOkResponse(VolleyCommCallback<T> callback,
                                                  ResponseVolleyOkEntity<T> responseValue) {

        // A null callback has no listener, so nothing is posted.
        if (callback != null) {
            notifyResponse(new IResponseRunnable.VolleyOkResponse<>(callback, responseValue));
        }
    }

    /**
     * 响应错误
     */
    public synchronized void notifyErrorResponse(VolleyCommCallback callback,
                                                 ResponseVolleyErrorEntity errorValue) {

        if (callback != null) {
            notifyResponse(new IResponseRunnable.VolleyErrorResponse(callback, errorValue));
        }
    }

    /**
     * 响应并返回结果到UI
     */
    public synchronized void notifyResponse(Runnable useCaseRunnable) {
        getUseCaseScheduler().notifyResponse(useCaseRunnable);
    }

    /**
     * 执行 异步任务
     */
    public synchronized <TRequest extends AbsUseCase.RequestValues, TResult>
    void execute(AbsUseCase<TRequest, TResult> useCase) {
        // A null use case is reported through ToolException and never reaches the scheduler.
        if (useCase == null) {
            ToolException.throwIllegalStateExceptionError(UseCaseHandler.class.getSimpleName(),
                    "execute() -> useCase==null !!!");
        } else {
            // This overload discards the ExecuteJobRepo the scheduler returns.
            getUseCaseScheduler().execute(useCase);
        }
    }

    /**
     * 执行 异步任务
     */
    public synchronized <TRequest extends AbsUseCase.RequestValues, TResult> ExecuteJobRepo execute(
            AbsUseCase<TRequest, TResult> useCase, TRequest requestValues) {

        if (useCase == null) {
            ToolException.throwIllegalStateExceptionError(UseCaseHandler.class.getSimpleName(),
                    "execute() -> useCase==null !!!");
            // Reached only if the reporting call above returns without throwing.
            return new ExecuteJobRepo((byte) 2, "useCase is null !!!");
        }

        // Set before scheduling so the values are in place when a pool thread runs the use case.
        useCase.setRequestValues(requestValues);

        return getUseCaseScheduler().execute(useCase);
    }

    //初始化
    private IUseCaseScheduler getUseCaseScheduler() {
        if (mUseCaseScheduler == null) {
            mUseCaseScheduler = new UseCaseScheduler();
        }

        return mUseCaseScheduler;
    }

}//Class end
