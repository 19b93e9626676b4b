/*
 * Finds the child views of a LayoutInputMobile by resource id, stores them in its package-private
 * fields, and nulls them again in unbind. One instance binds one target, and unbind may run only
 * once.
 */
package com.selritix.jollychic.ui.widget.login;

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

public class LayoutInputMobile_ViewBinding implements Unbinder {
    private LayoutInputMobile target;

    /**
     * The target is its own search root here, so its content view must already be added.
     */
    @UiThread
    public LayoutInputMobile_ViewBinding(LayoutInputMobile target) {
        this(target, target);
    }

    /**
     * The separate source lets views be found in a tree not yet attached to the target, as
     * initView does before addView.
     */
    @UiThread
    public LayoutInputMobile_ViewBinding(LayoutInputMobile target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, naming the
        // field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTip'", TextView.class);
        target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_login_region, "field 'rlRegion'", RelativeLayout.class);
        target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_login_region_name, "field 'tvRegionName'", TextView.class);
        target.tvRegionCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'tvRegionCode'", TextView.class);
        target.cbMobile = Utils.findRequiredViewAsType(source, R.id.cib_phone_number, "field 'cbMobile'", CustomEditInputBox.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_login_mobile_clear, "field 'ivClear'", ImageView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn_login_comm_btn, "field 'btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is cleared first, so a second unbind throws instead of silently repeating.
        LayoutInputMobile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, widget methods that use these fields, such as getPhoneNumber, throw
        // NullPointerException.
        target.tvTitle = null;
        target.tvTip = null;
        target.rlRegion = null;
        target.tvRegionName = null;
        target.tvRegionCode = null;
        target.cbMobile = null;
        target.ivClear = null;
        target.btn = null;
    }
}
