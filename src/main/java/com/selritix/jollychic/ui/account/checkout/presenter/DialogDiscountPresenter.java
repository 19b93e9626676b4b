/*
 * Handles the discount dialog's coupon flow: redeeming an entered coupon, then refreshing the
 * coupon list. getBonusFromCoupon starts a use case whose result arrives as a CouponModel. A
 * successful redemption makes handleCouponResult ask the view for refresh params built from that
 * coupon and call refreshCouponList. The refresh result arrives as a CheckoutContainerModel and is
 * passed to the view with its sequence. Both results are dispatched by use case tag in onResultOk
 * and onResultError, and each outcome is reported to the view, its message box or an analytics
 * event.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.checkout.GetBonusFromCouponUseCase;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;
import com.selritix.jollychic.ui.account.checkout.base.DialogDiscountContract;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

public class DialogDiscountPresenter extends BasePresenter implements DialogDiscountContract.SubPresenter {

    public DialogDiscountPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getDiscountSubPresenter();
    }

    @Override
    public void getBonusFromCoupon(String coupon, int requestSeq) {
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        GetBonusFromCouponUseCase.BonusParams params = new GetBonusFromCouponUseCase.BonusParams(coupon, requestSeq);
        // No loading is shown here. The redeem error branch still hides it, and a successful
        // redeem shows it through refreshCouponList.
        executeUseCase(new GetBonusFromCouponUseCase(createUseCaseBundle(), cartRepository), params);
    }

    @Override
    public void refreshCouponList(RefreshCouponUseCase.RefreshCouponParams param) {
        // The loading shown here is hidden when the refresh result or refresh error arrives.
        getView().getMsgBox().showLoading();
        executeUseCase(new RefreshCouponUseCase(createUseCaseBundle(), RepositoryProvider.getCartRepository()), param);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Only the two handled tags return true; any other tag returns false.
        switch (resultOkModel.getUseCaseTag()) {
            case 200:
                handleCouponResult((CouponModel) resultOkModel.getResult());
                break;
            case 197:
                getView().getMsgBox().hideLoading();
                CheckoutContainerModel result = (CheckoutContainerModel) resultOkModel.getResult();
                if (result.isServerDataOk()) {
                    ((DialogDiscountContract.SubView) getView().getSub()).processGetCouponList(result, result.getSeq());
                } else {
                    getView().getMsgBox().showMsg(result.getMessage());
                    // The analytics event with result "0" is sent only for failed refreshes whose
                    // sequence is 1. Failures with other sequences only show the message.
                    if (result.getSeq() == 1) {
                        getView().getAnaly().sendEvent("checkout_bestdiscount_click", "res",
                                String.valueOf(0));
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            case 200:
                // A redeem error hides loading and reports result 1, the same value a rejected
                // coupon sends, while an accepted coupon sends 0.
                getView().getMsgBox().hideLoading();
                ((DialogDiscountContract.SubView) getView().getSub()).sendResultEvent("checkout_code_redeem_result", 1);
                break;
            case 197:
                getView().getMsgBox().hideLoading();
                break;
            default:
                return false;
        }
        return true;
    }

    private void handleCouponResult(CouponModel result) {
        // A null result matches neither branch, so nothing is reported to the view and no event is
        // sent.
        if (result != null  && result.isServerDataOk()) {
            // Refresh params come from the view with the redeemed coupon, 0 and false. The redeem
            // success event is sent right after the refresh starts, before its result arrives.
            RefreshCouponUseCase.RefreshCouponParams requestParam = ((DialogDiscountContract.SubView) getView().getSub())
                    .createRefreshRequestValues(result.getCoupon(), 0, false);
            refreshCouponList(requestParam);
            ((DialogDiscountContract.SubView) getView().getSub()).sendResultEvent("checkout_code_redeem_result", 0);
        } else if (result != null) {
            getView().getMsgBox().hideLoading();
            ((DialogDiscountContract.SubView) getView().getSub()).doVerifyCouponFail(result.getMessage());
            ((DialogDiscountContract.SubView) getView().getSub()).sendResultEvent("checkout_code_redeem_result", 1);
        }
    }

    /**
     * Returns this instance for getSub.
     */
    public DialogDiscountContract.SubPresenter getDiscountSubPresenter() {
        return this;
    }
}
