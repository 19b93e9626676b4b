/*
 * Declares the contract each screen view fulfils. It has init hooks that receive the saved-state
 * bundle, loading and message display, click handling, and the BI page id, page code and exposure
 * map used for tracking. Each view also creates and exposes a presenter. The two type parameters
 * tie a view to one presenter: the presenter is typed by the same sub-presenter and sub-view pair,
 * and getSubView returns the sub-view the presenter acts on once its work completes. The interface
 * itself fixes no order for the init calls.
 */
package com.selritix.jollychic.ui.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;

import java.util.Map;

/**
 * 所有View的基础接口
 */
public interface IBaseView<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    /**
     * 初始化变量
     */
    void initVariable(Bundle savedInstanceState);

    /**
     * 初始化视图
     */
    void initView(Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    void initListener(Bundle savedInstanceState);

    /**
     * 初始化适配器
     */
    void initAdapter(Bundle savedInstanceState);

    /**
     * 绑定数据
     */
    void bindData(Bundle savedInstanceState);

    /**
     * 没网络情况下绑定数据
     */
    void bindData4NoNet(Bundle savedInstanceState);

    /**
     * 创建自己的Presenter
     */
    IBasePresenter<TSubPresenter, TSubView> createPresenter();

    /**
     * 保留TAG类名字，而不会因为混淆而变成随机字符
     */
    String getTagClassName();

    /**
     * 当前页面的ID，必须保证唯一性
     */
    @NonNull
    String getViewUniqueId();

    /**
     * 显示加载中界面
     */
    void showLoading();

    /**
     * 隐藏加载中界面
     */
    void hideLoading();

    /**
     * 当前View是运行着
     */
    boolean isActive();

    /**
     * 显示错误消息
     */
    void showErrorMsg(@Nullable String message);

    /**
     * 显示简短消息
     */
    void showMsg(@Nullable String message);

    /**
     * 显示带过程化的Loading提示
     */
    void showProcessLoading();

    /**
     * 隐藏带过程化的Loading提示
     */
    void hideProcessLoading();

    /**
     * 点击事件
     */
    void onViewClick(View v);

    /**
     * 获取当前的BI页面名称
     */
    String getBiPvId(boolean isBiOriginal);

    /**
     * 获取 PageCode
     */
    short getPageCode();

    /**
     * 返回容器布局资源ID
     */
    int getContainerViewResId();

    /**
     * 获取原生上下文：Activity
     */
    Context getActivityCtx();

    /**
     * 获取自己的Presenter
     */
    IBasePresenter<TSubPresenter, TSubView> getPresenter();

    /**
     * 获取对应的SubView，用于Presenter回调完成之后的操作
     */
    TSubView getSubView();

    /**
     * 构建自己的埋点事件
     */
    @NonNull
    Map<String, String> createExposureMap();

    /**
     * 改变BI页面ID
     */
    void changeBiPvId(@NonNull String biPvId);

    /**
     * 初始化数据
     */
    void initData();

    /**
     * Empty marker type that bounds TSubView; screen-specific sub-view interfaces extend it to
     * list their own callbacks.
     */
    interface ISubView {

    }
}
