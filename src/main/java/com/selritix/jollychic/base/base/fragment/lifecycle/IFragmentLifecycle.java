/*
 * Contract for helpers that carry out a view's fragment lifecycle: create its content view, run
 * setup once the host activity exists, and release resources when the view is destroyed.
 */
package com.selritix.jollychic.base.base.fragment.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface IFragmentLifecycle {

    @NonNull
    View onCreateView(@NonNull IBaseView baseView, @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * params is the bundle handed to each of the view's setup hooks, separate from
     * savedInstanceState.
     */
    void onActivityCreated(@NonNull IBaseView baseView, @Nullable Bundle savedInstanceState, Bundle params);

    void onDestroyView();

}
