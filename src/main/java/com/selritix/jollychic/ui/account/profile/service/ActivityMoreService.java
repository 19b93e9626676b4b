/*
 * Shows a three-column grid of service entries taken from the screen's view params and routes taps
 * on them. When a server flag is on, a local entry of type 20 is appended at start and removed
 * again on destroy. Tapping that entry shows loading and asks the presenter for a scan result,
 * whose answer comes back through doScanRequestReturn. Any other entry goes through AdJumpHelper
 * and sends an analytics event.
 */
package com.selritix.jollychic.ui.account.profile.service;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountService;
import com.selritix.jollychic.ui.account.profile.service.model.MoreServiceViewParams;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.ArrayList;

@Route(
    path = "/app/ui/account/profile/service/ActivityMoreService",
    extras = 1)
public class ActivityMoreService
        extends ActivityAnalyticsBase
        implements MoreServiceContract.SubView {

    private static final String logTag = "Shopapp:" + ActivityMoreService.class.getSimpleName();

    @BindView(R.id.rv_more_service)
    RecyclerView rlMoreService;
    private ArrayList<HomeAdvertModel> adList;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        adList = ((MoreServiceViewParams) getViewParams()).getAdList();
        // Runs before initView, so the appended entry is already in the list the adapter receives.
        addStoreOrdersEntry();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // With a null or empty list no adapter or layout manager is set, and the grid stays empty.
        if(CollectionUtil.isNotEmpty(adList)){
            AdapterAccountService adapter = new AdapterAccountService(this, adList, false, this);
            rlMoreService.setLayoutManager(new GridLayoutManager(this, 3));
            rlMoreService.setAdapter(adapter);
        }
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, R.string.more_service);
    }

    @Override
    protected void onDestroyAfter() {
        // Drops the last item only when it has type 20, undoing addStoreOrdersEntry. The
        // isNotEmpty check is needed because hasStoreOrdersEntry also returns true for an empty
        // list, where remove(size - 1) would mean remove(-1).
        if(CollectionUtil.isNotEmpty(adList) && hasStoreOrdersEntry()){
            this.adList.remove(adList.size() - 1);
        }
    }

    @Override
    public IBasePresenter<MoreServiceViewParams, MoreServiceContract.SubPresenter, MoreServiceContract.SubView> createPresenter() {
        return new MoreServicePresenter(this);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void onViewClick(View view) {
        if(view.getId() == R.id.rl_normal_service){
            handleServiceClick(view);
        }
    }

    @Override
    public void doScanRequestReturn(boolean isGoLogin, String link, int goSDKType) {
        // Checks run in order: login first, then SDK type 1, then the link prefix. The first one
        // that applies acts and returns. A link matching neither prefix does nothing.
        if(isGoLogin){
            LoginUiHelper.navigateToLogin(getNavi());
            return;
        }
        if(goSDKType == 1){
            new ProfileWalletService(this).requestPrepare(2);
            return;
        }
        if(link.startsWith("shopapp")){
            DeepLinkManager.processDeepLink4AppInner(this, link);

        }else if(link.startsWith("http://") || link.startsWith("https://")){
            ActivityWebViewParamsModel webParams = new ActivityWebViewParamsModel(
                    getViewTraceModel(), getViewCode());
            webParams.setUrl(link);
            webParams.setScreenName("ScanWeb");
            getNavi().go("/app/ui/other/scan/ActivityWebView4Scan", webParams);
        }
    }

    private void handleServiceClick(View view){
        // The clicked view's tag holds the entry; a null tag ends the click without effect.
        HomeAdvertModel advertModel =  (HomeAdvertModel)view.getTag();
        if(advertModel == null){
            return;
        }

        // type 20 is the locally added store orders entry
        if(advertModel.getType() == 20){
            // The loading indicator stays visible until the presenter's onResultOk hides it.
            getMsgBox().showLoading();
            getAnaly().sendEvent("usercenter_moreservice_storeorders_click");
            ((MoreServiceContract.SubPresenter) getPre().getSub()).requestScanResult("shopStore://orderList");
            return;
        }
        AdJumpHelper.jump(this, advertModel);
        getAnaly().sendEvent("service_icon_click",
                new String[]{"lcm"},
                new String[]{String.valueOf(advertModel.getAdCodeId())});
    }

    private void addStoreOrdersEntry(){
        // Appends nothing to a null or empty list, when the server flag is off, or when the list
        // already ends with type 20. Repeated calls therefore never append twice.
        if(CollectionUtil.isEmpty(adList) || !BusinessUtils.isServerFlagOn() || hasStoreOrdersEntry()){
            return;
        }
        final HomeAdvertModel advertModel = new HomeAdvertModel();
        advertModel.setType(20);
        adList.add(advertModel);
    }

    /**
     * Looks only at the last item, and an empty list counts as having the entry. Example: five
     * entries with the last of type 3 give false, so one type-20 entry is appended, making six.
     */
    private boolean hasStoreOrdersEntry(){
        return CollectionUtil.isEmpty(adList)
                || adList.get(adList.size() - 1).getType() == 20;
    }

    public MoreServiceContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_more_service;
    }

    @Override
    public String getTagGAScreenName() {
        return "MoreService";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20050;
    }
}
