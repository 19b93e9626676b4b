package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

/**
 * Pairs a paged store goods list (all goods tab, category goods list) with its presenter.
 */
public interface StoreGoodsListContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /** Starts paging from page 1. */
        void initVariable(Bundle savedInstanceState);

        /** Requests the current page with the selected sort. */
        void requestGoodsList();

        /** Requests page 1 again. */
        void refreshGoodsList();

        /** Flips the direction of a sort. */
        void changeSort(StoreSortModel storeSortModel);

        /** Requests the next page. */
        void loadMore();

        /** Keeps the sort the next requests carry. */
        void changeSelectSort(StoreSortModel storeSortModel);
    }

    interface SubView extends IBaseView.ISubView {

        /** A page arrived; pageNumber 1 replaces the list, later pages append. */
        void processDataBack(StoreGoodsRemoteModel storeGoodsRemoteModel, int pageNumber);

        String getCatId();

        int getStoreId();

        void showSnackForLoadMoreFailed();

        boolean isFirstVisitNet();

        void showFirstVisitNetFailed();

        void setFirstVisitNet(boolean firstVisitNet);

        void showSnackForRefreshFailed();

        void hideCustomProcessLoading();
    }
}
