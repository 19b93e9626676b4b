/*
 * Connects six views found by id inside the source view to the fields of a
 * FragmentDialogInvalidGoods, using Butter Knife's required lookup, which throws when a view is
 * missing or has the wrong type. unbind clears those fields again.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogInvalidGoods_ViewBinding implements Unbinder {
  private FragmentDialogInvalidGoods target;

  @UiThread
  public FragmentDialogInvalidGoods_ViewBinding(FragmentDialogInvalidGoods target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_dialog_invalid_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.btn_dialog_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.btn_dialog_right, "field 'tvRight'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_invalid_btn, "field 'llBtn'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_change_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_invalid_message, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogInvalidGoods target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBtn = null;
    target.tvAddress = null;
    target.tvTitle = null;
  }
}
