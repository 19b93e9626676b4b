package com.selritix.android.libs.zxing.capture;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Closes the scan screen after five minutes without a scan, so an idle screen does not keep the
 * camera on. onActivity() starts the wait again; shutdown() stops it.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    @NonNull
    private final Activity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable finishTask;

    public InactivityTimer(@NonNull Activity activity) {
        this.activity = activity;
        this.finishTask = () -> {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
