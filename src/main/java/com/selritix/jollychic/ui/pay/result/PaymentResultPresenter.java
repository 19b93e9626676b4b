/*
 * Drives the payment result screen. getOrderPayResult fetches the order result (tag 157), whose
 * handler stores the source order id, builds a PopupManager that picks and shows one popup,
 * requests the coupon ad (tag 158), refreshes the view and, for a COD order under review,
 * schedules auditRunnable. When that delay ends and the view is still active, the COD audit result
 * (tag 156) is fetched and shown with the stored source order id. Phone binding runs through
 * checkCodBindPhone (tag 204) and bindCodPhone (tag 206), whose handlers open dialogs or fall back
 * to the ad popup. destroy cancels any pending audit run.
 */
package com.selritix.jollychic.ui.pay.result;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.CouponRepository;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase.CodAuditRequestValues;
import com.selritix.jollychic.domain.pay.result.OrderPayResultUseCase;
import com.selritix.jollychic.domain.pay.result.OrderPayResultUseCase.OrderPayResultRequestValues;
import com.selritix.jollychic.domain.pay.result.PayResultCouponUseCase;
import com.selritix.jollychic.domain.pay.result.PayResultCouponUseCase.PayResultCouponRequestValues;
import com.selritix.jollychic.domain.usecase.profile.CheckCodBindPhoneUseCase;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase.PhoneBindCodValues;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.profile.model.CheckCodBindPhoneModel;
import com.selritix.jollychic.ui.account.profile.model.PhoneBindCodModel;
import com.selritix.jollychic.ui.pay.result.popup.PopupManager;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

public class PaymentResultPresenter extends BasePresenter implements PaymentResultContract.SubPresenter {

	/**
	 * Set from a successful order pay result and passed along with the audit result to
	 * refreshNoteView; it stays 0 until then.
	 */
	private int sourceOrderId = 0;
	/**
	 * Created only by a successful order pay result, so it is null before that; the two tip
	 * getters check for this.
	 */
	private PopupManager popupHelper;
	/**
	 * One instance is stored so that the runnable scheduled in handleOrderPayResult is the same
	 * object that destroy cancels.
	 */
	private Runnable auditRunnable;



	@Override
	public IBasePresenter.ISubPresenter getSub() {
		return asSubPresenter();
	}

	PaymentResultPresenter(IBaseView view) {
		super(view);
        this.auditRunnable = this::onAuditTimeout;
    }

	@Override
	public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
		int useCaseTag = resultOkModel.getUseCaseTag();

		// Returns true for the five tags this presenter issues and false for any other tag.
		switch (useCaseTag) {
			case 156:
				handleCodAudit((CodAuditResultModel) resultOkModel.getResult());
				break;
			// Initial loading is hidden before the handler runs, so it ends even when the server
			// data is not ok.
			case 157:
				((PaymentResultContract.SubView) getView().getSub()).hideInitialLoading();
				handleOrderPayResult(resultOkModel);
				break;
			case 158:
				handlePayResultCoupon(resultOkModel);
				break;
			case 206:
				handlePhoneBindCod((PhoneBindCodModel) resultOkModel.getResult());
				break;
			case 204:
				handleCheckCodBindPhone((CheckCodBindPhoneModel) resultOkModel.getResult());
				break;
			default:
				return false;
		}

		return true;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
		// Errors for tags 156 and 158 are consumed with no action. Tag 157 hides the initial
		// loading, 206 hides the loading box, and 204 falls back to the ad popup when the COD bind
		// action was chosen.
		int useCaseTag = resultErrorModel.getUseCaseTag();

		switch (useCaseTag) {
			case 156:

				break;
			case 157:
				((PaymentResultContract.SubView) getView().getSub()).hideInitialLoading();
				break;
			case 158:

				break;
			case 206:
				getView().getMsgBox().hideLoading();
				break;
			case 204:
				popupHelper.dismissCodPopup();
				break;
			default:
				return false;
		}

		return true;
	}

	@Override
	public void destroy() {
		super.destroy();
		// The pending audit query is cancelled so it cannot fire after destroy; clearing the field
		// turns a second destroy into a no-op.
		if (auditRunnable != null) {
			MainThreadExecutor.getInstance().cancel(auditRunnable);
			auditRunnable = null;
		}
	}

	@Override
	public void getOrderPayResult(String orderNumber) {
		PayRepository payRepository = RepositoryProvider.getPayRepository();

		OrderPayResultRequestValues requestValues = new OrderPayResultRequestValues(orderNumber);
		executeUseCase(new OrderPayResultUseCase(createUseCaseBundle(), payRepository), requestValues);
	}

	@Override
	public String getShipAddressStr(OrderUserInfoModel userInfoModel) {
		// The result has the form address[, district], city, province[, post], country. For
		// example, address "A" with no district, city "C", province "P", post "123" and country
		// "K" gives "A, C, P, 123, K".
		String district = "";
		if (userInfoModel.getDistrict() != null && !AddressUtil.isDistrictEmpty(
				getActivityCtx(), userInfoModel.getDistrict(), userInfoModel.getDistrictName())) {
			district = ", " + userInfoModel.getDistrictName();
		}
		// An empty or null post is left out together with its comma.
		String post = TextUtils.isEmpty(userInfoModel.getPost()) ? "" : ", " + userInfoModel.getPost();

		return userInfoModel.getAddress() + district + ", "
				+ userInfoModel.getCityName() + ", "
				+ userInfoModel.getProvinceName() + post + ", "
				+ userInfoModel.getCountryName();
	}

	@Override
	public void checkCodBindPhone() {
		executeUseCase(new CheckCodBindPhoneUseCase(createUseCaseBundle(), RepositoryProvider.getProfileRepository()));
	}

	@Override
	public void bindCodPhone(boolean selected) {
		// The checkbox state is sent as 1 or 0, together with the order id read from the sub view.
		PhoneBindCodValues requestValues = new PhoneBindCodValues(
				selected ? 1 : 0,
				((PaymentResultContract.SubView) getView().getSub()).getOrderId());

		executeUseCase(new PhoneBindCodUseCase(createUseCaseBundle(), RepositoryProvider.getProfileRepository()),
				requestValues);
	}

	@Override
	@Nullable
	public String getBindMobileSuccessTip(String circleCode) {
		// The field is read once into a local, and "" is returned until an order result has
		// created the helper.
		PopupManager helper = this.popupHelper;
		return helper != null ? helper.buildBindMobileTip(circleCode) : "";
	}

	@Override
	public String getBindMobileCancelTip() {
		PopupManager helper = this.popupHelper;
		return helper != null ? helper.getBindMobileCancelTip() : "";
	}

	/**
	 * The result of this request comes back as tag 158 and is handled by handlePayResultCoupon.
	 */
	private void queryCoupon(String orderNumber) {
		CouponRepository couponRepository = RepositoryProvider.getCouponRepository();
		PayResultCouponRequestValues requestValues = new PayResultCouponRequestValues(orderNumber);
		executeUseCase(new PayResultCouponUseCase(createUseCaseBundle(), couponRepository), requestValues);
	}

	private void handleOrderPayResult(ResultOkModel resultModel) {
		OrderPayResultContainerModel model = (OrderPayResultContainerModel) resultModel.getResult();
		// Non-ok data leaves every state unchanged: no popup, no coupon query, no view refresh and
		// no audit timer.
		if (!model.isServerDataOk()) {
			return;
		}

		sourceOrderId = model.getSourceOrderId();
		// needSyncCod from the view, together with the guide details in the model, decides which
		// popup action PopupManager picks.
		popupHelper = new PopupManager(this, model, ((PaymentResultContract.SubView) getView().getSub()).needSyncCod());
		popupHelper.showPopup();

		// The coupon query uses the order id from the view, not from the model.
		queryCoupon(((PaymentResultContract.SubView) getView().getSub()).getOrderId());
		((PaymentResultContract.SubView) getView().getSub()).refreshPayResultView(model);

		// COD order still in review: query the audit result again after the server-given delay (seconds)
		if (model.getIsCodOrderInReview() == 1) {
			// For example, a delay of 2.5 gives 2500 ms; the int cast truncates any fraction of a
			// millisecond.
			MainThreadExecutor.getInstance().executeDelayed(auditRunnable, (int) (model.getDelayTimeForAuditResult() * 1000.0f));
		}
	}

	private void loadGuideDetail() {
		// Fetches the COD audit result for the view's order id; the result is handled under tag
		// 156.
		CodAuditRequestValues requestValues = new CodAuditRequestValues(((PaymentResultContract.SubView) getView().getSub()).getOrderId());
		executeUseCase(new GetCodAuditResultUseCase(createUseCaseBundle(), RepositoryProvider.getOrderRepository()), requestValues);
	}

	private void handlePayResultCoupon(ResultOkModel resultModel) {
		PayResultCouponContainerModel model = (PayResultCouponContainerModel) resultModel.getResult();
		// Non-ok coupon data shows nothing and reports no error.
		if (!model.isServerDataOk()) {
			return;
		}

		((PaymentResultContract.SubView) getView().getSub()).showCouponAd(model);
	}

	private void handleCodAudit(CodAuditResultModel model) {
		// Non-ok audit data leaves the note view as it is.
		if (model.isServerDataOk()) {
			((PaymentResultContract.SubView) getView().getSub()).refreshNoteView(model, sourceOrderId);
		}
	}

	private void handleCheckCodBindPhone(CheckCodBindPhoneModel model) {
		// The bind dialog opens only for ok data with the flag set to 1. Any other outcome falls
		// back to the ad popup, but only if the COD bind action was the chosen popup.
		if (model.isServerDataOk() && model.getIsPhoneBindCod() == 1) {
			((PaymentResultContract.SubView) getView().getSub()).showCodBindPhoneDialog();

		} else {
			popupHelper.dismissCodPopup();
		}
	}

	private void handlePhoneBindCod(PhoneBindCodModel model) {
		// Loading is hidden first, so it also ends when the flag is not 1 and the method returns
		// without showing anything.
		getView().getMsgBox().hideLoading();

		if (model.getIsPhoneBindCod() != 1) {
			return;
		}

		// With the flag at 1, ok data shows the bound phone number; otherwise the server message
		// is shown as an error.
		if (model.isServerDataOk()) {
			((PaymentResultContract.SubView) getView().getSub()).showBindPhoneResultDialog(model.getPhoneNum());

		} else {
			getView().getMsgBox().showErrorMsg(model.getMessage());
		}
	}

    private void onAuditTimeout() {
        // The delayed run checks the view, so no request starts for a screen that is gone or
        // inactive.
        if (getView() != null && getView().isActive()) {
            loadGuideDetail();
        }
    }

	public PaymentResultContract.SubPresenter asSubPresenter() {
		return this;
	}
}
