/*
 * Contract between the similar goods screen and its presenter. The presenter takes the view params
 * and request calls, and it reports back through SubView to hide loading, deliver a list model or
 * show a network error tip.
 */
package com.selritix.jollychic.ui.sale.similar;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam;

public interface SimilarGoodsContract {

    interface SubView extends IBaseView.ISubView {

        void hideLoadingView();

        /**
         * Called only for results whose server data is reported as OK.
         */
        void processSimilarGoods(SimilarGoodsListModel goodsListModel);

        void showFirstVisitNetErrorTip();

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable(SimilarGoodsViewParam viewParams);

        void requestSimilarGoods();

    }

}
