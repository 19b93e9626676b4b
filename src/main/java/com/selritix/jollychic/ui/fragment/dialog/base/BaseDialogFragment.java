package com.selritix.jollychic.ui.fragment.dialog.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.presentation.presenter.base.PresenterProxy;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;
import com.selritix.jollychic.ui.callback.VolleyCommCallback4OldVersion;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.base.ICallback;
import com.selritix.jollychic.ui.widget.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the older screens' dialogs. Like BaseFragment, onCreateView inflates
 * getContainerViewResId(), binds the ButterKnife fields and runs initVariable, initView,
 * initListener, initAdapter, bindData, then analyseData4Init. A dialog shown with
 * showWithCallback hands its results to the ICallback given there, with the request code given
 * there (callback / dismissWithCallback). The page-view id of the page that opened it comes in the
 * arguments under getBiPvidBundleKey().
 */
public abstract class BaseDialogFragment<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends DialogFragment implements IBaseView<TSubPresenter, TSubView>, VolleyCommCallback<String>,
        VolleyCommCallback4OldVersion, View.OnClickListener {

    private static final String KEY_BI_PVID = "key_dialog_bi_pvid";

    /** Root view inflated from getContainerViewResId() */
    protected View mFragmentView;
    protected MainFragmentActivity mainActivity;
    protected SettingsManager mSettingsMgr;

    private final PresenterProxy<TSubPresenter, TSubView> mPresenterProxy = new PresenterProxy<>();
    private String mViewUniqueId;
    private ICallback mCallback;
    private short mRequestCode;

    /** Success listener of the older Volley requests: the reply goes to onConnectionSuccess on the main thread */
    public Response.JListener<String> listener = new Response.JListener<String>() {
        @Override
        public void onResponse(String response, String url, int seqNum, long requestBirthTime,
                               byte responseContentParserType, Object fastJsonObj) {
            ResponseVolleyOkEntity<String> entity = new ResponseVolleyOkEntity<>(response, url, seqNum,
                    requestBirthTime, responseContentParserType);
            entity.setFastJsonObj(fastJsonObj);
            GlobalInjection.provideUseCaseHandler().notifyOkResponse(BaseDialogFragment.this, entity);
        }
    };

    /** Error listener of the older Volley requests: the error goes to onConnectionError on the main thread */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
            ResponseVolleyErrorEntity entity = new ResponseVolleyErrorEntity(error, url, seqNum, requestBirthTime);
            GlobalInjection.provideUseCaseHandler().notifyErrorResponse(BaseDialogFragment.this, entity);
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

        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        initVariable(bundle);
        initView(bundle);
        initListener(bundle);
        initAdapter(bundle);
        bindData(bundle);
        analyseData4Init(bundle);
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

    //---------------------------------------- callback ----------------------------------------

    /**
     * Shows this dialog; its results go to callback.onCallback(requestCode, resultCode, data).
     */
    public void showWithCallback(FragmentManager manager, ICallback callback, short requestCode) {
        this.mCallback = callback;
        this.mRequestCode = requestCode;
        show(manager, getTagClassName());
    }

    /**
     * Hands a result to the callback given to showWithCallback, the dialog staying open.
     *
     * @return what the callback returned, or ICallback.RETURN_DEFAULT_VALUE without a callback
     */
    protected int callback(int resultCode, Intent data) {
        return mCallback == null ? ICallback.RETURN_DEFAULT_VALUE
                : mCallback.onCallback(mRequestCode, resultCode, data);
    }

    /** Closes the dialog, then hands the result to the callback given to showWithCallback */
    public void dismissWithCallback(int resultCode, Intent data) {
        dismissAllowingStateLoss();
        callback(resultCode, data);
    }

    /** Arguments key of the opening page's page-view id */
    public String getBiPvidBundleKey() {
        return KEY_BI_PVID;
    }

    /** Page-view id of the page that opened this dialog */
    public String getBiPvId() {
        return getArguments() == null ? null : getArguments().getString(getBiPvidBundleKey());
    }

    /** This dialog belongs to the opening page's page view, so the id is never made anew here */
    @Override
    public String getBiPvId(boolean isCreate) {
        return BusinessCommon.getOrCreatePvId(false, getBiPvId());
    }

    @Override
    public void changeBiPvId(@NonNull String biPvId) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        bundle.putString(getBiPvidBundleKey(), biPvId);
    }

    @NonNull
    @Override
    public Map<String, String> createExposureMap() {
        return FragmentCommon.createExposureMap(null);
    }

    //---------------------------------------- template methods ----------------------------------------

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

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
    }

    /** Runs once the dialog's view is built, for its BI reports */
    protected void analyseData4Init(@NonNull Bundle bundle) {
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

    /** Dialogs have no page code of their own */
    @Override
    public short getPageCode() {
        return 0;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onClick(View v) {
        FragmentCommon.onClick(this, v);
    }

    /** This dialog becomes the click listener of each view (null views are skipped) */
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

    /**
     * Told when a dialog closes by itself (e.g. the order count-down dialog): implemented by the
     * target fragment or the activity.
     */
    public interface OnDialogFragmentLifeListenerPart {
        void afterDialogDismiss(BaseDialogFragment dialogFragment);

        void afterDialogDismiss(String dialogTagClassName);
    }
}
