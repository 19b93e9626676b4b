/*
 * Hooks around delivering an activity result to a view: doResultBefore returns whether handling
 * proceeds, and doResultAfter runs afterwards.
 */
package com.selritix.jollychic.base.base.interceptor.result;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface IResultInterceptor {

    boolean doResultBefore(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel);

    void doResultAfter(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel);

}
