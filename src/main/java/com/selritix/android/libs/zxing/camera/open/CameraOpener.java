package com.selritix.android.libs.zxing.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * Utility class for opening internal {@link Camera}.<br><br>
 *
 *
 */
public final class CameraOpener {

  private static final String TAG = "com.selritix.android.libs.zxing.camera.a.c";

  private CameraOpener() {
  }
  //END constructor

  /**
   * open a camera and get its parameters
   * 
   * @param id  index of the camera
   * @return  internal camera
   */
  public static OpenCamera openCamera(int id) {
    // Returns null when there are no cameras, the id is too large, or open gives null.
    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
      Log.w(TAG, "No cameras!");
      return null;
    }

    if (id >= numCameras) {
      Log.w(TAG, "Requested camera does not exist: " + id);
      return null;
    }

    // A negative id means no preference: take the first back-facing camera, else camera 0.
    if (id <= -1) {
      for (id = 0; id < numCameras; id++) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(id, cameraInfo);
        // The platform facing value is used directly as an index into values().
        if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
          break;
        }
      }
      //END for id loop
      if (id == numCameras) {
        Log.i(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
        id = 0;
      }
    }

    Log.i(TAG, "Opening camera #" + id);
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(id, cameraInfo);
    // Failing to connect surfaces as a RuntimeException from Camera.open and is not caught here;
    // only a null result is handled.
    Camera camera = Camera.open(id);
    if (camera == null) {
      return null;
    }

    return new OpenCamera(id, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
  }
  //END openCamera()

}
