/*
 * Declares the view and presenter pair for the list of order goods awaiting review. The presenter
 * holds the order id and loads its goods, and the view gets the list through controlAdapter and
 * then hides its loading indicator.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;

import java.util.List;

/**
 * class name：OrderReviewGoodsContract<BR>
 * Class Description: order goods for review.<BR>
 */
public interface OrderReviewGoodsContract {

    interface SubView extends IBaseView.ISubView{

        void controlAdapter(List<OrderReviewGoodsModel> models);

        void hideCustomLoading();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable();

        void getGoodsList();

        String getOrderId();
    }
}
