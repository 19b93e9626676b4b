package com.selritix.jollychic.base.domain.executor.base;

import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * Runs use case jobs asynchronously and posts their response Runnables back, optionally after a
 * delay.
 */
public interface IUseCaseScheduler {

    /**
     * Executes {@link IJob} asynchronously
     *
     * @param job job to execute
     */
    void execute(IJob job);

    /**
     * Response use case
     *
     * @param runnable Runnable
     */
    void notifyResponse(Runnable runnable);

    /**
     * Callbacks Use Case
     *
     * @param runnable  Runnable
     * @param delayTime delay time
     */
    void notifyResponse(Runnable runnable, long delayTime);

}
