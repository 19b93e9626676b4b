/*
 * Presenter for the search-result coupon dialog. It turns a coupon serial number into a
 * SetCouponStatusUseCase request run against the search repository. getSub returns the presenter
 * itself as the contract type, so the dialog can cast it and call setCouponStatus.
 */
package com.selritix.jollychic.ui.sale.search.result.coupon;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase;

public class DialogCouponPresenter extends BasePresenter implements DialogCouponContract.SubPresenter {

    public DialogCouponPresenter(IBaseView iView){
        super(iView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public DialogCouponContract.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    public void setCouponStatus(String couponSn) {
        // The use case is built with the shared use-case bundle and the search repository, and the
        // serial number goes in as its request values.
        executeUseCase(new SetCouponStatusUseCase(createUseCaseBundle(), RepositoryProvider.getSearchRepository()),
                new SetCouponStatusUseCase.SetCouponStatusRequestValues(couponSn));
    }

    /**
     * Both result callbacks return false, so this presenter handles neither success nor error
     * results itself.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        return false;
    }

}
