/*
 * Connects the review size item layout to the fields of AdapterReviewSize.ViewHolder. The
 * constructor looks up four required views by id and assigns them. unbind nulls those fields and
 * may be called only once per binding.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewSize$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewSize.ViewHolder target;

  @UiThread
  public AdapterReviewSize$ViewHolder_ViewBinding(AdapterReviewSize.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing from the source view or has the
    // wrong type, and the quoted field name appears in that failure message.
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvSizeValue = Utils.findRequiredViewAsType(source, R.id.tv_size_value, "field 'tvSizeValue'", TextView.class);
    target.ivSizeClear = Utils.findRequiredViewAsType(source, R.id.iv_size_clear, "field 'ivSizeClear'", ImageView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_size_icon, "field 'llIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewSize.ViewHolder target = this.target;
    // Clearing this.target first means a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeName = null;
    target.tvSizeValue = null;
    target.ivSizeClear = null;
    target.llIcon = null;
  }
}
