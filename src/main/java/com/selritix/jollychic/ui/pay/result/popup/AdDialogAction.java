/*
 * Shows the stored advert in the sub view's ad dialog when executed; PopupManager picks this
 * action when there is no guide message and no COD sync.
 */
package com.selritix.jollychic.ui.pay.result.popup;

import com.selritix.jollychic.ui.pay.result.PaymentResultContract;
import com.selritix.jollychic.ui.pay.result.PaymentResultPresenter;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

public class AdDialogAction extends PopupAction {

	private HomeAdvertModel advert;

	AdDialogAction(PaymentResultPresenter presenter, HomeAdvertModel advert) {
		super(presenter);
		this.advert = advert;
	}

	@Override
	public void execute() {
		((PaymentResultContract.SubView) presenter.getView().getSub()).showAdDialog(advert);
	}
}
