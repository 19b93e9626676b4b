/*
 * Shared presenter for the verify screens. Every result or error first hides loading, then tag 219
 * routes a bind result and tag 215 a send result to the item the view exposes. The item is fetched
 * lazily from the view's SubView and then cached. requestSmsCode and requestBindPhone start their
 * use cases through executeUseCase.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

class VerifyCodeBasePresenter extends BasePresenter implements VerifyBaseContract.SubPresenter {

    /**
     * Cached by getVerifyItem on first use.
     */
    private BaseVerifyItem item;

    VerifyCodeBasePresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        getView().getMsgBox().hideLoading();

        switch (resultOk.getUseCaseTag()){
            case 219:
                handleBindResult(resultOk);
                break;
            case 215:
                handleSendResult(resultOk);
                break;
        }
        // Always true, including for tags that no case matches.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        // Errors only clear loading; no message is shown here.
        getView().getMsgBox().hideLoading();
        return true;
    }

    void requestSmsCode(SendSmsCodeUseCase.SmsCodeValues smsValues) {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new SendSmsCodeUseCase(createUseCaseBundle(),profileRepository),smsValues);
    }

    void requestBindPhone(BindPhoneUseCase.BindPhoneValues smsValues) {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new BindPhoneUseCase(createUseCaseBundle(),profileRepository),smsValues);
    }

    private void handleSendResult(ResultOkModel resultOk){
        SmsCodeModel smsCodeModel = (SmsCodeModel) resultOk.getResult();

        //call child onSmsCodeReceived
        getVerifyItem().onSmsCodeReceived(smsCodeModel);
        //handle stop count down
        handleSmsCode(smsCodeModel);
        // Order matters: the item sees the code first, then the countdown or tip is updated, then
        // the result is reported, and only a successful send shows the keyboard.
        getVerifyItem().reportSmsResult(smsCodeModel);
        if(smsCodeModel.isSendSuccess()){
            getVerifyItem().postShowKeyboard();
        }
    }

    private void handleBindResult(ResultOkModel resultOk){
        DefaultRemoteModel result = (DefaultRemoteModel)resultOk.getResult();
        // Success goes to the item's onSendSmsError with the server message; failure only shows
        // that message.
        if(result.isServerDataOk()){
            getVerifyItem().onSendSmsError(result.getMessage());
        }else{
            getView().getMsgBox().showMsg(result.getMessage());
        }
    }

    private void handleSmsCode(SmsCodeModel smsCodeModel){
        // Cases: when the server data is ok but canDoNext is false, send type 1 hides the WhatsApp
        // tip and any other type stops the countdown. When the server data is not ok, the
        // countdown stops unless send type is 1. Ok with canDoNext true changes nothing.
        if(smsCodeModel.isServerDataOk() && !smsCodeModel.isCanDoNext()){
            if(smsCodeModel.getSendType() == 1){
                // item is read directly here; it is set only because handleSendResult called
                // getVerifyItem before this method.
                item.hideWhatsAppTip();
            }else{
                item.stopCountDown();
            }
        }else if(!smsCodeModel.isServerDataOk()
                && smsCodeModel.getSendType() != 1){
            item.stopCountDown();
        }
    }

    private BaseVerifyItem getVerifyItem(){
        if(item == null){
            // The cast fails if the view's sub is not a VerifyBaseContract.SubView.
            item = ((VerifyBaseContract.SubView)getView().getSub()).getItem();
        }
        return item;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public VerifyBaseContract.SubPresenter asSubPresenter(){
        return this;
    }
}
