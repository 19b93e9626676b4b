/*
 * Contract between the phone reset screen and its presenter. The presenter loads the default area
 * code, checks whether a phone number is registered and looks up the appeal. The view receives
 * each result, or an error message.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

public interface ForgetPasswordPhoneContract {

    interface SubView extends IBaseView.ISubView {
        void showDefaultAreaCode(AllAreaCodeModel bean);
        void setErrorMsg(String msg);
        void processPhoneIsExistBack(PhoneIsExistModel bean);
        void processShowAppeal(AccountAppealModel bean);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void requestAreaCode();
        void verifyPhoneExists(String countryCode, String phone);
        void requestAccountAppeal();
    }
}
