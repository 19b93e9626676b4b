/*
 * Decodes camera preview frames on the looper it is bound to and reports each outcome to the
 * capture handler. A DECODE message carries the luminance bytes in obj, with the width in arg1 and
 * the height in arg2. In portrait the frame is first turned upright. It is then cropped through
 * the camera manager and decoded by one reused reader set up with the given hints. The reply is
 * DECODE_SUCCEEDED, with the Result and a thumbnail, or DECODE_FAILED. QUIT stops the handler for
 * good and ends its looper.
 */
package com.selritix.android.libs.zxing.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selritix.android.libs.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Runs on the decode thread: decodes one preview frame and tells the capture handler whether a
 * code was found.
 */
final class DecodeHandler extends Handler {

    /**
     * Bundle key under which a success message carries the thumbnail of the decoded frame.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";

    @NonNull
    private final CaptureHandler captureHandler;

    @NonNull
    private final CameraManager cameraManager;

    /**
     * One reader serves every frame; it is only used on this handler's looper thread and is reset
     * after each attempt.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    /**
     * Cleared by QUIT; after that any message still queued is dropped without a reply.
     */
    private boolean running = true;

    DecodeHandler(@NonNull Looper looper, @NonNull CaptureHandler captureHandler,
                  @NonNull CameraManager cameraManager, @NonNull Map<DecodeHintType, Object> hints) {
        super(looper);
        this.captureHandler = captureHandler;
        this.cameraManager = cameraManager;
        // The hints are set once here, so each decodeWithState call below reuses them rather than
        // passing them per frame.
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (!running) {
            return;
        }
        if (message.what == CaptureHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == CaptureHandler.QUIT) {
            running = false;
            // Looper.myLooper() here is this handler's own looper, since handleMessage runs on it;
            // quitting it ends the loop in the decode thread.
            Looper myLooper = Looper.myLooper();
            if (myLooper != null) {
                myLooper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        if (data == null) {
            // A missing frame still gets a reply, so the capture handler is told the attempt is
            // over.
            captureHandler.obtainMessage(CaptureHandler.DECODE_FAILED).sendToTarget();
            return;
        }
        if (cameraManager.getConfiguration().isPortrait()) {
            // The sensor is landscape: turn the luminance plane upright for a portrait screen.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Source pixel (x, y) goes to row x, column height-1-y, a quarter turn
                    // clockwise; e.g. with width 4 and height 2, pixel (0, 0) lands at index
                    // 0*2+2-0-1 = 1.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Rows of the rotated buffer are the old height long, so width and height swap before
            // the source reads it.
            int tmp = width;
            width = height;
            height = tmp;
            data = rotated;
        }
        Result rawResult = null;
        // When no source is built, no decode is tried and the frame is reported as failed.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Resetting in finally clears the reader's state after a hit, a miss or a thrown
                // error alike.
                multiFormatReader.reset();
            }
        }
        if (rawResult != null) {
            Message message = captureHandler.obtainMessage(CaptureHandler.DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            // The thumbnail is rendered from the same cropped source that was decoded.
            bundle.putParcelable(BARCODE_BITMAP, thumbnailOf(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            captureHandler.obtainMessage(CaptureHandler.DECODE_FAILED).sendToTarget();
        }
    }

    private static Bitmap thumbnailOf(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        // renderThumbnail gives ARGB ints row by row, so the stride equals the thumbnail width.
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Reads back the Result that decode() puts in obj of a DECODE_SUCCEEDED message.
     */
    static Result resultOf(Message message) {
        return (Result) message.obj;
    }
}
