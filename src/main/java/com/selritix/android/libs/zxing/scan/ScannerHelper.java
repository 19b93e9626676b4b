/*
 * Binds a ScannerView's surface to the shared CameraManager and a CaptureHandler, and reports
 * decoded results to a listener. initComponents() must run first, because it creates the holder,
 * timer and beep manager that the other methods use. resume() then either opens the camera at once
 * or waits for surfaceCreated(). openCamera() reports success or failure to the init callback and
 * creates the handler. handleDecode() beeps and forwards each result. In continuous mode it
 * restarts scanning after two seconds. pause() quits the handler and closes the camera driver and
 * beep player, and resume() restores them.
 */
package com.selritix.android.libs.zxing.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selritix.android.libs.zxing.capture.CaptureHandler;
import com.selritix.android.libs.zxing.capture.InactivityTimer;
import com.selritix.android.libs.zxing.camera.CameraConfiguration;
import com.selritix.android.libs.zxing.camera.CameraInitCallBack;
import com.selritix.android.libs.zxing.camera.CameraManager;
import com.selritix.android.libs.zxing.view.ScannerView;

import java.util.Vector;

/**
 * 二维码扫描控制器及回调接口
 */

public class ScannerHelper implements SurfaceHolder.Callback {
    private Activity activity;
    private ScannerView scannerView;
    private Camera camera;
    /**
     * Set between surfaceCreated() and surfaceDestroyed(); resume() uses it to decide whether to
     * open the camera directly.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CaptureHandler captureHandler;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private ScannerHelperListener listener;
    private ScannerConfig config;
    private SurfaceHolder surfaceHolder;

    /**
     * Passed to every CameraManager.get() call in this class.
     */
    CameraConfiguration cameraConfig;
    CameraInitCallBack cameraInitCallBack;

    public ScannerHelper(Activity activity,
                         ScannerView scannerView, ScannerHelperListener listener) {

        // With no config and no init callback, beep and vibration keep BeepManager's defaults and
        // camera failures are not reported.
        this(activity, scannerView, listener, null, null);

    }

    public ScannerHelper(Activity activity,
                         ScannerView scannerView, ScannerHelperListener listener, ScannerConfig config, CameraInitCallBack cameraInitCallBack) {

        this.activity = activity;
        this.scannerView = scannerView;
        this.listener = listener;
        this.config = config;
        this.cameraInitCallBack = cameraInitCallBack;

        this.cameraConfig = new CameraConfiguration();

    }
    //END构造函数

    public void initComponents(){
        // Must run before resume(), pause() and handleDecode(), which dereference the fields
        // assigned here.
        surfaceHolder = scannerView.getSurfaceView().getHolder();
        inactivityTimer = new InactivityTimer(activity);
        beepManager = new BeepManager(activity);
        if (config != null) {
            // Config values replace BeepManager's defaults; without a config the defaults stay. A
            // beep player already built by the BeepManager constructor keeps its old volume and
            // sound until it is rebuilt.
            beepManager.setPlayBeep(config.isPlayBeep())
                    .setVibrate(config.isPlayShock())
                    .setBeepResId(config.getBeepResId())
                    .setBeepVolume(config.getPlayBeepVolume())
                    .setVibrateDuration(config.getPlayShockDuration());
        }
    }

    public void resume(){
        if (hasSurface) {
            // The surface still exists, so surfaceCreated() won't be called; open the camera here.
            openCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to open the camera.

            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = getDecodeFormats();

        // A config without a character set leaves it null.
        if (config != null && config.getCharacterSet() != null) {
            characterSet = config.getCharacterSet();
        } else {
            characterSet = null;
        }

        // Rebuilds the beep player that pause() released.
        beepManager.ensurePlayer();
    }
    //END resume()

    public void pause(){
        // Dropping the handler makes the next openCamera() build a fresh one.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get(activity, cameraConfig).closeDriver();
        beepManager.close();
    }
    //END pause()

    public void onActivity() {
        inactivityTimer.shutdown();
    }
    //END onActivity()

    public void stopPreview(){
        CameraManager.get(activity, cameraConfig).stopPreview();
    }

    /**
     * Beeps and vibrates even for an empty result. It then reports failure when the text is null
     * or empty, and success otherwise. Continuous scanning restarts only when a listener is set
     * and the config enables it.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        beepManager.playBeepAndVibrate();

        // Send the decoded barcode to the listener
        if (result == null || TextUtils.isEmpty(result.getText())) {
            if (listener != null) listener.onScannerFailed();
        } else {

            if (listener != null) {
                listener.onScannerSuccess(result, barcode);

                if (config != null && config.isContinuousScan()) {
                    restartScanning();
                }
            }

        }
    }
    //END handleDecode()

    public Activity getActivity() {
        return activity;
    }
    //END getActivity()

    public CameraConfiguration getCameraConfig() {
        return cameraConfig;
    }
    //END getCameraConfig()

    public Handler getCaptureHandler() {
        return captureHandler;
    }
    //END getCaptureHandler()

    public void setResult(int resultCode, Intent data) {
        activity.setResult(resultCode, data);

    }
    //END setResult()

    public void finishActivity() {
        activity.finish();
    }
    //END finishActivity()

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
    //END startActivity()

    /**
     * Redraws the viewfinder.
     *
     */
    public void drawViewfinder() {
        scannerView.getViewfinderView().drawViewfinder();
    }
    //END drawViewfinder()

    /**
     * One scan has just finished. Start scanning again
     *
     * Restart the decoder after a short delay.
     *
     */
    public void restartScanning() {
        // Does nothing without a handler. Otherwise a background thread does the waiting, so the
        // UI thread is not blocked.
        if (captureHandler != null) {
            new Thread(ScannerHelper.this::waitAndRestart).start();
        }
    }

    private void waitAndRestart() {
        try {
            // Waits 2000 ms before the decoder restarts; an interrupt only cuts the wait short.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Check if activity is not destroyed
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // The restart itself runs on the UI thread.
        activity.runOnUiThread(ScannerHelper.this::restartDecoder);
    }

    private void restartDecoder() {
        // The handler may have been released by pause() during the delay
        if (captureHandler != null) {
            captureHandler.restartScan();
        }

    }

    /**
     * Treats an empty vector the same as null, so callers need only one check.
     */
    public Vector<BarcodeFormat> getDecodeFormats() {
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            return null;
        }
        return decodeFormats;
    }
    //END getDecodeFormats()

    public boolean hasQrCodeFormat() {

        // Returns false when no formats are set, and true as soon as any entry is QR_CODE.
        if (getDecodeFormats() == null) return false;

        for (BarcodeFormat format : getDecodeFormats()) {
            if (format.equals(BarcodeFormat.QR_CODE)) return true;
        }

        return false;
    }
    //END hasQrCodeFormat()

    public boolean hasCode128Format() {

        // Same check as hasQrCodeFormat(), but for CODE_128.
        if (getDecodeFormats() == null) return false;

        for (BarcodeFormat format : getDecodeFormats()) {
            if (format.equals(BarcodeFormat.CODE_128)) return true;
        }

        return false;
    }
    //END hasCode128Format()

    private void openCamera(SurfaceHolder surfaceHolder) {
        // If the camera is already open, a second call from resume() or surfaceCreated() returns
        // without reopening it. On any exception the init callback receives the exception and no
        // handler is created.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (CameraManager.get(activity, cameraConfig).isOpen()) {
            return;
        }
        try {
            CameraManager.get(activity, cameraConfig).openDriver(surfaceHolder);
            camera = CameraManager.get(activity, cameraConfig).getCamera();
        } catch (Exception ioe) {
            ioe.printStackTrace();

            if (cameraInitCallBack != null) {
                cameraInitCallBack.callBack(ioe);
            }
            return;
        }

        // A null argument tells the callback that the camera opened.
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(null);
        }

        // Keeps a single handler; pause() clears it so the next resume() gets a new one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet, scannerView.getViewfinderView());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stops a repeated surfaceCreated() from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }

    }

    /**
     * Size changes are ignored; the camera is opened only when the surface is created.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The callback is removed so that resume() can add it again. The preview is stopped only
        // if this helper obtained a camera and the manager is still previewing. Both manager
        // callbacks are then detached from their handler, and the manager is marked as not
        // previewing.
        holder.removeCallback(this);

        hasSurface = false;
        if (camera != null && CameraManager.get(activity, cameraConfig).isPreviewing()) {
            // Clear the preview callback unless one-shot preview callbacks are in use.
            if (!CameraManager.get(activity, cameraConfig).isUseOneShotPreviewCallback()) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            CameraManager.get(activity, cameraConfig).getPreviewCallback().setHandler(null, 0);
            CameraManager.get(activity, cameraConfig).getAutoFocusCallback().setHandler(null, 0);
            CameraManager.get(activity, cameraConfig).setPreviewing(false);
        }
    }

}
