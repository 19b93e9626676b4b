/*
 * Drives the loading screen's data. requestData starts a server-properties request and a home-ad
 * request through the presenter's use-case bundle, plus a deferred deep-link request that has its
 * own callback. onResultOk and onResultError switch on the use-case tag, cast the result and
 * forward it to the view's sub-view: tag 128 carries a HomeAdContainerModel and tag 147 a
 * ServerPropertiesModel. The deep-link path sends analytics, hands any non-empty link to
 * DeepLinkJumper and stores the link it gets back in UserConfig.
 */
package com.selritix.jollychic.ui.activity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.utils.VolleyErrorHelper;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cache.GoogleDeferredDeepLinkUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.config.usecase.ServerPropertiesUseCase;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.func.bi.deeplink.DeepLinkJumper;
import com.selritix.jollychic.ui.other.func.model.GoogleDeferredDeepLinkModel;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载页，Presenter
 */
class LoadingPresenter extends BasePresenter implements LoadingContract.SubPresenter {

    /**
     * Returns this same instance, because getSubPresenter returns this.
     */
    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    LoadingPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * Switches on the use-case tag and casts the result to the model that tag carries. An ad
     * result reaches the view only when its server data is OK; otherwise nothing is forwarded.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 128:
                HomeAdContainerModel imgUrlModel = (HomeAdContainerModel) resultOkModel.getResult();
                if (imgUrlModel.isServerDataOk()) {
                    ((LoadingContract.SubView) getView().getSub()).doAdvertiseInfoSuccess(imgUrlModel);
                }
                break;
            case 147:
                ServerPropertiesModel propertiesModel = (ServerPropertiesModel)resultOkModel.getResult();
                // A bad properties payload sets the server-down message first, so the message is
                // in place when doPropertiesReturn runs. doPropertiesReturn is called whether or
                // not the data was OK.
                if (!propertiesModel.isServerDataOk()) {
                    ((LoadingContract.SubView) getView().getSub()).setErrorMsg(getApplicationCtx().getString(R.string.general_server_down));
                }
                ((LoadingContract.SubView) getView().getSub()).doPropertiesReturn();
                break;
        }

        // Returns true for every tag, including tags with no case.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every failure is reported as an exception hit before its tag is checked, whatever the
        // tag. The error message is prefixed with the loading activity's tag.
        HitSender.sendException(ActivityLoading.TAG + ":" + VolleyErrorHelper.getMessage(resultErrorModel.getError(), getActivityCtx()));

        switch (resultErrorModel.getUseCaseTag()) {
            case 128:
                ((LoadingContract.SubView) getView().getSub()).doAdvertiseInfoError();
                break;
            // A properties failure still calls doPropertiesReturn, the same call as on success,
            // but sets no error message.
            case 147:
                ((LoadingContract.SubView) getView().getSub()).doPropertiesReturn();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts three requests in this order. The deep-link request uses its own callback instead of
     * the presenter's bundle.
     */
    @Override
    public void requestData() {
        requestHomeAdvertise();
        requestGoodsExposure();
        requestDeepLink();
    }

    //获取首页广告
    private void requestHomeAdvertise() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        // Runs the server-properties use case, passing whether the user has already seen the
        // guide.
        ServerPropertiesUseCase.ServerPropertiesRequest request = new ServerPropertiesUseCase.ServerPropertiesRequest(UserConfig.getInstance().isSeenGuide());
        executeUseCase(new ServerPropertiesUseCase(createUseCaseBundle(), otherRepository), request);
    }

    //首页活动运营——商品（商品曝光）
    private void requestGoodsExposure() {
        GoodsRepository goodsRepository = RepositoryProvider.getGoodsRepository();
        // Builds a HomeAdUseCase request from the builder value 4 and the exposure parameter map,
        // then runs it against the goods repository.
        HomeAdUseCase.HomeAdRequest request = new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(4).setParams(createExposureMap()).build();
        executeUseCase(new HomeAdUseCase(createUseCaseBundle(), goodsRepository), request);
    }

    //获取deep link
    private void requestDeepLink() {
        // Until the guide has been seen, neither the ask event nor the deep-link request is sent.
        if (!UserConfig.getInstance().isSeenGuide()) {
            return;
        }

        // The ask event goes out before the request runs, so it is counted even when the request
        // later fails.
        getView().getAnaly().sendEvent("ddl_ask_result");

        // Uses its own UseCaseBundle with a fresh UUID and an inline callback, so these results
        // bypass onResultOk and onResultError. Failures are ignored because onResultErrorFacade is
        // empty.
        executeUseCase(new GoogleDeferredDeepLinkUseCase(new UseCaseBundle(AppUtils.generateUuid()
                , new IUseCaseCallback() {
            @Override
            public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
                if (129 == resultOkModel.getUseCaseTag()) {
                    GoogleDeferredDeepLinkModel googleDeferredDeepLinkModel = (GoogleDeferredDeepLinkModel) resultOkModel.getResult();
                    if (googleDeferredDeepLinkModel.isServerDataOk()) {
                        // The respond event is sent for every OK result before the empty-link
                        // check, so it also goes out when no link came back.
                        CountlySenderManager.getInstance().sendCustomEvent("ddl_respond_result", buildDeepLinkParams(googleDeferredDeepLinkModel), false);
                        String deepLink = googleDeferredDeepLinkModel.getDeeplink();
                        if (TextUtils.isEmpty(deepLink)) {
                            return;
                        }
                        DeepLinkJumper deepLinkJumper = new DeepLinkJumper();
                        // The jumper's callback receives a link, and saveDeepLink stores it as the
                        // deferred deep link in UserConfig.
                        deepLinkJumper.jumpWhenReady(deepLink, link -> saveDeepLink(link));
                    }
                }
            }

            private void saveDeepLink(String deepLink) {
                UserConfig.getInstance().setDeferredDeepLink(deepLink).apply();
            }

            @Override
            public void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {

            }
        }), RepositoryProvider.getOtherRepository()));

    }

    /**
     * Collects the respond-event parameters. res, _network and currency are always added; uid only
     * when a user id is present; pag and pvid2 only when a view and its trace model exist. The map
     * therefore holds three to six entries.
     */
    private Map<String,String> buildDeepLinkParams(@NonNull GoogleDeferredDeepLinkModel googleDeferredDeepLinkModel) {
        Map<String , String > params = new HashMap<>(5);
        params.put("res", googleDeferredDeepLinkModel.getResultType());
        if (UserSecurityManager.getInstance().getUserId() != null) {
            params.put("uid", UserSecurityManager.getInstance().getUserId());
        }

        if (getView() != null && getView().getViewTraceModel() != null) {
            params.put("pag", getView().getViewTraceModel().getViewName());
            params.put("pvid2", getView().getViewTraceModel().getPageViewId());

        }
        params.put("_network", UserConfig.getInstance().getRegionOrUnknown());
        params.put("currency", ServerConfigPrefs.getInstance().getCurrency());

        return params;
    }

    public LoadingContract.SubPresenter getSubPresenter() {
        return this;
    }
}
