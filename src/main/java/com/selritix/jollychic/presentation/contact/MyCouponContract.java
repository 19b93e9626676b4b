/*
 * Defines a presenter that requests the full list of bonuses and a view that receives the list as
 * BonusModel entries. The view can also end its refresh indicator and show an error view when the
 * result fails.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function:我的优惠券界面接口
 * <p>
 */

public interface MyCouponContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestAllBonusList();

    }


    interface SubView extends IBaseView.ISubView {

        void finishRefresh();

        void updateView(List<BonusModel> list);

        void showResultErrorView();

    }

}
