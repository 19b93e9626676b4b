/*
 * Abstract MVP fragment base that passes each Android lifecycle callback to a presenter proxy and
 * sends view creation, clicks and activity results through replaceable helpers. The presenter
 * proxy is built and attached when the fragment attaches and created with the arguments in
 * onCreate. It is then started, resumed, paused, stopped, view-destroyed, destroyed and detached
 * in step with the matching callbacks. View inflation and teardown go to a lifecycle proxy, and
 * once the activity exists the final argument bundle is read into viewParams. Clicks and activity
 * results each pass an interceptor's before-check, then a subclass hook, then an after-call, and
 * helpers without a value get a default on first access.
 */
package com.selritix.jollychic.base.base.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.fragment.lifecycle.ButterKnifeFragmentLifecycle;
import com.selritix.jollychic.base.base.fragment.lifecycle.IFragmentLifecycle;
import com.selritix.jollychic.base.base.interceptor.cliker.DefaultViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.FragmentResultInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.IResultInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.PresenterProxy;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.arouter.navigator.ViewNavigator;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * MVP模式基础Fragment
 */
public abstract class FragmentMvpBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView> extends FragmentLifecycleBase<TParams, TSubPresenter, TSubView> implements
        IDialogCallback,
        EasyPermissions.PermissionCallbacks {
    //参数相关
    protected TParams viewParams;
    /**
     * Host activity captured in onCreate; getActivityCtx falls back to getActivity() while this is
     * still null.
     */
    private Activity activity;
    /**
     * Presenter代理
     */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> presenterProxy;
    /**
     * 生命周期代理
     */
    protected IFragmentLifecycle lifecycle;
    /**
     * View点击监听拦截器
     */
    protected IViewClickerInterceptor clickInterceptor;
    /**
     * Activity result拦截器
     */
    protected IResultInterceptor resultInterceptor;
    /**
     * 消息框
     */
    protected IMsgBox msgBox;
    /**
     * 该页面的唯一id，在onCreate中生成
     */
    private String viewUniqueId;
    /**
     * Fragment 根布局
     */
    protected View rootView;
    /**
     * APP 路由组件类
     *
     */
    private INavigator navigator;

    /**
     * Both onAttach overloads call initPresenter, whose null check means that when both run for
     * one attach, the presenter is created and attached only once.
     */
    @SuppressWarnings({"deprecation", "MissingSuperCall"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initPresenter();
    }

    /**
     * 针对V>=23的实现initPresenter
     * @param context context
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateBefore is called ahead of super.onCreate, so anything it sets is in place before
        // the parent's onCreate runs.
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Generated on each onCreate, so getViewUniqueId returns null if it is called before this
        // point.
        viewUniqueId = AppUtils.generateUuid();
        // The proxy already exists from onAttach; create receives the raw arguments, which may be
        // null, whereas initData later gets the non-null bundle from getFinalBundleArgs.
        getPresenterProxy().create(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView keeps the inflated layout itself; when shouldShowMsgBox is true a wrapper
        // around it is returned instead, so findView still searches the inner layout.
        rootView = getLifecycleProxy().onCreateView(this, inflater, container, savedInstanceState);
        if(shouldShowMsgBox()){
            // Creating the message box here means getMsgBox later returns this same instance
            // rather than building a new one.
            msgBox = new DefaultMsgBox(getActivity());
            return ((DefaultMsgBox) msgBox).getFragmentWrapView(rootView);
        } else {
            return rootView;
        }
    }

    /**
     * 传递进来的bundle可能为null.
     */
    @SuppressWarnings("MissingSuperCall")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getFinalBundleArgs never returns null: without arguments it substitutes a default-params
        // bundle or an empty one, which is what lets initData take a @NonNull bundle.
        Bundle finalBundleArgs = BusinessFragmentBase.getFinalBundleArgs(this);
        // initData runs before the lifecycle proxy's onActivityCreated, so viewParams is already
        // set when that proxy runs.
        initData(finalBundleArgs);
        getLifecycleProxy().onActivityCreated(this, savedInstanceState, finalBundleArgs);
    }

    /**
     * 本方法一般用于初始化参数
     *
     * @param bundleArgs 页面参数
     */
    @CallSuper
    @Override
    public void initData(@NonNull Bundle bundleArgs) {
        // Lets ARouter inject this fragment's autowired fields before the page parameters are
        // read.
        ARouter.getInstance().inject(this);

        //获取intent传递值
        viewParams = bundleArgs.getParcelable("view_params_model");
        // checkParams only logs when viewParams or its trace model is null and does not stop
        // initialisation, so viewParams can stay null here and getViewParams re-reads it later.
        BusinessFragmentBase.checkParams(this, viewParams);
    }

    @Override
    public final <T extends View> T findView(@IdRes int viewId) {
        // Before onCreateView has set rootView, lookups return null instead of throwing.
        if (rootView == null){
            return null;
        }
        return rootView.findViewById(viewId);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenterProxy().resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenterProxy().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenterProxy().stop();
    }

    /**
     * 页面退出时调用
     */
    public void onPageExit(){
        // Not tied to a framework callback; callers invoke it when the page is left, and
        // subclasses put their exit work in onLifecycleEnd.
        setLifecycleEvent(5);
        onLifecycleEnd();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().pause();
    }

    /**
     * Final so subclasses handle results in onResultReceived; the three raw values are wrapped
     * into one ActivityResultModel and passed on.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(new ActivityResultModel(requestCode, resultCode, data));
    }

    /**
     * When doResultBefore returns false, both the onResultReceived hook and doResultAfter are
     * skipped.
     */
    public final void dispatchActivityResult(@NonNull ActivityResultModel resultModel) {
        if(getResultInterceptor().doResultBefore(this, resultModel)){
            onResultReceived(resultModel);
            getResultInterceptor().doResultAfter(this, resultModel);
        }
    }

    /**
     * Fragment results are dropped while isActive is false, that is, when the fragment is not
     * added or its activity is missing or finishing; unlike activity results they do not pass
     * through the result interceptor.
     */
    public void dispatchFragmentResult(@NonNull FragmentResultModel fragmentResultModel) {
        if (isActive()) {
            setLifecycleEvent(3);
            onFragmentResultReceived(fragmentResultModel);
        }
    }

    /**
     * Empty hooks that subclasses override to receive results and page exit.
     */
    protected void onFragmentResultReceived(@NonNull FragmentResultModel fragmentResultModel){}
    protected void onLifecycleEnd(){}
    protected void onResultReceived(@NonNull ActivityResultModel activityResultModel){}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from GlobalEventManager before the presenter proxy is destroyed.
        GlobalEventManager.getInstance().unregister(this);
        getPresenterProxy().destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told about view teardown before the lifecycle proxy's onDestroyView
        // runs.
        getPresenterProxy().destroyView();
        getLifecycleProxy().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPresenterProxy().detach();
    }

    /**
     * Final so subclasses put click handling in onViewClick, which runs only when onClickBefore
     * returns true; onClickAfter runs only after that hook.
     */
    @Override
    public final void onClick(View clickView) {
        if(getClickInterceptor().onClickBefore(this, clickView)){
            onViewClick(clickView);
            getClickInterceptor().onClickAfter(this, clickView);
        }
    }

    @Override
    public IBasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    /**
     * Returns the activity captured in onCreate, or getActivity() when called before onCreate.
     */
    @Override
    public Context getActivityCtx() {
        if(this.activity == null){
            return getActivity();
        } else {
            return activity;
        }
    }

    /**
     * Return true if the Fragment is added to an activity that is not finishing.
     */
    @Override
    public boolean isActive() {
        return BusinessFragmentBase.isActive(this);
    }

    /**
     * Subclasses return true to have onCreateView wrap the layout in the message box view.
     */
    protected boolean shouldShowMsgBox(){
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a permanently denied permission leads to the app-settings dialog; a denial that can
     * still be asked again does nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.m_base_permissions_required)
                    .setRationale(R.string.m_base_permissions_open_settings).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @NonNull
    @Override
    public String getViewUniqueId() {
        return viewUniqueId;
    }

    /**
     * 是否是当前可以点击的view。
     */
    protected boolean isCurrentBridgeView(){
        // Uses the host's answer when it implements IFragmentBridge; otherwise it logs an error
        // and returns false, so under such a host this fragment never counts as current.
        if(getActivity() instanceof IFragmentBridge){
            return ((IFragmentBridge) getActivity()).isCurrentView(this);
        } else {
            LogUtil.logError(getTagGAScreenName(), "Activity\u5bb9\u5668\u7c7b\u672a\u5b9e\u73b0IFragmentBridge\u63a5\u53e3\uff01\u53ef\u53c2\u8003ActivityMain\u9875\u9762\u3002");
            return false;
        }
    }

    @NonNull
    @Override
    public TParams getViewParams() {
        // When viewParams is still null, showLoadingDialog re-reads it from the arguments and
        // logs; the value returned is whatever that re-read yields.
        if(viewParams == null){
            showLoadingDialog();
        }
        return viewParams;
    }

    @NonNull
    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        // Fallback for when no proxy was created in onAttach: it logs an error and builds a new
        // proxy from createPresenter, without the attach call that initPresenter makes.
        if(presenterProxy == null){
            LogUtil.logError(getTagGAScreenName(), "mPresenterProxy\u503c==null,\u7406\u8bba\u4e0a\u4e0d\u4f1a\u51fa\u73b0\u8be5\u95ee\u9898\u3002");
            presenterProxy = new PresenterProxy<>(createPresenter());
            return presenterProxy;
        } else {
            return presenterProxy;
        }
    }

    @NonNull
    protected IFragmentLifecycle getLifecycleProxy() {
        // Defaults to ButterKnifeFragmentLifecycle unless a subclass sets lifecycle before first
        // use; onCreateView is normally the first caller.
        if(lifecycle == null){
            lifecycle = new ButterKnifeFragmentLifecycle();
        }
        return lifecycle;
    }

    @NonNull
    protected IViewClickerInterceptor getClickInterceptor() {
        // Same lazy default: a subclass can assign its own interceptor before the first click
        // reaches onClick.
        if(clickInterceptor == null){
            clickInterceptor = new DefaultViewClickerInterceptor();
        }
        return clickInterceptor;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Built from getActivity() on first use; if onCreateView already created one, that
        // instance is reused.
        if(msgBox == null){
            msgBox = new DefaultMsgBox(getActivity());
        }
        return msgBox;
    }

    @NonNull
    @Override
    public INavigator getNavi(){
        if(navigator == null){
            // Built once from the activity attached at the first call and kept after that.
            navigator = new ViewNavigator(getActivity());
        }
        return navigator;
    }

    @NonNull
    protected IResultInterceptor getResultInterceptor() {
        if(resultInterceptor == null){
            // Lazily defaults to FragmentResultInterceptor unless a subclass has set
            // resultInterceptor.
            resultInterceptor = new FragmentResultInterceptor();
        }
        return resultInterceptor;
    }

    private void initPresenter() {
        // The null check makes repeated onAttach calls create and attach the presenter only once
        // per instance.
        if (presenterProxy == null) {
            presenterProxy = new PresenterProxy<>(createPresenter());
            presenterProxy.attach();
        }
    }

    /**
     * 从arguments重新读取页面参数，并记录参数丢失日志
     */
    private void showLoadingDialog() {
        // hasArguments records whether a re-read from arguments was possible; it is reported even
        // when that re-read yields null.
        boolean hasArguments = false;

        if(getArguments() != null){
            //获取arguments传递值
            viewParams = getArguments().getParcelable("view_params_model");
            hasArguments = true;
        }

        // Logs in every case, whether or not the re-read found a model.
        BusinessFragmentBase.doLogWhenViewParamIsNull(this, viewParams, hasArguments);
    }
}
