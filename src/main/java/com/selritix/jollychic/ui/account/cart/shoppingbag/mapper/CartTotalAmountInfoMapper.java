/*
 * Copies a cart container's totals (order and product totals, quantity, deductions, discount and
 * bonus) into a new CartTotalAmountInfoModel. When the response has no total-count info, the model
 * comes back empty.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartTotalCountInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartTotalAmountInfoModel;

public class CartTotalAmountInfoMapper {

    /**
     * dataBean must be non-null. The result is always a new model, never null.
     */
    @NonNull
    public CartTotalAmountInfoModel buildTotalAmountInfo(CartContainerBean dataBean) {
        CartTotalAmountInfoModel model = new CartTotalAmountInfoModel();
        CartTotalCountInfoBean totalCountInfo = dataBean.getTotalCountInfo();
        if (totalCountInfo != null) {
            model.setOrderTotal(totalCountInfo.getOrderTotal());
            model.setTotalQty(totalCountInfo.getTotalQty());
            model.setDeduction(totalCountInfo.getDeduction());
            model.setOrderDiscount(totalCountInfo.getOrderDiscount());
            // Currency comes from the container, but it is only copied when total info exists, so
            // an empty model has no currency either.
            model.setCurrency(dataBean.getCurrency());
            model.setBonus(totalCountInfo.getBonus());
            model.setProductTotal(totalCountInfo.getProductTotal());
            model.setTotalDeduction(totalCountInfo.getTotalDeduction());
        }
        return model;
    }

}
