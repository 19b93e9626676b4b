/*
 * Connects FragmentDialogPromote to its inflated layout. The constructor looks up the close icon
 * and the promotion RecyclerView in the source view and assigns them to the fragment's fields.
 * unbind sets those fields back to null.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.base.R;

public class FragmentDialogPromote_ViewBinding implements Unbinder {
  private FragmentDialogPromote target;

  @UiThread
  public FragmentDialogPromote_ViewBinding(FragmentDialogPromote target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvPromote = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rl_dialog_promote, "field 'rlvPromote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogPromote target = this.target;
    // Clearing target on the first call makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvPromote = null;
  }
}
