/*
 * Wraps each non-null invalid cart good from the container bean in a row model, converting the
 * good through CartGoodMapper with the container's currency and marking the rows at the list's
 * start and end.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;

import java.util.ArrayList;
import java.util.List;

public class InvalidItemMapper {

    @NonNull
    public List<SellerInvalidItemModel> buildInvalidItems(CartContainerBean sourceBean) {
        List<SellerInvalidItemModel> modelList = new ArrayList<>();
        boolean isFirstOne;
        boolean isLastOne;
        // A null bean or missing list yields an empty list rather than null.
        for (int i=0; sourceBean != null && i < CollectionUtil.getSize(sourceBean.getInvalidList()); i++) {
            isFirstOne = i == 0;
            // First and last follow positions in the raw list, so when the first or last entry is
            // null no built row carries that flag.
            isLastOne = i == CollectionUtil.getSize(sourceBean.getInvalidList()) - 1;
            CartGoodBean invalidBean = sourceBean.getInvalidList().get(i);
            if (invalidBean == null) {
                continue;
            }
            //失效商品条目类型
            SellerInvalidItemModel invalidItemModel = new SellerInvalidItemModel(5);
            invalidItemModel.setFirstOne(isFirstOne);
            invalidItemModel.setLastOne(isLastOne);
            invalidItemModel.setShoppingBag(new CartGoodMapper().toShoppingGoodModel(invalidBean, sourceBean.getCurrency()));
            modelList.add(invalidItemModel);
        }
        return modelList;
    }

}
