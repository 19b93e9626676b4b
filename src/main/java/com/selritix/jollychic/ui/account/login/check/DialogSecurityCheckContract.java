/*
 * Pairs a presenter that requests a fresh security code for a user name with a view that shows the
 * code it gets back.
 */
package com.selritix.jollychic.ui.account.login.check;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.login.check.entity.SecurityCodeBean;

/**
 * 功能：SecurityCheckDialog契约类
 */
public interface DialogSecurityCheckContract {

    /**
     * The dialog reaches this interface by casting the presenter's getSub() result.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter {

        //刷新安全码
        void requestRefreshSecurityCode(String userName);
    }

    interface SubView extends IBaseView.ISubView {

        //显示刷新后的安全码
        void refreshSecurityCode(SecurityCodeBean securityCodeBean);
    }
}
