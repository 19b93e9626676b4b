/*
 * Fills five fields of the style 6 message holder from the source view by id: image, time, title,
 * goods name and order text. Each view must exist with the stated widget type. unbind clears
 * target first and then nulls the same five fields, so a second call throws.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of ProxyMessageStyle6.ViewHolder; unbind clears them and may be called only once.
 */
public final class ProxyMessageStyle6$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. This is the only state the binding keeps after construction.
   */
  private ProxyMessageStyle6.ViewHolder target;

  @UiThread
  public ProxyMessageStyle6$ViewHolder_ViewBinding(ProxyMessageStyle6.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", android.widget.ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", android.widget.TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", android.widget.TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", android.widget.TextView.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ProxyMessageStyle6.ViewHolder target = this.target;
    // Fails fast on a repeated unbind, before any holder field is nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvMessageTime = null;
    target.tvMessageTitle = null;
    target.tvGoodsName = null;
    target.tvOrderText = null;
  }
}
