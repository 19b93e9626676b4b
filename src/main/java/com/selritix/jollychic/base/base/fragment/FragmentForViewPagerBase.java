package com.selritix.jollychic.base.base.fragment;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.fragment.lifecycle.IFragmentLifecycle;
import com.selritix.jollychic.base.base.fragment.lifecycle.LazyButterKnifeFragmentLifecycle;
import com.selritix.jollychic.base.base.interceptor.cliker.AnalyticsViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.FragmentResultInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.IResultInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.PresenterProxy;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.ViewPagerViewAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.arouter.navigator.ViewNavigator;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * base for Fragment，use MVP framework and with viewpager Lazy loading function<br>
 */
public abstract class FragmentForViewPagerBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends FragmentLifecycleBase<TParams, TSubPresenter, TSubView>
        implements IDialogCallback, IViewClickAnalytics, EasyPermissions.PermissionCallbacks {

    protected TParams viewParams;

    /**
     * Proxy MVP architecture business logic
     */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> presenterProxy;

    /**
     * Helper for the fragment lifecycle, such as creating and binding the view
     */
    protected IFragmentLifecycle lifecycleHelper;

    /**
     * Click on the event interceptor
     */
    protected IViewClickerInterceptor clickInterceptor;

    /**
     * 请求结果拦截器
     */
    protected IResultInterceptor resultInterceptor;

    /**
     * Message box tool, created lazily
     */
    protected IMsgBox msgBox;

    /**
     * Root view, created once in onCreateView()
     */
    protected View rootView;

    /**
     * View analysis class
     */
    protected IViewAnalytics analytics;

    /**
     * 用户可以看到Fragment的状态值
     */
    public boolean userVisible;

    /**
     * Navigator for page jumps
     */
    private INavigator navigator;

    /**
     * Host Activity, cached in onCreate()
     */
    private Activity hostActivity;

    /**
     * Unique id of this view
     */
    private String uniqueId;

    /**
     * Whether onActivityCreated() has already initialized this page
     */
    private boolean initialized;

    /**
     * Whether the page has been started after becoming visible to the user
     */
    private boolean started;

    /**
     * Whether the page data is ready
     */
    private boolean ready;



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before getLifecycleHelper() is called, so a helper created lazily here starts
        // with the current visibility.
        userVisible = isVisibleToUser;
        //Pass the visibility on to the lazy lifecycle helper
        ((LazyButterKnifeFragmentLifecycle) getLifecycleHelper()).setLazyEnabled(isVisibleToUser);
        //Start the page the first time it becomes visible
        if (isVisibleToUser) {
            // Only the first visible call does work; startVisible returns at once after that.
            startVisible(getArguments());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads may run for one attach. initPresenterProxy ignores the second
        // call.
        super.onAttach(activity);

        //Initialize Presenter Proxy
        initPresenterProxy();
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initPresenterProxy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the parent's onCreate, which records lifecycle event 1.
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);

        hostActivity = getActivity();
        // A new id on every onCreate, so a recreated instance gets a different id.
        uniqueId = AppUtils.generateUuid();
        // Expects the proxy created in onAttach. The arguments may be null if none were set.
        getPresenterProxy().create(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //The root view is created only once
        if (rootView == null) {
            // The root view is kept after onDestroyView, so a page the pager destroys and rebuilds
            // keeps its view hierarchy and state.
            rootView = getLifecycleHelper().onCreateView(this, inflater, container, savedInstanceState);
        } else {
            //Reuse the existing root view and bind it again
            ((LazyButterKnifeFragmentLifecycle) getLifecycleHelper()).bindButterKnife(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Already initialized once: only notify the recreation
        if (initialized) {
            // A second onActivityCreated skips initData and the helper setup; only onRecreated
            // runs.
            onRecreated();
            return;
        }

        //Get parameter objects
        Bundle bundleArgs = BusinessFragmentBase.getFinalBundleArgs(this);
        //Initialization data
        initData(bundleArgs);
        //Function integration
        getLifecycleHelper().onActivityCreated(this, savedInstanceState, bundleArgs);
        //Set initialization flag
        initialized = true;
    }

    /**
     * Initialization data, such as the view parameters from the arguments
     *
     * @param bundleArgs arguments
     */
    @CallSuper
    public void initData(@NonNull Bundle bundleArgs) {
        // Fills ARouter-injected fields before the subclass reads them. initData can run from both
        // startVisible and onActivityCreated, so this may happen twice.
        ARouter.getInstance().inject(this);

        //Parcelables 对象
        viewParams = (TParams) bundleArgs.getParcelable("view_params_model");

        //Initialize analysis,Whether analytics are required or not is determined by the setting
        if (isNeedAnalyseView()) {
            BusinessAnalytics.initViewTraceModel(this, viewParams);
        }
    }

    /**
     * Find the controls that are injected into the view
     */
    @Override
    public final <V extends View> V findView(@IdRes int id) {
        // Null before onCreateView has run.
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
        // super.onStop records event 5 before the stop page view is sent.
        super.onStop();
        getAnaly().sendStopPv(this);
        getPresenterProxy().stop();
    }

    /**
     * Analytics page exit operation
     */
    public final void pauseAnalytics() {
        // Sends the stop page view and marks event 5 without an onStop callback, then calls the
        // onPvStopped hook.
        getAnaly().sendStopPv(this);
        setLifecycleEvent(5);
        onPvStopped();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().pause();
    }


    /**
     * Wraps the result into an {@link ActivityResultModel} and passes it to {@link #dispatchActivityResult}
     *
     * @param requestCode Request code
     * @param resultCode Result code
     * @param data Result data
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is routed through dispatchActivityResult; the method is final so
        // the interceptor cannot be bypassed.
        dispatchActivityResult(new ActivityResultModel(requestCode, resultCode, data));
    }

    /**
     * Dispatch request results through the result interceptor
     *
     * @param resultModel 请求结果对象
     */
    public final void dispatchActivityResult(@NonNull ActivityResultModel resultModel) {
        // If doResultBefore returns false, neither onActivityResultReceived nor doResultAfter
        // runs.
        if (getResultInterceptor().doResultBefore(this, resultModel)) {
            onActivityResultReceived(resultModel);
            getResultInterceptor().doResultAfter(this, resultModel);
        }
    }

    /**
     * Distribute a result passed between fragments
     *
     * @param resultModel Incoming data
     */
    public final void dispatchFragmentResult(@NonNull FragmentResultModel resultModel) {
        if (isActive()) {
            //Mark the page as started again
            setLifecycleEvent(2);
            //Analytics page
            getAnaly().sendStartPv(this, resultModel.getResult());
            onFragmentResultReceived(resultModel);
        }
    }

    protected void onRecreated() {}

    /**
     * Receive requests return result<br>
     * {@link #dispatchActivityResult} 分发方法的子类Be retrieved，各方法都是可选的
     * @param resultModel Incoming data
     */
    protected void onActivityResultReceived(@NonNull ActivityResultModel resultModel) {}

    /**
     * Receive requests return result<br>
     * {@link #dispatchFragmentResult} 分发方法的子类Be retrieved，各方法都是可选的
     *
     * @param resultModel Incoming data
     */
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {}

    protected void onPvStopped() {

    }

    @Override
    public void onDestroy() {
        // A page destroyed before it was ever started loses its initialized flag, so a reused
        // instance runs the full setup in onActivityCreated again.
        if (!started) {
            initialized = false;
        }
        // isDestroyable defaults to true, so by default the presenter is not destroyed here.
        if (!isDestroyable()) {
            releasePresenter();
        }
        super.onDestroy();
    }

    /**
     * Destroys the presenter if the page has been initialized
     */
    @CallSuper
    public void releasePresenter() {
        // Nothing to destroy for a page whose onActivityCreated setup never completed.
        if (!initialized) {
            return;
        }
        getPresenterProxy().destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view is released before the lifecycle helper's.
        getPresenterProxy().destroyView();
        getLifecycleHelper().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPresenterProxy().detach();
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public final void onClick(View view) {
        // If onClickBefore returns false, neither onViewClick nor onClickAfter runs.
        if (getClickInterceptor().onClickBefore(this, view)) {
            onViewClick(view);
            getClickInterceptor().onClickAfter(this, view);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Opens the app settings dialog only when a permission was permanently denied. Ordinary
        // denials do nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.m_base_permissions_required)
                    .setRationale(R.string.m_base_permissions_open_settings)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this as the callback, so the grant and deny results come back to
        // onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public IBasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    @Override
    public Context getActivityCtx() {
        // The activity cached in onCreate stays available after getActivity() starts returning
        // null.
        return hostActivity == null ? getActivity() : hostActivity;
    }

    @Override
    public boolean isActive() {
        return BusinessFragmentBase.isActive(this);
    }

    @NonNull
    @Override
    public String getViewUniqueId() {
        return uniqueId;
    }

    @NonNull
    @Override
    public TParams getViewParams() {
        // Reads the arguments directly when initData has not yet set viewParams.
        if (viewParams == null) {
            loadViewParams();
        }
        return viewParams;
    }

    /**
     * Initialize the MVP proxy once and attach it
     */
    private void initPresenterProxy() {
        // Only the first call creates and attaches the proxy.
        if (presenterProxy == null) {
            presenterProxy = new PresenterProxy<>(createPresenter());
            presenterProxy.attach();
        }
    }


    /**
     * Get the MVP proxy class, creating it if it is still missing
     */
    @NonNull
    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        if (presenterProxy == null) {
            // Fallback for a call made before onAttach; it is logged because onAttach is expected
            // to have created the proxy.
            LogUtil.log(getTagGAScreenName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            presenterProxy = new PresenterProxy<>(createPresenter());
        }
        return presenterProxy;
    }

    /**
     * Lifecycle helper, created lazily
     */
    @NonNull
    protected IFragmentLifecycle getLifecycleHelper() {
        if (lifecycleHelper == null) {
            // Reads userVisible at creation time; later visibility changes arrive through
            // setLazyEnabled.
            lifecycleHelper = new LazyButterKnifeFragmentLifecycle(userVisible);
        }
        return lifecycleHelper;
    }

    @Override
    public IViewAnalytics getAnaly() {
        if (analytics == null) {
            analytics = new ViewPagerViewAnalytics(super.getViewTraceModel(), this);
        }
        return analytics;
    }

    /**
     * Click interceptor, created lazily
     */
    @NonNull
    protected IViewClickerInterceptor getClickInterceptor() {
        if (clickInterceptor == null) {
            clickInterceptor = new AnalyticsViewClickerInterceptor();
        }
        return clickInterceptor;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        if (msgBox == null) {
            // Bound to the activity present at the first call.
            msgBox = new DefaultMsgBox(getActivity());
        }
        return msgBox;
    }

    @NonNull
    @Override
    public INavigator getNavi() {
        if (navigator == null) {
            // Bound to the activity present at the first call.
            navigator = new ViewNavigator(getActivity());
        }
        return navigator;
    }

    @NonNull
    protected IResultInterceptor getResultInterceptor() {
        if (resultInterceptor == null) {
            resultInterceptor = new FragmentResultInterceptor();
        }
        return resultInterceptor;
    }

    /**
     * @return 默认true；when false, the presenter is released in onDestroy()<br>
     */
    public boolean isDestroyable() {
        return true;
    }

    /**
     * Whether the page data is ready<br>
     *
     * @return True：Ready;False：Unprepared
     */
    public final boolean isDataReady() {
        return ready;
    }

    /**
     * Starts the page the first time it becomes visible: initializes data, sends the page view
     * and binds the data if onActivityCreated() has already run<br>
     *
     * @param arguments Parameters object
     */
    private void startVisible(@NonNull Bundle arguments) {
        //Only once
        if (started) {
            return;
        }

        // Set before initData, so a nested visibility call during setup returns at once.
        started = true;
        //Initialize the data
        initData(arguments);
        //Change life cycle state
        setLifecycleEvent(2);
        //Analytics page
        getAnaly().sendStartPv(this, getArguments());

        //Bind data only after onActivityCreated() has run
        if (initialized) {
            bindData(arguments);
        }
    }

    /**
     * 加载view parameter object
     */
    private void loadViewParams() {
        boolean argumentsIsNotNull = false;
        // Records whether the arguments existed, so the log can tell missing arguments from a
        // missing "view_params_model" entry.
        if (getArguments() != null) {
            viewParams = (TParams) getArguments().getParcelable("view_params_model");
            argumentsIsNotNull = true;
        }
        BusinessFragmentBase.doLogWhenViewParamIsNull(this, viewParams, argumentsIsNotNull);
    }

    /**
     * Whether the page asks for a refresh when its tab is selected again; the host then hands it
     * an empty result (dispatchFragmentResult). None by default.
     */
    public boolean isNeedRefresh() {
        return false;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return true;
    }



}
