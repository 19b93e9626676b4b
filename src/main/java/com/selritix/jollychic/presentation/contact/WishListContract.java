/*
 * Defines the presenter and view for a paged wish list of WishGoodsModel items with an edit mode.
 * The presenter loads, refreshes and pages the list, adds an item, cancels a batch, tracks the
 * clicked item, toggles select-all on an adapter and exposes ids marked for deletion. The view
 * keeps first-visit and refreshing flags and several ways to refresh, reset or update its list,
 * including one for offline use. It also shows counts, tips, check-all styles and an empty view,
 * and can leave cancel mode.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterWishList;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function:收藏列表界面接口
 * <p>
 */

public interface WishListContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getWishGoods();

        void getWishGoodsMore();

        boolean hasMoreData();

        void refreshGetWishGoods();

        /**
         * The goods id is passed as a String.
         */
        void addGoodsCollect(String goodsId);

        /**
         * Takes a Context and the items to remove and returns a String, so the caller can get text
         * back from the request.
         */
        String cancelCollect(Context currContext, List<WishGoodsModel> deleteList);

        void changeClickedGoods(WishGoodsModel clickedGoods);

        /**
         * Receives the AdapterWishList itself, so the presenter changes the checked state on the
         * adapter the view uses.
         */
        void switchCheckAll(AdapterWishList adapter, boolean isChecked);

        SparseArray<Integer> getDeletedIdsSa();

    }


    interface SubView extends IBaseView.ISubView {

        boolean isFirstVisitNet();

        boolean isAdapterListNull();

        void setFirstVisitNet(boolean firstVisitNet);

        boolean isRefreshing();

        void finishLoadMore();

        void finishRefreshing();

        /**
         * refreshAdapterView and updateAdapterView take the same non-null list but differ in their
         * flag, isRefresh versus isReset.
         */
        void refreshAdapterView(@NonNull List<WishGoodsModel> collectList, boolean isRefresh);

        void resetCurrWishList(List<WishGoodsModel> curWishList);

        void refreshAdapterView4Offline(List<WishGoodsModel> curWishList);

        void updateAdapterView(@NonNull List<WishGoodsModel> collectList, boolean isReset);

        void showFirstVisitNetErrorTip();

        void showRefreshErrorTip();

        void showLoadMoreErrorTip();

        void showResponseErrorCodeTip(String errorCode);

        void showAllItemsCount(int size);

        void showOrHideEditMenuItem(boolean isShow);

        /**
         * Takes the current list size as an int, giving the view the count when more goods exist.
         */
        void updateViewWhenHasMoreGoods(int currentListSize);

        /**
         * switchCheckAllStyle and changeCheckAllStyle both take the checked state; which one a
         * caller uses is up to the implementation.
         */
        void switchCheckAllStyle(boolean isChecked);

        void changeCheckAllStyle(boolean isChecked);

        void switchToEmptyView();

        void showDeleteSuccessTip();

        void doCancelMode();

    }

}
