/*
 * Hosts a single FragmentNativeEdtion for a native edition page, built through the router with the
 * edition params and added into fl_native_edtion. View params are delegated: until the fragment
 * exists they come from the activity's own params, and after that from the fragment, so both sides
 * read the same NativeEdtionParamsModel.
 */
package com.selritix.jollychic.ui.sale.tetris;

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

/**
 * Activity - native edition
 */
@Route(
    path = "/app/ui/sale/tetris/ActivityNativeEdtion",
    extras = 1
)
public class ActivityNativeEdtion extends ActivityAnalyticsBase implements IDefaultContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityNativeEdtion.class.getSimpleName();

    private FragmentNativeEdtion fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_native_edtion;
    }

    @Override
    public String getTagGAScreenName() {
        return "NativeEdtion";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20014;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    @NonNull
    @Override
    public BaseViewParamsModel getViewParams() {
        return getEditionParams();
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // This is an identity comparison, so only the fragment this activity created counts as
        // current.
        return this.fragment == fragment;
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // this.fragment is still null during this call, so the fragment is built from the
        // activity's own params.
        fragment = (FragmentNativeEdtion) getNavi().buildFragment("/app/ui/sale/tetris/FragmentNativeEdtion", getEditionParams());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_native_edtion, fragment);
        // commit() is asynchronous, so the fragment is not yet attached when bindData returns.
        fragmentTransaction.commit();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @NonNull
    public NativeEdtionParamsModel getEditionParams() {
        FragmentNativeEdtion fragment = this.fragment;
        // The cast expects a NativeEdtionParamsModel; a params object of any other type throws
        // ClassCastException.
        return (NativeEdtionParamsModel) (fragment == null ? super.getViewParams() : fragment.getViewParams());
    }

}
