/*
 * Builds the member banner row for the cart from the container's member info: message, link and
 * join price. A null container or missing member info still yields a row, just with those fields
 * unset.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.MemberInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerMemberModel;

public class SellerMemberMapper {

    @NonNull
    public SellerMemberModel buildSellerMemberModel(CartContainerBean dataBean) {
        // Created first so both early returns hand back a non-null row.
        SellerMemberModel sellerMemberModel = new SellerMemberModel(8);
        if (dataBean == null) {
            return sellerMemberModel;
        }
        if (dataBean.getMemberInfo() == null) {
            return sellerMemberModel;
        }
        MemberInfoBean memberInfo = dataBean.getMemberInfo();
        sellerMemberModel.setMessage(memberInfo.getMessage());
        sellerMemberModel.setUrl(memberInfo.getUrl());
        sellerMemberModel.setJoinMemberPrice(memberInfo.getJoinMemberPrice());
        return sellerMemberModel;
    }
}
