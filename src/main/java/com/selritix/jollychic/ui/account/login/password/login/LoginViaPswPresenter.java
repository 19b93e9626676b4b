/*
 * Runs a password login through LoginUseCase and turns the result into calls on the login view.
 * requestLogin builds the use case over the profile repository. The outcome returns through
 * onResultOk, where a result tagged 249 goes to handleLoginResult. That method chooses between
 * success, a plain error tip and a code error, saves the account on success, and sends a tracking
 * event in every case. Loading is hidden on each result and on each error.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.account.usecase.LoginUseCase;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswViewParam;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class LoginViaPswPresenter extends BasePresenter implements LoginViaPswContract.SubPresenter{

    public LoginViaPswPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        getView().getMsgBox().hideLoading();

        // Only results tagged 249 are handled; any other tag is ignored, yet the method still
        // returns true.
        switch (model.getUseCaseTag()) {

            case 249:
                handleLoginResult(model);
                break;

            default:break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        getView().getMsgBox().hideLoading();
        return true;
    }

    @Override
    public void requestLogin(RequestLoginParamsModel model) {
        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        executeUseCase(new LoginUseCase(createUseCaseBundle(), repository),
            new LoginUseCase.LoginParams(model));
    }

    /**
     * 登录结果
     */
    private void handleLoginResult(ResultOkModel model) {
        // Results under this tag must carry a UserLoginInfoModel, or this cast throws
        // ClassCastException.
        final UserLoginInfoModel userInfo = (UserLoginInfoModel) model.getResult();
        if (userInfo.isServerDataOk()) {
            ((LoginViaPswContract.SubView) getView().getSub()).showLoginSuccess(userInfo);
            rememberAccount();
        } else {
            getView().getMsgBox().hideLoading();

            // A failure with an empty valid code shows only the tip. When a code is present, the
            // message goes to the message box and the view is told to handle the code error.
            if (TextUtils.isEmpty(userInfo.getValidCode())) {
                ((LoginViaPswContract.SubView) getView().getSub()).showLoginErrorTip(R.string.login_error_tip_title, userInfo.getMessage());
            } else {
                getView().getMsgBox().showErrorMsg(userInfo.getMessage());
                ((LoginViaPswContract.SubView) getView().getSub()).showValidCodeError(userInfo);
            }
        }

        //埋点
        LoginTrackingHelper.trackLoginResult(getActivityCtx(), userInfo.isServerDataOk(), String.valueOf(userInfo.getUserId()),
            getView().getViewTraceModel(), "mobilesms");
    }

    private void rememberAccount() {
        // Reads the area code and phone number back from the view; a null param means nothing is
        // saved.
        LoginViaPswViewParam userAccountInfo = ((LoginViaPswContract.SubView) getView().getSub()).getLoginViewParam();
        if (userAccountInfo != null) {
            LoginUiHelper.saveUserLoginAction(null, userAccountInfo.getAreaCode(), userAccountInfo.getPhoneNum());
        }
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    /**
     * Returns this presenter typed as the contract interface, so callers can cast getSub() to it
     * and call requestLogin.
     */
    public LoginViaPswContract.SubPresenter getSubPresenter() {
        return this;
    }

}
