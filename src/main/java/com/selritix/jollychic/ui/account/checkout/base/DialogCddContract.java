/*
 * Declares a minimal presenter and view pair: the presenter is asked to fetch an introduction
 * text, and the view shows that string in a dialog.
 */
package com.selritix.jollychic.ui.account.checkout.base;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface DialogCddContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestCddIntroduce();
    }


    interface SubView extends IBaseView.ISubView {

        void showCddIntroduceDialog(String cddIntroMessage);
    }
}
