/*
 * Defines the presenter and view for a paged list of GoodsFlashSaleModel entries. The presenter
 * offers a first load, a refresh, a next-page request and a more-data check. The view holds
 * first-visit and refreshing flags that the presenter can read. It also has separate tips for
 * first-visit, refresh, load-more and server error-code failures, plus a hook to end the refresh
 * indicator.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function：商品提醒接口
 * <p>
 */
public interface FlashSaleRemindContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestGoodsList();

        /**
         * Returns a boolean that lets callers decide whether requestNextPage is worth calling.
         */
        boolean hasMoreData();

        void requestGoodsList4Refresh();

        void requestNextPage();

    }


    interface SubView extends IBaseView.ISubView {

        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean isFirstVisitNet);

        boolean isRefreshing();

        /**
         * Four arguments travel together: the list, whether more pages exist, and two flags
         * telling the view whether this update is a refresh and whether to reset its contents.
         */
        void refreshAdapterView(List<GoodsFlashSaleModel> goodsList, boolean hasMoreData, boolean isRefresh, boolean isReset);

        void showFirstVisitNetErrorTip();

        void showRefreshErrorTip();

        void showLoadMoreErrorTip();

        /**
         * The error code is passed as a String, so codes are not limited to numbers.
         */
        void showResponseErrorCodeTip(String errorCode);

        void finishRefresh();

    }

}
