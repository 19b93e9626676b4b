package com.selritix.android.libs.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.selritix.android.libs.zxing.camera.open.CameraOpener;
import com.selritix.android.libs.zxing.camera.open.OpenCamera;

import java.io.IOException;

/**
 * Owns the camera while scanning: opens and closes it, runs the preview, and hands preview
 * frames and focus passes to handlers. There is one manager for the app; asking with another
 * configuration closes the camera of the previous one first.
 */
public final class CameraManager {

    /**
     * Side of the square scan window, as a share of the smaller screen side.
     */
    static final float FRAMING_SHARE = 5f / 8f;

    @Nullable
    private static CameraManager instance;

    @NonNull
    private final Context context;

    @NonNull
    private final CameraConfiguration configuration;

    private final boolean useOneShotPreviewCallback = true;

    @NonNull
    private final PreviewCallback previewCallback;

    @NonNull
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    @Nullable
    private Camera camera;

    private boolean initialized;

    private boolean previewing;

    @Nullable
    private Rect framingRect;

    private CameraManager(@NonNull Context context, @NonNull CameraConfiguration configuration) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = configuration;
        this.previewCallback = new PreviewCallback(configuration, useOneShotPreviewCallback);
    }

    @NonNull
    public static synchronized CameraManager get(@NonNull Context context, @NonNull CameraConfiguration configuration) {
        if (instance == null || instance.configuration != configuration) {
            if (instance != null) {
                instance.closeDriver();
            }
            instance = new CameraManager(context, configuration);
        }
        return instance;
    }

    /**
     * Opens the back camera (or the first one) and shows its preview in the holder's surface.
     */
    public synchronized void openDriver(@NonNull SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            OpenCamera openCamera = CameraOpener.openCamera(-1);
            if (openCamera == null || openCamera.getCamera() == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            theCamera = openCamera.getCamera();
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        if (!initialized) {
            initialized = true;
            configuration.initFromCameraParameters(theCamera, context);
        }
        configuration.setDesiredCameraParameters(theCamera);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            if (!useOneShotPreviewCallback) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame, delivered to the handler as a message with that what.
     */
    public synchronized void requestPreviewFrame(@NonNull Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            if (useOneShotPreviewCallback) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    /**
     * Starts one focus pass; the handler hears of its end.
     */
    public synchronized void requestAutoFocus(@NonNull Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // Cameras without focus control refuse autoFocus; scanning goes on without it.
                autoFocusCallback.setHandler(null, 0);
            }
        }
    }

    /**
     * The scan window in screen pixels: a centred square, see {@link #FRAMING_SHARE}.
     */
    @Nullable
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = configuration.getScreenResolution();
            if (screen.x == 0 || screen.y == 0) {
                return null;
            }
            framingRect = centredSquare(screen.x, screen.y);
        }
        return framingRect;
    }

    @NonNull
    public static Rect centredSquare(int width, int height) {
        int side = (int) (Math.min(width, height) * FRAMING_SHARE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * The part of a preview frame under the scan window. A frame of a portrait screen must have
     * been turned upright first (width and height swapped).
     */
    @Nullable
    public synchronized PlanarYUVLuminanceSource buildLuminanceSource(@NonNull byte[] data, int width, int height) {
        Rect rect = getFramingRect();
        if (rect == null) {
            return null;
        }
        Point screen = configuration.getScreenResolution();
        // Screen pixels to frame pixels.
        int left = rect.left * width / screen.x;
        int right = rect.right * width / screen.x;
        int top = rect.top * height / screen.y;
        int bottom = rect.bottom * height / screen.y;
        return new PlanarYUVLuminanceSource(data, width, height, left, top,
                Math.max(1, right - left), Math.max(1, bottom - top), false);
    }

    @Nullable
    public synchronized Camera getCamera() {
        return camera;
    }

    @NonNull
    public CameraConfiguration getConfiguration() {
        return configuration;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public boolean isUseOneShotPreviewCallback() {
        return useOneShotPreviewCallback;
    }

    @NonNull
    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    @NonNull
    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }
}
