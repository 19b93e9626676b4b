/*
 * Connects an ActivityMyWallet's view fields to the views in its layout and later disconnects
 * them. The constructor looks up seven views by resource id under the given root view and assigns
 * them to the target's fields. unbind sets the same seven fields to null so the activity stops
 * holding those views. The object keeps a reference to the target only between these two calls.
 */
package com.selritix.jollychic.ui.account.profile.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityMyWallet_ViewBinding implements Unbinder {

    private ActivityMyWallet target;

    @UiThread
    public ActivityMyWallet_ViewBinding(ActivityMyWallet target, View source) {
        this.target = target;

        // Each lookup fails with an exception that quotes the given field text if the id is
        // missing under source or the view is not of the stated class, so the layout must contain
        // all seven ids.
        target.ivBack = Utils
                .findRequiredViewAsType(source, R.id.iv_allowance_back, "field 'ivBack'",
                        ImageView.class);
        target.ctlPaymentSetting = Utils
                .findRequiredViewAsType(source, R.id.ctl_my_wallet_payment_setting,
                        "field 'ctlPaymentSetting'", ConstraintLayout.class);
        target.ctlPaymentCards = Utils
                .findRequiredViewAsType(source, R.id.ctl_my_wallet_payment_cards,
                        "field 'ctlPaymentCards'", ConstraintLayout.class);
        target.tvBalance = Utils
                .findRequiredViewAsType(source, R.id.tv_my_wallet_balance, "field 'tvBalance'",
                        TextView.class);
        target.tvBalanceUnit = Utils
                .findRequiredViewAsType(source, R.id.tv_my_wallet_balance_unit, "field 'tvBalanceUnit'",
                        TextView.class);
        target.tvAllowance = Utils
                .findRequiredViewAsType(source, R.id.tv_my_wallet_allowance, "field 'tvAllowance'",
                        TextView.class);
        target.tvAllowanceUnit = Utils
                .findRequiredViewAsType(source, R.id.tv_my_wallet_allowance_unit, "field 'tvAllowanceUnit'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second call finds null and
        // throws instead of clearing the fields twice.
        ActivityMyWallet target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.ctlPaymentSetting = null;
        target.ctlPaymentCards = null;
        target.tvBalance = null;
        target.tvBalanceUnit = null;
        target.tvAllowance = null;
        target.tvAllowanceUnit = null;
    }
}
