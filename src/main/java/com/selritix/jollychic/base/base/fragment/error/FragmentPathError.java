/*
 * Fallback page registered with ARouter under its own path, showing a fixed error layout with only
 * the left title bar element. It gives the analytics base its class name, screen name, view code
 * and layout, and acts as its own sub-view for the default contract.
 */
package com.selritix.jollychic.base.base.fragment.error;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.tool.ToolTitleBar;

/**
 * 错误路由页面
 */
@Route(path = "/base/base/fragment/error/FragmentPathError", extras = 3)
public class FragmentPathError extends FragmentAnalyticsBase implements IDefaultContract.SubView {

    @NonNull
    @Override
    public String getTagClassName() {
        return "FragmentPathError";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 10004;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_activity_path_error;
    }

    @Override
    public String getTagGAScreenName() {
        return "FragmentPathError";
    }

    /**
     * Returns this fragment through refreshExposure, so the default contract's sub-view is the
     * page itself.
     */
    @Override
    public IBaseView.ISubView getSub() {
        return refreshExposure();
    }

    public IDefaultContract.SubView refreshExposure() {
        return this;
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
    }
}
