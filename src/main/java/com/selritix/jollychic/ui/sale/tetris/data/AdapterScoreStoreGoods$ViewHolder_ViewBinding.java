/*
 * Binding for the score-store goods row holder. The constructor looks up the image and background
 * views in the inflated item and stores them on the holder. unbind clears them again.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterScoreStoreGoods$ViewHolder_ViewBinding implements Unbinder {
    private AdapterScoreStoreGoods.ViewHolder target;

    @UiThread
    public AdapterScoreStoreGoods$ViewHolder_ViewBinding(final AdapterScoreStoreGoods.ViewHolder target, View source) {
        this.target = target;

        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_store_goods, "field 'ivGoods'", ImageView.class);
        target.vBackGround = Utils.findRequiredView(source, R.id.v_background, "field 'vBackGround'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterScoreStoreGoods.ViewHolder target = this.target;
        // A second unbind call fails fast here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.vBackGround = null;
    }
}
