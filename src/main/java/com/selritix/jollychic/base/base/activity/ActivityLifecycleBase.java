/*
 * Records which Android lifecycle callback ran last as an integer code: 1 for onCreate through 6
 * for onDestroy. Each code is stored after the super call returns, and getLifecycleEvent exposes
 * it for callers to check the activity's state.
 */
package com.selritix.jollychic.base.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public abstract class ActivityLifecycleBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter
        , TSubView extends IBaseView.ISubView> extends ActivityBase implements IBaseView<TParams, TSubPresenter, TSubView> {

    /**
     * 0 until onCreate runs; otherwise one of 1 to 6 in callback order.
     */
    private int mCurrentLifecycleEvent = 0;


    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLifecycleEvent(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setLifecycleEvent(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLifecycleEvent(3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setLifecycleEvent(4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        setLifecycleEvent(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setLifecycleEvent(6);
    }


    @Override
    public void setLifecycleEvent(int lifecycleEvent) {
        // Public setter with no range check, so outside callers can overwrite the code with any
        // value.
        this.mCurrentLifecycleEvent = lifecycleEvent;
    }

    @Override
    public int getLifecycleEvent() {
        return this.mCurrentLifecycleEvent;
    }

}
