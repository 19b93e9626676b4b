/*
 * Presenter for the flash-sale tab container. requestTabInfo runs the tab use case, and results
 * tagged 108 are routed back to the sub-view. A good response shows the tab info, or the empty
 * state when the info is null. A bad server flag or an error calls showTabInfo(null). Callbacks
 * with other tags return false.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.flashsale.FlashSaleTabContainerUseCase;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabContainerModel;

public class FlashSaleTabPresenter extends BasePresenter implements FlashSaleContract.FlashSaleSubPresenter {

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // Returns this presenter itself, seen through its sub-presenter interface.
        return asSubPresenter();
    }

    public FlashSaleTabPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()){
            case 108:
                // The cast assumes every result tagged 108 holds a FlashSaleTabContainerModel.
                FlashSaleTabContainerModel tabContainerModel = (FlashSaleTabContainerModel) resultOkModel.getResult();
                
                // A response flagged not OK is treated like an error, with null tab info, rather
                // than as the empty state.
                if (tabContainerModel.isServerDataOk()) {
                    if (tabContainerModel.getFlashSaleTabInfo() == null) {
                        ((FlashSaleContract.FlashSaleSubView) getView().getSub()).showEmpty();
                    } else {
                        ((FlashSaleContract.FlashSaleSubView) getView().getSub()).showTabInfo(tabContainerModel.getFlashSaleTabInfo());
                    }
                } else {
                    ((FlashSaleContract.FlashSaleSubView) getView().getSub()).showTabInfo(null);
                }

                // True marks the result as handled here.
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            // Errors send null to showTabInfo, the same as a response flagged not OK.
            case 108:
                ((FlashSaleContract.FlashSaleSubView) getView().getSub()).showTabInfo(null);

                return true;
            default:
                return false;
        }
    }

    @Override
    public void requestTabInfo() {
        // The response comes back later through onResultOk or onResultError.
        executeUseCase(new FlashSaleTabContainerUseCase(createUseCaseBundle(),
                RepositoryProvider.getFlashSaleRepository()));
    }

    public FlashSaleContract.FlashSaleSubPresenter asSubPresenter() {
        return this;
    }
}
