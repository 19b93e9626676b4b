/*
 * Base for popup choices: keeps the presenter whose view the subclasses use in execute.
 */
package com.selritix.jollychic.ui.pay.result.popup;

import com.selritix.jollychic.ui.pay.result.PaymentResultPresenter;

abstract class PopupAction {

	PaymentResultPresenter presenter;

	PopupAction(PaymentResultPresenter presenter) {
		this.presenter = presenter;
	}

	abstract void execute();
}
