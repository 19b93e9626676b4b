/*
 * Drives the shared part of an edition page: requestData asks for the page's module layout using
 * the stored edtionId and the sub-view's vType, and requestAd asks for ads at the position each
 * subclass supplies. Both answers return through onResultOk, matched by use-case tag. A good
 * layout result is parsed into operation models, copied into edtionContainerModel, passed to the
 * onEdtionModelLoaded hook and then shown, while a bad result or an error shows the load-failed
 * view. A good ad result picks out pop-up and suspend ads and keeps the first pop-up ad in
 * homePopAd.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.domain.nativeedition.NativeEdtionUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisEdtionHelper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

/**
 * Subclasses only have to supply getAdPosition, but the sub-view must implement
 * EdtionContractBase.SubView, because every result handler and requestData cast getView().getSub()
 * to it.
 */
public abstract class BaseEdtionPresenter<TParams extends BaseViewParamsModel, SubP extends EdtionContractBase.SubPresenter, SubV extends EdtionContractBase.SubView>
        extends BasePresenter<TParams, SubP, SubV> implements EdtionContractBase.SubPresenter {

    /**
     * Edition sent by requestData; set by the constructor and changed by subclasses through
     * setEdtionId, which takes effect on the next request.
     */
    private int edtionId;
    /**
     * First pop-up ad found in an ad result; once set it is kept even when its dialog was skipped
     * for the day, and getHomePopAdModel returns it.
     */
    private HomeAdvertModel homePopAd;

    /**
     * Copy of the last good layout result, taken after the parsed operation models were set on it.
     */
    protected NativeEdtionContainerModel edtionContainerModel;

    /**
     * Turns true on the first good layout result and is never set back to false here.
     */
    protected boolean edtionLoaded;

    public BaseEdtionPresenter(IBaseView<TParams, SubP, SubV> view, int edtionId) {
        super(view);
        this.edtionId = edtionId;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 109:
                getView().getMsgBox().hideProcessLoading();
                getView().getMsgBox().hideLoading();
                NativeEdtionContainerModel requestModel = (NativeEdtionContainerModel) resultOkModel.getResult();
                // The operation models are parsed before the copy and the hook are made, so both
                // see them; the sub-view then gets the same list along with the edition id from
                // the server's base info.
                if(requestModel.isServerDataOk()) {
                    edtionLoaded = true;
                    requestModel.setOpModelList(new TetrisEdtionHelper(getActivityCtx()).parseOperationModels(requestModel.getModules(), requestModel.getCurrency()));
                    edtionContainerModel = requestModel.copyModel(requestModel);
                    onEdtionModelLoaded(requestModel);
                    ((EdtionContractBase.SubView) getView().getSub())
                            .showViews(requestModel.getOpModelList(), requestModel.getBaseInfo().getEdtionId());
                } else {
                    ((EdtionContractBase.SubView) getView().getSub()).showLoadFailedView();
                }
                break;

            case 128:
                HomeAdContainerModel requestModel1 = (HomeAdContainerModel) resultOkModel.getResult();
                if(requestModel1.isServerDataOk()) {
                    showHomePopAd(requestModel1);
                } else {
                    // A bad ad answer only sends an analytics event with lbl set to 0; nothing is
                    // shown.
                    getView().getAnaly().sendEvent("homepopad_ask", new String[]{"lbl"}, new String[]{"0"});
                }
                break;

            default:
                break;

        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            case 109:
                getView().getMsgBox().hideProcessLoading();
                getView().getMsgBox().hideLoading();
                ((EdtionContractBase.SubView) getView().getSub()).showLoadFailedView();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void requestData() {
        NativeEdtionRepository repository = RepositoryProvider.getNativeEditionRepository();
        NativeEdtionUseCase.NativeEdtionRequestValues nativeEdtionRequestValues =
                new NativeEdtionUseCase.NativeEdtionRequestValues(edtionId, ((EdtionContractBase.SubView) getView().getSub()).getEdtionVType());
        executeUseCase(new NativeEdtionUseCase(createUseCaseBundle(), repository), nativeEdtionRequestValues);
    }

    @Override
    public void requestAd() {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        executeUseCase(new HomeAdUseCase(createUseCaseBundle(), repository),
                new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(getAdPosition()).setParams(createExposureMap()).build());
    }

    @Override
    public HomeAdvertModel getHomePopAdModel() {
        return this.homePopAd;
    }

    private void showHomePopAd(HomeAdContainerModel adContainerModel) {
        // A null container or an empty ad list leaves homePopAd and the view unchanged.
        if(adContainerModel == null || CollectionUtil.isEmpty(adContainerModel.getHomeAdList())) {
            return;
        }

        for(HomeAdvertModel advertModel : adContainerModel.getHomeAdList()) {
            // Only the first pop-up ad takes this branch. Every other ad, including later pop-up
            // ads, is shown only when it is a suspend ad.
            if(homePopAd == null && advertModel.isHomePopAd()) {
                homePopAd = advertModel;
                // A stored time of 0 means no pop-up has been recorded, so the dialog is shown.
                long lastOpenTime = UserConfig.getInstance().getShowHomePopAdTime();
                // 同一天内已弹出过则不再弹出
                if(lastOpenTime != 0L && DateUtils.isSameDay(System.currentTimeMillis(), lastOpenTime)) {
                    continue;
                }
                ((EdtionContractBase.SubView) getView().getSub()).showAdvertPopDialog(advertModel);
            } else if(advertModel.isHomeSuspendAd()) {
                ((EdtionContractBase.SubView) getView().getSub()).showSuspendAdView(advertModel);
            }
        }
    }

    /**
     * Hook called after a good layout result has been parsed and copied, but before the views are
     * shown; it does nothing by default.
     */
    protected void onEdtionModelLoaded(@NonNull NativeEdtionContainerModel modelResult) {

    }

    protected void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    /**
     * Ad position sent with every requestAd call.
     */
    protected abstract byte getAdPosition();

}
