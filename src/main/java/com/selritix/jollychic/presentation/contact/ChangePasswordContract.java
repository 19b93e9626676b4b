/*
 * Declares a presenter that checks the old password and the two new entries and then sends a
 * change request, and a view that receives the BaseRemoteModel result of that request.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function：修改密码接口
 * <p>
 */
public interface ChangePasswordContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Returns a String rather than a boolean and takes a Context, so the result can carry
         * text; which value means the input passed is left to the implementation.
         */
        String checkNewPass(Context context, String oldPass, String password, String passwordAgain);

        void requestChangePsw(String oldPass, String newPass);

    }


    interface SubView extends IBaseView.ISubView {

        void processChangePassword(BaseRemoteModel result);

    }

}
