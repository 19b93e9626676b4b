/*
 * Runs the fixed onCreate sequence for an activity view. The IBaseView hooks are called in this
 * order: variables; content view and ButterKnife binding; status bar; view; title bar background
 * and header; listeners; adapters. Data loading comes last and picks bindData or bindData4NoNet
 * from the network state at that moment. The same view-params Bundle goes to every hook, and
 * savedInstanceState is not used.
 */
package com.selritix.jollychic.base.base.activity.create;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;

/**
 * activity onCreate 处理器
 * */

public class ActivityCreateHandler implements IActivityCreateLifecycle {

    @Override
    public void onCreate(@NonNull IBaseView baseView, @NonNull Bundle viewParamsModel, @Nullable Bundle savedInstanceState) {

        // Setting content and binding views need an activity, so any other IBaseView gets no hooks
        // at all.
        if (!(baseView instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) baseView;

        //初始化变量
        baseView.initVariable(viewParamsModel);

        // initVariable runs before the content view exists, so it can't look up views;
        // initListener and initAdapter run after binding and can.
        initActivity(baseView, viewParamsModel, activity);

        //初始化监听器
        baseView.initListener(viewParamsModel);

        //初始化适配器
        baseView.initAdapter(viewParamsModel);

        //加载数据
        bindDataByNetwork(baseView, viewParamsModel, activity);
    }

    private void initActivity(@NonNull IBaseView baseView, Bundle viewParamsModel, AppCompatActivity activity) {

        //设置视图
        setContentView(baseView, activity);
        //绑定ButterKnife视图
        ButterKnife.bind(activity);
        // Only ActivityMvpBase exposes isShowStatusBar, so other activities keep their default
        // status bar.
        if (activity instanceof ActivityMvpBase) { //如果继承自 ActivityMvpBase 则处理 status bar
            final StatusBarHelper statusBarHelper = new StatusBarHelper();
            statusBarHelper.setStatusBarTransparent(activity, ((ActivityMvpBase)activity).isShowStatusBar());
            statusBarHelper.setStatusBarLightMode(activity, false);
        }
        //初始化视图
        baseView.initView(viewParamsModel);
        // Runs after initView, so a title bar background set in initView is replaced here;
        // showHeader comes after and can still change the header.
        ToolTitleBar.setTitleBarBg(baseView, R.drawable.skin_bg_toolbar);
        //设置头部
        baseView.showHeader(viewParamsModel);
    }

    private void bindDataByNetwork(@NonNull IBaseView baseView, Bundle viewParamsModel, AppCompatActivity activity) {
        // Network state is read once, at creation; a later reconnect doesn't rerun bindData from
        // here.
        if(NetworkUtil.isNetworkAvailable(activity)){
            //加载数据
            baseView.bindData(viewParamsModel);
        } else{
            baseView.bindData4NoNet(viewParamsModel);
        }
    }

    @SuppressLint("ResourceType")
    private void setContentView(@NonNull IBaseView baseView, AppCompatActivity activity){
        // createContentView wins; the layout resource is used only when it returns null. When both
        // are missing, only an error is logged and the remaining hooks still run on an activity
        // without content.
        View contentView = baseView.createContentView();
        if(contentView != null){

            activity.setContentView(contentView);

        } else if(baseView.getContentViewResId() != 0){

            activity.setContentView(baseView.getContentViewResId());

        } else{

            LogUtil.logError(baseView.getTagClassName() + ":" + baseView.getViewCode(), "getContainerViewResId() 返回值==0");
        }

    }

}
