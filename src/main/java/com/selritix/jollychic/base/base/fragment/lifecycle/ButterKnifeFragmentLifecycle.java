/*
 * Runs a view's fragment lifecycle steps on behalf of an IBaseView. onCreateView inflates the
 * layout the view names and binds its annotated members with ButterKnife. onActivityCreated then
 * runs the view's setup hooks in a fixed order and ends by loading data. onDestroyView releases
 * the binding. The stored Unbinder is the only state: onCreateView sets it and onDestroyView reads
 * it, so nothing is unbound unless onCreateView ran first.
 */
package com.selritix.jollychic.base.base.fragment.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;

public class ButterKnifeFragmentLifecycle implements IFragmentLifecycle {

    /**
     * Binding made by the most recent onCreateView; it stays null until then, which is why
     * onDestroyView checks for null.
     */
    private Unbinder unbinder;

    @NonNull
    @Override
    public View onCreateView(@NonNull IBaseView baseView, @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout params, and the
        // caller attaches the returned view.
        View contentView = inflater.inflate(baseView.getContentViewResId(), container, false);
        unbinder = ButterKnife.bind(baseView, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@NonNull IBaseView baseView, @Nullable Bundle savedInstanceState, Bundle params) {
        baseView.initVariable(params);
        baseView.initView(params);

        ToolTitleBar.setTitleBarBg(baseView, R.drawable.skin_bg_toolbar);
        baseView.showHeader(params);
        baseView.initListener(params);
        baseView.initAdapter(params);
        // Data loading comes last, so views, listeners and adapters already exist when bindData or
        // bindData4NoNet runs.
        bindDataByNetwork(baseView, params);
    }

    /**
     * Chooses bindData when the view's activity context reports an available network, and
     * bindData4NoNet otherwise; params is passed through unchanged.
     */
    private void bindDataByNetwork(@NonNull IBaseView baseView, Bundle params) {
        if(NetworkUtil.isNetworkAvailable(baseView.getActivityCtx())){
            baseView.bindData(params);
        }else{
            baseView.bindData4NoNet(params);
        }
    }

    @Override
    public void onDestroyView() {
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
