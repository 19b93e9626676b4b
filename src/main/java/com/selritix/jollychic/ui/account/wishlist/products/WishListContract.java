/*
 * Defines the two sides of the wishlist screen's presenter-view pair. The presenter loads paged
 * wish goods and paged recommendations, tracks which goods are checked for deletion and removes
 * them. The view renders lists, counts, loading states and error tips when the presenter asks. The
 * presenter learns screen state only through view queries, such as whether a refresh is running,
 * whether the list is null or whether this is the first network visit.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public interface WishListContract {


    /**
     * Implemented by WishListPresenter, which keeps the page counters, more-pages flags and
     * checked ids behind these methods.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void refreshGetWishGoods();
        void getWishGoods();
        void getWishGoodsMore();
        void addGoodsCollect(String goodsList);
        void getRelRecommendGoods();

        boolean hasMoreWishGoods();
        boolean hasMoreRecGoods();

        /**
         * Checked goods for deletion, keyed by goods id, shared by switchCheckAll,
         * changeClickedGoods and cancelCollect.
         */
        SparseArray<Integer> getDeletedIdsSa();
        void switchCheckAll(AdapterWishList adapter, boolean isChecked);

        String cancelCollect(Context ctx, List<WishGoodsModel> wishList);
        void changeClickedGoods(GoodsGeneralModel model);
    }



    interface SubView extends IBaseView.ISubView {
        boolean isFirstVisitNet();
        void setFirstVisitNet(boolean firstVisitNet);

        void switchCheckAllStyle(boolean isChecked);
        void changeCheckAllStyle(boolean enable);
        void doCancelMode();

        void setWishEmptyView();
        void showAllItemsCount(int total);
        void updateViewWhenHasMoreGoods(int total);

        /**
         * The presenter calls refreshAdapterView for the first wish page and updateWishAdapter,
         * with add set to true, for every later page.
         */
        void refreshAdapterView(@NonNull List<WishGoodsModel> list, boolean hasMore);
        void refreshAdapterView4Offline(List<WishGoodsModel> list);
        void updateWishAdapter(@NonNull List<WishGoodsModel> list, boolean hasMore, boolean add);

        void updateSimilarAdapter(List<GoodsGeneralModel> list, boolean hasMore, int imgeShowType);
        void clearSimilarGoods();
        void resetCurrWishList(List<WishGoodsModel> currentList);

        void hideLoadingView();
        void showLoadingView();
        void showRefreshErrorTip();
        void showLoadMoreErrorTip();
        void finishRefreshing();
        void finishLoadMore();

        void showFirstVisitNetErrorTip();
        void showDeleteSuccessTip();
        void showResponseErrorCodeTip(String hint);

        void showOrHideEditMenuItem(boolean show);
        boolean isWishListNull();
        boolean isRefreshing();
    }


}
