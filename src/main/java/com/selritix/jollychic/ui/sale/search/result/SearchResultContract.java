/*
 * Declares the two sides of the search result screen: the presenter calls that start search,
 * recommendation and coupon requests, and the view callbacks that deliver their results, loading
 * state and coupon displays back.
 */
package com.selritix.jollychic.ui.sale.search.result;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.List;

public interface SearchResultContract {

    /**
     * Request methods only start work; results come back through the matching SubView methods, not
     * through return values.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestSearchResult(GetSearchResultParamModel paramModel);

        void requestGlobalRecommendGoods();

        void requestRelRecommendGoods(int searchValue);

        void getCoupon(String searchValue);
    }

    interface SubView extends IBaseView.ISubView {

        void processMayLike(List<SearchResultGoodModel> result, int imageShowType);

        void hideLoadMore();

        void hideViewLoading();

        void processSearchResult(SearchResultModel resultOkModel);

        /**
         * Receives whether the failed request was the main search request. The presenter in this
         * package passes true only in that case and ignores the returned value.
         */
        boolean processVolleyError(boolean firstPage);

        void showCouponDialog(CouponModel resultOkModel);

        void showSuspendCoupon(CouponModel resultOkModel);

        void hideSuspendCoupon();

        void processGoodsRecMayLike(List<SearchResultGoodModel> result, boolean lastPage, int imageShowType);
    }
}
