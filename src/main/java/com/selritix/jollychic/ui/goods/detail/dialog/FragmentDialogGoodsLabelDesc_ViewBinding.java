/*
 * Binds the label list and close icon of FragmentDialogGoodsLabelDesc from a root view, and clears
 * them on unbind.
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

public class FragmentDialogGoodsLabelDesc_ViewBinding implements Unbinder {
  private FragmentDialogGoodsLabelDesc target;

  @UiThread
  public FragmentDialogGoodsLabelDesc_ViewBinding(FragmentDialogGoodsLabelDesc target,
      View source) {
    this.target = target;

    target.rlLabels = Utils.findRequiredViewAsType(source, R.id.rl_labels, "field 'rlLabels'", RecyclerView.class);
    // Resolved through the base module R, matching the id that the dialog's click check compares
    // against.
    target.ivClose = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogGoodsLabelDesc target = this.target;
    // Guards against a second unbind, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLabels = null;
    target.ivClose = null;
  }
}
