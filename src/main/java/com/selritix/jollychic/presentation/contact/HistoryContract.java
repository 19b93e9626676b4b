/*
 * Defines the presenter and view for a screen with two lists: browsing history, held as
 * HistoryGoodsModel, and recommendations, held as GoodsGeneralModel. Each list has its own
 * load-more and refresh state. The presenter loads, pages and deletes history, loads
 * recommendations, and tracks the page number, total count and the ids marked for deletion. The
 * view keeps a first-visit flag and a refreshing flag per list. It shows the history or
 * recommendation layout, a delete button and edit menu state, and success or failure tips, and it
 * exposes its history adapter.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;
import android.util.SparseArray;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.presentation.model.remote.HistoryGoodsListModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterHistory;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:History模块接口
 * <p>
 */

public interface HistoryContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestGoods();

        void requestHistoryGoods();

        /**
         * requestFlag is an int; the view has a matching setRequestFlag, so both sides can hold
         * the same value.
         */
        void getHistoryGoodsList(int requestFlag);

        /**
         * Takes type, page and pageSize as ints and a String id, so the caller picks the page
         * instead of the presenter tracking it.
         */
        void getRecommendGoodsList(int type, int page, int pageSize, String keyWordsId);

        /**
         * Ids are given as a SparseArray of Integer, the same type that getDeletedIdSa returns.
         */
        void deleteHistory(SparseArray<Integer> deleteIds);

        void loadMoreHistory();

        void loadMoreRecommend();

        void refreshHistoryGoods();

        /**
         * Takes a Context along with the recommendation list, so the presenter can reach app
         * resources while updating those items.
         */
        void processGoodsCollected(Context context, List<GoodsGeneralModel> recommendList);

        void changeModelData(Context context, HistoryGoodsListModel model);

        /**
         * Receives the list to change and the target checked state, so the caller decides which
         * items the select-all applies to.
         */
        void switchCheckAll(boolean isChecked, List<HistoryGoodsModel> list);

        //是否还有更多数据
        boolean hasMoreData();

        //是否有浏览历史数据
        boolean hasHistory();

        int getCurrentPageNum();

        int getTotalNum();

        /**
         * Exposes the presenter's current set of ids marked for deletion, in the same SparseArray
         * form that deleteHistory accepts.
         */
        SparseArray<Integer> getDeletedIdSa();

    }


    interface SubView extends IBaseView.ISubView {

        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean firstVisitNet);

        void hideLoadingView();

        void seRecommendNotRefreshing();

        void setHistoryNotRefreshing();

        /**
         * History and recommendations each have their own refreshing check, so one list can
         * refresh while the other does not.
         */
        boolean HistoryIsRefreshing();

        boolean RecommendIsRefreshing();

        void processRecommendAdapterData(List<GoodsGeneralModel> recommendList);

        void processHistoryGoodsAdapter(ArrayList<HistoryGoodsModel> historyList);

        void setDeleteButtonEnable(boolean enable);

        void clearAllHistoryView();

        void historyLoadMoreFailed();

        void recommendLoadMoreFailed();

        void showFirstVisitNetErrorTip();

        void showRefreshFailedTip();

        void showLoadMoreFailedTip();

        void showDeleteSuccessTip();

        void setAllCheckState();

        void deleteHistoryView();

        /**
         * Passes the current page number with the loaded HistoryGoodsListModel, so the view can
         * tell a first page from a later one.
         */
        void showHasHistoryUI(int currentPageNum, HistoryGoodsListModel historyGoodsListModel);

        void showHasRecommendUI();

        void setRequestFlag(int requestFlag);

        /**
         * Each list ends its load-more with its own more-data flag.
         */
        void finishLoadMoreHistory(boolean hasMoreData);

        void finishLoadMoreRecommend(boolean hasMoreData);

        /**
         * Hands out the view's AdapterHistory, giving presenter code access to the items the view
         * is showing.
         */
        AdapterHistory getHasHistoryAdapter();

        void showEditMenuIcon(boolean isHasData);
    }

}
