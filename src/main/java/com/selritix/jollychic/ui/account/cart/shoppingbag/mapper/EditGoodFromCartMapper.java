/*
 * Maps the response to editing a cart good into an EditGoodFromCartModel through the base server
 * mapper's hooks: createModel gives the empty model and transformSelf copies the stock number and
 * the brief SKU list. The casts tie this mapper to EditGoodFromCartBean input.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;

public class EditGoodFromCartMapper extends BaseServerMapper {

    //////////////////////////////////////////
    //Transform default method
    //////////////////////////////////////////
    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return createEditGoodModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean bean, @NonNull BaseRemoteModel model) {
        // Throws ClassCastException if given any other bean or model type.
        transformEditGood((EditGoodFromCartBean) bean, (EditGoodFromCartModel) model);
    }

    //////////////////////////////////////////
    //Transform child method
    //////////////////////////////////////////
    @NonNull
    protected EditGoodFromCartModel createEditGoodModel() {
        return new EditGoodFromCartModel();
    }

    /**
     * The SKU list is passed as the bean returns it, so the model holds the same list reference.
     */
    protected void transformEditGood(@NonNull EditGoodFromCartBean bean, @NonNull EditGoodFromCartModel model) {
        model.setStockNum(bean.getStockNum());
        model.setSkuList(bean.getBriefSkuList());
    }
}
