/*
 * Declares the two interfaces the password login screen and its presenter talk through: the
 * presenter takes a login request, then reports back a success, an error tip or a code error, and
 * reads the entered account from the view.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswViewParam;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

/**
 * Login via psw
 */
public class LoginViaPswContract {

    interface SubView extends IBaseView.ISubView {

        void showLoginSuccess(UserLoginInfoModel userInfo);

        /**
         * The presenter passes a string resource id as tagId, which serves as the tip's title.
         */
        void showLoginErrorTip(int tagId, String tipMsg);

        void showValidCodeError(UserLoginInfoModel userInfo);

        LoginViaPswViewParam getLoginViewParam();

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestLogin(RequestLoginParamsModel model);

    }

}
