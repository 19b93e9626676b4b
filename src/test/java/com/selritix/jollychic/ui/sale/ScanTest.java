package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selritix.android.libs.zxing.camera.CameraManager;
import com.selritix.android.libs.zxing.scan.ScannerHelper;
import com.selritix.android.libs.zxing.view.ScannerView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.zxing.ActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.StandInServer;

/**
 * B11: the home page's scan icon opens the scanner; zxing decodes the camera frame the test hands
 * it (a picture of a shop code), the stand-in tells the page it leads to, and the scanner returns
 * that link to home; a code that is not the shop's is answered with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scannedShopCodeReturnsItsPage() throws Exception {
        StandInServer server = BrowseRun.server();
        ActivityCapture capture = scan("SHOP-SUMMER-2026");
        ShadowActivity shadow = shadowOf(capture);
        assertTrue(BrowseRun.idleUntil(() -> shadow.getResultIntent() != null, 5000));
        assertTrue(server.calls().contains("/other/getScanResult.do"));
        assertEquals(1006, shadow.getResultCode());
        assertEquals("shopapp://nativeedition?editionid=201",
                shadow.getResultIntent().getStringExtra("key_scan_result_content"));
    }

    /** A code the shop does not know: the server's answer is shown and the scanner stays open. */
    @Test
    public void foreignCodeShowsTheAnswerAndKeepsScanning() throws Exception {
        BrowseRun.server();
        ActivityCapture capture = scan("https://example.org/not-ours");
        assertTrue(BrowseRun.idleUntil(() -> ShadowToast.getLatestToast() != null
                && HomeTabTest.hasText(ShadowToast.getLatestToast().getView(), "This code does not belong to the shop"), 5000));
        assertFalse(capture.isFinishing());
        assertNull(shadowOf(capture).getResultIntent());
    }

    /**
     * From home's scan icon to the scanner; the device's camera (a back camera) then hands the
     * scanner a preview frame showing the QR code of text.
     */
    private static ActivityCapture scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // the scanner's beep sound plays as a short silent clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityMain main = BrowseRun.openMain();
        assertTrue(BrowseRun.idleUntil(() -> main.getCurrentFragment().getView() != null, 5000));
        main.getCurrentFragment().getView().findViewById(R.id.iv_home_search_scan).performClick();
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityCapture.class.getName(), next[0].getComponent().getClassName());

        ActivityCapture capture = BrowseRun.open(ActivityCapture.class, next[0]).get();
        // the system hands the preview surface to the scanner, which opens the camera on it
        SurfaceView surface = ((ScannerView) capture.findViewById(R.id.sv_scan_view)).getSurfaceView();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        java.lang.reflect.Field field = ActivityCapture.class.getDeclaredField("scanHelper");
        field.setAccessible(true);
        CameraManager camera = CameraManager.get(capture, ((ScannerHelper) field.get(capture)).getCameraConfig());
        Point size = camera.getConfiguration().getCameraResolution();
        BrowseRun.idleUntil(() -> false, 300);
        shadowOf(camera.getCamera()).invokePreviewCallback(frameOf(text, size.x, size.y));
        return capture;
    }

    /** A preview frame (NV21) of the camera's size showing the QR code of text in its middle. */
    private static byte[] frameOf(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 2 / 5;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
