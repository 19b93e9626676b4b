/*
 * Shows a single web page inside a fragment. getInstance stores the jump model and puts an
 * optional trace code into the arguments. The base fragment's lifecycle hooks then read that model
 * for the title bar text, the URL loaded into the bound web view, the analytics screen name and
 * the page code. The model sits in a static field, so every instance shares it and it holds
 * whatever the latest getInstance call passed. getInstance must run before any hook that reads it.
 */
package com.selritix.jollychic.ui.fragment.web;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

/**
 * Web display view
 */

public class FragmentWebView4Display extends BaseFragment {

    private final static String TAG                 = "Jollychic:" + FragmentWebView4Display.class.getSimpleName();

    @BindView(R.id.wbCommon)    WebViewWithProgressBar wvCommon;

    private static Jump2WebViewDisplayModel mJumpModel;

    public static FragmentWebView4Display getInstance(Jump2WebViewDisplayModel jumpModel){
        return getInstance(jumpModel, null);
    }

    public static FragmentWebView4Display getInstance(Jump2WebViewDisplayModel jumpModel, String traceCode){
        Bundle bundle = new Bundle();
        // When the one-argument getInstance delegates here, a null trace code is stored as is.
        bundle.putString("key_trace_code", traceCode);
        FragmentWebView4Display fragment = new FragmentWebView4Display();
        fragment.setArguments(bundle);
        mJumpModel = jumpModel;
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState){
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, mJumpModel.getTitle(), null);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        wvCommon.loadUrl(mJumpModel.getUrl());
    }

    @Override
    public String getTagGAScreenName(){
        return mJumpModel.getTagGAScreenName();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public short getPageCode() {
        return mJumpModel.getPageCode();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onSendScreen(Context context, String preScreenName) {
        // Reports the screen view with the fragment arguments, which carry the trace code under
        // key_trace_code.
        BusinessCommon.sendScreen4DeepLink(getArguments(), preScreenName, getTagGAScreenName(), getBiPvId(true));
    }

}
