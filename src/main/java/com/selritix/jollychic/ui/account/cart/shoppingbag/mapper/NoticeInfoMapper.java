/*
 * Builds the single notice row that heads the cart list, copying each non-null notice bean's
 * message, type, link and image into its own model and attaching the container's cart update
 * message.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartNoticeInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;

import java.util.ArrayList;

public class NoticeInfoMapper {

    //构造通知文案
    @NonNull
    public SellerNoticeInfoModel buildNoticeInfo(@NonNull CartContainerBean sourceBean) {
        //通知条目类型
        SellerNoticeInfoModel sellerNoticeInfoModel = new SellerNoticeInfoModel(6);

        // The list is handed to the row even when no notices exist, so the row gets an empty list
        // in that case.
        ArrayList<CartNoticeInfoModel> noticeInfoList = new ArrayList<>();
        CartNoticeInfoBean cartNoticeInfoBean;
        // Null entries are dropped rather than kept as gaps, so row order matches the non-null
        // notices in the bean.
        for (int i=0; i < CollectionUtil.getSize(sourceBean.getNoticeInfoList()); i++) {
            cartNoticeInfoBean = sourceBean.getNoticeInfoList().get(i);
            if (cartNoticeInfoBean == null) {
                continue;
            }
            noticeInfoList.add(buildNoticeInfoModel(cartNoticeInfoBean));
        }
        sellerNoticeInfoModel.setNoticeInfoList(noticeInfoList);
        sellerNoticeInfoModel.setCartUpdateMsg(sourceBean.getCartUpdateMsg());
        return sellerNoticeInfoModel;
    }

    @NonNull
    private CartNoticeInfoModel buildNoticeInfoModel(CartNoticeInfoBean cartNoticeInfoBean) {
        CartNoticeInfoModel cartNoticeInfoModel = new CartNoticeInfoModel();
        cartNoticeInfoModel.setMessage(cartNoticeInfoBean.getMessage());
        cartNoticeInfoModel.setNoticeType(cartNoticeInfoBean.getNoticeType());
        cartNoticeInfoModel.setUrl(cartNoticeInfoBean.getUrl());
        cartNoticeInfoModel.setWhoImgLink(cartNoticeInfoBean.getWhoImgLink());
        return cartNoticeInfoModel;
    }

}
