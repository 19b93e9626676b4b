/*
 * Pairs an empty presenter interface with an empty view interface, using only the base
 * sub-presenter and sub-view members.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function:登录界面接口
 * <p>
 */

public interface LoginContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

    }


    interface SubView extends IBaseView.ISubView {

    }

}
