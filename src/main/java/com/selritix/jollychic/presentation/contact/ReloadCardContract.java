/*
 * Defines a presenter that reports a risk flag and sends a reload request with a password, and a
 * view that restyles its apply button, dismisses loading, shows an error tip or goes back.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function:充值cash card界面接口
 * <p>
 */

public interface ReloadCardContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * A boolean check the caller can make before requestReload.
         */
        boolean isRisk();

        void requestReload(String password);

    }


    interface SubView extends IBaseView.ISubView {

        void changeApplyBtnStyle();

        void dismissLoading();

        void setErrorTip(String tip);

        void doBack();

    }

}
