/*
 * Declares the view and presenter roles for the search-result coupon dialog; the presenter's one
 * action marks a coupon, given by its serial number, through setCouponStatus.
 */
package com.selritix.jollychic.ui.sale.search.result.coupon;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface DialogCouponContract {

    interface SubView extends IBaseView.ISubView {
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void setCouponStatus(String couponSn);
    }

}
