/*
 * Maps server shop beans to WishShopModel view items one field at a time. WishShopsListMapper uses
 * it to build the store list of a page.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import com.annimon.stream.Stream;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopsBean;

import java.util.List;

/**
 * The mapper between the
 * {@link WishShopsBean} and the alone shop item view
 * {@link WishShopModel}
 *
 */
public class WishShopsMapper {

    public WishShopsMapper() {
        //do nothing
    }

    /**
     * Skips null beans, so the result can be shorter than the input. For example, three beans with
     * one null give two models in the original order. Every call returns a newly collected list.
     */
    public List<WishShopModel> transform(List<WishShopsBean> shopsBeanList) {
        return Stream
                .of(shopsBeanList)
                .withoutNulls()
                .map(this::transform2Model)
                .toList();
    }


    // ---------------------------------------------------------------------------
    // [start] Private methods
    // ---------------------------------------------------------------------------
    private WishShopModel transform2Model(WishShopsBean shopsBean) {
        // Copies each field one to one without checks. A null string stays null in the model, but
        // WishShopModel's string getters return an empty string for it.
        WishShopModel shopsModel = new WishShopModel();
        shopsModel.setStoreId(shopsBean.getStoreId());
        shopsModel.setStoreName(shopsBean.getStoreName());
        shopsModel.setStoreLogoImage(shopsBean.getStoreLogoImage());
        shopsModel.setStatus(shopsBean.getStatus());
        shopsModel.setDeepLink(shopsBean.getDeepLink());

        return shopsModel;
    }
    // ---------------------------------------------------------------------------
    // [end] Private methods
    // ---------------------------------------------------------------------------
}
