/*
 * Attaches an ActivityRefundStepOne to its RecyclerView, next Button and loading ProgressBar found
 * under a source view, and clears those fields on unbind. Each lookup must succeed or the
 * constructor throws. unbind works once per binding object.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("all")
public final class ActivityRefundStepOne_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which makes a repeated unbind throw.
   */
  private ActivityRefundStepOne target;

  @UiThread
  public ActivityRefundStepOne_ViewBinding(ActivityRefundStepOne target, View source) {
    this.target = target;

    target.rvRefundStep1 = Utils.findRequiredViewAsType(source, R.id.rv_refund_step1, "field 'rvRefundStep1'", RecyclerView.class);
    target.btnRefundNext = Utils.findRequiredViewAsType(source, R.id.btn_refund_step1_next, "field 'btnRefundNext'", Button.class);
    // This lookup passes a literal integer id instead of an R field. It still throws with a
    // message naming pbLoading if no ProgressBar with that id exists under source.
    target.pbLoading = Utils.findRequiredViewAsType(source, 2131297829, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityRefundStepOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the activity keeps no views from a layout that is no longer
    // used.
    target.rvRefundStep1 = null;
    target.btnRefundNext = null;
    target.pbLoading = null;
  }
}
