/*
 * Connects the repair activity's fields to views found by id under a source view and clears them
 * again. The constructor assigns each field once, and unbind can run only once for each
 * constructed binding.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityAfterSale4Repair_ViewBinding implements Unbinder {
  private ActivityAfterSale4Repair target;

  @UiThread
  public ActivityAfterSale4Repair_ViewBinding(ActivityAfterSale4Repair target, View source) {
    this.target = target;

    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair_bottom, "field 'llRepair'", LinearLayout.class);
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.tvRepairPolicy = Utils.findRequiredViewAsType(source, R.id.tv_repair_policy, "field 'tvRepairPolicy'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_repair_agree, "field 'cbAgree'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    ActivityAfterSale4Repair target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.llRepair = null;
    target.rvRepair = null;
    target.tvRepairPolicy = null;
    target.btnSubmit = null;
    target.cbAgree = null;
  }
}
