/*
 * Pairs the flash-sale tab view, which shows tab info or an empty state, with the presenter that
 * requests that info.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabInfoModel;

public class FlashSaleContract {
    interface FlashSaleSubView extends IBaseView.ISubView{
        void showTabInfo(FlashSaleTabInfoModel flashSaleTabInfoModel);

        void showEmpty();
    }

    interface FlashSaleSubPresenter extends IBasePresenter.ISubPresenter{
        /**
         * The answer comes back through the view's showTabInfo or showEmpty rather than as a
         * return value.
         */
        void requestTabInfo();
    }
}
