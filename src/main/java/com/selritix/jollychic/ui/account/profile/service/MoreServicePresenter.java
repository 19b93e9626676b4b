/*
 * Sends a scan request for a link through ScanRequestUseCase and hands the server's answer back to
 * the view. requestScanResult starts the use case. onResultOk hides the loading indicator, and for
 * results tagged 149 it either passes login flag, link and SDK type to doScanRequestReturn or
 * shows the server's message.
 */
package com.selritix.jollychic.ui.account.profile.service;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cache.ScanRequestUseCase;
import com.selritix.jollychic.ui.sale.zxing.model.ScanRequestReturnModel;

public class MoreServicePresenter
        extends BasePresenter
        implements MoreServiceContract.SubPresenter {

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    MoreServicePresenter(IBaseView view) {
        super(view);
    }

    public MoreServiceContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Hidden before the tag check, so every successful result clears the loading indicator,
        // whatever its tag.
        getView().getMsgBox().hideLoading();
        // 149 is the scan request use case tag
        if(resultOkModel.getUseCaseTag() == 149){
            ScanRequestReturnModel data = (ScanRequestReturnModel)resultOkModel.getResult();
            // The result is acted on only when isServerDataOk is true; otherwise only the server
            // message is shown and nothing navigates.
            if(data.isServerDataOk()){
                ((MoreServiceContract.SubView) getView().getSub()).doScanRequestReturn(
                        data.isGoLogin(), data.getLink(), data.getGoSDKType());

            }else{
                getView().getMsgBox().showMsg(data.getMessage());
            }
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Returns true for every error without any other handling.
        return true;
    }

    @Override
    public void requestScanResult(@NonNull String fullLink) {
        ScanRequestUseCase.ScanRequestValues requestValues
                = new ScanRequestUseCase.ScanRequestValues(fullLink);
        // Each call builds a new use case from a fresh use-case bundle and the repository returned
        // by RepositoryProvider.getOtherRepository.
        executeUseCase(new ScanRequestUseCase(createUseCaseBundle(), RepositoryProvider.getOtherRepository()),
                requestValues);
    }
}
