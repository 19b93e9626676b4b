/*
 * Contract between the email reset screen and its presenter. The presenter sends the reset request
 * and the appeal lookup, and the view shows the success message, the server error or the appeal
 * result.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;

public interface ForgetPasswordContract {

    interface SubView extends IBaseView.ISubView {
        void showMessage(String msg);
        void showServerErrorMsg(String msg);
        void processShowAppeal(AccountAppealModel bean);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void requestForgetPassword(String email);
        void requestAccountAppeal();
    }
}
