/*
 * Binds twelve views of a group-buy goods item layout into the fields of a GroupGoodsHolder, and
 * clears them again. The constructor looks up each view by resource id in the given root view and
 * casts it to the field's type. unbind nulls the same fields and can run only once: a second call
 * finds target already null and throws.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class GroupGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind; null marks the bindings as cleared.
   */
  private GroupGoodsHolder target;

  @UiThread
  public GroupGoodsHolder_ViewBinding(GroupGoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when source lacks the id or the
    // view has another type, so a layout mismatch shows up at bind time rather than at first use.
    target.clContain = Utils.findRequiredViewAsType(source, R.id.cl_group_item, "field 'clContain'", ConstraintLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_group_goods_img, "field 'ivGoods'", ImageView.class);
    target.ivGroupStatus = Utils.findRequiredViewAsType(source, R.id.iv_group_status, "field 'ivGroupStatus'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_price, "field 'tvPromotePrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_shop_price, "field 'tvShopPrice'", TextView.class);
    // Cast to AppCompatTextView, unlike the other text fields, so the layout's view at this id
    // must be of that type or a subclass.
    target.tvPurchasedNum = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_num, "field 'tvPurchasedNum'", AppCompatTextView.class);
    target.pbPurchasedNum = Utils.findRequiredViewAsType(source, R.id.pb_group_num, "field 'pbPurchasedNum'", ProgressBar.class);
    target.tvAlterNum = Utils.findRequiredViewAsType(source, R.id.tv_alter_num, "field 'tvAlterNum'", TextView.class);
    target.tvGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
    target.tvGroupAlter = Utils.findRequiredViewAsType(source, R.id.tv_group_alter, "field 'tvGroupAlter'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the lines below can still
    // reach its views.
    GroupGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the holder stop pinning the layout's views once the
    // bindings are cleared.
    target.clContain = null;
    target.ivGoods = null;
    target.ivGroupStatus = null;
    target.tvGoodsName = null;
    target.tvLowestPrice = null;
    target.tvPromotePrice = null;
    target.tvShopPrice = null;
    target.tvPurchasedNum = null;
    target.pbPurchasedNum = null;
    target.tvAlterNum = null;
    target.tvGroupBuy = null;
    target.tvGroupAlter = null;
  }
}
