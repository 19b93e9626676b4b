/*
 * Supplies the coupon block: createShowView inflates the coupon layout, and createEdtionHolder
 * wraps a freshly inflated one in a CouponEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.CouponEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;

/**
 * 优惠券
 */
public class CouponOperationModel extends BaseEdtionOperationModel<CouponEdtionModule> {

    public CouponOperationModel(Context context, CouponEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Each call inflates a new view tree, so no two holders share views.
        return new CouponEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // With a null parent the view returns unattached and its root layout_ attributes are
        // ignored.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_edtion, null);
    }

}
