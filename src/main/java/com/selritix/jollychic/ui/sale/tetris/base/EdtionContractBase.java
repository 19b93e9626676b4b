/*
 * Declares the contract between an edition page view and its presenter. The presenter requests
 * data and ads. The view shows models, a load failure, a suspended ad or an ad pop-up dialog, and
 * reports its entry and view types.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.List;

public interface EdtionContractBase {

    interface SubView extends IBaseView.ISubView{

        void showLoadFailedView();

        void showViews(@NonNull List<BaseEdtionOperationModel> models, int retCode);

        void showSuspendAdView(@NonNull HomeAdvertModel model);

        void showAdvertPopDialog(HomeAdvertModel model);

        int getEdtionEntryType();

        int getEdtionVType();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter{

        void requestData();

        void requestAd();

        /**
         * May return null when no pop-up ad model is held.
         */
        @Nullable
        HomeAdvertModel getHomePopAdModel();
    }
}
