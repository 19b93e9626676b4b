/*
 * Picks an SMS guide dialog from a guide details map keyed "A", "B" and "C".
 */
package com.selritix.jollychic.ui.pay.result.popup;

import com.selritix.jollychic.ui.pay.result.PaymentResultContract;
import com.selritix.jollychic.ui.pay.result.PaymentResultPresenter;
import com.selritix.jollychic.ui.pay.result.model.GuideDetailModel;

import java.util.Map;

public class GuideSmsAction extends PopupAction {

	private Map<String, GuideDetailModel> guideDetails;

	GuideSmsAction(PaymentResultPresenter presenter, Map<String, GuideDetailModel> guideDetails) {
		super(presenter);

		this.guideDetails = guideDetails;
	}

	boolean hasGuideMessage() {
		// True when key A or key B is present; PopupManager uses this to prefer this action over
		// any advert.
		return guideDetails.get("A") != null
				|| guideDetails.get("B") != null;
	}

	@Override
	public void execute() {
		// A takes priority: its message opens the SMS notify dialog and B is ignored. Otherwise B
		// opens the bind-phone dialog, with C's message as an optional second text or null. With
		// neither key present, nothing is shown.
		GuideDetailModel detailA = guideDetails.get("A");
		if (detailA != null) {
			((PaymentResultContract.SubView)presenter.getView().getSub()).showSmsNotifyDialog(detailA.getGuideMessage());

		} else {
			GuideDetailModel detailB = guideDetails.get("B");
			GuideDetailModel detailC = guideDetails.get("C");

			if (detailB != null) {
				((PaymentResultContract.SubView)presenter.getView().getSub()).showBindPhone4SmsDialog(detailB.getGuideMessage(),
						detailC != null ? detailC.getGuideMessage() : null);
			}
		}
	}
}
