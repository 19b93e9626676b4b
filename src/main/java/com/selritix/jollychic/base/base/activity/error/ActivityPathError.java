/*
 * Routed error screen for a navigation whose path could not be resolved; bindData logs the failing
 * path read from the view-params Bundle. It extends the raw ActivityAnalyticsBase type and returns
 * itself as its sub view.
 */
package com.selritix.jollychic.base.base.activity.error;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.ll.lib.log.LogFacade;

/**
 * 当进行路由跳转时，若路由路径有误，则进入错误界面
 * */
@Route(path = "/base/base/activity/error/ActivityPathError", extras = 3)
public class ActivityPathError extends ActivityAnalyticsBase implements IDefaultContract.SubView {

    @Override
    public IBaseView.ISubView getSub() {
        // This activity implements IDefaultContract.SubView itself, so getSub returns this through
        // asSubView.
        return asSubView();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {

        ToolTitleBar.showTitleLeft(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

        // The path is read under KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH; when that key is absent the
        // log shows empty.
        String errorPath = savedInstanceState.getString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", "empty");
        LogFacade.logError("Activity Path Error! " + errorPath);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_activity_path_error;
    }

    public IDefaultContract.SubView asSubView() {
        return this;
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return "ActivityPathError";
    }

    @Override
    public String getTagGAScreenName() {
        return "ActivityPathError";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 10002;
    }

}
