/*
 * Binds the region row holder's name TextView and divider View from the row's item view, and
 * unbind drops them again. unbind clears the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAddressRegion$CustomViewHolder_ViewBinding implements Unbinder {

    private AdapterAddressRegion.CustomViewHolder target;

    @UiThread
    public AdapterAddressRegion$CustomViewHolder_ViewBinding(AdapterAddressRegion.CustomViewHolder target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_region_name, "field 'tvName'", TextView.class);
        // The divider is looked up without a type cast because the holder keeps it as a plain View
        // that is only shown or hidden.
        target.vLine  = Utils.findRequiredView(source, R.id.v_item_region_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAddressRegion.CustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.vLine  = null;
    }
}
