/*
 * Runs the same lifecycle sequence as ButterKnifeFragmentLifecycle, but data loading in
 * onActivityCreated depends on a lazyEnabled flag. The flag is set at construction and can be
 * changed through setLazyEnabled. When it is false, every setup hook still runs, but neither
 * bindData nor bindData4NoNet is called. bindButterKnife is public, so a caller can bind another
 * view, and that replaces the stored Unbinder.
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

public class LazyButterKnifeFragmentLifecycle implements IFragmentLifecycle {

    private Unbinder unbinder;

    /**
     * Read only inside onActivityCreated, so data is bound at most at that point.
     */
    private boolean lazyEnabled;

    public LazyButterKnifeFragmentLifecycle(boolean lazyEnabled) {
        this.lazyEnabled = lazyEnabled;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull IBaseView baseView, @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(baseView.getContentViewResId(), container, false);
        bindButterKnife(baseView, contentView);
        return contentView;
    }

    /**
     * Each call replaces the stored Unbinder, and onDestroyView releases only the most recent
     * binding.
     */
    public void bindButterKnife(@NonNull IBaseView baseView, View contentView) {
        unbinder = ButterKnife.bind(baseView, contentView);
    }

    @Override
    public void onActivityCreated(@NonNull IBaseView baseView, @Nullable Bundle savedInstanceState, Bundle params) {
        baseView.initVariable(params);
        baseView.initView(params);

        ToolTitleBar.setTitleBarBg(baseView, R.drawable.skin_bg_toolbar);
        baseView.showHeader(params);
        baseView.initListener(params);
        baseView.initAdapter(params);
        bindDataIfEnabled(baseView, params);
    }

    private void bindDataIfEnabled(@NonNull IBaseView baseView, Bundle params) {
        // With the flag off, setup has already run above; only the data step is skipped.
        if(!lazyEnabled){
            return;
        }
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

    /**
     * Takes effect on later onActivityCreated calls only; changing it does not bind any data by
     * itself.
     */
    public void setLazyEnabled(boolean lazyEnabled) {
        this.lazyEnabled = lazyEnabled;
    }

}
