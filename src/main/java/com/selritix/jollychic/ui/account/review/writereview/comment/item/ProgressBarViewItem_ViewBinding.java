/*
 * Finds the progress bar and the two tip text views inside the source view and assigns them to the
 * target item's fields; unbind later nulls those fields and the stored target, so each binding can
 * be unbound only once.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ProgressBarViewItem_ViewBinding implements Unbinder {
  private ProgressBarViewItem target;

  @UiThread
  public ProgressBarViewItem_ViewBinding(ProgressBarViewItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another class, stopping
    // the constructor at that field.
    target.pbAmount = Utils.findRequiredViewAsType(source, R.id.pb_write_review, "field 'pbAmount'", ProgressBar.class);
    target.tvTipOne = Utils.findRequiredViewAsType(source, R.id.tv_write_review_progress_tip_one, "field 'tvTipOne'", TextView.class);
    target.tvTipTwo = Utils.findRequiredViewAsType(source, R.id.tv_write_review_progress_tip_two, "field 'tvTipTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressBarViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbAmount = null;
    target.tvTipOne = null;
    target.tvTipTwo = null;
  }
}
