/*
 * Pairs the loading presenter, whose requestData starts the network work, with the callbacks
 * ActivityLoading implements to collect properties, advert results and an error message.
 */
package com.selritix.jollychic.ui.activity;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;

/**
 * {@link ActivityLoading} view & presenter
 */
interface LoadingContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestData();
    }

    interface SubView extends IBaseView.ISubView {

        void doPropertiesReturn();

        void doAdvertiseInfoSuccess(HomeAdContainerModel homeAdContainerModel);

        /**
         * Called in place of the success callback when advert info fails.
         */
        void doAdvertiseInfoError();

        void setErrorMsg(String msg);
    }
}
