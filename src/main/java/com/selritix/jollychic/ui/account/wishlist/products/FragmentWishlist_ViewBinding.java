/*
 * Binds the wishlist fragment's view fields to views found under a given root view, and clears
 * them again on unbind. The constructor looks up seven views by resource id and stores each one,
 * cast to its expected class, in a field of the target fragment. unbind sets the same seven fields
 * to null and may run only once per binding.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;

public class FragmentWishlist_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how a second unbind call
   * is detected.
   */
  private FragmentWishlist target;

  @UiThread
  public FragmentWishlist_ViewBinding(FragmentWishlist target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in the message.
    target.rlItems = Utils.findRequiredViewAsType(source, R.id.rl_opt_menu, "field 'rlItems'", RelativeLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.btn_wish_list_delete, "field 'tvDelete'", Button.class);
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_opt, "field 'llBottomOpt'", CardView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.srLayoutWishList = Utils.findRequiredViewAsType(source, R.id.srl_wish_list, "field 'srLayoutWishList'", SmartRefreshLayout.class);
    target.rvWishList = Utils.findRequiredViewAsType(source, R.id.rv_wish_list, "field 'rvWishList'", RecyclerViewLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWishlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails the check above and
    // throws.
    this.target = null;

    target.rlItems = null;
    target.cbCheckAll = null;
    target.tvDelete = null;
    target.llBottomOpt = null;
    target.tvItems = null;
    target.srLayoutWishList = null;
    target.rvWishList = null;
  }
}
