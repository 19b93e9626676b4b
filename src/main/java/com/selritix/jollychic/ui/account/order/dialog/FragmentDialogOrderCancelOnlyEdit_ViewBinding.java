/*
 * Connects FragmentDialogOrderCancelOnlyEdit's four annotated fields to views in the given source
 * view. It clears them again on unbind.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogOrderCancelOnlyEdit_ViewBinding implements Unbinder {
  private FragmentDialogOrderCancelOnlyEdit target;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails here rather than later in
   * the dialog.
   */
  @UiThread
  public FragmentDialogOrderCancelOnlyEdit_ViewBinding(
      FragmentDialogOrderCancelOnlyEdit target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.etCancelReason = Utils.findRequiredViewAsType(source, R.id.et_cancel_reason, "field 'etCancelReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogOrderCancelOnlyEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.tvNotes = null;
    target.etCancelReason = null;
  }
}
