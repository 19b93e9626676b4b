/*
 * Connects a TimeTabHolder to the views inside one inflated tab item and later releases them. The
 * constructor fills the holder's four view fields from the item's root view, and unbind clears
 * them again, so unbind may run only once for each binding.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterFlashSaleTimeTab$TimeTabHolder_ViewBinding implements Unbinder {

    private AdapterFlashSaleTimeTab.TimeTabHolder target;

    @UiThread
    public AdapterFlashSaleTimeTab$TimeTabHolder_ViewBinding(AdapterFlashSaleTimeTab.TimeTabHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of the wrong type, stops binding with
        // an exception that names the field.
        target.tvTabTime = Utils.findRequiredViewAsType(source, R.id.tv_tab_time, "field 'tvTabTime'", TextView.class);
        target.tvTabData = Utils.findRequiredViewAsType(source, R.id.tv_tab_data, "field 'tvTabData'", TextView.class);
        target.rlFlashTab = Utils.findRequiredViewAsType(source, R.id.rl_flash_tab, "field 'rlFlashTab'", RelativeLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterFlashSaleTimeTab.TimeTabHolder target = this.target;
        // Nulling target before the fields are cleared makes a second unbind fail fast instead of
        // repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTime = null;
        target.tvTabData = null;
        target.rlFlashTab = null;
        target.vLine = null;
    }
}
