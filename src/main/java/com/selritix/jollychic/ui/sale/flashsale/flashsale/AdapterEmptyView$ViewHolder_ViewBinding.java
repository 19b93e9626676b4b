/*
 * Looks up the empty-state view of AdapterEmptyView's holder by its id when constructed, and
 * clears that field again on unbind. Unbind can succeed only once, because it nulls the target
 * first and a second call throws.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

@SuppressWarnings("all")
public class AdapterEmptyView$ViewHolder_ViewBinding implements Unbinder {

    private AdapterEmptyView.ViewHolder target;

    @UiThread
    public AdapterEmptyView$ViewHolder_ViewBinding(AdapterEmptyView.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // GlobalEmptyView, so both layouts and holder must agree.
        target.evFlashGoods = Utils.findRequiredViewAsType(source, R.id.ev_flash_goods, "field 'evFlashGoods'",
                GlobalEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and nulled before its field is cleared, so any repeat unbind hits
        // the null check and throws instead of silently clearing twice.
        AdapterEmptyView.ViewHolder copyTarget = this.target;
        if (copyTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        copyTarget.evFlashGoods = null;
    }
}
