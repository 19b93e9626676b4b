/*
 * Binds the goods list dialog's close button and product list to fields of a
 * FragmentDialogLiveGoodsList. The imported R here is the base module's, so iv_close resolves
 * there. rv_goods_list is written out against the app's R class.
 */
package com.selritix.jollychic.ui.account.live.room.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.base.R;

public final class FragmentDialogLiveGoodsList_ViewBinding implements Unbinder {
  private FragmentDialogLiveGoodsList target;

  @UiThread
  public FragmentDialogLiveGoodsList_ViewBinding(FragmentDialogLiveGoodsList target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The full name is needed because the short R in this file refers to the base module.
    target.rvGoods = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rv_goods_list, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogLiveGoodsList target = this.target;
    // Once cleared, the binding no longer references the dialog, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvGoods = null;
  }
}
