/*
 * ScannerHelper reports each decode here: failure when the text is null or empty, success
 * otherwise.
 */
package com.selritix.android.libs.zxing.scan;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * 回调接口
 */

public interface ScannerHelperListener {

    void onScannerFailed();

    void onScannerSuccess(Result result, Bitmap barcode);

}
