/*
 * Hosts FragmentHomePreview inside R.id.fl_home_preview and lets that fragment own the view
 * parameters. bindData builds the fragment through the router with the current params and adds it
 * in a transaction. From then on, getViewParams returns the fragment's params instead of the
 * activity's. isCurrentView answers whether a given fragment is the hosted one, and the status bar
 * and view analysis are both turned off.
 */
package com.selritix.jollychic.ui.sale.home.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.fragment.FragmentBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel;

@Route(path = "/app/ui/sale/home/preview/ActivityHomePreview", extras = 1)
public class ActivityHomePreview extends ActivityAnalyticsBase implements IDefaultContract.SubView{


    private static final String TAG = "Jollychic:" + ActivityHomePreview.class.getSimpleName();


    /**
     * This is null until bindData runs, and getFragmentViewParams uses that to choose which params
     * to return.
     */
    private FragmentHomePreview fragment;


    @Override
    @NonNull
    public BaseViewParamsModel getViewParams() {
        return getFragmentViewParams();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The params passed here are still the activity's own, because fragment has not been
        // assigned yet.
        fragment = (FragmentHomePreview) getNavi().buildFragment("/app/ui/sale/home/preview/FragmentHomePreview",
                getFragmentViewParams());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_home_preview, fragment);
        transaction.commit();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Before bindData the activity's params are returned, and after it the fragment's. Either
     * result is cast to NativeEdtionParamsModel, so a params object of any other type throws
     * ClassCastException here.
     */
    @NonNull
    public NativeEdtionParamsModel getFragmentViewParams() {
        return (NativeEdtionParamsModel) (fragment == null ? super.getViewParams() : fragment.getViewParams());
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase baseFragment) {
        return fragment == baseFragment;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_home_preview;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20011;
    }

    @Override
    public String getTagGAScreenName() {
        return "HomePreview";
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

}
