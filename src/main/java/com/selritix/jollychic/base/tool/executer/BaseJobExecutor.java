/*
 * Thread pool that never lets a task submission failure escape to the caller. execute catches any
 * Throwable raised while submitting, such as a rejection from a saturated or shut-down pool, and
 * reports it to analytics and the log together with a snapshot of pool counters. executeJob
 * catches the same failures but hands them back as a JobRepo instead of reporting them. Tasks that
 * throw while running are logged by afterExecute.
 */
package com.selritix.jollychic.base.tool.executer;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseJobExecutor extends ThreadPoolExecutor {

    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                           TimeUnit unit, BlockingQueue<Runnable> workQueue,
                           ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Without an explicit handler the pool uses ThreadPoolExecutor's default rejection policy,
     * which throws; that exception is then caught by execute or executeJob.
     */
    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                           TimeUnit unit, BlockingQueue<Runnable> workQueue,
                           ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    /**
     * The caller gets no signal that a command was dropped; the failure is only visible in
     * analytics and the log.
     */
    @Override
    public void execute(Runnable command) {
        try {
            super.execute(command);
        } catch (Throwable t) {

            // The snapshot is taken after the failure. The "largePoolSize" label carries
            // getLargestPoolSize, the peak thread count rather than the current one.
            StringBuilder sb = new StringBuilder();
            sb.append("activeCount=").append(getActiveCount())
                    .append(", largePoolSize=").append(getLargestPoolSize())
                    .append(", poolSize=").append(getPoolSize())
                    .append(", completed=").append(getCompletedTaskCount())
                    .append(", queueSize()=").append(getQueue() == null ? "Null" : getQueue().size());
            HitSender.sendException("BaseJobExecutor-> execute(), msg:" + sb.toString());
            LogUtil.logError("BaseJobExecutor -> execute()", "msg:" + sb.toString(), t);
        }
    }

    /**
     * Returns null when the command was accepted, and a JobRepo holding the failure otherwise. It
     * calls super.execute directly, so it bypasses the overridden execute and nothing is logged or
     * sent here.
     */
    public JobRepo executeJob(Runnable command) {

        JobRepo jobRepoInfo = null;
        try {
            super.execute(command);
        } catch (Throwable t) {
            jobRepoInfo = new JobRepo(JobRepo.STATE_EXECUTE_EXCEPTION, t);
        }
        return jobRepoInfo;
    }

    /**
     * 重写ThreadPoolExecutor中的afterExecute方法，监听异常信息
     * ************注意****************
     * 此方法只在一种情况下有效果：只在使用execute提交runnable时才会捕捉到异常，
     * 如果使用的是submit方法提交runnable，此方法捕捉到的throwable永远为null,但是只有调用Futrue的get方法，才会捕捉到远程抛出异常。
     *
     * @param r    运行的runnable
     * @param error 产生的异常
     */
    @Override
    protected void afterExecute(Runnable r, Throwable error) {
        if (error != null) {
            LogUtil.logError(getClass(), error);
        }
        super.afterExecute(r, error);
    }

}
