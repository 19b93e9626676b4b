/*
 * Looks up the views of a CommentHead's layout inside a given root view and stores them in the
 * target's fields, then clears those fields again on unbind. The constructor runs on the UI thread
 * and does every lookup at once. Unbind may be called only once per instance, because it drops the
 * reference to the target and a second call throws.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

public final class CommentHead_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private CommentHead target;

  @UiThread
  public CommentHead_ViewBinding(CommentHead target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.llReviewAvg = Utils.findRequiredViewAsType(source, R.id.ll_review_total_avg, "field 'llReviewAvg'", LinearLayout.class);
    target.pbStarAvg = Utils.findRequiredViewAsType(source, R.id.pb_star_avg, "field 'pbStarAvg'", ProgressBar.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_review_avg, "field 'tvAvg'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_review_tag, "field 'llTag'", LinearLayoutForAutoNewLine.class);
    target.tvMoreTag = Utils.findRequiredViewAsType(source, R.id.tv_more_tag, "field 'tvMoreTag'", TextView.class);
    target.llTagMore = Utils.findRequiredViewAsType(source, R.id.ll_tag_more, "field 'llTagMore'", LinearLayout.class);
    target.ivTagArrow = Utils.findRequiredViewAsType(source, R.id.iv_tag_arrow, "field 'ivTagArrow'", ImageView.class);
    target.clReviewSize = Utils.findRequiredViewAsType(source, R.id.cl_review_size, "field 'clReviewSize'", RelativeLayout.class);
    target.tvSizeReviewAvg = Utils.findRequiredViewAsType(source, R.id.tv_size_review_avg, "field 'tvSizeReviewAvg'", TextView.class);
    // The view with this id is cast to ProgressBar, so the layout must supply a ProgressBar or a
    // subclass of it.
    target.pbSizeReviewAvg = Utils.findRequiredViewAsType(source, R.id.rb_size_review_avg, "field 'pbSizeReviewAvg'", ProgressBar.class);
    target.rvSizeOption = Utils.findRequiredViewAsType(source, R.id.rv_size_option, "field 'rvSizeOption'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentHead target = this.target;
    // Checked before anything is nulled, so a repeated unbind fails at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the CommentHead object stays alive.
    target.llReviewAvg = null;
    target.pbStarAvg = null;
    target.tvAvg = null;
    target.llTag = null;
    target.tvMoreTag = null;
    target.llTagMore = null;
    target.ivTagArrow = null;
    target.clReviewSize = null;
    target.tvSizeReviewAvg = null;
    target.pbSizeReviewAvg = null;
    target.rvSizeOption = null;
  }
}
