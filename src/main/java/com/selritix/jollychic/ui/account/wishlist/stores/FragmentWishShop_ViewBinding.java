/*
 * Binds the five views that FragmentWishShop declares with @BindView to its fields by resource id,
 * and clears those fields again on unbind.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;

public class FragmentWishShop_ViewBinding implements Unbinder {
  private FragmentWishShop target;

  /**
   * Each lookup requires the view to exist in source with the expected class, so a layout that
   * lacks one of these ids fails here rather than later in the fragment.
   */
  @UiThread
  public FragmentWishShop_ViewBinding(FragmentWishShop target, View source) {
    this.target = target;

    target.srlWishStoreLayout = Utils.findRequiredViewAsType(source, R.id.srl_wish_shop, "field 'srlWishStoreLayout'", SmartRefreshLayout.class);
    target.rvWishStore = Utils.findRequiredViewAsType(source, R.id.rv_wish_shop_list, "field 'rvWishStore'", RecyclerViewLoadMore.class);
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_opt, "field 'llBottomOpt'", CardView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btn_wish_list_delete, "field 'btDelete'", Button.class);
  }

  /**
   * Runs once per binding: target is cleared first, so a second call finds it null and throws
   * IllegalStateException. The fragment fields are then nulled, so views must be bound again
   * before the fragment uses them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentWishShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlWishStoreLayout = null;
    target.rvWishStore = null;
    target.llBottomOpt = null;
    target.cbCheckAll = null;
    target.btDelete = null;
  }
}
