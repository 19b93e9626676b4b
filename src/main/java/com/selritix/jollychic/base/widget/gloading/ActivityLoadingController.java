package com.selritix.jollychic.base.widget.gloading;

import android.app.Activity;

/**
 * The holder comes from the shared default adapter, or from the given adapter in the second
 * constructor.
 */
public class ActivityLoadingController extends GLoadingController {

    /**
     *
     * @param activity target activity
     */
    public ActivityLoadingController(Activity activity) {
        mLoadingHolder = Gloading.getDefault().wrap(activity);
    }

    /**
     *
     * @param activity target activity
     * @param loadingAdapter target adapter
     */
    public ActivityLoadingController(Activity activity, Gloading.Adapter loadingAdapter) {
        mLoadingHolder = Gloading.from(loadingAdapter).wrap(activity);
    }
}
