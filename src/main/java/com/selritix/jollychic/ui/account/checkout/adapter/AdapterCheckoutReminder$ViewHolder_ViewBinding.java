/*
 * Connects the dismiss button and message text of an AdapterCheckoutReminder.ViewHolder to their
 * views in one inflated reminder row, and clears both on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutReminder$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCheckoutReminder.ViewHolder target;

  @UiThread
  public AdapterCheckoutReminder$ViewHolder_ViewBinding(AdapterCheckoutReminder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field named in the message.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_reminder_checkout_dismiss, "field 'btn'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_reminder_checkout_message, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckoutReminder.ViewHolder target = this.target;
    // Unbinding twice throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.textView = null;
  }
}
