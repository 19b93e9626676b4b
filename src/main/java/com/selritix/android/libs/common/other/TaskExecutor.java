/*
 * Singleton facade whose post, postDelayed and cancel each forward the task to
 * MainThreadExecutor.getInstance(); it keeps no state of its own.
 */
package com.selritix.android.libs.common.other;

import androidx.annotation.NonNull;

/**
 * Runs tasks on the main thread; the logic is in {@link MainThreadExecutor}.
 */
public final class TaskExecutor {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    @NonNull
    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(@NonNull Runnable task) {
        MainThreadExecutor.getInstance().execute(task);
    }

    public void postDelayed(@NonNull Runnable task, long delayMillis) {
        MainThreadExecutor.getInstance().executeDelayed(task, delayMillis);
    }

    public void cancel(@NonNull Runnable task) {
        MainThreadExecutor.getInstance().cancel(task);
    }
}
