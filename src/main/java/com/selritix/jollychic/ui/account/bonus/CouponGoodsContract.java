/*
 * Pairs a presenter and a view for the coupon goods list. The presenter takes search requests,
 * category and promote changes and a filter reset, and the view receives the search result, error
 * handling and a request to hide loading.
 */
package com.selritix.jollychic.ui.account.bonus;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

/**
 * <p>描述：代金卷商品列表</p>
 */
public interface CouponGoodsContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void changeSelectCategory(SubSuggestFilterInfoModel subSuggestFilterInfoModel, int currentSubDisplay);

        void requestSearchResult(GetSearchResultParamModel gsrpModel);

        void changePromoteInfo(SearchResultModel model);

        void resetSuggestFilterInfo();
    }

    interface SubView extends IBaseView.ISubView {

        /**
         * Takes whether more loading is needed and returns a flag whose meaning its
         * implementations define.
         */
        boolean processVolleyError(boolean isMoreNeed);

        void processSearchResult(SearchResultModel result);

        void hideViewLoading();

    }
}
