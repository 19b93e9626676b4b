/*
 * Callbacks with empty defaults; dealWithBitmap returns its input unchanged unless overridden.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;

public abstract class NetworkImageViewListener {

    public void onLoadedSuccess() {
    }

    public void onLoadedError() {
    }

    public Bitmap dealWithBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
