/*
 * Binds the single RecyclerView of an AdapterAllowanceGoods row to its ViewHolder field and
 * releases it in unbind. The lookup throws if the layout has no such view or if the view is not a
 * RecyclerView. A second unbind throws because the holder reference is already cleared.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAllowanceGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAllowanceGoods.ViewHolder target;

  @UiThread
  public AdapterAllowanceGoods$ViewHolder_ViewBinding(AdapterAllowanceGoods.ViewHolder target,
      View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_allowance_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAllowanceGoods.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
