/*
 * Assigns the five reason views of ItemReasonHolder from the row's view tree, as ButterKnife.bind
 * does for that holder, and nulls them on unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemReasonHolder_ViewBinding implements Unbinder {
  private ItemReasonHolder target;

  @UiThread
  public ItemReasonHolder_ViewBinding(ItemReasonHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has another type, so the layout
    // must contain all five views.
    target.tvReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_item_eidt_return_goods_reason_hint, "field 'tvReasonHint'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_item_eidt_return_goods_reason, "field 'tvReason'", TextView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.viewReasonSeparate = Utils.findRequiredView(source, R.id.view_item_edit_return_goods_reason, "field 'viewReasonSeparate'");
    target.tvReasonError = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_reason_error, "field 'tvReasonError'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_reason_detail, "field 'tvReasonDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemReasonHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonHint = null;
    target.tvReason = null;
    target.viewReasonSeparate = null;
    target.tvReasonError = null;
    target.tvReasonDetail = null;
  }
}
