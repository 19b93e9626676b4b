package com.selritix.android.libs.zxing.camera.open;

/**
 * Direction a camera faces.<br><br>
 *
 *
 */
public enum CameraFacing {

  /**
   * Declaration order matters: CameraOpener indexes values() with CameraInfo.facing, so BACK must
   * stay first (0) and FRONT second (1).
   */
  BACK,
  FRONT
  
}
