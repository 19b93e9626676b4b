/*
 * Declares the view and presenter sides of the shopping bag screen. The presenter loads cart
 * details, runs checkout, deletes goods or moves them to the wishlist, edits a cart item, and
 * saves or loads unselected cart ids. The view receives each outcome through callbacks such as
 * doGetCartListSuccess, goToCheckoutFragment, processDeleteOrWish and onServerErr. It also exposes
 * its own state back through getUnSelectedCartIds and getRecordModel.
 */
package com.selritix.jollychic.ui.account.cart.base;

import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.entity.CartCouponEntranceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

import java.util.ArrayList;
import java.util.List;

public interface ShoppingBagContract {

    interface SubView extends IBaseView.ISubView {

        void goToCheckoutFragment(CheckoutContainerModel checkoutContainerModel);

        void sendCheckoutEvent(CheckoutContainerModel checkModel);

        void sendCouponDialogMessage(ArrayList<CartCouponModel> cartCouponModelList);

        void hideBagListLoading();

        void doGetCartListSuccess(CartContainerModel cartContainerModel, CartRecommendGoodsModel recommendGoodsModel);

        void onServerErr(ResultErrorModel resultErrorModel);

        List<String> getUnSelectedCartIds();

        SellerRecordModel getRecordModel();

        /**
         * One callback serves both actions, and isDel tells a delete from a move to the wishlist.
         * A failure of either goes to processDeleteOrWishError with a message.
         */
        void processDeleteOrWish(boolean isDel);

        void processDeleteOrWishError(String msg);

        void quitEditStatus();

        void setIsFirstNet(boolean isFirstNet);

        void showCouponEntrance(CartCouponEntranceBean dealCouponCount);

        void resetCouponEntranceState();

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestCartCheckout(CartCheckoutParamModel checkoutParamModel);

        /**
         * There are two entry points for cart details: one with no arguments, and one that takes
         * explicit GetCartDetailUseCase parameters.
         */
        void requestCartDetail();

        void requestCartDetail4Param(GetCartDetailUseCase.CartDetailParams params);

        void requestDeleteGood(DeleteGoodsParamModel deleteGoodsParamModel);

        void requestMoToWish(MoveToWishParamModel MoveToWishParamModel);

        void requestEditCartGood(AddOrEditCartRequestParams editRequestParams);

        void setShowCouponDialog(boolean isShowCouponDialog);

        /**
         * These are synchronous getters, unlike the request methods, which report back only
         * through view callbacks.
         */
        CartContainerModel getContainerModel();

        double getOrderTotal();

        /**
         * Saving takes the list directly, but the load method returns void. Loaded ids therefore
         * have to reach the caller through some other path than a return value.
         */
        void saveUnSelectCartIds2DB(List<String> list);

        void getUnSelectCartIds4DB();

    }
}
