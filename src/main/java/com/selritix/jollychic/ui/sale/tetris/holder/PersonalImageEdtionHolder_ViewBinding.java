/*
 * Assigns PersonalImageEdtionHolder's three ImageView fields from the item view by resource id and
 * clears them on unbind. Each lookup is required and typed, and names its field in the error
 * raised when it fails. unbind nulls target before the fields, so a repeated call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class PersonalImageEdtionHolder_ViewBinding implements Unbinder {
    private PersonalImageEdtionHolder target;

    @UiThread
    public PersonalImageEdtionHolder_ViewBinding(PersonalImageEdtionHolder target, View source) {
        this.target = target;

        target.ivContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_image_bg, "field 'ivContainerBg'", ImageView.class);
        target.ivGoodsFrame = Utils.findRequiredViewAsType(source, R.id.iv_personal_image_goods_frame, "field 'ivGoodsFrame'", ImageView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_personal_image_goods_img, "field 'ivGoods'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalImageEdtionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContainerBg = null;
        target.ivGoodsFrame = null;
        target.ivGoods = null;
    }
}
