/*
 * Turns scanned text into a server lookup and routes the answer back to the scan screen.
 * requestScanResult runs a ScanRequestUseCase, and its success arrives in onResultOk. That method
 * hides the loading state, then either forwards results tagged 149 to the view's
 * doScanRequestReturn or shows the server message.
 */
package com.selritix.jollychic.ui.sale.zxing;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cache.ScanRequestUseCase;
import com.selritix.jollychic.ui.sale.zxing.model.ScanRequestReturnModel;

/**
 * 扫描二维码
 */

public class CapturePresenter extends BasePresenter implements CaptureContract.SubPresenter {

    public CapturePresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    public CaptureContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().getMsgBox().hideLoading();

        // Only results tagged 149 are cast to ScanRequestReturnModel; other tags only hide the
        // loading state.
        if (resultOkModel.getUseCaseTag() == 149) {
            ScanRequestReturnModel resultOk = (ScanRequestReturnModel) resultOkModel.getResult();
            if (resultOk.isServerDataOk()) {
                getSubZxing().doScanRequestReturn(
                        resultOk.isGoLogin(), resultOk.getLink(), resultOk.getGoSDKType());
                return true;
            } else {
                // When the server flag is not ok, the screen stays open and shows the server's
                // message instead of returning.
                getView().getMsgBox().showMsg(resultOk.getMessage());
            }
        }
        return true;
    }

    /**
     * Returns true for every error without touching the view.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return true;
    }

    /**
     * This cast holds because ActivityCapture returns itself as its SubView.
     */
    private CaptureContract.SubView getSubZxing() {
        return (CaptureContract.SubView) getView().getSub();
    }

    @Override
    public void requestScanResult(@NonNull String requestUrl) {
        // Wraps the text in ScanRequestValues and runs the use case against the other repository;
        // a successful result comes back through onResultOk.
        ScanRequestUseCase.ScanRequestValues useCaseValues = new ScanRequestUseCase.ScanRequestValues(requestUrl);
        executeUseCase(new ScanRequestUseCase(createUseCaseBundle(),
                RepositoryProvider.getOtherRepository()), useCaseValues);
    }
}
