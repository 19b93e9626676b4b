/*
 * Records the latest Fragment lifecycle callback as an int: 0 before onCreate, then 1 to 6 for
 * create, start, resume, pause, stop and destroy, each set after the super call. Callers can also
 * set it directly, as FragmentForViewPagerBase does with 2 on a fragment result and 5 on an
 * analytics stop, and isStarted reads it.
 */
package com.selritix.jollychic.base.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * base for Fragement use Fragment life cycle management<br>
 * Records the current lifecycle event in each lifecycle callback<br>
 *
 */
public abstract class FragmentLifecycleBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends FragmentBase implements IBaseView<TParams, TSubPresenter, TSubView> {

    /**
     * 生命周期时间轨迹,Defaults to uncreated status
     */
    private int lifecycleEvent = 0;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void setLifecycleEvent(int event) {
        // Any int is stored without validation.
        this.lifecycleEvent = event;
    }

    @Override
    public int getLifecycleEvent() {
        return lifecycleEvent;
    }

    /**
     * True from onStart until onStop: the events 2 (start), 3 (resume) and 4 (pause).
     */
    public boolean isStarted() {
        // Range check: 4 (paused) returns true, 5 (stopped) returns false, and 0, 1 and 6 also
        // return false.
        return lifecycleEvent >= 2 && lifecycleEvent <= 4;
    }



}
