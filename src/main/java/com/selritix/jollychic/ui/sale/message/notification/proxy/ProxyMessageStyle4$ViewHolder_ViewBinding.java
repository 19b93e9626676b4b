/*
 * Fills six fields of the style 4 message holder from the source view by id: time, title, image,
 * goods name, price and off text. Each view is required to exist with the stated widget type.
 * unbind clears target and then nulls the same six fields, so the holder keeps no view references
 * and a second unbind throws.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of ProxyMessageStyle4.ViewHolder; unbind clears them and may be called only once.
 */
public final class ProxyMessageStyle4$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is the guard against a second call.
   */
  private ProxyMessageStyle4.ViewHolder target;

  @UiThread
  public ProxyMessageStyle4$ViewHolder_ViewBinding(ProxyMessageStyle4.ViewHolder target, View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", android.widget.TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", android.widget.TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", android.widget.ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", android.widget.TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", android.widget.TextView.class);
    target.tvOffText = Utils.findRequiredViewAsType(source, R.id.tv_off_text, "field 'tvOffText'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ProxyMessageStyle4.ViewHolder target = this.target;
    // The check runs before any field is touched, so a repeated call changes nothing and only
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTime = null;
    target.tvMessageTitle = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvOffText = null;
  }
}
