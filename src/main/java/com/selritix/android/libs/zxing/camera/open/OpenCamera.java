/*
 * Holds, in final fields, an opened camera together with its index, facing and mounting
 * orientation. Only the camera handle has a getter; the other three values appear only in
 * toString().
 */
package com.selritix.android.libs.zxing.camera.open;

import android.hardware.Camera;

/**
 * Encapsulates the result of opening a {@link Camera}.<br><br>
 *
 *
 */
public final class OpenCamera {

  private final int id;
  private final Camera camera;
  private final CameraFacing facing;
  private final int orientation;

  public OpenCamera(int id, Camera camera, CameraFacing facing, int orientation) {
    this.id = id;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  @Override
  public String toString() {
    // Gives text such as "Camera #0 : BACK,90".
    return "Camera #" + id + " : " + facing + ',' + orientation;
  }
}
