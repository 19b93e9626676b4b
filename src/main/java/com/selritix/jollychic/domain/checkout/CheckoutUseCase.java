/*
 * Requests checkout from the shopping bag, then adjusts the returned CheckoutContainerModel with
 * client-side state. This class chooses the repository call (requestCheckoutV4 with the whole
 * CheckoutParams) and overrides onModelReady; cartRepository and the other steps come from
 * BaseCheckoutUseCase. onModelReady reads the request values again: the sku and goods number come
 * from the request param, and the selected auth card and the expanded state come from an optional
 * CheckoutRecordModel. That record only takes effect if setCheckoutRecord was called before the
 * response arrives.
 */
package com.selritix.jollychic.domain.checkout;

import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.cart.usecase.BaseCheckoutUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;

import java.util.ArrayList;

/**
 * Request checkout from the shopping bag.
 */
public class CheckoutUseCase extends BaseCheckoutUseCase<CheckoutUseCase.CheckoutParams> {

    public CheckoutUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle, cartRepository);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(CheckoutUseCase.CheckoutParams param) {
        // Sends the full params object, unlike the cart use cases, which unwrap a single model.
        return cartRepository.requestCheckoutV4(param);
    }

    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean remoteBean, @Nullable CheckoutContainerModel remoteModel) {
        // The base handling runs first, before the null check, so it runs even when the model is
        // null.
        super.onModelReady(remoteBean, remoteModel);
        if(remoteModel == null){
            return;
        }

        CoinInfoModel coinInfo = remoteModel.getCoinInfo();
        if (coinInfo != null) {
            // Coins are marked as chosen only when both flags are exactly 1. For example,
            // isAvailable 1 with useCoinsSuccessFlag 0 gives false, and so does any other pair of
            // values.
            coinInfo.setChoosed(coinInfo.getIsAvailable() == 1 && coinInfo.getUseCoinsSuccessFlag() == 1);
        }
        // Sku and goods number are copied from the request, not the response, so the model keeps
        // what was asked for. This needs a non-null request param.
        remoteModel.setSkuId(getRequestValues().getRequestParam().getSkuId());
        remoteModel.setGoodsNum(getRequestValues().getRequestParam().getGoodsNumber());
        PaymentMethodModel usePaymentInfo = remoteModel.getUsePaymentInfo();
        // Card selection and the expanded state are applied only when the server returned online
        // payment info; otherwise both steps are skipped.
        if(usePaymentInfo != null && usePaymentInfo.getOnlinePayment() != null){
            OnLinePayMethodModel onlinePayment = usePaymentInfo.getOnlinePayment();
            // When no checkout record was set, -1 is passed to applyPaymentSelection as the card
            // id.
            int selectedAuthCardId = getRequestValues().getCheckoutRecord() == null ? -1 : getRequestValues().getCheckoutRecord().getSelectedAuthCardId();
            applyPaymentSelection(remoteModel, selectedAuthCardId);
            // The online payment section stays collapsed unless a record exists and reports it as
            // expanded, so a checkout with no record starts collapsed.
            boolean isExpanded = getRequestValues().getCheckoutRecord() != null && getRequestValues().getCheckoutRecord().isOnlinePaymentExpanded();
            onlinePayment.setExpanded(isExpanded);
        }
    }

    @Override
    @UseCase
    protected short getTag() {
        return 198;
    }

    /**
     * requestParam and selectedIds are fixed at construction. checkoutRecord is optional and is
     * attached later through its setter.
     */
    public static final class CheckoutParams implements AbsUseCase.RequestValues {

        private RequestCheckoutParamModel requestParam;
        private CheckoutRecordModel checkoutRecord;
        private ArrayList<String> selectedIds;

        public CheckoutParams(RequestCheckoutParamModel requestParam, ArrayList<String> selectedIds) {
            this.requestParam = requestParam;
            this.selectedIds = selectedIds;
        }

        public void setCheckoutRecord(CheckoutRecordModel checkoutRecord) {
            this.checkoutRecord = checkoutRecord;
        }

        public CheckoutRecordModel getCheckoutRecord() {
            return checkoutRecord;
        }

        public RequestCheckoutParamModel getRequestParam() {
            return requestParam;
        }

        public ArrayList<String> getSelectedIds() {
            return selectedIds;
        }
    }

}
