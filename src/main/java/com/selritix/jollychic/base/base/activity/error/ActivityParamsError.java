/*
 * Routed error screen opened with a CommonParamsErrorViewParam. initView writes a fixed prefix
 * plus the param's error message into tv_error_msg, and the header shows only the left title
 * button. Tag, screen name and view code identify the screen to logging and analytics.
 */
package com.selritix.jollychic.base.base.activity.error;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.common.arouter.interceptor.params.CommonParamsErrorViewParam;
import com.selritix.jollychic.base.tool.ToolTitleBar;

/**
 * 错误界面，当BaseViewParamsModel及其子类设置有误时，显示该页面，提示错误信息
 * */
@Route(path = "/base/base/activity/error/ActivityParamsError", extras = 3)
public class ActivityParamsError extends ActivityAnalyticsBase<CommonParamsErrorViewParam, IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView {

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {

        ToolTitleBar.showTitleLeft(this);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

        TextView textView = findView(R.id.tv_error_msg);
        // Runs in initView, after ActivityCreateHandler has set the content view, so tv_error_msg
        // exists; a null message shows as the text null.
        textView.setText("ViewParamsModel is error, error message：\r\n" + getViewParams().getErrorMessage());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_activity_params_error;
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return "ActivityParamsError";
    }

    @Override
    public String getTagGAScreenName() {
        return "ActivityParamsError";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 10001;
    }

}
