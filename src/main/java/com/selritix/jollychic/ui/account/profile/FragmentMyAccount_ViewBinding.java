/*
 * Finds three views of FragmentMyAccount in the inflated source view and assigns them to its
 * fields. unbind sets those fields back to null. The typed lookups throw if an id is missing or
 * has a different type. vStatusBar uses findRequiredView, which only requires the view to exist,
 * as a plain View.
 */
package com.selritix.jollychic.ui.account.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

/**
 * <pre>
 *     desc   : MyAccount
 * </pre>
 */
public final class FragmentMyAccount_ViewBinding implements Unbinder {

  private FragmentMyAccount target;

  @UiThread
  public FragmentMyAccount_ViewBinding(FragmentMyAccount target, View source) {
    this.target = target;

    target.layoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.my_account_arrival_history_and_back_to_top, "field 'layoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerViewLoadMore.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
  }

  @Override
  public void unbind() {
    FragmentMyAccount target = this.target;
    // A second call to unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGo2TopAndHistory = null;
    target.rvAccount = null;
    target.vStatusBar = null;
  }
}
