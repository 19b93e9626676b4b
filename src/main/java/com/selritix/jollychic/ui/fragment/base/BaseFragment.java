package com.selritix.jollychic.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.presentation.presenter.base.PresenterProxy;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;
import com.selritix.jollychic.ui.callback.VolleyCommCallback4OldVersion;
import com.selritix.jollychic.ui.fragment.FragmentHistory;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the older screens hosted by MainFragmentActivity: each page is a fragment pushed on the
 * activity's own stack (addBackFragmentForResult) and left with processBack/popBackForResult, the
 * result coming back to the previous page through onFragmentResult.
 * <p>
 * onCreateView inflates getContainerViewResId(), binds the ButterKnife fields and runs the
 * template methods in this order: initVariable, showTitleBarView, initView, initListener,
 * initAdapter, then bindData when the network is connected or bindData4NoNet when it is not.
 * Volley replies of the older Protocol* requests arrive through {@link #listener} and
 * {@link #errorListener} and are handed to the onServer* callbacks by FragmentCommon.
 */
public abstract class BaseFragment<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends Fragment implements IBaseView<TSubPresenter, TSubView>, VolleyCommCallback<String>,
        VolleyCommCallback4OldVersion, ICallback, View.OnClickListener,
        LayoutGo2TopAndHistory.OnGo2HistoryListener {

    /** Key under which the page code of the page that opened this one is kept in the arguments. */
    private static final String KEY_REQUEST_CODE = "key_request_code";

    /** Root view inflated from getContainerViewResId() */
    protected View mFragmentView;
    /** Host activity; null while the fragment is not attached to a MainFragmentActivity */
    protected MainFragmentActivity mainActivity;
    protected SettingsManager mSettingsMgr;

    private final PresenterProxy<TSubPresenter, TSubView> mPresenterProxy = new PresenterProxy<>();
    private String mViewUniqueId;
    private String mBiPvId;
    private Bundle mBundle;
    /** True until the page's first request has been answered successfully */
    private boolean mIsFirstVisitNet = true;

    /** Success listener of the older Volley requests: the reply goes to onConnectionSuccess on the main thread */
    public Response.JListener<String> listener = new Response.JListener<String>() {
        @Override
        public void onResponse(String response, String url, int seqNum, long requestBirthTime,
                               byte responseContentParserType, Object fastJsonObj) {
            ResponseVolleyOkEntity<String> entity = new ResponseVolleyOkEntity<>(response, url, seqNum,
                    requestBirthTime, responseContentParserType);
            entity.setFastJsonObj(fastJsonObj);
            GlobalInjection.provideUseCaseHandler().notifyOkResponse(BaseFragment.this, entity);
        }
    };

    /** Error listener of the older Volley requests: the error goes to onConnectionError on the main thread */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
            ResponseVolleyErrorEntity entity = new ResponseVolleyErrorEntity(error, url, seqNum, requestBirthTime);
            GlobalInjection.provideUseCaseHandler().notifyErrorResponse(BaseFragment.this, entity);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) context;
        }
        mSettingsMgr = SettingsManager.getSettingsManager(context);
        if (mPresenterProxy.getPresenter() == null) {
            mPresenterProxy.setPresenter(createPresenter());
            mPresenterProxy.attach();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewUniqueId = ToolApp.getUniqueCode();
        mPresenterProxy.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(getContainerViewResId(), container, false);
        ButterKnife.bind(this, mFragmentView);

        mBundle = getArguments() != null ? getArguments() : new Bundle();
        initVariable(mBundle);
        showTitleBarView(mBundle);
        initView(mBundle);
        initListener(mBundle);
        initAdapter(mBundle);
        if (ToolNetWork.isNetConnected(getActivity())) {
            bindData(mBundle);
        } else {
            bindData4NoNet(mBundle);
        }
        return mFragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenterProxy.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenterProxy.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenterProxy.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenterProxy.stop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenterProxy.onSaveInstanceSate(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenterProxy.destroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenterProxy.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenterProxy.detach();
    }

    /**
     * Called by MainFragmentActivity when its activity restarts while this page is shown.
     */
    public void onRestart() {
        mPresenterProxy.restart();
    }

    //---------------------------------------- template methods ----------------------------------------

    /** Shows this page's title bar (views inside mFragmentView) */
    protected abstract void showTitleBarView(@NonNull Bundle bundle);

    @Override
    public void initVariable(@NonNull Bundle bundle) {
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
    }

    /** Runs instead of bindData when the page opens without a network connection */
    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
    }

    @Override
    public void initData() {
    }

    @Override
    public IBasePresenter<TSubPresenter, TSubView> createPresenter() {
        return null;
    }

    @Override
    public TSubView getSubView() {
        return null;
    }

    @Override
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return mPresenterProxy.getPresenter();
    }

    @Override
    public void onViewClick(View v) {
    }

    /** Taps of the views given to setViewsOnClickListener; fast repeated taps are dropped */
    @Override
    public void onClick(View v) {
        FragmentCommon.onClick(this, v);
    }

    /** This page becomes the click listener of each view (null views are skipped) */
    public void setViewsOnClickListener(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /** The key back: by default the page is left as with the title's back button */
    public void onKeyBack() {
        processBack();
    }

    /** Called by the activity before another page is pushed over this one */
    public final void onPauseActiveFacade() {
        onPauseActive();
    }

    /** This page is covered by a newly pushed page */
    protected void onPauseActive() {
    }

    /**
     * A page pushed from this one came back (popBackForResult or back). Dropped when this page is no
     * longer attached.
     */
    public final void onFragmentResultFacade(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        if (!FragmentCommon.isFragmentDeprecated(this)) {
            onFragmentResult(requestPageCode, responsePageCode, flag, data);
        }
    }

    /**
     * @param requestPageCode  page code of the page that opened the one that came back
     * @param responsePageCode page code of the page that came back
     * @param flag             result flag it sent
     * @param data             its back bundle (may be null)
     */
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
    }

    /** Data handed back to the previous page when this page is left by back */
    public Bundle getBackBundle() {
        return null;
    }

    /** Reports this page's view: GA screen and LittleCube page view with a new pvid */
    public void onSendScreen(Context context, String preScreenName) {
        ToolsGA.sendScreen(getTagGAScreenName());
        LittleCubePv.sendScreen(preScreenName, getTagGAScreenName(), getBiPvId(true));
    }

    public abstract String getTagGAScreenName();

    //---------------------------------------- page stack ----------------------------------------

    /** Pushes nextFragment over previousFragment on the activity's stack */
    public void addBackFragmentForResult(BaseFragment previousFragment, BaseFragment nextFragment) {
        if (mainActivity != null) {
            mainActivity.addBackFragmentForResult(previousFragment, nextFragment);
        }
    }

    /** Leaves this page for the previous one */
    public void processBack() {
        if (mainActivity != null) {
            mainActivity.processBack();
        }
    }

    /** Leaves this page, handing flag and data to the previous page's onFragmentResult */
    public BaseFragment popBackForResult(short flag, Bundle backBundle) {
        return mainActivity == null ? null : mainActivity.popBackFragmentForResult(flag, backBundle);
    }

    /** Leaves this page with its page code and back bundle as the result */
    public BaseFragment popBackForResult() {
        return popBackForResult(getPageCode(), getBackBundle());
    }

    /** Goes back to the page below the ones named (tag class names), handing it flag and data */
    public void popBackJumpForResult(short flag, Bundle backBundle, String... popFragmentTagNameClsArr) {
        if (mainActivity != null) {
            mainActivity.popBackJumpForResult(flag, backBundle, popFragmentTagNameClsArr);
        }
    }

    /** Goes back past the pages named (tag class names) with this page's code and back bundle */
    public void popBackJumpForResult(String... popFragmentTagNameClsArr) {
        popBackJumpForResult(getPageCode(), getBackBundle(), popFragmentTagNameClsArr);
    }

    public void changeFragmentToHome() {
        if (mainActivity != null) {
            mainActivity.changeFragmentToHome();
        }
    }

    public void changeFragmentToHomeContainer() {
        if (mainActivity != null) {
            mainActivity.changeFragmentToHomeContainer();
        }
    }

    /** Goes back to the home container showing the tab of showType (e.g. 5 the account tab) */
    public void changeFragmentToHomeContainerTab(byte showType) {
        if (mainActivity != null) {
            mainActivity.changeFragmentToHomeBase(showType);
        }
    }

    /**
     * The history button of this page's list (LayoutGo2TopAndHistory): the history page is pushed
     * over this one; a guest signs in first (request 2022, whose OK result the page answers by
     * opening it).
     */
    @Override
    public void go2History() {
        if (mSettingsMgr.isLogin()) {
            addBackFragmentForResult(this, FragmentHistory.getInstance());
        } else if (mainActivity != null) {
            mainActivity.gotoLogin(0, 2022, getTagGAScreenName());
        }
    }

    public BaseFragment getCurrFragment() {
        return CurrentFragmentManager.getInstance().getFragment();
    }

    /** Page code of the page that opened this one (0 when none was set) */
    public short getRequestPageCode() {
        return getArguments() == null ? 0 : getArguments().getShort(KEY_REQUEST_CODE, (short) 0);
    }

    public boolean isEqualRequestPageCode(short pageCode) {
        return getRequestPageCode() == pageCode;
    }

    /** The bundle given to the template methods: the arguments, or an empty bundle */
    public Bundle getBundle() {
        if (mBundle == null) {
            mBundle = getArguments() != null ? getArguments() : new Bundle();
        }
        return mBundle;
    }

    public boolean isFirstVisitNet() {
        return mIsFirstVisitNet;
    }

    public void setFirstVisitNet(boolean isFirstVisitNet) {
        this.mIsFirstVisitNet = isFirstVisitNet;
    }

    //---------------------------------------- BI ----------------------------------------

    /**
     * Page-view id of this page for BI.
     *
     * @param isCreate true makes a new id (a new page view); false keeps the current one, made once
     */
    @Override
    public String getBiPvId(boolean isCreate) {
        mBiPvId = BusinessCommon.getOrCreatePvId(isCreate, mBiPvId);
        return mBiPvId;
    }

    @Override
    public void changeBiPvId(@NonNull String biPvId) {
        this.mBiPvId = biPvId;
    }

    @NonNull
    @Override
    public Map<String, String> createExposureMap() {
        return FragmentCommon.createExposureMap(this);
    }

    //---------------------------------------- IBaseView ----------------------------------------

    @NonNull
    @Override
    public String getViewUniqueId() {
        return mViewUniqueId;
    }

    @Override
    public Context getActivityCtx() {
        return getActivity();
    }

    @Override
    public boolean isActive() {
        return !FragmentCommon.isFragmentDeprecated(this);
    }

    @Override
    public void showLoading() {
        ToolProgressDialog.showCustomLoading(getActivity(), true);
    }

    @Override
    public void hideLoading() {
        ToolProgressDialog.dismissLoading();
    }

    @Override
    public void showProcessLoading() {
        ToolProgressDialog.showCustomLoading(getActivity(), false);
    }

    @Override
    public void hideProcessLoading() {
        ToolProgressDialog.dismissLoading();
    }

    @Override
    public void showErrorMsg(@Nullable String message) {
        showMsg(message);
    }

    @Override
    public void showMsg(@Nullable String message) {
        if (message != null && getActivity() != null) {
            CustomToast.showToast(getActivity(), message);
        }
    }

    //---------------------------------------- server replies ----------------------------------------

    @Override
    public void onConnectionSuccess(@NonNull ResponseVolleyOkEntity<String> responseOkEntity) {
        FragmentCommon.onServerSuccess(this, responseOkEntity);
    }

    @Override
    public void onConnectionError(@NonNull ResponseVolleyErrorEntity responseError) {
        FragmentCommon.onServerError(this, responseError);
    }

    @Override
    public void onServerOkResponse(int rtnCode, String msgInfo, String dataUrl, JSONObject result, int seqNumber)
            throws JSONException {
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity result, String dataUrl, int seqNumber) {
    }

    @Override
    public void onServerJsonParseErr(int rtnCode, String msgInfo, String dataUrl, int seqNumber) {
    }

    @Override
    public boolean onServerErrResponse(String message, VolleyError error, String dataUrl, int seqNumber) {
        return false;
    }

    //---------------------------------------- ICallback ----------------------------------------

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        return RETURN_DEFAULT_VALUE;
    }

    @Override
    public void onDialogTimeoutCallback(int dialogId) {
    }
}
