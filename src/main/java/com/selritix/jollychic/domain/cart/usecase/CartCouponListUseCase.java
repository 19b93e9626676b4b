/*
 * Loads the cart's coupon list through CartRepository and prepares it for display. executeUseCase
 * casts its request values to CartCouponListParams and hands them to the repository. buildModel
 * parses the response straight into a CartCouponListModel. onModelReady then walks that model: it
 * applies the currency to each coupon and goods entry and fills selectedNum for coupons that have
 * goods. processCouponList reads the cart ids back through getRequestValues, so the request values
 * must be a CartCouponListParams or that cast fails.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponListModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.List;

/**
 * Get coupon list use case
 */
public class CartCouponListUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public CartCouponListUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object request) {
        // The request argument is cast to DefaultRemoteBean, but parseCouponList does not read it;
        // the model comes only from the response body.
        return parseCouponList(entity, (DefaultRemoteBean) request);
    }

    @Override
    protected void onModelReady(@Nullable Object remoteBean, @Nullable Object model) {
        // Both casts assume the model is the CartCouponListModel built by buildModel; a null model
        // is allowed and ends processing early.
        processCouponList((DefaultRemoteBean)remoteBean, (CartCouponListModel) model);
    }

    @UseCase
    @Override
    protected short getTag() {
        // This tag differs from every other getTag value among these cart use cases.
        return 229;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchCouponList((CartCouponListParams)requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchCouponList(CartCouponListParams params){
        return cartRepository.getCartCouponList(params);
    }

    protected CartCouponListModel parseCouponList(@NonNull ResponseVolleyOkEntity<String> okEntity, DefaultRemoteBean requestBean) {
        return parseRemoteModel(okEntity, CartCouponListModel.class);
    }

    protected void processCouponList(@Nullable DefaultRemoteBean remoteBean, @Nullable CartCouponListModel model){
        // Nothing to do when there is no model or its coupon list is empty.
        if (model == null || !CollectionUtil.isNotEmpty(model.getCouponList())) {
            return;
        }

        List<String> cartIds = ((CartCouponListParams)getRequestValues()).getCartIds();

        String currency = model.getCurrency();
        for (CartCouponModel couponModel : model.getCouponList()) {

            // Currency is applied to every coupon, including those skipped below for having no
            // goods, which keep whatever selectedNum the parse gave them.
            BusinessUtils.setModelCurrency(couponModel, currency);

            if (couponModel == null || !CollectionUtil.isNotEmpty(couponModel.getGoodsList())) {
                continue;
            }

            int selectedNum = countSelectedGoods(currency, cartIds, couponModel.getGoodsList());
            couponModel.setSelectedNum(selectedNum);
        }
    }

    /**
     * An entry is marked unselected when it is select-enabled and its cartId is in a non-empty
     * cartIds list. Every other entry is marked selected and its getGoodsNumber is added to the
     * sum. Example: A (enabled, cartId in cartIds, 2 pieces) is unselected and B (not enabled, 3
     * pieces) is selected, so the result is 3. With empty cartIds, every entry is selected and
     * counted.
     */
    private int countSelectedGoods(@NonNull String currency, @Nullable List<String> cartIds, @NonNull List<CartCouponGoodsModel> goodsList){
        int selectedNum = 0;
        for (CartCouponGoodsModel goodsModel : goodsList) {
            if (goodsModel.isSelectEnable() && !CollectionUtil.isEmpty(cartIds) && cartIds.contains(goodsModel.getCartId())) {
                goodsModel.setSelected(false);
            } else {
                goodsModel.setSelected(true);
                selectedNum += goodsModel.getGoodsNumber();
            }

            BusinessUtils.setModelCurrency(goodsModel, currency);
        }

        return selectedNum;
    }

    public static final class CartCouponListParams implements AbsUseCase.RequestValues {

        /**
         * Cart ids read back in processCouponList to decide which goods entries are marked
         * unselected.
         */
        private List<String> cartIds;
        private int          type;

        public CartCouponListParams(List<String> cartIds, int type) {
            this.cartIds = cartIds;
            this.type = type;
        }

        public List<String> getCartIds() {
            return cartIds;
        }

        public int getType() {
            return type;
        }

    }

}
