package com.selritix.jollychic.domain.repository;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

/**
 * <br> wish list repo
 * <br>
 */
public interface WishListRepository {


    /**
     * 获取所有的愿望清单商品
     */
    Repo<Request<String>> getGoodsCollect(int page, @NonNull Map<String, String> headerFlag);


    /**
     * 推荐商品
     */
    Repo<Request<String>> getRecommendGoods(String recommendType,
                                      @NonNull Map<String, String> headerFlags);


    /**
     * 添加商品到收藏
     */
    Repo<Request<String>> addGoodsCollect(List<WishGoodsCollectParamModel> goodsCollectParams);


    /**
     * <> 获取收藏店铺列表
     */
    Repo<Request<String>> requestWishShopList(final int pageIndex);


    /**
     * <> 添加 取消关注店铺
     */
    Repo<Request<String>> requestCancelOrAddWishShop(int shopId, String collectFlag);

}
