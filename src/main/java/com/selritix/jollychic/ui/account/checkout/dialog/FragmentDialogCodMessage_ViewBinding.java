/*
 * Binds ivClose, using the base module R, and rlDetail, using the app module R, into the message
 * dialog's fields, and clears them on unbind. A missing or mistyped view makes binding throw an
 * exception naming the field. A second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.base.R;

public class FragmentDialogCodMessage_ViewBinding implements Unbinder {
  private FragmentDialogCodMessage target;

  @UiThread
  public FragmentDialogCodMessage_ViewBinding(FragmentDialogCodMessage target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rl_detail, "field 'rlDetail'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCodMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlDetail = null;
  }
}
