/*
 * Thread pool that keeps submission failures from reaching callers. execute swallows any
 * Throwable, typically a RejectedExecutionException from the rejection handler, after reporting
 * the pool counters to ToolsGA and the log. executeJob instead returns the failure as an
 * ExecuteJobRepo. afterExecute logs whatever exception a finished task threw.
 */
package com.selritix.jollychic.common.tool.executor;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可以对每个工作任务进行异常监听的线程池管理类
 */
@SuppressWarnings({"WeakerAccess,unused"})
public class BaseJobExecutor extends ThreadPoolExecutor {

    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * 任务开始执行前回调
     */
    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    /**
     * 添加新任务执行。尝试捕获全部类型异常。
     * @param runnable 要执行的任务
     */
    @Override
    public void execute(Runnable runnable) {
        // When execute fails, the task is dropped and the caller gets no signal beyond the report.
        try {
            super.execute(runnable);
        }catch (Throwable throwable){
            //发生异常后，计算一下线程池当前执行中的工作任务数目
            String msgStr = "activeCount=" + this.getActiveCount() +", largePoolSize="+this.getLargestPoolSize()+
                    ", poolSize=" + this.getPoolSize() + ", completed=" + this.getCompletedTaskCount() + ", queueSize()="+(getQueue()==null?"Null": getQueue().size());
            ToolsGA.sendCaughtException("BaseJobExecutor-> execute(), msg:" + msgStr);
            ToolException.printStackTrace("BaseJobExecutor -> execute()", "msg:"+msgStr, throwable);
        }
    }

    /**
     * 添加新任务执行。尝试捕获全部类型异常。
     */
    public ExecuteJobRepo executeJob(Runnable runnable) {
        try {
            super.execute(runnable);
        }catch (Throwable throwable){
            // Failure is returned with code 1 and the error text, while success returns null, so
            // callers test for a non-null result.
            return new ExecuteJobRepo((byte) 1, ToolException.getErrLogMsg(throwable));
        }
        return null;
    }

    /**
     * 任务执行结束后回调，打印任务抛出的异常
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        // t is null when the task finished normally, and also for tasks given to submit, since the
        // FutureTask keeps its exception for get.
        ToolException.printStackTrace(getClass(), t);

        super.afterExecute(r, t);
    }
}
