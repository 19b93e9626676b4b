/*
 * Binds the progress bar of the similar-goods activity from its layout and clears it on unbind.
 * Unbinding twice throws because the target is already cleared.
 */
package com.selritix.jollychic.ui.sale.other.similar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityHomeSimilarGoods_ViewBinding implements Unbinder {

    private ActivityHomeSimilarGoods target;

    @UiThread
    public ActivityHomeSimilarGoods_ViewBinding(ActivityHomeSimilarGoods target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks this id or the view is not a ProgressBar.
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivityHomeSimilarGoods target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
    }
}
