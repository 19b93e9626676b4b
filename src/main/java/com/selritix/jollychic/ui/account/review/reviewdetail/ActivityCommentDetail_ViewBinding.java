/*
 * Binds seven views of an ActivityCommentDetail to its fields through ButterKnife, then clears
 * them again. The constructor looks each view up by id in the given root view and assigns it.
 * unbind nulls those same fields and works only once per binding object, since it throws once the
 * stored target has been cleared.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivityCommentDetail_ViewBinding implements Unbinder {
  private ActivityCommentDetail target;

  @UiThread
  public ActivityCommentDetail_ViewBinding(ActivityCommentDetail target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerViewLoadMore.class);
    target.slReviewList = Utils.findRequiredViewAsType(source, R.id.sl_review_list, "field 'slReviewList'", SwipeRefreshLayoutForJollyChic.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvAddBagTip = Utils.findRequiredViewAsType(source, R.id.tv_add_bag_tip, "field 'tvAddBagTip'", TextView.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tv_add_to_bag, "field 'tvAddToBag'", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
    target.rlBag = Utils.findRequiredViewAsType(source, R.id.ll_bag, "field 'rlBag'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCommentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields makes a second unbind call fail at the check above
    // rather than silently nulling fields again.
    this.target = null;

    target.rvReviewList = null;
    target.slReviewList = null;
    target.llBottom = null;
    target.tvAddBagTip = null;
    target.tvAddToBag = null;
    target.tvBagNum = null;
    target.rlBag = null;
  }
}
