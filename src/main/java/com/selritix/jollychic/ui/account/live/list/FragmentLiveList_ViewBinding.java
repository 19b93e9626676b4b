/*
 * Binds four views of the live list fragment's layout to fields of a FragmentLiveList and later
 * clears them. The constructor looks each id up under the source view and casts it, and unbind
 * nulls the same four fields. A binding is meant to be unbound once, after which it holds no
 * target.
 */
package com.selritix.jollychic.ui.account.live.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public final class FragmentLiveList_ViewBinding implements Unbinder {
  private FragmentLiveList target;

  @UiThread
  public FragmentLiveList_ViewBinding(FragmentLiveList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.srlLiveList = Utils.findRequiredViewAsType(source, R.id.srl_live_list, "field 'srlLiveList'", SmartRefreshLayout.class);
    target.rvLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.gv_live_list, "field 'emptyView'", GlobalEmptyView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLiveList target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlLiveList = null;
    target.rvLiveList = null;
    target.emptyView = null;
    target.pbLoading = null;
  }
}
