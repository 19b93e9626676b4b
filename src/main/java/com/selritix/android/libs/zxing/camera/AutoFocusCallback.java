package com.selritix.android.libs.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Tells the handler set last, after a pause, that a focus pass ended, so it can ask for the next
 * one; the handler is then dropped until set again.
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    @Nullable
    private Handler autoFocusHandler;

    private int autoFocusMessage;

    public void setHandler(@Nullable Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Handler handler = autoFocusHandler;
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
            autoFocusHandler = null;
        }
    }
}
