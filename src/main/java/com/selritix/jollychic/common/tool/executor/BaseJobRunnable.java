/*
 * Wraps an IJob and runs it at background thread priority.
 */
package com.selritix.jollychic.common.tool.executor;

import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * 继承Runnable接口，在run()方法里“降低线程优先级”
 */
public class BaseJobRunnable implements Runnable {
    private IJob mJob;

    public BaseJobRunnable(IJob job) {
        this.mJob = job;
    }

    /**
     * 把线程优先级降到后台级别，再执行mJob的run方法
     */
    @Override
    public void run() {
        // Sets the priority of the calling pool thread, which stays lowered for later tasks on
        // that thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        if(mJob!=null){
            mJob.run();
        }
    }
}
