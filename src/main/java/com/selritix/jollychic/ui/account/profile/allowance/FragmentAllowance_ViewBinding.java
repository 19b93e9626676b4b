/*
 * Binds the allowance list fragment's views and clears them on unbind: a swipe-refresh container,
 * a load-more recycler view, a progress bar and an empty-state view. Each lookup is required, so
 * the fragment's layout must contain all four ids with matching types, or binding throws at
 * construction.
 */
package com.selritix.jollychic.ui.account.profile.allowance;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class FragmentAllowance_ViewBinding implements Unbinder {
  private FragmentAllowance target;

  @UiThread
  public FragmentAllowance_ViewBinding(FragmentAllowance target, View source) {
    this.target = target;

    target.srlAllowance = Utils.findRequiredViewAsType(source, R.id.srl_allowance, "field 'srlAllowance'", SwipeRefreshLayoutForJollyChic.class);
    target.rvAllowance = Utils.findRequiredViewAsType(source, R.id.rv_allowance, "field 'rvAllowance'", RecyclerViewLoadMore.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_fragment_allowance, "field 'pbLoading'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_allowance, "field 'emptyView'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    FragmentAllowance target = this.target;
    // Unbind is one-shot; the target is cleared before the fields, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlAllowance = null;
    target.rvAllowance = null;
    target.pbLoading = null;
    target.emptyView = null;
  }
}
