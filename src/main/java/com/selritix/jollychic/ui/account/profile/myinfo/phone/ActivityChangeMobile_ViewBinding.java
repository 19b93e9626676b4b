/*
 * A ButterKnife view binding for ActivityChangeMobile. The constructor finds each bound id in the
 * source view and assigns it to the matching activity field. unbind clears those fields and can
 * run once per binding.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.phone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityChangeMobile_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as cleared.
     */
    private ActivityChangeMobile target;

    @UiThread
    public ActivityChangeMobile_ViewBinding(ActivityChangeMobile target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and names the
        // field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTip'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_login_region_name, "field 'tvCountryName'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'tvCountryCode'", TextView.class);
        target.cibEditInput = Utils.findRequiredViewAsType(source, R.id.cib_phone_number, "field 'cibEditInput'", CustomEditInputBox.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnSubmit'", Button.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_login_mobile_clear, "field 'ivClear'", ImageView.class);
        target.rlCountryCode = Utils.findRequiredViewAsType(source, R.id.rl_login_region, "field 'rlCountryCode'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityChangeMobile target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so a repeat call is detected even though the fields
        // below are nulled next.
        this.target = null;

        // After this the activity holds no views; the focus listener and the clear click check
        // ivClear and cibEditInput for null.
        target.tvTitle = null;
        target.tvTip = null;
        target.tvCountryName = null;
        target.tvCountryCode = null;
        target.cibEditInput = null;
        target.btnSubmit = null;
        target.ivClear = null;
        target.rlCountryCode = null;

    }


}
