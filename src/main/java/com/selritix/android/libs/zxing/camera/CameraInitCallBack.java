package com.selritix.android.libs.zxing.camera;

import androidx.annotation.Nullable;

/**
 * Told how opening the camera went.
 */
public interface CameraInitCallBack {

    /**
     * @param e null when the camera opened, otherwise why it did not
     */
    void callBack(@Nullable Exception e);
}
