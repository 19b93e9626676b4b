/*
 * Copies three views from a FragmentNativeEdtion's root view into the fragment's fields, and
 * clears those fields again on unbind. The constructor must run before unbind, and unbind succeeds
 * only once.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;

public class FragmentNativeEdtion_ViewBinding implements Unbinder {
  private FragmentNativeEdtion target;

  @UiThread
  public FragmentNativeEdtion_ViewBinding(FragmentNativeEdtion target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // in that error.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_default_native_status_bar, "field 'vStatusBar'");
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_default_native_refresh, "field 'pbLoading'", ProgressBar.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_default_native_tab, "field 'tlTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNativeEdtion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw the exception above.
    this.target = null;

    target.vStatusBar = null;
    target.pbLoading = null;
    target.tlTab = null;
  }
}
