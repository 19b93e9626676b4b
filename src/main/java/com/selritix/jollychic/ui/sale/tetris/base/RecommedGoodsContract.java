/*
 * Contract between the fragment, acting as SubView, and its presenter, acting as SubPresenter. The
 * presenter pushes pages, the load-more state and errors into the view. The view asks it to load
 * pages, to restore a cached page number and to fetch or read similar topics by goods id.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsListBean;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendDataModel;

import java.util.List;

public interface RecommedGoodsContract {
    interface SubView extends IBaseView.ISubView{
        /**
         * end marks the last page; pageNum is stored with the cached list.
         */
        void addRecommendGoodsData(@NonNull List<RecommendDataModel> dataList, boolean end, int pageNum);

        void loadMoreFinish(boolean enable);

        void showErrorView();
    }



    interface SubPresenter extends IBasePresenter.ISubPresenter{
        void onLoadMore();

        void setCurrentPageNum(int currentPageNum);

        void requestData(int starInfo);

        void getSimilarTopicsGoods(int goodsId);

        @Nullable
        SimilarTopicsGoodsListBean getTopicsGoodsBean(int goodsId);
    }
}
