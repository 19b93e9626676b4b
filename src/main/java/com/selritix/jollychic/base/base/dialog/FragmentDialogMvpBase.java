/*
 * Base for dialog fragments that drive a presenter through a PresenterProxy. Each Fragment
 * lifecycle callback is forwarded to the proxy after the superclass call. View inflation and
 * teardown go through a replaceable IFragmentLifecycle, which defaults to
 * ButterKnifeFragmentLifecycle. The proxy is built and attached on attach, created with the
 * arguments in onCreate, and taken down across onDestroyView, onDestroy and onDetach. initData
 * reads the view params from the bundle and stamps a fresh unique id. showDialog2 registers a
 * callback and request code, which dispatchResult later uses to hand back a result code and
 * Intent.
 */
package com.selritix.jollychic.base.base.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.fragment.lifecycle.ButterKnifeFragmentLifecycle;
import com.selritix.jollychic.base.base.fragment.lifecycle.IFragmentLifecycle;
import com.selritix.jollychic.base.base.interceptor.cliker.DefaultViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.PresenterProxy;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.arouter.navigator.ViewNavigator;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 弹窗基类 mvp层
 */
public abstract class FragmentDialogMvpBase
        <
        TParams extends BaseViewParamsModel,
        TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView
        >
        extends FragmentDialogLifecycleBase<TParams, TSubPresenter, TSubView>
        implements IDialogCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Set by initPresenter on attach; getPresenterProxy builds one without calling attach if it is
     * still null.
     */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> presenterProxy;
    /**
     * Receiver of dispatchResult, set only by showDialog2, so it stays null when the dialog is
     * opened with showDialog3 or show.
     */
    private IDialogCallback callback;
    /**
     * Handed back unchanged as the request code of onDialogCallback, widened from short to int
     * there.
     */
    protected short requestCode;
    protected TParams viewParams;//交互参数Model
    private INavigator navigator;
    protected IFragmentLifecycle fragmentLifecycle;// Fragment生命周期
    protected IViewClickerInterceptor clickInterceptor;// 点击控制器
    protected IMsgBox msgBox;
    protected View rootView;
    /** ViewParams唯一的Id */
    private String viewUniqueId;

    /**
     * Both attach overloads call initPresenter, whose null check keeps the presenter from being
     * created and attached twice if both run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initPresenter();
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateBefore runs before the superclass onCreate and onCreateAfter after it; the
        // presenter is created last, so both hooks have already run by then.
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        onCreateAfter();
        getPresenterProxy().create(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so findView can search it; until this runs findView returns null.
        rootView = getFragmentLifecycle().onCreateView(this, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same bundle goes to initData and then to the lifecycle helper, so params are read
        // before the helper's onActivityCreated step.
        Bundle bundle = BusinessFragmentBase.getFinalBundleArgs(this);
        initData(bundle);
        getFragmentLifecycle().onActivityCreated(this, savedInstanceState, bundle);
    }

    @CallSuper
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Router-annotated fields are injected before the params are read.
        ARouter.getInstance().inject(this);
        // A new id is generated on every call, so a recreated dialog gets a different id.
        viewUniqueId = AppUtils.generateUuid();
        // A missing entry leaves viewParams null, which getViewParams later logs.
        viewParams = savedInstanceState.getParcelable(DefaultParamsModel.KEY_VIEW_PARAMS_MODEL);
        //检测是否有参数传递
        BusinessFragmentBase.checkParams(this, viewParams);
    }

    @Override
    public final <V extends View> V findView(@IdRes int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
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

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenterProxy().destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view is torn down before the lifecycle helper releases its view state.
        getPresenterProxy().destroyView();
        getFragmentLifecycle().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPresenterProxy().detach();
    }

    /**
     * Uses the class tag as the fragment tag, so each dialog class is shown under one tag.
     */
    public void showDialog3(@NonNull FragmentManager manager) {
        show(manager, getTagClassName());
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @NonNull String tag) {
        super.show(manager, tag);
    }

    /**
     * The callback and request code are stored in the same call that shows the dialog, before a
     * user can act in it.
     */
    public void showDialog2(@NonNull FragmentManager manager, @NonNull IDialogCallback dialogResult, short requestCode) {
        showDialog3(manager);
        this.callback = dialogResult;
        this.requestCode = requestCode;
    }

    @Override
    public final void dismiss() {
        // Falls back to dismissAllowingStateLoss when the app is in the background or the manager
        // has already saved state, where a plain dismiss throws IllegalStateException.
        Activity activity = getActivity();
        FragmentManager fragmentManager = getFragmentManager();
        if (!AppUtils.isAppForeground(activity) || (null != fragmentManager && fragmentManager.isStateSaved())) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /**
     * The result is dispatched first and the dialog dismissed afterwards, so the caller receives
     * it while the dialog is still attached.
     */
    public void finishWithResult(@IntRange(from = 1) int resultCode, @Nullable Intent data) {
        dispatchResult(resultCode, data);
        dismiss();
    }

    /** 将结果回调给调用方 */
    public void dispatchResult(@IntRange(from = 1) int resultCode, @Nullable Intent data) {
        // Without a callback the result is only logged and dropped.
        if (null != callback) {
            callback.onDialogCallback(requestCode, resultCode, data);
        } else {
            LogUtil.log(getClass().getSimpleName(), "mCallback is null！可以尝试使用show(XX)调起对话框，可解决该问题。");
        }
    }

    @Override
    public int getViewCode() {
        // Logs and returns 0 unless a subclass overrides it.
        LogUtil.log(getClass().getSimpleName(), "调用getViewCode()错误！应该继承FragmentDialogAnalyticsBase。");
        return 0;
    }

    /** GA页面名称 */
    @Override
    public String getTagGAScreenName() {
        LogUtil.log(getClass().getSimpleName(), "getTagGAScreenName()错误！应该继承FragmentDialogAnalyticsBase。");
        // Falls back to the fully qualified class name.
        return getClass().getName();
    }

    @Override
    public final void onClick(View view) {
        // onViewClick and onClickAfter run only when onClickBefore returns true, so the
        // interceptor can swallow a click.
        if (getClickInterceptor().onClickBefore(this, view)) {
            onViewClick(view);
            getClickInterceptor().onClickAfter(this, view);
        }
    }

    @Override
    public IBasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    @Override
    public Context getActivityCtx() {
        return getActivity();
    }

    @Override
    public boolean isActive() {
        return BusinessFragmentBase.isActive(this);
    }

    /** EasyPermissions权限回调 */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when at least one denied permission was permanently
        // denied; otherwise a denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.m_base_permissions_required)
                    .setRationale(R.string.m_base_permissions_open_settings).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //此处必须调用，否则permission回调无效
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @NonNull
    @Override
    public String getViewUniqueId() {
        // Null until initData has run.
        return viewUniqueId;
    }

    @NonNull
    @Override
    public TParams getViewParams() {
        // Only logs on null and still returns null; getViewTraceModel dereferences this result
        // directly.
        if (null == viewParams) {
            LogUtil.log(getTagClassName(), "ViewParamsModel is null，不应该出现该问题！继承的基类有问题？新的路由跳转方式进来的？");
        }
        return viewParams;
    }

    @NonNull
    @Override
    public ViewTraceModel getViewTraceModel() {
        return getViewParams().getViewTraceModel();
    }

    @NonNull
    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        // Normally already set by initPresenter on attach.
        if (null == presenterProxy) {
            LogUtil.log(getTagClassName(), "mPresenterProxy值==null,理论上不会出现该问题。" );
            presenterProxy = new PresenterProxy<>(createPresenter());
        }
        return presenterProxy;
    }

    @NonNull
    protected IFragmentLifecycle getFragmentLifecycle() {
        // A subclass may assign fragmentLifecycle before onCreateView to replace this default.
        if (null == fragmentLifecycle) {
            fragmentLifecycle = new ButterKnifeFragmentLifecycle();
        }
        return fragmentLifecycle;
    }

    @NonNull
    protected IViewClickerInterceptor getClickInterceptor() {
        if (null == clickInterceptor) {
            // A subclass may assign clickInterceptor before the first click to replace this
            // default.
            clickInterceptor = new DefaultViewClickerInterceptor();
        }
        return clickInterceptor;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        if (null == msgBox) {
            // Bound to whatever activity is attached at first use.
            msgBox = new DefaultMsgBox(getActivity());
        }
        return msgBox;
    }

    @NonNull
    @Override
    public INavigator getNavi() {
        if (null == navigator) {
            navigator = new ViewNavigator(getActivity());
        }
        return navigator;
    }

    /**
     * Creates and attaches once; later calls see the non-null proxy and do nothing.
     */
    private void initPresenter() {
        if (null == presenterProxy) {
            presenterProxy = new PresenterProxy<>(createPresenter());
            presenterProxy.attach();
        }
    }

    /** onCreate之后调用，子类可重写 */
    protected void onCreateAfter() {
    }
}
