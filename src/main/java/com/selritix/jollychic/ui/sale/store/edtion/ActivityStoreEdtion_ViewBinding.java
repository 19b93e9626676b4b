/*
 * Binds ActivityStoreEdtion's loading progress bar and content RecyclerView from the given view,
 * and clears both fields again on unbind.
 */
package com.selritix.jollychic.ui.sale.store.edtion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityStoreEdtion_ViewBinding implements Unbinder {
  private ActivityStoreEdtion target;

  @UiThread
  public ActivityStoreEdtion_ViewBinding(ActivityStoreEdtion target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_store_edtion, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityStoreEdtion target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.rvContent = null;
  }
}
