/*
 * Refreshes coupon data during checkout. It sends the whole RefreshCouponParams through
 * CartRepository.refreshCoupon, then adjusts the returned CheckoutContainerModel using those same
 * params. The params are filled through chained setters that each return this, so callers set only
 * what they need. Unset ints stay 0, the boolean stays false, and lists and strings stay null.
 * onModelReady turns these request values into model state, and the defaults matter: seqEnabled
 * false zeroes the model's seq, and couponResult 0 becomes -1.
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
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

import java.util.List;

/**
 * 刷新服务器最新的Coupon.
 */

public class RefreshCouponUseCase extends BaseCheckoutUseCase<RefreshCouponUseCase.RefreshCouponParams> {

    public RefreshCouponUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle, cartRepository);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RefreshCouponUseCase.RefreshCouponParams param) {
        // The whole params object goes to the repository; which fields end up in the request is
        // decided there.
        return cartRepository.refreshCoupon(param);
    }

    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean remoteBean, @Nullable CheckoutContainerModel remoteModel) {
        // A null model ends the method, so none of the adjustments below run.
        if(remoteModel == null){
            return;
        }
        // If setSeqEnabled(true) was never called, the model's seq is forced to 0 whatever the
        // server returned.
        if(!getRequestValues().isSeqEnabled()){
            remoteModel.setSeq(0);
        }
        // A request couponResult of 0, which is also the default, sets the model's couponResult to
        // -1. Any other value, for example setCouponResult(2), leaves the model's couponResult
        // untouched.
        if(getRequestValues().getCouponResult() == 0){
            remoteModel.setCouponResult(-1);
        }
        // Copied from the request unchanged; it is 0 if the caller never set it.
        remoteModel.setClickCouponPosition(getRequestValues().getClickCouponPosition());
        // Inherited from BaseCheckoutUseCase; it runs last, after seq, couponResult and the
        // clicked position are set.
        applyCurrencyFormat(remoteModel);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, distinct from the others in these files.
        return 197;
    }

    /**
     * Has no constructor arguments and is built by chaining setters, e.g. new
     * RefreshCouponParams().setCouponCode(code).setSeqEnabled(true). A setter that is never called
     * leaves its field at the Java default.
     */
    public final static class RefreshCouponParams implements AbsUseCase.RequestValues {

        private List<String> couponCodes;
        private int addressId;
        private int shippingType;
        private String couponCode;
        private int couponType;
        private List<Integer> couponIds;
        private int seq;
        private int skuNum;
        private int couponLimit;
        /**
         * onModelReady compares this with 0, so leaving it unset has the same effect as setting 0
         * explicitly.
         */
        private int couponResult;
        private int clickCouponPosition;
        /**
         * Defaults to false, which means the model's seq is zeroed unless the caller turns this
         * on.
         */
        private boolean seqEnabled;

        public int getSeq() {
            return seq;
        }

        /**
         * Returns this so that calls can be chained; the other setters in this class follow the
         * same pattern.
         */
        public RefreshCouponParams setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        public int getCouponResult() {
            return couponResult;
        }

        public RefreshCouponParams setCouponResult(int couponResult) {
            this.couponResult = couponResult;
            return this;
        }

        public int getCouponType() {
            return couponType;
        }

        public RefreshCouponParams setCouponType(int couponType) {
            this.couponType = couponType;
            return this;
        }

        public List<Integer> getCouponIds() {
            return couponIds;
        }

        public RefreshCouponParams setCouponIds(List<Integer> couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public RefreshCouponParams setSkuNum(int skuNum) {
            this.skuNum = skuNum;
            return this;
        }

        public int getCouponLimit() {
            return couponLimit;
        }

        public RefreshCouponParams setCouponLimit(int couponLimit) {
            this.couponLimit = couponLimit;
            return this;
        }

        public int getClickCouponPosition() {
            return clickCouponPosition;
        }

        public RefreshCouponParams setClickCouponPosition(int clickCouponPosition) {
            this.clickCouponPosition = clickCouponPosition;
            return this;
        }

        public List<String> getCouponCodes() {
            return couponCodes;
        }

        public RefreshCouponParams setCouponCodes(List<String> couponCodes) {
            this.couponCodes = couponCodes;
            return this;
        }

        public RefreshCouponParams setShippingType(int shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public RefreshCouponParams setAddressId(int addressId) {
            this.addressId = addressId;
            return this;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public RefreshCouponParams setCouponCode(String couponCode) {
            this.couponCode = couponCode;
            return this;
        }

        public int getShippingType() {
            return shippingType;
        }

        public int getAddressId() {
            return addressId;
        }

        public boolean isSeqEnabled() {
            return seqEnabled;
        }

        public RefreshCouponParams setSeqEnabled(boolean seqEnabled) {
            this.seqEnabled = seqEnabled;
            return this;
        }
    }

}
