/*
 * Attaches loading states to a single View by wrapping it with the default Gloading, or with one
 * built from a given adapter.
 */
package com.selritix.jollychic.base.widget.gloading;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewLoadingController extends GLoadingController {

    public ViewLoadingController(@NonNull View view) {
        mLoadingHolder = Gloading.getDefault().wrap(view);
    }

    public ViewLoadingController(@NonNull View view, Gloading.Adapter loadingAdapter) {
        mLoadingHolder = Gloading.from(loadingAdapter).wrap(view);
    }

}
