/*
 * Binds FragmentFlashCategoryList's refresh container, load-more list, empty view and progress bar
 * to views found under the given root, and releases them in unbind.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public final class FragmentFlashCategoryList_ViewBinding implements Unbinder {
  private FragmentFlashCategoryList target;

  @UiThread
  public FragmentFlashCategoryList_ViewBinding(FragmentFlashCategoryList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs from the one requested,
    // so the fragment's layout must provide all four views.
    target.srlFlash = Utils.findRequiredViewAsType(source, R.id.srl_flash_category, "field 'srlFlash'", SmartRefreshLayout.class);
    target.rvFlash = Utils.findRequiredViewAsType(source, R.id.rv_flash_category, "field 'rvFlash'", RecyclerViewLoadMore.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.gl_flash_category, "field 'emptyView'", GlobalEmptyView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentFlashCategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so calling unbind twice throws instead
    // of silently doing nothing.
    this.target = null;

    target.srlFlash = null;
    target.rvFlash = null;
    target.emptyView = null;
    target.pbLoading = null;
  }
}
