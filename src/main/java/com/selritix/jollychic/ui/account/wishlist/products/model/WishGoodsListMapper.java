/*
 * Maps one page of wishlisted goods from WishGoodsListBean to WishGoodsListModel through the
 * BaseServerMapper hooks. The item list is handed to WishGoodsMapper, which drops null entries and
 * converts the rest. The paging fields (last-page flag, page count, total) are copied across
 * unchanged.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsBean;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsListBean;

import java.util.List;

/**
 * WishGoodsListBean 与 WishGoodsListModel映射类
 */
public class WishGoodsListMapper extends BaseServerMapper<WishGoodsListBean, WishGoodsListModel>{

    @NonNull
    @Override
    protected WishGoodsListModel createModel() {
        return new WishGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull WishGoodsListBean modelSource, @NonNull WishGoodsListModel modelTarget) {
        List<WishGoodsBean> wishGoodsList = modelSource.getWishGoodsList();
        // A new WishGoodsMapper is made on each call; it holds no state, so nothing carries over
        // from one page to the next.
        modelTarget.setWishGoodsList(new WishGoodsMapper().transform(wishGoodsList));

        modelTarget.setIsLastPage(modelSource.getIsLastPage());
        modelTarget.setPageCount(modelSource.getPageCount());
        modelTarget.setTotal(modelSource.getTotal());
    }

}
