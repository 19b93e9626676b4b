/*
 * Connects FragmentDialogGoodsSpecification to its inflated layout. The constructor finds the
 * RecyclerView and the close icon in the source view and stores them in the fragment's fields.
 * unbind clears those fields again.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogGoodsSpecification_ViewBinding implements Unbinder {
  private FragmentDialogGoodsSpecification target;

  @UiThread
  public FragmentDialogGoodsSpecification_ViewBinding(FragmentDialogGoodsSpecification target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and the quoted
    // field name appears in that error.
    target.rvGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.rv_goods_specification, "field 'rvGoodsSpecification'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogGoodsSpecification target = this.target;
    // A second unbind call throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsSpecification = null;
    target.ivClose = null;
  }
}
