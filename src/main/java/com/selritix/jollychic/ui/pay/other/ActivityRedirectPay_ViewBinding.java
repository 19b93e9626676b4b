/*
 * Connects the activity's five annotated view fields to views found by id under the given root,
 * and disconnects them again in unbind. The constructor must run after the layout is inflated;
 * unbind may be called only once, and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.pay.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class ActivityRedirectPay_ViewBinding implements Unbinder {

    private ActivityRedirectPay target;


    @UiThread
    public ActivityRedirectPay_ViewBinding(ActivityRedirectPay target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and the quoted
        // field name identifies the failing field in the error.
        target.rlAmountInfo = Utils.findRequiredViewAsType(source, R.id.rl_redirect_pay_amount_info, "field 'rlAmountInfo'", RelativeLayout.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_redirect_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_pal_pay_amount_tip, "field 'tvAmountTip'", TextView.class);
        target.wvRedirectPay = Utils.findRequiredViewAsType(source, R.id.wb_redirect_pay, "field 'wvRedirectPay'", WebViewWithProgressBar.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_redirect_pay_loading, "field 'tvLoading'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityRedirectPay target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.rlAmountInfo = null;
        target.tvPayAmount = null;
        target.tvAmountTip = null;
        target.wvRedirectPay = null;
        target.tvLoading = null;
    }

}
