// Stand-in for the blueware (OneAPM) agent's AsyncTask instrumentation, which no registry serves:
// runs the task as AsyncTask.execute would; nothing is measured or sent.
package com.blueware.agent.android.instrumentation;

import android.os.AsyncTask;

public final class AsyncTaskInstrumentation {
    private AsyncTaskInstrumentation() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
