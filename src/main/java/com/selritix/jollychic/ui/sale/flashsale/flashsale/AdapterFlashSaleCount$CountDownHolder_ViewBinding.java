/*
 * Binds the five countdown text fields of the flash-sale header holder, and clears them on unbind.
 * These fields are the hot-sale label, the live time view, the start or end prompt, and the day
 * value and day label. The target is nulled first, so only the first unbind succeeds.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

@SuppressWarnings("all")
public class AdapterFlashSaleCount$CountDownHolder_ViewBinding implements Unbinder {

    private AdapterFlashSaleCount.CountDownHolder target;

    @UiThread
    public AdapterFlashSaleCount$CountDownHolder_ViewBinding(AdapterFlashSaleCount.CountDownHolder target, View source) {
        this.target = target;
        // Each lookup throws if list_item_flash_top lacks the id or holds a different view type.
        // tv_flash_time must be a TextViewTime.
        target.tvFlashTip1 = Utils.findRequiredViewAsType(source, R.id.tv_flash_tip1, "field 'tvFlashTip1'", TextView.class);
        target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tv_flash_time, "field 'tvFlashTime'", TextViewTime.class);
        target.tvFlashTip2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_tip2, "field 'tvFlashTip2'", TextView.class);
        // The day value and day label take ids that differ from their field names:
        // tv_flash_time_day_value and tv_flash_time_day_string.
        target.tvDayValue = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_value, "field 'tvDayValue'",
                TextView.class);
        target.tvDayString = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_string, "field 'tvDayString'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling the target before clearing the fields is what makes a second
        // unbind throw.
        AdapterFlashSaleCount.CountDownHolder baseTarget = this.target;
        if (baseTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All five fields are released, so the holder must not be used for display after unbind.
        baseTarget.tvFlashTip1 = null;
        baseTarget.tvFlashTime = null;
        baseTarget.tvFlashTip2 = null;
        baseTarget.tvDayValue = null;
        baseTarget.tvDayString = null;
    }
}
