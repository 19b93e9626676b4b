/*
 * Declares the two sides of a free-shipping goods screen. The presenter requests price ranges,
 * goods pages and shipping money. The view receives each result through a refresh method, or a
 * failure through showSnackForRefreshFailed or onLoadMoreFailed.
 */
package com.selritix.jollychic.ui.account.cart.base;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;

import java.util.List;

/**
 * Free shipping goods contract
 */
public interface FreeShippingGoodsContract {

    interface SubView extends IBaseView.ISubView {

        void hideLoadingView();

        void refreshPriceTable(FreeShippingPriceModel freeShippingPriceList);

        void refreshGoodsView(CollectGoodsModel collectGoodsList, int size, int pageNum);

        void refreshBottomView(CartFreeShippingModel shippingModelList);

        void showSnackForRefreshFailed();

        void onLoadMoreFailed();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getCollectFreeShippingPriceRangeList(int buyMinGoodsAmount);

        void getCollectFreeShippingGoods(CollectFreeShippingGoodsUseCase.CollectGoodsParams params, int pageNum);

        /**
         * The amount parameters here are ints, while requestLoadMoreGoods takes its price range as
         * doubles.
         */
        void getCollectFreeShippingMoney(int unit, int buyMinGoodsAmount, int minPrice, List<String> skuIds);

        /**
         * This is the paged counterpart of getCollectFreeShippingGoods. It takes the filters as
         * separate id lists and a price range instead of a params object.
         */
        void requestLoadMoreGoods(List<Integer> goodsIds, List<Integer> catIds, double startPrice, double endPrice, int pageNum);

        void resetPageNum();

    }
}
