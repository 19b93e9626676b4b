package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;

/**
 * Looks up the shopping bag fragment's views by id in the inflated layout and assigns them to its
 * fields, and unbind sets every one of those fields back to null. The views cover the title bar,
 * the item list with its refresh layout, a progress bar, the checkout bar with its totals and
 * deduction details, and the edit bar with its select-all, delete and move-to-wish buttons. Each
 * lookup is required, so the layout must contain every id, and with the expected type.
 */
public class FragmentShoppingBag_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value means the bindings have already been
   * cleared.
   */
  private FragmentShoppingBag target;

  @UiThread
  public FragmentShoppingBag_ViewBinding(FragmentShoppingBag target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_title_container, "field 'appBarLayout'", AppBarLayout.class);
    // findRequiredView returns a plain View, so this field needs no cast.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_shopping_bag_status_bar, "field 'vStatusBar'");
    // The list and the SmartRefreshLayout that wraps it are bound separately, so each can be used
    // without the other.
    target.rlvShoppingBag = Utils.findRequiredViewAsType(source, R.id.rlv_shopping_bag, "field 'rlvShoppingBag'", RecyclerView.class);
    target.srlShoppingBag = Utils.findRequiredViewAsType(source, R.id.srl_shopping_bag, "field 'srlShoppingBag'", SmartRefreshLayout.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
    // The checkout button and its bar are separate fields, so the button and the bar can be
    // handled apart.
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_shopping_bag_checkout, "field 'tvCheckOut'", TextView.class);
    target.layCheckout = Utils.findRequiredViewAsType(source, R.id.ll_cart_check_out, "field 'layCheckout'", LinearLayout.class);
    // The group from here to btnMoveToWish makes up the edit-mode bar, with its own select-all
    // checkbox kept apart from cbSelectAll below.
    target.rlCartEdit = Utils.findRequiredViewAsType(source, R.id.rl_cart_edit, "field 'rlCartEdit'", RelativeLayout.class);
    target.llEditSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_edit_select_all, "field 'llEditSelectAll'", LinearLayout.class);
    target.cbEditCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_cart_edit_select_all, "field 'cbEditCheckAll'", AppCompatCheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_cart_edit_delete, "field 'btnDelete'", Button.class);
    target.btnMoveToWish = Utils.findRequiredViewAsType(source, R.id.btn_cart_edit_move_to_wish, "field 'btnMoveToWish'", Button.class);
    // This select-all sits in the checkout area and is a plain CheckBox, unlike the
    // AppCompatCheckBox in the edit bar.
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_cart_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The deduction, subtotal and discount views below all show price information in the checkout
    // area.
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_cart_deduction, "field 'tvDeduction'", TextView.class);
    target.tvDeductionDetail = Utils.findRequiredViewAsType(source, R.id.tv_cart_deduction_detail, "field 'tvDeductionDetail'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_sub_total, "field 'tvSubTotal'", TextView.class);
    target.tvSubTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_title, "field 'tvSubTotalTitle'", TextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount_info, "field 'tvDiscountInfo'", TextView.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShoppingBag target = this.target;
    // Fails fast if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from keeping references to a view hierarchy
    // that has been destroyed.
    target.appBarLayout = null;
    target.vStatusBar = null;
    target.rlvShoppingBag = null;
    target.srlShoppingBag = null;
    target.pbProgressBar = null;
    target.tvCheckOut = null;
    target.layCheckout = null;
    target.rlCartEdit = null;
    target.llEditSelectAll = null;
    target.cbEditCheckAll = null;
    target.btnDelete = null;
    target.btnMoveToWish = null;
    target.cbSelectAll = null;
    target.tvDeduction = null;
    target.tvDeductionDetail = null;
    target.tvSubTotal = null;
    target.tvSubTotalTitle = null;
    target.tvDiscountInfo = null;
    target.llDeduction = null;
  }
}
