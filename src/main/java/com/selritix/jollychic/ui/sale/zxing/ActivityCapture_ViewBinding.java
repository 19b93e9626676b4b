/*
 * Binds the activity's scanner view field from the inflated layout and clears it again on unbind.
 */
package com.selritix.jollychic.ui.sale.zxing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.zxing.view.ScannerView;
import com.selritix.jollychic.R;

public class ActivityCapture_ViewBinding implements Unbinder {
  private ActivityCapture target;

  @UiThread
  public ActivityCapture_ViewBinding(ActivityCapture target, View source) {
    this.target = target;

    // Throws if the layout has no sv_scan_view or that view is not a ScannerView.
    target.svScanView = Utils.findRequiredViewAsType(source, R.id.sv_scan_view, "field 'svScanView'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCapture target = this.target;
    // A second unbind throws, because the first unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svScanView = null;
  }
}
