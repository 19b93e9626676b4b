/*
 * Contract for an object that performs an activity's onCreate setup from the view, its non-null
 * view-params Bundle and the possibly null saved state, as ActivityCreateHandler does.
 */
package com.selritix.jollychic.base.base.activity.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * activity onCreate 生命周期
 * */

public interface IActivityCreateLifecycle {

    void onCreate(@NonNull IBaseView baseView, @NonNull Bundle viewParamsModel, @Nullable Bundle savedInstanceState);

}
