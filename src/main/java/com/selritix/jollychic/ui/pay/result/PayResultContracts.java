/*
 * Pairs the coin discount sub presenter, which requests the rule, with the sub view that shows its
 * content text.
 */
package com.selritix.jollychic.ui.pay.result;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public class PayResultContracts {

	interface CoinDiscountSubPresenter extends IBasePresenter.ISubPresenter {

		void loadCoinDiscountRule();
	}



	interface CoinDiscountSubView extends IBaseView.ISubView {

		void showCoinDiscount(String content);
	}
}
