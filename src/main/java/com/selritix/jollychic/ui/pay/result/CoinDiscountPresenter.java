/*
 * Fetches the coin discount rule through GetCoinDiscountRuleUseCase and shows it on the payment
 * result screen. loadCoinDiscountRule starts the request, and the success result later arrives in
 * onResultOk under tag 196. There, ok server data sends the rule content to the sub view;
 * otherwise the server message is shown. getSub and asSubPresenter both return this same object as
 * the sub presenter.
 */
package com.selritix.jollychic.ui.pay.result;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase;
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase.RuleTypeParams;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;

public class CoinDiscountPresenter extends BasePresenter implements PayResultContracts.CoinDiscountSubPresenter {

	@Override
	public IBasePresenter.ISubPresenter getSub() {
		return asSubPresenter();
	}

	public CoinDiscountPresenter(IBaseView view) {
		super(view);
	}



	@Override
	public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
		// Loading is hidden for every success result, including results with tags this presenter
		// does not handle.
		getView().getMsgBox().hideLoading();

		if (resultOkModel.getUseCaseTag() != 196) {
			return false;
		}

		CoinDiscountRuleModel result = (CoinDiscountRuleModel) resultOkModel.getResult();
		// The result is cast to CoinDiscountRuleModel only after the tag check, so other use
		// cases' results are never cast here.
		if (result.isServerDataOk()) {
			((PayResultContracts.CoinDiscountSubView)getView().getSub()).showCoinDiscount(result.getContent());

		} else {
			getView().getMsgBox().showMsg(result.getMessage());
		}

		return true;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
		// Returns false for every error tag, so no failure is consumed by this presenter.
		return false;
	}

	@Override
	public void loadCoinDiscountRule() {
		CartRepository cartRepository = RepositoryProvider.getCartRepository();

		// Sends rule type value 2; the result comes back through onResultOk under tag 196.
		RuleTypeParams requestValues = new RuleTypeParams(2);
		executeUseCase(new GetCoinDiscountRuleUseCase(createUseCaseBundle(), cartRepository), requestValues);
	}

	public PayResultContracts.CoinDiscountSubPresenter asSubPresenter() {
		return this;
	}
}
