package com.selritix.jollychic.ui.sale.home;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * Readies a goods list from the server for showing: each goods is marked as wished when it is in
 * the user's wish list.
 */
public final class GoodsListHelper {

    private GoodsListHelper() {
    }

    public static void prepareGoodsList(@Nullable List<GoodsGeneralModel> goodsList) {
        if (CollectionUtil.isEmpty(goodsList) || CollectionUtil.isEmpty(WishListHelper.getAllGoods())) {
            return;
        }
        for (GoodsGeneralModel goods : goodsList) {
            if (goods != null) {
                goods.setWished(WishListHelper.isGoodsCollected(String.valueOf(goods.getGoodsId())));
            }
        }
    }
}
