/*
 * Forwards wish list operations for saved goods and saved shops to RemoteApi, wrapping each
 * Request<String> with Repo.of. Page numbers, maps, IDs and item lists are passed through
 * unchanged.
 */
package com.selritix.jollychic.data.repository;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

public class RemoteWishListRepository implements WishListRepository {

    private RemoteApi api;

    public RemoteWishListRepository(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Repo<Request<String>> getGoodsCollect(int page, @NonNull Map<String, String> param) {
        // @NonNull only informs tooling; this method performs no runtime null check on param and
        // no range check on page.
        return Repo.of(api.getGoodsCollect(page, param));
    }

    @Override
    public Repo<Request<String>> getRecommendGoods(String url, @NonNull Map<String, String> param) {
        return Repo.of(api.getRecommendGoods(url, param));
    }

    @Override
    public Repo<Request<String>> addGoodsCollect(List<WishGoodsCollectParamModel> items) {
        return Repo.of(api.addGoodsCollect(items));
    }

    @Override
    public Repo<Request<String>> requestWishShopList(int page) {
        // Interface and API names differ here: requestWishShopList calls api.getShopsCollect, and
        // requestCancelOrAddWishShop calls api.cancelOrAddShopsCollect.
        return Repo.of(api.getShopsCollect(page));
    }

    @Override
    public Repo<Request<String>> requestCancelOrAddWishShop(int supplierId, String cancelMark) {
        return Repo.of(api.cancelOrAddShopsCollect(supplierId, cancelMark));
    }

}
