/*
 * Declares the view and presenter sides of an offer-selection screen. The presenter is set up from
 * SelectOfferViewParamsModel, loads promotion lists by index and adds chosen goods to the cart.
 * The view receives the gift list with its seller promotion, and the group model returned after
 * adding.
 */
package com.selritix.jollychic.ui.account.cart.base;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectOfferViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

/**
 * Select offer contact
 */
public interface SelectOfferContact {

    interface SubView extends IBaseView.ISubView {

        /**
         * The view owns the first-request flag, and the presenter reads and sets it through these
         * two methods.
         */
        void setIsFirstRequest(boolean isFirstRequest);

        boolean isFirstRequest();

        void hideGetListLoading();

        void processGoodList(PromoteGiftListModel promoteGiftList, SellerPromotionModel seller);

        void processApplyBack(GroupAddGoodsModel groupInfoModel);

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable(SelectOfferViewParamsModel paramsModel);

        void clearFirstMap();

        void addPromoteGoodsToCart(List<ShoppingGoodModel> shoppingGoodModelList);

        /**
         * Declared as Object, so the contract gives callers no title type.
         */
        Object getTitle();

        boolean isFreeOffer();

        void getPromoteList(int index);

    }
}
