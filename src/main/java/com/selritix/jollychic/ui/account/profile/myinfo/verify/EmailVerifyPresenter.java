/*
 * Sends the bind email for the address in the activity's VerifyEmailViewParams and submits the
 * typed code with that address, both on the repository executor. Results come back through
 * onResultOk. The base class hides loading and handles its own tags first, then tag 213 shows the
 * server message and tag 217 finishes the bind, returning result 1044 on success. submitCode must
 * run before verifyCodeWithServer, because the code reaches the request through the code field.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.usecase.profile.BindEmailUseCase;
import com.selritix.jollychic.domain.usecase.profile.SendBindEmailUseCase;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;

class EmailVerifyPresenter extends VerifyCodeBasePresenter {

    private String code;
    private VerifyEmailViewParams emailParams;

    EmailVerifyPresenter(ActivityVerifyCode activity) {
        super(activity);
        emailParams = ((VerifyCodeNewViewParams)getView().getViewParams()).getVerifyEmailViewParams();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // Super hides loading and handles tags 219 and 215, so every result clears the spinner
        // before the cases below run.
        super.onResultOk(resultOk);

        switch (resultOk.getUseCaseTag()){
            case 213:
                getView().getMsgBox().showMsg(((DefaultRemoteModel) resultOk.getResult()).getMessage());
                break;
            case 217:
                handleBindEmailResult(resultOk);
                break;
        }
        return true;
    }

    void sendBindEmail() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        SendBindEmailUseCase.BindEmailValues bindEmailValues
                = new SendBindEmailUseCase.BindEmailValues(emailParams.getEmail());
        RepositoryProvider.getExecutor().execute(new SendBindEmailUseCase(
                createUseCaseBundle(),profileRepository),bindEmailValues);
    }

    private void handleBindEmailResult(ResultOkModel resultOk){
        DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) resultOk.getResult();

        // On success the caller gets result 1044 with key_verify_sms_code_result set to true; on
        // failure the screen stays open and shows the server message.
        if(defaultRemoteModel.isServerDataOk()){
            Bundle arguments = new Bundle();
            arguments.putBoolean("key_verify_sms_code_result",true);

            getView().getNavi().goBackWithResult(1044
                    ,new Intent().putExtras(arguments));
        }else{
            getView().getMsgBox().showMsg(defaultRemoteModel.getMessage());
        }

        // Sent for both outcomes: res is "0" when the server data is ok and "1" otherwise.
        getView().getAnaly().sendEvent("bindemailv_confirm_result"
                ,new String[]{"res"}
                ,new String[]{defaultRemoteModel.isServerDataOk() ? "0" : "1"});
    }

    void submitCode(String code) {
        // TextUtils.isEmpty covers both null and "", so either one shows the empty-code error with
        // no loading and no request.
        if(TextUtils.isEmpty(code)){
            getView().getMsgBox().showErrorMsg(R.string.verification_code_empty_tip);

            return;
        }
        getView().getMsgBox().showLoading();
        // Stored before the call because verifyCodeWithServer reads the field, not a parameter.
        this.code = code;
        verifyCodeWithServer();
    }

    private void verifyCodeWithServer(){
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        BindEmailUseCase.BindEmailValues emailValues = new BindEmailUseCase.BindEmailValues(code,emailParams.getEmail());
        RepositoryProvider.getExecutor().execute(new BindEmailUseCase(createUseCaseBundle(),profileRepository)
                ,emailValues);
    }
}
