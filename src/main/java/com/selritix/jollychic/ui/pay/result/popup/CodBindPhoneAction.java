/*
 * Starts the COD phone-bind check when executed and keeps the advert, so that showAdPopup can show
 * it later if the bind dialog is not needed.
 */
package com.selritix.jollychic.ui.pay.result.popup;

import com.selritix.jollychic.ui.pay.result.PaymentResultPresenter;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

public class CodBindPhoneAction extends PopupAction {

	private HomeAdvertModel advert;

	CodBindPhoneAction(PaymentResultPresenter presenter, HomeAdvertModel advert) {
		super(presenter);
		this.advert = advert;
	}

	@Override
	void execute() {
		presenter.checkCodBindPhone();
	}

	void showAdPopup() {
		new AdDialogAction(presenter, advert).execute();
	}
}
