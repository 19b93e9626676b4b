/*
 * Puts the size content list and the selection icon from the source view into the target item's
 * fields and clears them, together with the held target, when unbind is called.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ReviewUserSizeViewItem_ViewBinding implements Unbinder {
  private ReviewUserSizeViewItem target;

  @UiThread
  public ReviewUserSizeViewItem_ViewBinding(ReviewUserSizeViewItem target, View source) {
    this.target = target;

    target.rvSizeContent = Utils.findRequiredViewAsType(source, R.id.rv_write_review_user_size_content, "field 'rvSizeContent'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_write_review_user_size_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewUserSizeViewItem target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSizeContent = null;
    target.ivSelect = null;
  }
}
