/*
 * Pairs an empty presenter interface with an empty view interface, so each side has only the
 * members inherited from the base sub-presenter and sub-view types.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function:收货地址新增/编辑界面接口
 * <p>
 */

public interface AddressAddAndEditContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

    }


    interface SubView extends IBaseView.ISubView {

    }

}
