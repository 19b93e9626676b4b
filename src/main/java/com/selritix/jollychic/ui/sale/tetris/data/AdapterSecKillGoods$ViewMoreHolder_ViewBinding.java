/*
 * Binding for the view-more holder of AdapterSecKillGoods. Its only field is the view-more text,
 * which is set in the constructor and cleared in unbind.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSecKillGoods$ViewMoreHolder_ViewBinding implements Unbinder {
    private AdapterSecKillGoods.ViewMoreHolder target;

    @UiThread
    public AdapterSecKillGoods$ViewMoreHolder_ViewBinding(final AdapterSecKillGoods.ViewMoreHolder target, View source) {
        this.target = target;

        target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_sec_kill_view_more, "field 'tvViewMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSecKillGoods.ViewMoreHolder target = this.target;
        // Guards against a double unbind: target is set to null before the field, so this check
        // trips on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvViewMore = null;
    }
}
