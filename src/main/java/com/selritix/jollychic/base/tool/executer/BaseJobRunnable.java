/*
 * Adapts an IJob to Runnable, dropping the current thread to background priority before running
 * the job; a null job does nothing.
 */
package com.selritix.jollychic.base.tool.executer;

import android.os.Process;

public class BaseJobRunnable implements Runnable {

    private IJob job;

    public BaseJobRunnable(IJob job) {
        this.job = job;
    }

    @Override
    public void run() {

        // This changes the priority of the pool thread itself, so later tasks on that thread run
        // at background priority too.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (job != null) {
            job.run();
        }
    }
}
