/*
 * Passes the user's city to UpdateLocationUseCase and reports the outcome. updateLocation wraps
 * the string in LocationValues and executes the use case with the profile repository; its result
 * returns through onResultOk, where only use case tag 216 is inspected. Errors are absorbed by
 * returning true.
 */
package com.selritix.jollychic.ui.sale.home.container;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.usecase.profile.UpdateLocationUseCase;
import com.selritix.jollychic.ui.sale.home.model.UpdateLocationModel;

/**
 * Description Request area info based on user LBS.
 */
public class HomeLocationPresenter extends BasePresenter implements MainContract.SubPresenter {

    HomeLocationPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        if (resultModel.getUseCaseTag() == 216) {
            UpdateLocationModel updateLocationModel = (UpdateLocationModel) resultModel.getResult();
            // res is 1 only when the server data is ok and cityId is non-zero; for example an ok
            // reply with cityId 0 reports res 0.
            boolean res = updateLocationModel.isServerDataOk() && updateLocationModel.getCityId() != 0;
            getView().getAnaly().sendEvent("home_gps_getcity_result",
                    new String[]{"res"}, new String[]{String.valueOf(res ? 1 : 0)});
        }
        // Returns true for every result, tagged 216 or not.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        return true;
    }

    @Override
    public void updateLocation(@NonNull String lbsCity) {
        UpdateLocationUseCase.LocationValues locationValues = new UpdateLocationUseCase.LocationValues(lbsCity);
        executeUseCase(new UpdateLocationUseCase(createUseCaseBundle(), RepositoryProvider.getProfileRepository()), locationValues);
    }

    /**
     * The presenter is its own sub-presenter, so getSub and getPresenter both return this.
     */
    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getPresenter();
    }

    public MainContract.SubPresenter getPresenter() {
        return this;
    }
}
