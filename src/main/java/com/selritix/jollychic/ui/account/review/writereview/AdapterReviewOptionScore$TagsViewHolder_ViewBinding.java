/*
 * Binds the flex layout that holds a review option's tags to its holder, and clears it on unbind.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public class AdapterReviewOptionScore$TagsViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewOptionScore.TagsViewHolder target;

  @UiThread
  public AdapterReviewOptionScore$TagsViewHolder_ViewBinding(
      AdapterReviewOptionScore.TagsViewHolder target, View source) {
    this.target = target;

    // Stops with an error naming the field if the id is missing or the view is not a
    // FlexboxLayout.
    target.flOption = Utils.findRequiredViewAsType(source, R.id.fl_option_item, "field 'flOption'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target null and throws IllegalStateException.
    AdapterReviewOptionScore.TagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flOption = null;
  }
}
