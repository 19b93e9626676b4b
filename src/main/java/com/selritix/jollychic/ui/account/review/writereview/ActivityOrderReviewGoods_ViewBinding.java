/*
 * Binds rvOrderReview and pbLoading of ActivityOrderReviewGoods to their layout ids, and clears
 * them on unbind.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityOrderReviewGoods_ViewBinding implements Unbinder {

    private ActivityOrderReviewGoods target;

    @UiThread
    public ActivityOrderReviewGoods_ViewBinding(ActivityOrderReviewGoods target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's type differs, so a mismatch fails
        // at bind time.
        target.rvOrderReview = Utils.findRequiredViewAsType(source, R.id.rv_order_review, "field 'rvOrderReview'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws because target is cleared first; nulling the fields releases the
        // views.
        ActivityOrderReviewGoods target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvOrderReview = null;
        target.pbLoading = null;
    }

}
