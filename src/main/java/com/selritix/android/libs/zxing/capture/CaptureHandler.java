/*
 * Runs the scan loop on the main looper as a small state machine: PREVIEW while a frame is out for
 * decoding, SUCCESS while paused after a result, and DONE after quit. Frames go from the camera
 * straight to the decode thread's handler as DECODE, and their outcomes come back here as
 * DECODE_SUCCEEDED or DECODE_FAILED. Focus passes return as AUTO_FOCUS after the callback's delay.
 * Once quit() has run, restartScan() does nothing, so the handler is finished.
 */
package com.selritix.android.libs.zxing.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.selritix.android.libs.zxing.camera.CameraManager;
import com.selritix.android.libs.zxing.scan.ScannerHelper;
import com.selritix.android.libs.zxing.view.ViewfinderView;

import java.util.Collection;

/**
 * Drives scanning on the UI thread: starts the preview, asks the camera for frames and focus
 * passes, and hands a decoded code to the scanner helper. After a success scanning pauses until
 * restartScan().
 */
public final class CaptureHandler extends Handler {

    /**
     * These are the message what codes shared with the decode thread and the camera callbacks, and
     * they must stay distinct.
     */
    static final int DECODE = 1;
    static final int QUIT = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int AUTO_FOCUS = 5;
    static final int RESTART_PREVIEW = 6;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    @NonNull
    private final ScannerHelper helper;

    @NonNull
    private final CameraManager cameraManager;

    @NonNull
    private final DecodeThread decodeThread;

    @NonNull
    private State state;

    public CaptureHandler(@NonNull ScannerHelper helper, @Nullable Collection<BarcodeFormat> decodeFormats,
                          @Nullable String characterSet, @Nullable ViewfinderView viewfinderView) {
        super(Looper.getMainLooper());
        this.helper = helper;
        this.cameraManager = CameraManager.get(helper.getActivity(), helper.getCameraConfig());
        decodeThread = new DecodeThread(this, cameraManager, decodeFormats, characterSet,
                viewfinderView == null ? null : viewfinderView::addPossibleResultPoint);
        decodeThread.start();
        // Starting in SUCCESS lets restartPreviewAndDecode pass its guard and issue the first
        // frame and focus requests. The preview starts first because CameraManager ignores both
        // requests unless it is previewing.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Focus again and again while scanning.
                if (state == State.PREVIEW) {
                    // In SUCCESS or DONE the chain of focus passes stops here, and
                    // restartPreviewAndDecode starts a new one.
                    cameraManager.requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                // The bitmap is optional: a missing bundle or entry leaves it null for the helper.
                Bitmap barcode = bundle == null ? null : bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
                helper.handleDecode(DecodeHandler.resultOf(message), barcode);
                break;
            case DECODE_FAILED:
                // No code in that frame: decode the next one.
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Scans again after a success.
     */
    public void restartScan() {
        if (state == State.DONE) {
            return;
        }
        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    /**
     * Stops scanning for good: the preview stops and the decode thread ends.
     */
    public void quit() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // This waits at most 500 ms so the UI thread cannot hang on a slow decode, and an
            // interrupt is restored rather than swallowed.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Results already queued are dropped so that nothing reaches the helper after quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
        removeMessages(RESTART_PREVIEW);
    }

    private void restartPreviewAndDecode() {
        // Only SUCCESS restarts, so a RESTART_PREVIEW during PREVIEW does not ask for a second
        // frame, and nothing restarts once DONE.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
            cameraManager.requestAutoFocus(this, AUTO_FOCUS);
            helper.drawViewfinder();
        }
    }
}
