/*
 * Binds an invalid-goods row holder to its image, name and count views, looking each one up by id
 * inside the row view it is given. unbind nulls those fields and the holder reference, and throws
 * if it is called again.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterInvalidGoods$ViewHolder_ViewBinding implements Unbinder {
    private AdapterInvalidGoods.ViewHolder target;

    @UiThread
    public AdapterInvalidGoods$ViewHolder_ViewBinding(AdapterInvalidGoods.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error naming the field when the id is missing or the
        // view has another type, so a layout change shows up at bind time rather than as a later
        // null.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_invalid_goods, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_invalid_goods_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_invalid_goods_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterInvalidGoods.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tvCount = null;
    }
}
