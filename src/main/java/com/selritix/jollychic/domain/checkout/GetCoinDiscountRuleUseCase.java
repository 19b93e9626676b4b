/*
 * Fetches the help rule for the coin discount and records which rule type was asked for.
 * executeUseCase passes the int rule type to CartRepository.getHelpRule. buildModel parses the
 * response body directly into a CoinDiscountRuleModel, ignoring the bean argument. onModelReady
 * copies the requested rule type onto the model, so the model carries the type it was fetched for.
 */
package com.selritix.jollychic.domain.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;

/**
 * 获取金币抵用的规则.
 */

public class GetCoinDiscountRuleUseCase extends VolleyUseCase<GetCoinDiscountRuleUseCase.RuleTypeParams, DefaultRemoteBean, CoinDiscountRuleModel> {

    private CartRepository cartRepository;

    public GetCoinDiscountRuleUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RuleTypeParams param){
        // Only the int rule type is sent; the params holder itself does not reach the repository.
        return cartRepository.getHelpRule(param.getRuleType());
    }

    @Override
    protected CoinDiscountRuleModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, DefaultRemoteBean remoteBean) {
        // The remoteBean argument is unused; the model comes straight from the raw response.
        return parseRemoteModel(responseEntity, CoinDiscountRuleModel.class);
    }

    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean remoteBean, @Nullable CoinDiscountRuleModel remoteModel) {
        if(remoteModel == null){
            return;
        }
        // The rule type is taken from the request values, not the response, so the stored type
        // always matches what was asked for.
        remoteModel.setRuleType(getRequestValues().getRuleType());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, unique among these files.
        return 196;
    }

    /**
     * Wraps the single int rule type, which is set in the constructor and has no setter.
     */
    public final static class RuleTypeParams implements AbsUseCase.RequestValues {

        private int ruleType;

        public RuleTypeParams(int ruleType) {
            this.ruleType = ruleType;
        }

        public int getRuleType() {
            return ruleType;
        }

    }

}
