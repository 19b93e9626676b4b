/*
 * Binds eight views of the refund step-two screen into fields of an ActivityRefundStepTwo, then
 * releases them on unbind. The constructor resolves each id under the given source view with
 * Butter Knife's required lookup, which fails with an exception if the view is absent or of the
 * wrong class. The quoted text names the field in that failure. Construct once per view hierarchy
 * and call unbind exactly once afterwards. A second call throws.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityRefundStepTwo_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private ActivityRefundStepTwo target;

  /**
   * Every lookup must succeed in turn, so one missing id in the layout stops construction before
   * the later fields are set.
   */
  @UiThread
  public ActivityRefundStepTwo_ViewBinding(ActivityRefundStepTwo target, View source) {
    this.target = target;

    target.llRefundBottom = Utils.findRequiredViewAsType(source, R.id.ll_refund_bottom, "field 'llRefundBottom'", LinearLayout.class);
    target.cdlRefundContainer = Utils.findRequiredViewAsType(source, R.id.cdl_refund_container, "field 'cdlRefundContainer'", CoordinatorLayout.class);
    target.rvRefundStepTwo = Utils.findRequiredViewAsType(source, R.id.rv_refund_step_two, "field 'rvRefundStepTwo'", RecyclerView.class);
    target.tvReturnPolicy = Utils.findRequiredViewAsType(source, R.id.tv_refund_return_policy, "field 'tvReturnPolicy'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_refund_agree, "field 'cbAgree'", AppCompatCheckBox.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  /**
   * Subclasses that override this must call super, per the CallSuper annotation, or the eight
   * fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityRefundStepTwo target = this.target;
    // Guards against a double unbind: the second call finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity
    // even though its fields are reset next.
    this.target = null;

    target.llRefundBottom = null;
    target.cdlRefundContainer = null;
    target.rvRefundStepTwo = null;
    target.tvReturnPolicy = null;
    target.tvRefundDesc = null;
    target.btnSubmit = null;
    target.cbAgree = null;
    target.pbLoading = null;
  }
}
