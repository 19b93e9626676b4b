/*
 * Hooks around a view click: onClickBefore returns whether the click proceeds, and onClickAfter
 * runs after the click is handled.
 */
package com.selritix.jollychic.base.base.interceptor.cliker;

import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface IViewClickerInterceptor {

    boolean onClickBefore(@NonNull IBaseView baseView, @NonNull View view);

    void onClickAfter(@NonNull IBaseView baseView, @NonNull View view);

}
