/*
 * Binds the views of an online pay-method list item onto its holder, on top of the views the base
 * binding sets, and releases them in unbind. Each view is looked up by id in source, and a missing
 * id fails at construction.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OnlinePayMethodHolder_ViewBinding extends BasePayMethodHolder_ViewBinding {
  /**
   * Kept only so unbind can clear this same holder's fields; it becomes null after the first
   * unbind.
   */
  private OnlinePayMethodHolder target;

  @UiThread
  public OnlinePayMethodHolder_ViewBinding(OnlinePayMethodHolder target, View source) {
    super(target, source);

    this.target = target;

    target.itemOneKeyPay = Utils.findRequiredViewAsType(source, R.id.ll_one_key, "field 'itemOneKeyPay'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_one_key_container, "field 'llContainer'", LinearLayout.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_icon_container, "field 'llIconContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlinePayMethodHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOneKeyPay = null;
    target.llContainer = null;
    target.ivIndicator = null;
    target.vDivider = null;
    target.llIconContainer = null;

    super.unbind();
  }
}
