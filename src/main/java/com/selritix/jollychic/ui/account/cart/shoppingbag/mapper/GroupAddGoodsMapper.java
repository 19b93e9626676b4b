/*
 * Maps the response for adding goods to a group into a GroupAddGoodsModel through the base server
 * mapper's hooks. createModel supplies an empty model and transformSelf copies only the maximum
 * gift number.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.GroupAddGoodsBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;

public class GroupAddGoodsMapper extends BaseServerMapper {

    //////////////////////////////////////////
    //Transform default method
    //////////////////////////////////////////
    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return createGroupAddGoodsModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean bean, @NonNull BaseRemoteModel model) {
        // Throws ClassCastException unless both objects are the group-add types.
        transformGroupAddGoods((GroupAddGoodsBean) bean, (GroupAddGoodsModel) model);
    }

    //////////////////////////////////////////
    //Transform child method
    //////////////////////////////////////////

    @NonNull
    protected GroupAddGoodsModel createGroupAddGoodsModel() {
        return new GroupAddGoodsModel();
    }

    /**
     * Only the maximum gift number is carried; any other bean fields are not mapped.
     */
    protected void transformGroupAddGoods(@NonNull GroupAddGoodsBean bean, @NonNull GroupAddGoodsModel model) {
        model.setMaxGiftNum(bean.getMaxGiftNum());
    }
}
