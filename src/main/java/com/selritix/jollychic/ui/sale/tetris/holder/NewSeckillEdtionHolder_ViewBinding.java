/*
 * Assigns NewSeckillEdtionHolder's FrameLayoutForImageBg container and goods RecyclerView from the
 * item view by resource id, and nulls them on unbind. Unlike the other bindings here, the class is
 * final and unbind has no @CallSuper.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public final class NewSeckillEdtionHolder_ViewBinding implements Unbinder {
    private NewSeckillEdtionHolder target;

    @UiThread
    public NewSeckillEdtionHolder_ViewBinding(NewSeckillEdtionHolder target, View source) {
        this.target = target;

        target.flSecKillContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_sec_kill_container, "field 'flSecKillContainer'", FrameLayoutForImageBg.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_edtion_sec_kill_goods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewSeckillEdtionHolder target = this.target;
        // A repeated unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSecKillContainer = null;
        target.rvGoods = null;
    }
}
