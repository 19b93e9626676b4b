/*
 * Connects the list view and swipe-refresh view of ActivityReviewDetail to its fields on
 * construction, and nulls both on unbind, which may be called only once.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivityReviewDetail_ViewBinding implements Unbinder {
  private ActivityReviewDetail target;

  @UiThread
  public ActivityReviewDetail_ViewBinding(ActivityReviewDetail target, View source) {
    this.target = target;

    // Both views must exist in source with the stated types, or the lookup throws and the field
    // after it stays unassigned.
    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerViewLoadMore.class);
    target.slReviewList = Utils.findRequiredViewAsType(source, R.id.sl_review_list, "field 'slReviewList'", SwipeRefreshLayoutForJollyChic.class);
  }

  @Override
  public void unbind() {
    ActivityReviewDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviewList = null;
    target.slReviewList = null;
  }
}
