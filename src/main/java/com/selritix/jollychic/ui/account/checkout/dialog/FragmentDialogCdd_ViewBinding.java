/*
 * Binds the dialog's four fields to views found by id in the given source view, and clears them on
 * unbind. findRequiredViewAsType throws if an id is missing or has another type, and its
 * description string names the field in that message. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCdd_ViewBinding implements Unbinder {
  private FragmentDialogCdd target;

  @UiThread
  public FragmentDialogCdd_ViewBinding(FragmentDialogCdd target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_cdd_day, "field 'rvDay'", RecyclerView.class);
    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rv_cdd_hour, "field 'rvHour'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_cdd_dialog_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvDay = null;
    target.rvHour = null;
    target.tvDesc = null;
  }
}
