/*
 * ButterKnife view binding for BasePayMethodHolder. The constructor looks up the six row views by
 * id and assigns them to the holder's fields. unbind clears those fields and the target reference,
 * and throws if called a second time.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class BasePayMethodHolder_ViewBinding implements Unbinder {

    private BasePayMethodHolder target;

    @UiThread
    public BasePayMethodHolder_ViewBinding(BasePayMethodHolder target, View view) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing from the view or has a
        // different type, so the layout must contain all six views.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_payment_method, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_payment_method_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_payment_method_desc, "field 'tvDesc'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(view, R.id.tv_payment_method_discount, "field 'tvDiscount'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(view, R.id.iv_payment_selected, "field 'ivSelected'", ImageView.class);
        target.rlMethod = Utils.findRequiredViewAsType(view, R.id.rl_payment_method, "field 'rlMethod'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a second unbind fails at once
        // with "Bindings already cleared."
        BasePayMethodHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvDiscount = null;
        target.ivSelected = null;
        target.rlMethod = null;
    }
}
