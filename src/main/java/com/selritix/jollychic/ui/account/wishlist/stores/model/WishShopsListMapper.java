/*
 * Converts a server wish-shop page bean into the list view model. It turns each shop bean into a
 * WishShopModel through WishShopsMapper and copies the page's last-page flag as is.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopListBean;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopsBean;

import java.util.List;

/**
 * The mapper between the
 * {@link WishShopListBean} and the view
 * {@link WishShopsListModel}
 *
 */
public class WishShopsListMapper extends BaseServerMapper<WishShopListBean, WishShopsListModel> {

    @Override
    @NonNull
    protected WishShopsListModel createModel() {
        return new WishShopsListModel();
    }

    @Override
    protected void transformSelf(
            @NonNull WishShopListBean wishShopListBean,
            @NonNull WishShopsListModel wishShopsListModel) {
        // The shop beans go through WishShopsMapper, which drops null entries while keeping the
        // order of the rest.
        List<WishShopsBean> shopsBeanList = wishShopListBean.getWishShopsListBean();
        List<WishShopModel> modelList = new WishShopsMapper().transform(shopsBeanList);

        // The int flag is copied unchanged. Its values are not read here.
        wishShopsListModel.setIsLastPage(wishShopListBean.getIsLastPage());
        wishShopsListModel.setWishShopsListModel(modelList);
    }
}
