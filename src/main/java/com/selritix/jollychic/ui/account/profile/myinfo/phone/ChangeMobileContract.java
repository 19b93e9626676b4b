/*
 * Pairs the presenter and view interfaces for the change-mobile screen. ActivityChangeMobile
 * implements SubView and calls into SubPresenter, and the presenter answers through SubView's
 * display and navigation methods.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.phone;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;

public interface ChangeMobileContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * The activity calls this from initVariable with its params and launcher code.
         */
        void initVariable(ChangeMobileViewParams viewParams, int launcherCode);

        void requestAreaCode();

        AllAreaCodeModel getAllAreaCodeModel();

        void setSelectedArea(AreaCodeModel countryModel);

        /**
         * Receives the raw input text, which may be empty.
         */
        void doCommitClick(String phoneNumber);

        /**
         * Controls whether a successful verification result is passed back to the caller.
         */
        boolean getIsBindPhone();

        /**
         * The activity calls this when the input box loses focus.
         */
        void verifyPhoneNum(String phoneNumber);
    }



    interface SubView extends IBaseView.ISubView {

        IBaseView getIBaseView();

        void showCountryInfo(AreaCodeModel areaModel);

        void showEditViewError();

        void jumpToVerifyCode(VerifyPhoneViewParams viewParams);

        /**
         * Sets the maximum length of the number input.
         */
        void setPhoneEditLimit(int maxLimit);

        int getUseType();

    }



}
