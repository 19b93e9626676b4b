/*
 * Binds a shipping-tips module to its on-screen form: createEdtionHolder builds a view with
 * createShowView and wraps it, along with the context, in a ShippingTipsHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ShippingTipsHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;

/**
 * des:物流tips模块操作分发处理
 */
public class ShippingTipsOperationModel extends BaseEdtionOperationModel<ShippingTipsOperationModule> {

    public ShippingTipsOperationModel(Context context, ShippingTipsOperationModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new ShippingTipsHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // Inflating with a null parent returns the layout's root unattached, so its layout_*
        // attributes are not turned into layout params yet; every call yields a new view.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_shipping_tips_edtion, null);
    }
}
