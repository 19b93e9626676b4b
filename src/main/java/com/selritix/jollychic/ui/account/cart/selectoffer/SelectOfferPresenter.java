/*
 * Drives the select offer screen: it keeps the seller promotion chosen for the screen, requests
 * its gift goods a page at a time and sends the chosen goods to the cart. initVariable must run
 * first, since it sets the promotion and the first-good map that the other methods read. Each
 * request runs as a use case, and results come back through onResultOk, which tells them apart by
 * use case tag. It hides the list loading indicator and passes gift lists through
 * PromoteGiftHelper before handing them to the view.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cart.usecase.GroupAddGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.PromoteGiftListUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.base.SelectOfferContact;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectOfferViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

import java.util.HashMap;
import java.util.List;

public class SelectOfferPresenter extends BasePresenter implements SelectOfferContact.SubPresenter{

    /**
     * Set in initVariable, with a new SellerPromotionModel(0) used when params are null, so the
     * title and type checks have an object to read.
     */
    private SellerPromotionModel sellerPromotion;
    /**
     * Maps step number to first good id; shared with PromoteGiftHelper across pages until
     * clearFirstMap empties it.
     */
    private HashMap<Integer, String> firstStepMap;
    /**
     * Created lazily by getPromoteHelper, so code here goes through that accessor rather than the
     * field.
     */
    private PromoteGiftHelper promoteHelper;

    public SelectOfferPresenter(IBaseView sub) {
        super(sub);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Nullable
    @Override
    public Object getTitle() {
        return getTitleResId();
    }

    @Override
    public void initVariable(SelectOfferViewParamsModel paramsModel) {
        firstStepMap = new HashMap<>();
        if (paramsModel != null) {
            sellerPromotion = paramsModel.getSellerPromotionModel();
        } else {
            sellerPromotion = new SellerPromotionModel(0);
        }
    }

    /**
     * Picks the title by promotion type, checking free before special; returns null when neither
     * applies, and getTitle passes that on unchanged.
     */
    @Nullable
    public Integer getTitleResId() {
        if (sellerPromotion.isFreeOfferType()) {
            return R.string.offer_free_select_title;
        }
        if (sellerPromotion.isSpecialOfferType()) {
            return R.string.offer_special_select_title;
        }
        return null;
    }

    @Override
    public void getPromoteList(int pageNum) {
        CartRepository repository = RepositoryProvider.getCartRepository();
        PromoteGiftListUseCase useCase = new PromoteGiftListUseCase(createUseCaseBundle(), repository);
        GetPromoteGiftListParamModel m = getPromoteHelper().createParamModel(sellerPromotion, pageNum);
        executeUseCase(useCase, new PromoteGiftListUseCase.PromoteGiftListParams(m));
    }

    @Override
    public void addPromoteGoodsToCart(List<ShoppingGoodModel> goodList) {
        CartRepository repository = RepositoryProvider.getCartRepository();
        String promoteSn = sellerPromotion != null ? sellerPromotion.getPromoteSn() : "";
        executeUseCase(new GroupAddGoodsUseCase(createUseCaseBundle(), repository),
                new GroupAddGoodsUseCase.GroupAddGoodsParams(ShoppingBagHelper.buildGroupAddToBagParam(
                        goodList, 2, promoteSn)));
    }

    @Override
    public void clearFirstMap() {
        if (firstStepMap != null && firstStepMap.size() > 0) {
            firstStepMap.clear();
        }
    }

    @Override
    public boolean isFreeOffer() {
        return sellerPromotion.isFreeOfferType();
    }

    private PromoteGiftHelper getPromoteHelper() {
        if (promoteHelper == null) {
            promoteHelper = new PromoteGiftHelper();
        }
        return promoteHelper;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel tmpModel) {
        ((SelectOfferContact.SubView) getView().getSub()).hideGetListLoading();
        switch (tmpModel.getUseCaseTag()) {
            case 237:
                PromoteGiftListModel model = (PromoteGiftListModel) tmpModel.getResult();
                if (model.isServerDataOk()) {
                    handleGiftList(model);
                } else {
                    getView().getMsgBox().showErrorMsg(model.getMessage());
                }
                break;
            case 236:
                GroupAddGoodsModel result = (GroupAddGoodsModel) tmpModel.getResult();
                ((SelectOfferContact.SubView) getView().getSub()).processApplyBack(result);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        return false;
    }

    /**
     * Invalid steps are seeded only on the view's first request, and the flag is cleared right
     * after, so later pages keep the existing map and keep marking into it. Marking runs before
     * processGoodList, so the view already sees the step-first flags.
     */
    private void handleGiftList(PromoteGiftListModel model) {
        if (((SelectOfferContact.SubView) getView().getSub()).isFirstRequest()) {
            getPromoteHelper().markInvalidSteps(model, firstStepMap);
            ((SelectOfferContact.SubView) getView().getSub()).setIsFirstRequest(false);
        }
        List<PromoteGiftGoodModel> goodList = model.getGoodList();
        getPromoteHelper().markFirstStepGoods(goodList, firstStepMap);
        ((SelectOfferContact.SubView) getView().getSub()).processGoodList(model, sellerPromotion);
    }

    public SelectOfferContact.SubPresenter getSubPresenter() {
        return this;
    }
}
