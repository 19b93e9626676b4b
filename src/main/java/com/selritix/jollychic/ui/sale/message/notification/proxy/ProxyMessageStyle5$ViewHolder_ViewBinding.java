/*
 * Fills the style 5 message holder's time, title and content text views from the source view by
 * id. Each view must exist and be a TextView. unbind nulls all three after clearing target, so
 * calling it twice throws.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of ProxyMessageStyle5.ViewHolder; unbind clears them and may be called only once.
 */
public final class ProxyMessageStyle5$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. The next unbind sees that null and fails.
   */
  private ProxyMessageStyle5.ViewHolder target;

  @UiThread
  public ProxyMessageStyle5$ViewHolder_ViewBinding(ProxyMessageStyle5.ViewHolder target, View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", android.widget.TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", android.widget.TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ProxyMessageStyle5.ViewHolder target = this.target;
    // Checking before clearing means a repeated unbind throws without modifying the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTime = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
  }
}
