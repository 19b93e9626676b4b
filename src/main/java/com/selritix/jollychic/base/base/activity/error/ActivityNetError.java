/*
 * Routed error screen for a missing or unstable network, with a back button and a reload button.
 * Reload checks connectivity first. When online, it sends an analytics event and leaves,
 * redirecting to the next path stored in its params or else just returning a result. When offline,
 * it shows a loading indicator for one second and stays. onPause also hides the indicator, so it
 * doesn't remain up after the screen stops being in front.
 */
package com.selritix.jollychic.base.base.activity.error;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultInterceptorViewParam;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.tool.ToolTitleBar;

/**
 * 没有网络、网络不稳定等情况下的错误界面
 * */
@Route(path = "/base/base/activity/error/ActivityNetError", extras = 3)
public class ActivityNetError extends ActivityAnalyticsBase<DefaultInterceptorViewParam, IDefaultContract.SubPresenter, IDefaultContract.SubView> {

    /**
     * Built once in the static block, giving ShopApp:ActivityNetError.
     */
    private static final String TAG;

    static {
        StringBuilder builder = new StringBuilder();
        builder.append("ShopApp").append(":").append(ActivityNetError.class.getSimpleName());
        TAG = builder.toString();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the reload view is registered as a click target here.
        setOnClickListener(findView(R.id.m_base_tv_reloading));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_activity_net_error;
    }

    @Override
    public void onPause() {
        super.onPause();
        getMsgBox().hideLoading();
    }

    @Override
    public void onViewClick(View v) {
        if(v.getId() == R.id.m_base_rl_title_left){

            getNavi().goBackWithResult();

        } else if(v.getId() == R.id.m_base_tv_reloading){

            reloadData();

        }
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void reloadData(){
        if(NetworkUtil.isNetworkAvailable(this)){

            getAnaly().sendEvent("networkerror_reload_click");

            String nextPath = getViewParams().getNextPath();
            BaseViewParamsModel nextViewParams = getViewParams().getNextViewParams();
            // Redirection needs both a non-empty next path and non-null next params; if either is
            // missing, the screen just returns its result.
            if(StringUtils.isNotEmpty(nextPath) && nextViewParams != null){
                getNavi().goBackWithRedirection(getViewParams());
            } else{
                getNavi().goBackWithResult();
            }
        } else{

            getMsgBox().showLoading();
            // hideLoadingIfActive runs 1000 ms later on the main thread; no second connectivity
            // check is made then, so the user must tap reload again.
            MainThreadExecutor.getInstance().executeDelayed(this::hideLoadingIfActive, 1000L);
        }
    }

    private void hideLoadingIfActive() {
        // The activity may have become inactive during the delay, so UI work is skipped then.
        if(isActive()){

            getMsgBox().hideLoading();
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "NetworkError";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 10003;
    }
}
