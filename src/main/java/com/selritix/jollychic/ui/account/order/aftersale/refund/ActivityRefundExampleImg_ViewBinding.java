/*
 * Attaches an ActivityRefundExampleImg to its ViewPager found under a source view, and clears that
 * field again on unbind. A second unbind on the same binding throws.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("all")
public class ActivityRefundExampleImg_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private ActivityRefundExampleImg target;

  @UiThread
  public ActivityRefundExampleImg_ViewBinding(ActivityRefundExampleImg target, View source) {
    this.target = target;

    // Throws with a message naming vpImg if the layout lacks this id or the view is not a
    // ViewPager.
    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_refund_example_img, "field 'vpImg'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRefundExampleImg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field after nulling target keeps a failed second call from touching the
    // activity.
    target.vpImg = null;
  }
}
