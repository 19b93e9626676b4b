/*
 * Binds the logistics rating bar found under the source view onto the target item's rbRating
 * field, and on unbind drops both that field and the binding's own reference to the item.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar;

public final class LogisticViewItem_ViewBinding implements Unbinder {
  private LogisticViewItem target;

  @UiThread
  public LogisticViewItem_ViewBinding(LogisticViewItem target, View source) {
    this.target = target;

    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_review_logistic_rating_rate, "field 'rbRating'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    LogisticViewItem target = this.target;
    // Guards against a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRating = null;
  }
}
