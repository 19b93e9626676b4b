/*
 * Runs the cart coupon dialog's two server calls, loading the coupon list and receiving one
 * coupon, and hands each outcome back to the view's sub interface. A request method shows the
 * loading box and starts a use case through executeUseCase. The outcome arrives in onResultOk or
 * onResultError, which hide the loading box first and then dispatch on the use case tag. A failed
 * list load passes null to the view, and a failed receive reports failure so the view can reload
 * the list.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponListModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CouponParamsModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

import java.util.List;

public class CartCouponPresenter extends BasePresenter<CouponParamsModel, CartCouponDialogContract.SubPresenter,
		CartCouponDialogContract.SubView> implements CartCouponDialogContract.SubPresenter{

	/**
	 * Returns this presenter itself, since it implements the sub interface directly.
	 */
	@Override
	public CartCouponDialogContract.SubPresenter getSub(){
		return getSubPresenter();
	}

	public CartCouponPresenter(IBaseView baseView){
		super(baseView);
	}

	// 171: 领取优惠券, 229: 购物车优惠券列表
	@Override
	public boolean onResultOk(@NonNull ResultOkModel result){
		// Every branch, including unknown tags, returns true, so each result counts as handled
		// here.
		getView().getMsgBox().hideLoading();

		Object resultObj = result.getResult();
		switch(result.getUseCaseTag()){
			case 171:
				handleReceiveResult((ReceiveCouponModel) resultObj);
			return true;
			case 229:
				handleCouponList((CartCouponListModel) resultObj);
			return true;
			default:
			return true;
		}
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel error){
		// A failed list request passes null to the view, which the dialog treats like an empty
		// list and closes on.
		getView().getMsgBox().hideLoading();

		switch(error.getUseCaseTag()){
			case 171:
				getView().getSub().receivedCouponFail();
			return true;
			case 229:
				getView().getSub().getCouponList(null);
				CustomToast.showToast(R.string.m_base_net_error_tip);
			return true;
			default:
			return true;
		}
	}

	@Override
	public void requestCouponList(List<String> unSelectGoodsIds, int pageTag){
		getView().getMsgBox().showLoading();

		// Each call builds a fresh use case over the cart repository, with the unselected ids and
		// page tag as its params.
		executeUseCase(new CartCouponListUseCase(createUseCaseBundle(), RepositoryProvider.getCartRepository()),
				new CartCouponListUseCase.CartCouponListParams(unSelectGoodsIds, pageTag));
	}

	@Override
	public void receiveCoupon(String promoteSn, int selectIndex){
		getView().getMsgBox().showLoading();

		GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
		ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues requestValues =
				new ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues(promoteSn);
		// Keeps the row index with the request, and the dialog finds the row to update from the
		// result's select index.
		requestValues.setSelectIndex(selectIndex);

		executeUseCase(new ReceiveGoodsCouponUseCase(createUseCaseBundle(), repository), requestValues);
	}

	private void handleCouponList(CartCouponListModel couponLists){
		// A reply the server marks not ok is handled like a failure: its message is toasted and
		// null goes to the view.
		if(couponLists.isServerDataOk()){
			getView().getSub().getCouponList(couponLists.getCouponList());
		}else{
			CustomToast.showToast(couponLists.getMessage());
			getView().getSub().getCouponList(null);
		}
	}

	private void handleReceiveResult(ReceiveCouponModel receiveResult){
		// A refused receive first reports failure, which makes the dialog reload the list, and
		// then toasts the server message.
		if(receiveResult.isServerDataOk()){
			getView().getSub().receivedCouponSuccess(receiveResult);
		}else{
			getView().getSub().receivedCouponFail();
			CustomToast.showToast(receiveResult.getMessage());
		}
	}

	public CartCouponDialogContract.SubPresenter getSubPresenter(){
		return this;
	}

}
