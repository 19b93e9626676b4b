/*
 * ButterKnife binding for a history goods row. The constructor finds seven views under source and
 * stores them in the holder's fields. unbind only drops this binding's reference to the holder. A
 * missing id, or a view of another class, makes the lookup throw with the quoted field name in the
 * message.
 */
package com.selritix.jollychic.ui.account.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;

/**
 * Binds a goods row of the history list.
 */
public final class AdapterHistory$HistoryGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.HistoryGoodsViewHolder target;

  @UiThread
  public AdapterHistory$HistoryGoodsViewHolder_ViewBinding(AdapterHistory.HistoryGoodsViewHolder target, View source) {
    this.target = target;
    // Kept as a plain View, so no class check is made for this one.
    target.llItemGoodsContainer = Utils.findRequiredView(source, R.id.list_item_history_goods_container, "field 'llItemGoodsContainer'");
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_history_check_item, "field 'cbDelete'", AppCompatCheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    // The layout must use TextViewForLeftBitmap for tv_title; a plain TextView fails the class
    // check.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvGoodsName'", TextViewForLeftBitmap.class);
    target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvOutStock'", TextView.class);
    target.btnMoreLike = Utils.findRequiredViewAsType(source, R.id.tv_history_more_like_this, "field 'btnMoreLike'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder's view fields are left set; only this binding forgets its holder.
    this.target = null;
  }
}
