/*
 * Binds two views from an inflated layout into a fragment's fields and later clears them. The
 * constructor looks up each view by id and fails if the view is missing or has the wrong type. The
 * unbind method may run at most once per binding.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentStoreCategory_ViewBinding implements Unbinder {
  private FragmentStoreCategory target;

  @UiThread
  public FragmentStoreCategory_ViewBinding(FragmentStoreCategory target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_store_category, "field 'rvCategory'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, 2131297829, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentStoreCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the null check above
    // and throw, instead of silently running twice.
    this.target = null;

    target.rvCategory = null;
    target.pbLoading = null;
  }
}
