/*
 * Binds ActivitySupport's RecyclerView field to the rv_help view when the binding is constructed,
 * and clears that field in unbind. Unbind works only once, because it nulls its target and a
 * second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.support;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivitySupport_ViewBinding implements Unbinder {
  private ActivitySupport target;

  @UiThread
  public ActivitySupport_ViewBinding(ActivitySupport target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_help is missing or is not a RecyclerView, so the layout
    // must contain it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitySupport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
