/*
 * Flags a page that was bound without a network and binds it again from its arguments when a
 * fragment or activity result arrives while the network is available. bindData4NoNet sets the
 * flag. bindData clears it only when the network check passes, so later results do nothing until
 * another offline bind sets it again.
 */
package com.selritix.jollychic.base.base.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * Base for fragments that bind their data again once the network is available<br>
 */
public abstract class FragmentForMainBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
            extends FragmentAnalyticsBase<TParams, TSubPresenter, TSubView> {


    /**
     * Whether data need to be bound again after loading without network
     */
    private boolean needBind;



    @Override
    public void bindData4NoNet(@NonNull Bundle bundleArgs) {
        super.bindData4NoNet(bundleArgs);
        needBind = true;
    }

    @Override
    public void bindData(@NonNull Bundle bundleArgs) {
        // The flag is cleared only when the rebind condition holds, so it stays set if bindData
        // runs while still offline.
        if (canRebind()) {
            needBind = false;
        }
    }

    @CallSuper
    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        super.onFragmentResultReceived(model);
        if (canRebind()) {
            bindData(getArguments());
        }
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel model) {
        if (canRebind()) {
            bindData(getArguments());
        }
    }



    /**
     * Both conditions must hold. For example, with the flag set but no network this returns false
     * and keeps the flag for the next result.
     */
    private boolean canRebind() {
        return needBind && NetworkUtil.isNetworkAvailable(getActivity());
    }


}
