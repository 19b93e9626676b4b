/*
 * Declares the view and presenter pair for the goods recommendation list: the presenter loads
 * recommendations one page at a time and hands each result to the view.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;

public interface GoodsRecommendContract {

    interface SubView extends IBaseView.ISubView {

        /**
         * The page argument tells the view which page the shown result belongs to.
         */
        void showList(RelRecommendGoodsModel relRecommendGoodsModel, int page);

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable();

        void requestRecommend();

        void loadMore();

    }

}
