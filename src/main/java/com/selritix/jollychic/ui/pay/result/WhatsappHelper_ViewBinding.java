/*
 * Butter Knife binding for WhatsappHelper: the constructor finds the country code text, phone
 * input, clear icon, confirm button, phone row layout and confirmed-phone text in the given root
 * view and stores them on the helper. unbind releases all six.
 */
package com.selritix.jollychic.ui.pay.result;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class WhatsappHelper_ViewBinding implements Unbinder {
  private WhatsappHelper target;

  @UiThread
  public WhatsappHelper_ViewBinding(WhatsappHelper target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is of a different class, so
    // the layout must contain all six views.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_result_whatsapp_country_code, "field 'tvCountryCode'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_payment_result_whatsapp, "field 'etTel'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_payment_result_whatsapp, "field 'ivClear'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_payment_result_whatsapp, "field 'btnConfirm'", Button.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_payment_result_whatsapp_tel, "field 'rlTel'", RelativeLayout.class);
    target.tvConfirmedTel = Utils.findRequiredViewAsType(source, R.id.tv_payment_result_whatsapp_confirmed_tel, "field 'tvConfirmedTel'", TextView.class);
  }

  @Override
  public void unbind() {
    WhatsappHelper target = this.target;
    // Clearing the target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.etTel = null;
    target.ivClear = null;
    target.btnConfirm = null;
    target.rlTel = null;
    target.tvConfirmedTel = null;
  }
}
