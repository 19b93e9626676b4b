/*
 * Runs the two network requests of the set-password screen and sends their results back to the
 * activity. Each request builds a use case from a fresh use case bundle and the profile repository
 * and passes it to executeUseCase. Results come back through onResultOk or onResultError and are
 * told apart by the use case tag. Both callbacks hide the loading dialog before doing anything
 * else.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.account.usecase.SetNewPasswordUseCase;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

/**
 * Presenter(设置密码页)
 */
public class SetPhonePasswordPresenter extends BasePresenter implements SetPhonePasswordContract.SubPresenter {

    /**
     * The view is the activity, typed with its parameter model and the contract pair.
     */
    SetPhonePasswordPresenter(IBaseView<PhoneParamModel, SetPhonePasswordContract.SubPresenter, SetPhonePasswordContract.SubView> v) {
        super(v);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        getView().getMsgBox().hideLoading();

        // Tag 215 carries an SmsCodeModel and tag 245 a DefaultRemoteModel, and the casts below
        // depend on that pairing. Any other tag returns false, and the two handled tags return
        // true.
        switch (resultModel.getUseCaseTag()) {
            case 215: //发送手机验证码成功
                SmsCodeModel baseDataModel = (SmsCodeModel)resultModel.getResult();
                // The server message shows on every outcome, and the result is then tracked. The
                // send button is disabled only when isCanDoNext is false, and the keyboard is
                // scheduled either way.
                getView().getMsgBox().showMsg(baseDataModel.getMessage());

                ((SetPhonePasswordContract.SubView)getView().getSub()).sendCountly4SMSResult(baseDataModel);
                if (!baseDataModel.isCanDoNext()) {
                    ((SetPhonePasswordContract.SubView)getView().getSub()).enableBtn();
                }

                //自动显示键盘
                ((SetPhonePasswordContract.SubView)getView().getSub()).showKeyBoard();

                break;
            //request 设置新密码成功
            case 245:
                DefaultRemoteModel baseDataModel2 = (DefaultRemoteModel)resultModel.getResult();
                getView().getMsgBox().showMsg(baseDataModel2.getMessage());
                // Only a result with isServerDataOk true closes the screen, while the result event
                // is sent for both outcomes.
                if (baseDataModel2.isServerDataOk()) {
                    ((SetPhonePasswordContract.SubView)getView().getSub()).processSetNewPswBack();
                }
                //发送验证设置密码的结果
                ((SetPhonePasswordContract.SubView)getView().getSub()).sendResultEvent(baseDataModel2.isServerDataOk());
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        // Errors only dismiss the loading dialog; no message or event is sent here, and every
        // error returns true.
        getView().getMsgBox().hideLoading();
        return true;
    }

    /**
     * request 重新发验证码
     */
    @Override
    public void requestVerifyCode(SendSmsCodeUseCase.SmsCodeValues smsCodeValues) {
        ProfileRepository remoteRepository = RepositoryProvider.getProfileRepository();
        // The outcome comes back later through onResultOk or onResultError.
        executeUseCase(new SendSmsCodeUseCase(createUseCaseBundle(), remoteRepository), smsCodeValues);
    }

    /**
     * 设置新密码
     */
    @Override
    public void requestSetNewPsw(SetNewPhoneRequestModel phoneParam) {
        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        // Wraps the request model in the use case's own params type before running it.
        executeUseCase(new SetNewPasswordUseCase(createUseCaseBundle(), repository), new SetNewPasswordUseCase.SetNewPasswordParams(phoneParam));
    }

    public SetPhonePasswordContract.SubPresenter getSubPresenter() {
        return this;
    }
}
