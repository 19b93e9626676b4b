/*
 * Connects the write-review screen's fields to the views of an inflated layout and releases them
 * again. The constructor looks up sixteen views in the given source view by resource id and stores
 * each in a field of the target screen, casting all but two to the field's declared type. unbind
 * clears those same fields. The constructor must run before the screen touches any of these
 * fields, and each binding can be unbound only once.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.GridViewHeight;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar;

public class ActivityWriteReview_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private ActivityWriteReview target;

  @UiThread
  public ActivityWriteReview_ViewBinding(ActivityWriteReview target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the quoted field if the id is absent from source or
    // the view has another type, so a layout change breaks the screen at bind time rather than
    // later.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_write_review, "field 'llContainer'", LinearLayout.class);
    target.rbReviewRate = Utils.findRequiredViewAsType(source, R.id.rb_review_rate, "field 'rbReviewRate'", ScaleRatingBar.class);
    target.etReviewContent = Utils.findRequiredViewAsType(source, R.id.et_review_content, "field 'etReviewContent'", EditText.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.gvReviewPhoto = Utils.findRequiredViewAsType(source, R.id.gv_review_photo, "field 'gvReviewPhoto'", GridViewHeight.class);
    // Plain lookup with no cast, so any view type is accepted under this id.
    target.vOptionLine = Utils.findRequiredView(source, R.id.v_option_line, "field 'vOptionLine'");
    target.llReviewTag = Utils.findRequiredViewAsType(source, R.id.ll_line_feed_write_review, "field 'llReviewTag'", LinearLayoutForAutoNewLine.class);
    target.rvReviewOption = Utils.findRequiredViewAsType(source, R.id.rv_review_options, "field 'rvReviewOption'", RecyclerView.class);
    target.rvReviewSize = Utils.findRequiredViewAsType(source, R.id.rv_user_size, "field 'rvReviewSize'", RecyclerView.class);
    target.clReviewSize = Utils.findRequiredViewAsType(source, R.id.cl_review_size, "field 'clReviewSize'", ConstraintLayout.class);
    target.tvReviewOptionTips = Utils.findRequiredViewAsType(source, R.id.tv_review_option_tips, "field 'tvReviewOptionTips'", TextView.class);
    target.tvReviewSizeTips = Utils.findRequiredViewAsType(source, R.id.tv_size_tips, "field 'tvReviewSizeTips'", TextView.class);
    target.llReviewContent = Utils.findRequiredViewAsType(source, R.id.ll_review_content, "field 'llReviewContent'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_review_submit, "field 'tvSubmit'", TextView.class);
    target.vSizeSuit = Utils.findRequiredView(source, R.id.v_size_suit, "field 'vSizeSuit'");
    target.tvReviewMaxLengthTips = Utils.findRequiredViewAsType(source, R.id.tv_review_max_length_tips, "field 'tvReviewMaxLengthTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // throws IllegalStateException instead of touching a released screen.
    ActivityWriteReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the screen's references to the views, so the view tree can be
    // freed while the screen object lives on; the screen must not use these fields afterwards.
    target.llContainer = null;
    target.rbReviewRate = null;
    target.etReviewContent = null;
    target.pbLoading = null;
    target.gvReviewPhoto = null;
    target.vOptionLine = null;
    target.llReviewTag = null;
    target.rvReviewOption = null;
    target.rvReviewSize = null;
    target.clReviewSize = null;
    target.tvReviewOptionTips = null;
    target.tvReviewSizeTips = null;
    target.llReviewContent = null;
    target.tvSubmit = null;
    target.vSizeSuit = null;
    target.tvReviewMaxLengthTips = null;
  }
}
