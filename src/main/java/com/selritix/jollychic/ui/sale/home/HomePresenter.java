/*
 * Drives the home edition page: it starts requests for the page modules, hot search words, a
 * bottom suspend banner and an app update check, then routes each result by its use-case tag to
 * the view. bindData runs the full set of requests, while bindData4NoNet only loads the module
 * container. Edition results are parsed into operation models and swapped for a locally loaded
 * container when they come back empty. When the update check fails or offers no upgrade, the ad is
 * requested; when it offers one, the update dialog is shown instead. The bottom suspend bean is
 * held here until the view clears it.
 */
package com.selritix.jollychic.ui.sale.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionTool;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cache.AppUpdateUseCase;
import com.selritix.jollychic.domain.nativeedition.CachedNativeEdtionUseCase;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.search.HotSearchUseCase;
import com.selritix.jollychic.ui.other.api.OtherApi;
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateInfoModel;
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateModel;
import com.selritix.jollychic.ui.sale.home.entity.HomeBottomSuspendBean;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisEdtionHelper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

public class HomePresenter extends BaseEdtionPresenter implements HomeContract.SubPresenter {

    /**
     * Set only by a bottom-suspend response that has a cart id; null before that and after
     * clearBottomSuspendBean.
     */
    @Nullable
    private HomeBottomSuspendBean bottomSuspendBean;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public HomePresenter(IBaseView iView, int edtionId) {
        super(iView, edtionId);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // Judging by the casts below, tag 111 carries the edition container, 118 the hot search
        // model and 132 the app update model; any other tag goes only to the base class.
        int useCaseTag = resultModel.getUseCaseTag();
        switch (useCaseTag) {
            case 111:
                // Once the base presenter marks the edition as loaded, later container results are
                // ignored, so the views are not rebuilt a second time.
                if (!edtionLoaded) {
                    NativeEdtionContainerModel edtionContainerModel = (NativeEdtionContainerModel) resultModel.getResult();
                    if (edtionContainerModel != null) {
                        TetrisEdtionHelper edtionHelper = new TetrisEdtionHelper(getActivityCtx());
                        edtionContainerModel.setOpModelList(edtionHelper
                                .parseOperationModels(edtionContainerModel.getModules(), edtionContainerModel.getCurrency()));
                    }
                    // Example: a null result and a container whose modules parse to an empty list
                    // both count as empty, and both are replaced by the container from
                    // loadNativeEdtionContainer.
                    boolean isEdtionDataEmpty = (edtionContainerModel == null) || CollectionTool.isEmpty(edtionContainerModel.getOpModelList());
                    if (isEdtionDataEmpty) {
                        TetrisEdtionHelper edtionHelper = new TetrisEdtionHelper(getActivityCtx());
                        edtionContainerModel = edtionHelper.loadNativeEdtionContainer();
                    }
                    ((HomeContract.SubView)getView().getSub())
                            .showViews(edtionContainerModel.getOpModelList(), edtionContainerModel.getBaseInfo().getEdtionId());
                }
                break;
            case 118:
                HotSearchModel hotSearchModel = (HotSearchModel) resultModel.getResult();
                // Hot search words reach the view only when the server flag reports the data as
                // ok; otherwise nothing is shown.
                if (hotSearchModel.isServerDataOk()) {
                    ((HomeContract.SubView)getView().getSub()).showHotSearchView(hotSearchModel);
                }
                break;
            case 132:
                AppUpdateModel updateModel = (AppUpdateModel) resultModel.getResult();
                AppUpdateInfoModel upgradeInfo = updateModel.getUpgradeInfo();
                // Example: isUpgrade of 0, a missing upgradeInfo or a failed server flag all skip
                // the dialog and request the ad instead. With an upgrade, the package name is
                // committed to prefs before the dialog opens.
                if (updateModel.isServerDataOk() && upgradeInfo != null && upgradeInfo.getIsUpgrade() == 1) {
                    ServerConfigPrefs.getInstance().setAndroidPackageName(upgradeInfo.getPackName()).commit();
                    ((HomeContract.SubView)getView().getSub()).showDialog4AppUpdate(upgradeInfo);
                } else {
                    requestAd();
                }
                break;
            default:
                break;
        }
        // Every tag, handled here or not, is still passed to the base class, and its return value
        // becomes this method's result.
        return super.onResultOk(resultModel);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        int useCaseTag = errorModel.getUseCaseTag();
        // A failed update check still leads to the ad request and is reported as handled, so the
        // base error handling does not run for tag 132.
        if (useCaseTag == 132) {
            requestAd();
            return true;
        }
        return super.onResultError(errorModel);
    }

    @Override
    public void requestData() {
        super.requestData();
        requestSearchData();
        requestBottomSuspend();
        getView().getAnaly().sendEvent("home_page_view");
    }

    @Override
    public void bindData() {
        // Full load: everything requestData starts, plus the module container and the app update
        // check.
        requestData();
        requestHomeModules();
        requestOtherInfo();
    }

    @Override
    public void bindData4NoNet() {
        // Without network only the module container is requested; search, bottom suspend and the
        // update check are skipped.
        requestHomeModules();
    }

    @Nullable
    @Override
    public HomeBottomSuspendBean getBottomSuspendBean() {
        return bottomSuspendBean;
    }

    @Override
    public void clearBottomSuspendBean() {
        bottomSuspendBean = null;
    }

    @Override
    protected void onEdtionModelLoaded(@NonNull NativeEdtionContainerModel edtionContainerModel) {
        // The event needs the edition id, so nothing is sent when base info is missing.
        if (edtionContainerModel.getBaseInfo() == null) {
            return;
        }
        // Example: edition id 12 gives the scm value "P12", sent with the current currency as the
        // lbl value.
        getView().getAnaly().sendEvent("home_view", new String[]{"scm", "lbl"},
                new String[] {"P" + edtionContainerModel.getBaseInfo().getEdtionId(),
                        ExchangeRateManager.getInstance().getCurrentCurrency()});
    }

    /**
     * Request other general information, such as the app update check
     * */
    private void requestOtherInfo() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        executeUseCase(new AppUpdateUseCase(createUseCaseBundle(), otherRepository));
    }

    private void requestSearchData() {
        SearchRepository searchRepository = RepositoryProvider.getSearchRepository();
        executeUseCase(new HotSearchUseCase(createUseCaseBundle(), searchRepository));
    }

    private void requestHomeModules() {
        executeUseCase(new CachedNativeEdtionUseCase(createUseCaseBundle()));
    }

    /**
     * The response is handled by this observer directly, not by the use-case tag dispatch in
     * onResultOk.
     */
    private void requestBottomSuspend() {
        api().postBody(OtherApi.getHomeBottomSuspend())
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        onBottomSuspendLoaded((HomeBottomSuspendBean)result);
                    }

                    protected void onBottomSuspendLoaded(@NonNull HomeBottomSuspendBean bean) {
                        // A bean without a cart id is dropped, and any bean stored earlier stays
                        // in place.
                        if (bean.getCartId() != null) {
                            bottomSuspendBean = bean;
                        }
                    }

                });
    }

    @Override
    protected byte getAdPosition() {
        return 29;
    }

    /**
     * Returns this presenter typed as the home sub-presenter; getSub uses it.
     */
    public HomeContract.SubPresenter asSubPresenter() {
        return this;
    }

}
