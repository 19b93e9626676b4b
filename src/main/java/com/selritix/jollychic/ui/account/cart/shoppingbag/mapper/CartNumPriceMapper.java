/*
 * Copies the cart's total item count and total price from the server bean into a model, using the
 * same BaseServerMapper hooks as the other server mappers: createModel supplies the model and
 * transformSelf casts both objects and fills it.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.CartNumPriceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;

public class CartNumPriceMapper extends BaseServerMapper {

    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return newNumPriceModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean sourceBean, @NonNull BaseRemoteModel model) {
        // Both casts throw ClassCastException unless the bean is a CartNumPriceBean and the model
        // came from createModel.
        transformNumPrice((CartNumPriceBean) sourceBean, (CartNumPriceModel) model);
    }

    //获取购物车个数、价格模型
    @NonNull
    protected CartNumPriceModel newNumPriceModel() {
        return new CartNumPriceModel();
    }

    //转换购物车个数、价格模型
    protected void transformNumPrice(@NonNull CartNumPriceBean sourceBean, @NonNull CartNumPriceModel model) {
        model.setTotalNum(sourceBean.getTotalNum());
        model.setTotalPrice(sourceBean.getTotalPrice());
    }

}
