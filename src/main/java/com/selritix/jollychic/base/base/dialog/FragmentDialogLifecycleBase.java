/*
 * Dialog base that records its latest lifecycle step as a number for IBaseView callers. The value
 * is 0 before onCreate, then 1 to 6 for create, start, resume, pause, stop and destroy.
 */
package com.selritix.jollychic.base.base.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * 功能描述：所有DialogFragment的基类，实现了生命周期回调
 */
public abstract class FragmentDialogLifecycleBase
        <TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends FragmentDialogBase
        implements IBaseView<TParams, TSubPresenter, TSubView> {

    private int lifecycleEvent = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each step is stored after super returns, so the value marks a finished step. For
        // example, after onPause it reads 4, and a later onResume sets 3 again.
        setLifecycleEvent(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        setLifecycleEvent(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLifecycleEvent(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        setLifecycleEvent(4);
    }

    @Override
    public void onStop() {
        super.onStop();
        setLifecycleEvent(5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLifecycleEvent(6);
    }

    @Override
    public void setLifecycleEvent(int lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
    }

    @Override
    public int getLifecycleEvent() {
        return lifecycleEvent;
    }

}
