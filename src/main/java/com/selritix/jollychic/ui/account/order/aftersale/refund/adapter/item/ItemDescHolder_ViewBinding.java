/*
 * Assigns the description box and counter of ItemDescHolder from the row's views, as
 * ButterKnife.bind does for that holder, and nulls them on unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemDescHolder_ViewBinding implements Unbinder {
  private ItemDescHolder target;

  @UiThread
  public ItemDescHolder_ViewBinding(ItemDescHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_item_edit_return_goods_desc, "field 'etDesc'", EditText.class);
    target.tvDescNumCount = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_desc_count, "field 'tvDescNumCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDescHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;
    target.tvDescNumCount = null;
  }
}
