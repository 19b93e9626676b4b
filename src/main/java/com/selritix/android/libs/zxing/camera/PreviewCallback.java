/*
 * Passes a single camera preview frame to whichever handler CameraManager.requestPreviewFrame set
 * last, with the preview size chosen by CameraConfiguration as arg1 and arg2.
 * CameraManager.stopPreview clears the handler, so no frame is sent after it.
 */
package com.selritix.android.libs.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Hands one preview frame to the handler set last, as a message (what, width, height, data);
 * the handler is then dropped until set again.
 */
public final class PreviewCallback implements Camera.PreviewCallback {

    private final CameraConfiguration configuration;

    private final boolean useOneShotPreviewCallback;

    @Nullable
    private Handler previewHandler;

    private int previewMessage;

    PreviewCallback(CameraConfiguration configuration, boolean useOneShotPreviewCallback) {
        this.configuration = configuration;
        this.useOneShotPreviewCallback = useOneShotPreviewCallback;
    }

    public void setHandler(@Nullable Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is in the camera's landscape orientation, so on a portrait screen the receiver
        // must turn the frame upright before cropping it.
        Point cameraResolution = configuration.getCameraResolution();
        if (!useOneShotPreviewCallback) {
            // In repeating mode the callback unregisters itself, so each request still yields just
            // one frame.
            camera.setPreviewCallback(null);
        }
        Handler handler = previewHandler;
        if (handler != null) {
            handler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            previewHandler = null;
        }
    }
}
