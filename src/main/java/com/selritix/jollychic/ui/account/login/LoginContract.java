/*
 * Pairs a presenter interface and a view interface for the login flow, each extending the base
 * sub-presenter or sub-view type. The presenter side starts the work: social, email and credential
 * login, registration, area codes, phone and email existence checks and cart totals. It also
 * supplies dialog params and a fade animation. The view side receives the results, showing errors,
 * default area codes and dialogs, and navigating after login or registration.
 */
package com.selritix.jollychic.ui.account.login;

import android.view.animation.AlphaAnimation;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

public interface LoginContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestSocialLogin(SocialLoginParamModel socialLoginParams);

        void requestRegister(String email, String pwd);

        void requestLogin(RequestLoginParamsModel loginRequestParams);

        void processBindPhone4LoginSuccess(UserLoginInfoModel userLoginInfo);

        void requestAreaCode();

        /**
         * Takes the same verifyType, switchType and isRegister values that
         * LoginCallback.clickPhoneLoginOrRegister receives.
         */
        void requestPhoneExist(String verifyType, String switchType, boolean isRegister);

        /**
         * isLogin is also a parameter of showEmailIsExistError and setError4PhoneExist on the view
         * side.
         */
        void requestIsEmailExist(String email, boolean isLogin);

        AreaCodeModel getDefaultAreaCodeModel();

        void requestCartNumPrice();

        void loginBackWork4Loading(UserLoginInfoModel userLoginInfo);

        void loginBackWorkNormal(UserLoginInfoModel userLoginInfo, String pictureMobile);

        void processBack4RegisterDialog();

        HomeAdvertModel getDialogParams();

        /**
         * Returns an AlphaAnimation, which animates a view's opacity.
         */
        AlphaAnimation getShowAnimation();
    }

    interface SubView extends IBaseView.ISubView {

        void getPhoneNumber4SendSmsCode(boolean isRegister);

        void processAreaCodeError(AreaCodeModel areaCodeModel, int type);

        void sendCountly4PhoneExist(PhoneIsExistModel phoneIsExistModel, boolean isLogin);

        void setError4PhoneExist(String areaCode, boolean isLogin);

        void showEmailIsExistError(boolean isLogin, boolean emailIsExist);

        void processLoginBack(UserLoginInfoModel userLoginInfo);

        void processSocialLogin(UserLoginInfoModel userLoginInfo);

        void showDefaultAreaCode(AllAreaCodeModel areaCodeModel);

        void jumpToPhoneLoginOrRegister(boolean isRegister, boolean existsPhoneNum);

        void saveExistPhone();

        void jumpAfterRegisterOrLogin();

        void showErrorDialog(int status, String content);

        void showCheckDialog(UserLoginInfoModel userLoginInfo, String content);

        void processShowDialog4Country(UserLoginInfoModel userLoginInfo, boolean isBack2RegisterDialog);
    }
}
