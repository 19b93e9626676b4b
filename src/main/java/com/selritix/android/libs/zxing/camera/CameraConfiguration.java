package com.selritix.android.libs.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Picks the camera settings for scanning: the preview size closest to the screen's shape and
 * size, a focus mode, and the display rotation for portrait screens.
 */
public class CameraConfiguration {

    /**
     * Preview sizes below this many pixels are too coarse to decode from.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    @NonNull
    private final Point screenResolution = new Point();

    @NonNull
    private final Point cameraResolution = new Point();

    private boolean portrait;

    public CameraConfiguration() {
    }

    /**
     * Reads the screen size and chooses the preview size; called once, when the camera first
     * opens.
     */
    @SuppressWarnings("deprecation")
    public void initFromCameraParameters(@NonNull Camera camera, @NonNull Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getSize(screenResolution);
        portrait = screenResolution.x < screenResolution.y;
        // The camera sensor is landscape, so a portrait screen is compared turned on its side.
        Point screenForCamera = portrait
                ? new Point(screenResolution.y, screenResolution.x)
                : new Point(screenResolution.x, screenResolution.y);
        Camera.Size best = findBestPreviewSize(camera.getParameters().getSupportedPreviewSizes(), screenForCamera);
        if (best != null) {
            cameraResolution.set(best.width, best.height);
        } else {
            Camera.Size current = camera.getParameters().getPreviewSize();
            cameraResolution.set(current.width, current.height);
        }
    }

    /**
     * Writes the chosen preview size, a focus mode and the display rotation to the camera.
     */
    public void setDesiredCameraParameters(@NonNull Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (cameraResolution.x > 0 && cameraResolution.y > 0) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(portrait ? 90 : 0);
    }

    /**
     * The size with the aspect ratio nearest the screen's; among equals, the larger one.
     */
    @Nullable
    static Camera.Size findBestPreviewSize(@Nullable List<Camera.Size> sizes, @NonNull Point screen) {
        if (sizes == null || sizes.isEmpty() || screen.y == 0) {
            return null;
        }
        double screenRatio = (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS || size.height == 0) {
                continue;
            }
            double diff = Math.abs((double) size.width / size.height - screenRatio);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    @NonNull
    public Point getScreenResolution() {
        return screenResolution;
    }

    /**
     * Preview size in the camera's own (landscape) orientation.
     */
    @NonNull
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public boolean isPortrait() {
        return portrait;
    }
}
