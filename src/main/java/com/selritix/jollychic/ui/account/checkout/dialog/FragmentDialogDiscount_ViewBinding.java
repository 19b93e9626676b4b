/*
 * Looks up the required close icon, submit text, RtlViewPager and TabLayout in the discount
 * dialog's layout and stores them in the FragmentDialogDiscount fields, then clears them on
 * unbind. The ids come from two resource classes, the base module's R for the close icon and the
 * app's R for the rest. The constructor must run before those fields are read, and unbind may run
 * only once.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentDialogDiscount_ViewBinding implements Unbinder {
    private FragmentDialogDiscount target;

    @UiThread
    public FragmentDialogDiscount_ViewBinding(FragmentDialogDiscount target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.vp_checkout_coupon, "field 'viewPager'", RtlViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tab_checkout_coupon, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDiscount target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above instead of
        // clearing twice.
        this.target = null;

        target.ivClose = null;
        target.tvSubmit = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
