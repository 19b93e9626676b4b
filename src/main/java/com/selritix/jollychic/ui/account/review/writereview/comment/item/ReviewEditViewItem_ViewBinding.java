/*
 * Attaches the review text box, photo list, two tip labels and a divider line from the source view
 * to the target item; unbind reverses this by nulling each field and the kept target.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ReviewEditViewItem_ViewBinding implements Unbinder {
  private ReviewEditViewItem target;

  @UiThread
  public ReviewEditViewItem_ViewBinding(ReviewEditViewItem target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_write_review_edit_content, "field 'etContent'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_write_review_edit_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_write_review_edit_amount_tip, "field 'tvAmountTip'", TextView.class);
    target.tvMaxLengthTip = Utils.findRequiredViewAsType(source, R.id.tv_write_review_edit_max_length_tips, "field 'tvMaxLengthTip'", TextView.class);
    // The divider is fetched with the untyped lookup, so it is stored as a plain View with no
    // cast.
    target.vEditLine = Utils.findRequiredView(source, R.id.v_write_review_edit_line_two, "field 'vEditLine'");
  }

  @Override
  public void unbind() {
    ReviewEditViewItem target = this.target;
    // Unbind may run only once per binding; the null target left by the first call makes a second
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvPhoto = null;
    target.tvAmountTip = null;
    target.tvMaxLengthTip = null;
    target.vEditLine = null;
  }
}
