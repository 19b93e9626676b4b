/*
 * Presenter for the coupon dialog. Both requests read the order id from the view's
 * DialogDelayCouponViewParams and run a use case built from the coupon repository. Results come
 * back through onResultOk and are routed by use-case tag to a load handler or a receive handler. A
 * successful receive starts a fresh load, so the list goes through the same showCoupons path
 * again.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase;
import com.selritix.jollychic.domain.order.GetOrderCompensateDelayCouponUseCase;
import com.selritix.jollychic.domain.repository.CouponRepository;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.order.dialog.model.CompensateDelayCouponModel;
import com.selritix.jollychic.ui.account.order.dialog.model.DialogDelayCouponViewParams;

public class DelayCouponPresenter extends BasePresenter implements CouponDialogContract.Presenter {

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    DelayCouponPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Loading is hidden for every success result, including tags this presenter does not
        // handle.
        getView().getMsgBox().hideProcessLoading();

        // Tag 181 comes from the list load and tag 179 from the receive request. Any other tag
        // returns false, so the result is reported as unhandled here.
        switch (result.getUseCaseTag()) {
            case 181:
                handleLoadResult(result);
                return true;
            case 179:
                handleReceiveResult(result);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorResult) {
        // Errors only clear the loading indicator; no message is shown, and the error is always
        // reported as handled.
        getView().getMsgBox().hideProcessLoading();
        return true;
    }

    @Override
    public void loadDelayCoupons() {
        CouponRepository repository = RepositoryProvider.getCouponRepository();
        // The view's params must be a DialogDelayCouponViewParams, otherwise this cast throws
        // ClassCastException.
        String orderId = ((DialogDelayCouponViewParams)getView().getViewParams()).getOrderId();
        GetOrderCompensateDelayCouponUseCase.CompensateDelayCouponValues requestValues = new GetOrderCompensateDelayCouponUseCase.CompensateDelayCouponValues(orderId);
        executeUseCase(new GetOrderCompensateDelayCouponUseCase(createUseCaseBundle(), repository), requestValues);
    }

    @Override
    public void receiveCoupon(CartCouponModel couponModel) {
        CouponRepository repository = RepositoryProvider.getCouponRepository();
        String orderId = ((DialogDelayCouponViewParams)getView().getViewParams()).getOrderId();
        // The claim sends the coupon's promote serial number together with the order it belongs
        // to.
        CouponCompensateUseCase.Params param = new CouponCompensateUseCase.Params(couponModel.getPromoteSn(), orderId);
        executeUseCase(new CouponCompensateUseCase(createUseCaseBundle(), repository), param);
    }

    private void handleLoadResult(ResultOkModel result) {
        // This cast assumes that a tag 181 result always carries a CompensateDelayCouponModel.
        CompensateDelayCouponModel resultModel = (CompensateDelayCouponModel) result.getResult();
        // Only a server-confirmed result reaches the view's list; otherwise the server's message
        // is shown as an error.
        if (resultModel.isServerDataOk()) {
            ((CouponDialogContract.View) getView().getSub()).showCoupons(resultModel.getCouponList());

        } else {
            getView().getMsgBox().showErrorMsg(resultModel.getMessage());
        }
    }

    private void handleReceiveResult(ResultOkModel result) {
        DefaultRemoteModel resultModel = (DefaultRemoteModel) result.getResult();
        if (resultModel.isServerDataOk()) {
            // reload the coupon list so the received coupon is shown as taken
            getView().getMsgBox().showProcessLoading();
            loadDelayCoupons();
            // The success message is shown right after the reload request is issued, not after the
            // reload finishes.
            getView().getMsgBox().showMsg(R.string.cart_dialog_coupons_receive_success);

        } else {
            getView().getMsgBox().showErrorMsg(resultModel.getMessage());
        }
    }

    /**
     * Returns this instance, which implements the contract presenter interface.
     */
    public CouponDialogContract.Presenter getSubPresenter() {
        return this;
    }

}
