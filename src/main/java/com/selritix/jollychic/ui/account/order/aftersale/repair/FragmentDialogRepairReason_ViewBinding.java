/*
 * Links the repair-reason dialog's two action labels and its reason list to views by id, then
 * clears them on unbind. unbind may be called only once for each binding.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogRepairReason_ViewBinding implements Unbinder {
  private FragmentDialogRepairReason target;

  /**
   * Any missing id or wrong view type makes the lookup throw, naming the field.
   */
  @UiThread
  public FragmentDialogRepairReason_ViewBinding(FragmentDialogRepairReason target, View source) {
    this.target = target;

    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegative'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogRepairReason target = this.target;
    // Clearing target first means a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvNegative = null;
    target.rvReason = null;
  }
}
