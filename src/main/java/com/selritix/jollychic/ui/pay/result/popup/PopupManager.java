/*
 * Picks exactly one popup action from an order pay result and keeps the guide details for later
 * tip text. A guide SMS message takes priority. Otherwise COD sync selects the bind-phone check,
 * and without it the plain advert dialog is chosen. showPopup runs the chosen action, and
 * dismissCodPopup falls back to the advert only when the bind-phone check was chosen.
 */
package com.selritix.jollychic.ui.pay.result.popup;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selritix.jollychic.ui.pay.result.PaymentResultPresenter;
import com.selritix.jollychic.ui.pay.result.model.GuideDetailModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.Map;

public class PopupManager {

	private PopupAction popupAction;
	private Map<String, GuideDetailModel> guideDetails;

	public PopupManager(PaymentResultPresenter presenter, OrderPayResultContainerModel model, boolean isNeedSyncCod) {
		// The map is kept after construction because the tip getters read keys C and D from it.
		guideDetails = model.getGuideDetails();

		GuideSmsAction guideSmsAction = new GuideSmsAction(presenter, guideDetails);
		if (guideSmsAction.hasGuideMessage()) {
			popupAction = guideSmsAction;

		} else {
			HomeAdvertModel popupAdDetail = model.getPopupAdDetail();
			if (isNeedSyncCod) {
				popupAction = new CodBindPhoneAction(presenter, popupAdDetail);

			} else {
				popupAction = new AdDialogAction(presenter, popupAdDetail);
			}
		}
	}

	public void showPopup() {
		popupAction.execute();
	}

	@Nullable
	public String buildBindMobileTip(String circleCode) {
		GuideDetailModel guideD = guideDetails.get("D");
		// Replaces every "{0}" in guide D's message with the masked code; returns "" when D is
		// absent.
		return guideD != null ? guideD.getGuideMessage().replace("{0}", maskPhone(circleCode)) : "";
	}

	@Nullable
	public String getBindMobileCancelTip() {
		GuideDetailModel guideC = guideDetails.get("C");
		return guideC != null ? guideC.getGuideMessage() : "";
	}

	// Keeps the first 3-4 and last 2-3 characters, masking the middle
	private String maskPhone(String phoneNo) {
		// Empty input, or input of at most 5 characters, gives only "*****". For example, "abcdef"
		// gives "abc*****ef" and "1234567" gives "1234*****567".
		if (TextUtils.isEmpty(phoneNo) || phoneNo.length() <= 5) {
			return "*****";
		}

		return phoneNo.length() < 7 ?
				phoneNo.substring(0, 3) + "*****"+ phoneNo.substring(phoneNo.length() - 2) :
				phoneNo.substring(0, 4) + "*****"+ phoneNo.substring(phoneNo.length() - 3);
	}

	public void dismissCodPopup() {
		// Other action types ignore this call, so a guide SMS popup or an advert popup is never
		// shown a second time.
		if (popupAction instanceof CodBindPhoneAction) {
			((CodBindPhoneAction) popupAction).showAdPopup();
		}
	}
}
