/*
 * Declares the home container's view and presenter contracts; the presenter adds only
 * updateLocation, which ActivityMain calls with an empty city when location permission is denied.
 */
package com.selritix.jollychic.ui.sale.home.container;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface MainContract {

    interface SubView extends IBaseView.ISubView {
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void updateLocation(@NonNull String lbsCity);
    }
}
