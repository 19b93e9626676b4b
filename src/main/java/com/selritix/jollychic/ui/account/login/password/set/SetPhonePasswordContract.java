/*
 * Declares the two halves of the set-password screen: SubView lists what the presenter may ask the
 * activity to do, and SubPresenter lists the two requests the activity may start.
 * ActivitySetPhonePassword and SetPhonePasswordPresenter implement them and reach each other
 * through getSub with a cast.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

public interface SetPhonePasswordContract {

    interface SubView extends IBaseView.ISubView{

        /**
         * 延迟自动显示键盘
         * */
        void showKeyBoard();

        //处理点击回退
        void processSetNewPswBack();

        /**
         * Called when an SMS result has isCanDoNext false; the activity then ends the countdown
         * and disables the send button.
         */
        void enableBtn();

        /**
         * Hands the SMS result to the view so it can be tracked together with the current send
         * count.
         */
        void sendCountly4SMSResult(SmsCodeModel dataModel);

        /**
         * 发送验证设置密码的结果
         *
         * @param isSuccess true:成功，false：失败
         */
        void sendResultEvent(boolean isSuccess);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter{

        /*
         * request 重新发验证码
         */
        void requestVerifyCode(SendSmsCodeUseCase.SmsCodeValues dataModel);

        /*
         * request 设置新密码
         */
        void requestSetNewPsw(SetNewPhoneRequestModel phoneParam);
    }
}
