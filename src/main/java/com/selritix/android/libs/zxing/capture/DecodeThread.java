/*
 * Runs the decoder on its own thread with its own looper. The constructor builds the decode hints
 * from the formats, character set and point callback it is given. run() prepares a looper, binds a
 * DecodeHandler to it with those hints and loops until that handler quits the looper on QUIT.
 * getHandler() blocks the caller on a latch until run() has made the handler, so the thread must
 * be started first.
 */
package com.selritix.android.libs.zxing.capture;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.selritix.android.libs.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the UI thread never waits for the decoder.
 */
final class DecodeThread extends Thread {

    /**
     * Filled in the constructor before the thread starts, then handed to the reader in run().
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    /**
     * Released once run() has assigned the handler; a caller that returns from await() also sees
     * that assignment.
     */
    private final CountDownLatch handlerReady = new CountDownLatch(1);

    @NonNull
    private final CaptureHandler captureHandler;

    @NonNull
    private final CameraManager cameraManager;

    /**
     * Written only on the decode thread; other threads read it through getHandler().
     */
    private Handler handler;

    /**
     * @param decodeFormats the formats to look for; null or empty means QR codes and the common
     *                      1D and 2D formats
     */
    DecodeThread(@NonNull CaptureHandler captureHandler, @NonNull CameraManager cameraManager,
                 @Nullable Collection<BarcodeFormat> decodeFormats, @Nullable String characterSet,
                 @Nullable ResultPointCallback resultPointCallback) {
        super("DecodeThread");
        this.captureHandler = captureHandler;
        this.cameraManager = cameraManager;
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // Used when no formats are given: QR codes plus seven common 1D and 2D formats.
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.DATA_MATRIX);
        }
        // The possible formats are always set; the character set and point callback are set only
        // when given.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    /**
     * Waits until the thread's looper runs.
     */
    Handler getHandler() {
        try {
            // Blocks until run() counts down; if the thread is never started, this waits until
            // interrupted.
            handlerReady.await();
        } catch (InterruptedException ie) {
            // The interrupt flag is restored, and the handler returned may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // A looper must exist on this thread before a handler can be bound to it.
        Looper.prepare();
        handler = new DecodeHandler(Looper.myLooper(), captureHandler, cameraManager, hints);
        handlerReady.countDown();
        // Blocks here, handling decode messages, until DecodeHandler quits the looper.
        Looper.loop();
    }
}
