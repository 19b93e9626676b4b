/*
 * Fills the five view fields of an area code row holder from the row's view and clears them on
 * unbind. A row shows either its letter header part or its code part, yet both parts are bound for
 * every row, so the row layout has to contain all five views.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAreaCode$AreaCodeViewHolder_ViewBinding implements Unbinder {
    private AdapterAreaCode.AreaCodeViewHolder target;

    @UiThread
    public AdapterAreaCode$AreaCodeViewHolder_ViewBinding(AdapterAreaCode.AreaCodeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or holds a view of another type.
        target.llFirstLetter = Utils.findRequiredViewAsType(source, R.id.ll_first_letter, "field 'llFirstLetter'", LinearLayout.class);
        target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_first_letter, "field 'tvFirstLetter'", TextView.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.rlAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_area_code, "field 'rlAreaCode'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAreaCode.AreaCodeViewHolder target = this.target;
        // Guards against a second unbind: target is nulled below, so calling again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binder no longer reaches
        // the holder.
        this.target = null;

        target.llFirstLetter = null;
        target.tvFirstLetter = null;
        target.tvAreaCode = null;
        target.tvCountryName = null;
        target.rlAreaCode = null;
    }
}
