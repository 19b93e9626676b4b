/*
 * Connects LayoutPhone's fields to its child views by id. The constructor finds each required view
 * in source and casts it to the field's type; it throws if an id is missing or the type does not
 * match. unbind undoes the binding, so it must come after binding, and it may run only once.
 */
package com.selritix.jollychic.ui.widget.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LayoutPhone_ViewBinding implements Unbinder {
    /**
     * Held between binding and unbind; null marks the bindings as cleared.
     */
    private LayoutPhone target;

    @UiThread
    public LayoutPhone_ViewBinding(LayoutPhone target) {
        // The single-argument form searches the target itself, which is how a custom layout binds
        // the children it inflated into itself.
        this(target, target);
    }

    @UiThread
    public LayoutPhone_ViewBinding(LayoutPhone target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a failure message points to the field whose view
        // was missing or of the wrong type.
        target.rlLoginRegion = Utils.findRequiredViewAsType(source, R.id.rl_login_region, "field 'rlLoginRegion'", RelativeLayout.class);
        target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_login_region_name, "field 'tvRegionName'", TextView.class);
        target.ivRow = Utils.findRequiredViewAsType(source, R.id.iv_login_region_row, "field 'ivRow'", ImageView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'tvCountryCode'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cib_phone_number, "field 'etPhoneNumber'", CustomEditInputBox.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_phone_next, "field 'btnNext'", Button.class);
        target.tvLoginViaEmail = Utils.findRequiredViewAsType(source, R.id.tv_login_via_email, "field 'tvLoginViaEmail'", TextView.class);
        target.ivLoginFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivLoginFacebook'", ImageView.class);
        target.ivLoginGoogle = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'ivLoginGoogle'", ImageView.class);
        target.ivLoginTwitter = Utils.findRequiredViewAsType(source, R.id.iv_twitter, "field 'ivLoginTwitter'", ImageView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tvAgreement'", TextView.class);
        target.tvRegisterEmail = Utils.findRequiredViewAsType(source, R.id.tv_register_email, "field 'tvRegisterEmail'", TextView.class);
        target.llRegisterTip = Utils.findRequiredViewAsType(source, R.id.ll_register_tip, "field 'llRegisterTip'", LinearLayout.class);
        target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_bonus_tip, "field 'tvRegisterTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LayoutPhone target = this.target;
        // A second unbind throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the view references. After this, any LayoutPhone method that
        // uses these fields throws NullPointerException.
        target.rlLoginRegion = null;
        target.tvRegionName = null;
        target.ivRow = null;
        target.tvCountryCode = null;
        target.etPhoneNumber = null;
        target.btnNext = null;
        target.tvLoginViaEmail = null;
        target.ivLoginFacebook = null;
        target.ivLoginGoogle = null;
        target.ivLoginTwitter = null;
        target.tvAgreement = null;
        target.tvRegisterEmail = null;
        target.llRegisterTip = null;
        target.tvRegisterTip = null;
    }
}
