/*
 * Shows the result screen for a cash-on-delivery order: the order number, the amount lines, note
 * rows taken from settings, and a shipping notice fetched from the server. getInstance packs the
 * arguments that initVariable reads back. bindData fills the amounts from one of two layouts, then
 * shows a loading dialog and requests the pay result for mOrderId. A successful pay-result
 * response reaches onServerOkResponseFastJson, which dismisses the loading dialog and shows or
 * hides the shipping tip. doBack picks which screens to pop back to from mPayInfo and
 * mRequestCode.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.CodInfoEntity;
import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.data.entity.serial.ShippingNoticeEntity;
import com.selritix.jollychic.data.entity.server.OrderPayResultContainerEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.payment.FragmentPayNative;
import com.ll.lib.log.ToolLog;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 现金支付结果
 */
public class FragmentPaymentResultCod extends BaseFragment{

	/**
	 * Returned by getTagClassName; doBack likewise passes other screens' TAG values to
	 * popBackJumpForResult.
	 */
	public static final String TAG = "Jollychic:" + FragmentPaymentResultCod.class.getSimpleName();
	
	/**
	 * Null chooses the FragmentPayCodConfirm/FragmentPayNative tags in doBack; when it is present
	 * and has a COD mode, the old layout shows the COD cost and total.
	 */
	private PayInfoEntity mPayInfo;
	/**
	 * When non-null, bindData shows one row per entry in the new layout instead of filling the old
	 * fixed text views.
	 */
	private List<OrderAmountDetailEntity> mAmountDetailList;
	/**
	 * Defaults to 0 when absent; used for the pay-result request, the order detail screen and the
	 * analytics event.
	 */
	private int mOrderId;
	private String mOrderSn;
	/**
	 * Base amount that BusinessPayment.getPayAmountForCod combines with the COD info; it is also
	 * sent as "rev" in the analytics event.
	 */
	private double mPayAmount;
	/**
	 * A value of 14 makes doBack also pass the checkout and shopping bag tags.
	 */
	private short mRequestCode;
	private OrderPricePHelper mOrderPricePHelper;

	//UI变量
	private TextView tvOrderNo;
	private TextView tvOrderTotal;
	private TextView tvCodCost;
	private TextView tvPayAmount;
	private TextView tvCODTip;
	private TextView tvOrderDetail;
	private LinearLayout llPayResultCodNote;
	private LinearLayout llPayAmountListOld, llPayAmountListNew;
	
	/**
	 * 手动设置标题内容
	 */
	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState){
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.payment_title, null);
	}
	
	/**
	 * The keys must match those read in initVariable. The list is cast to Serializable, so a List
	 * implementation that is not Serializable throws ClassCastException here rather than later.
	 */
	public static FragmentPaymentResultCod getInstance(List<OrderAmountDetailEntity> orderAmountDetailList, PayInfoEntity payInfo, int orderId, String orderSn, double payAmount, short requestCode){
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_order_payment_list", (Serializable) orderAmountDetailList);
		bundle.putSerializable("key_pay_info", payInfo);
		bundle.putInt("key_order_id", orderId);
		bundle.putString("key_order_sn", orderSn);
		bundle.putDouble("key_order_pay_amount", payAmount);
		bundle.putShort("pre_fragment_request_code", requestCode);
		FragmentPaymentResultCod fragmentPaymentResult = new FragmentPaymentResultCod();
		fragmentPaymentResult.setArguments(bundle);
		return fragmentPaymentResult;
	}

	@Override
	public short getPageCode() {
		return 52;
	}

	@Override
	public void initVariable(@NonNull Bundle bundle) {
		mPayInfo = (PayInfoEntity) bundle.getSerializable("key_pay_info");
		// Unchecked cast; the list stays null when the key was never set, which selects the old
		// layout in bindData.
		mAmountDetailList = (List<OrderAmountDetailEntity>)bundle.getSerializable("key_order_payment_list");
		mOrderId = bundle.getInt("key_order_id", 0);
		mOrderSn = bundle.getString("key_order_sn", "");
		mPayAmount = bundle.getDouble("key_order_pay_amount", 0D);
		mRequestCode = bundle.getShort("pre_fragment_request_code", (short)0);
		mOrderPricePHelper = new OrderPricePHelper();
	}

	@Override
	public void initView(@NonNull Bundle bundle) {
		tvOrderNo = (TextView) mFragmentView.findViewById(R.id.tvOrderNo);
		tvOrderTotal = (TextView) mFragmentView.findViewById(R.id.tvOrderTotal);
		tvCodCost = (TextView) mFragmentView.findViewById(R.id.tvCodCost);
		tvPayAmount = (TextView) mFragmentView.findViewById(R.id.tvPayAmount);
		tvCODTip = (TextView) mFragmentView.findViewById(R.id.tvCODTip);
		tvOrderDetail = (TextView) mFragmentView.findViewById(R.id.tvOrderDetail);
		llPayResultCodNote = (LinearLayout) mFragmentView.findViewById(R.id.llPayResultCodNote);
		llPayAmountListOld = (LinearLayout) mFragmentView.findViewById(R.id.ll_pay_amount_list_old);
		llPayAmountListNew = (LinearLayout) mFragmentView.findViewById(R.id.ll_pay_amount_list_new);
		// Note rows depend only on settings, so they are built once here rather than in bindData.
		addNoteView(llPayResultCodNote);
	}

	@Override
	public void initListener(@NonNull Bundle bundle) {
		ToolView.setViewsOnClickListener(this, tvOrderDetail);
	}

	@Override
	public void initAdapter(@NonNull Bundle bundle) {

	}

	@Override
	public void bindData(@NonNull Bundle bundle) {
		Resources res = getActivity().getResources();
		tvOrderNo.setText(res.getString(R.string.payment_order_sn, mOrderSn));
		// Without a detail list the old layout is shown, but its text views are filled only when
		// the pay info has a COD mode; otherwise they keep their layout defaults and no analytics
		// event is sent.
		if(mAmountDetailList == null){
			llPayAmountListOld.setVisibility(View.VISIBLE);
			if(BusinessPayment.isPayModeHasCod(mPayInfo)){
				BusinessPayment.setTextViewCodOrderPayAmountText(tvOrderTotal, res, mOrderPricePHelper, mPayAmount);
				setTextViewCodCostText(tvCodCost, mPayInfo.getCodInfo());
				setTextViewCodPayAmountCount(tvPayAmount, mPayInfo.getCodInfo(), mPayAmount);
				sendCountlyEvent();
			}
		}else{
			llPayAmountListNew.setVisibility(View.VISIBLE);
			// Each entry becomes its own row, e.g. two entries give two "name: price" lines.
			addAmountView(llPayAmountListNew, mAmountDetailList);
			sendCountlyEvent();
		}
		//lazy load
		ToolProgressDialog.showCustomLoading(getActivityCtx(), true);
		ProtocolOrder.getOrderPayResult(mOrderId, listener, errorListener);
	}

	@Override
	public void onViewClick(View v) {
		switch(v.getId()){
			case R.id.rlTitleLeft:
				doBack();
				break;
			case R.id.tvOrderDetail:
				// Opens the order detail screen for the same order and expects a result back.
				addBackFragmentForResult(this, FragmentOrderDetail.getInstance(mOrderId));
				LittleCubeEvt.sendEvent(getBiPvId(false), "OrderDetail", "Click", null);
				break;
		}
	}

	@Override
	public void onKeyBack() {
		doBack();
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_payment_result_cod;
	}

	@Override
	public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
		
	}

	@Override
	public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
		return false;
	}

	@Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {

		//order pay result
		if(url.equals(Urls.URL_ORDER_PAY_RESULT) && serverResEntity.isResponseSuccess()){

			OrderPayResultContainerEntity container = (OrderPayResultContainerEntity)serverResEntity;
			//提示物流信息
			processResult(container.getShippingNotice());

		}

	}

	@Override
	public String getTagGAScreenName() {
		return "PaymentResult";
	}


	@Override
	public String getTagClassName() {
		return TAG;
	}


	private void processResult(ShippingNoticeEntity shippingNotice) {
		//取消loading
		ToolProgressDialog.dismissLoading();

		// The tip is shown only when the server marks it to be shown. The date range is appended
		// only when both bounds are non-zero; for example, a begin of 0 leaves only the text.
		if(shippingNotice != null && shippingNotice.isShow()){
			String dateStr = shippingNotice.getText();
			if(shippingNotice.getDateBegin() != 0 && shippingNotice.getDateEnd() != 0){
				dateStr += ToolDate.getDeliveryDateFormat(shippingNotice.getDateBegin(), shippingNotice.getDateEnd());
			}
			tvCODTip.setText(dateStr);
			tvCODTip.setVisibility(View.VISIBLE);
		}else{
			tvCODTip.setVisibility(View.GONE);
		}

	}

	private void doBack(){
		LittleCubeEvt.sendEvent(getBiPvId(false), "PaymentResult", "Back", null);
		// A null mPayInfo selects the COD-confirm/native-pay tags; otherwise FragmentPay.TAG is
		// used. In both cases, request code 14 also adds checkout and shopping bag.
		if(mPayInfo == null){
			if(mRequestCode== 14){
				popBackJumpForResult(FragmentPayCodConfirm.TAG, FragmentPayNative.TAG, FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
			}else{
				popBackJumpForResult(FragmentPayCodConfirm.TAG, FragmentPayNative.TAG);
			}
		}else{
			if(mRequestCode== 14){
				popBackJumpForResult(FragmentPay.TAG, FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
			}else{
				popBackJumpForResult(FragmentPay.TAG);
			}
		}
	}

	/**
	 * 添加cod提示语
	 */
	private void addNoteView(LinearLayout llPayResultCodNote){
		// The setting is expected to be a JSON array of strings; an empty or missing value adds no
		// rows.
		String codNoteTip = SettingsManager.getSettingsManager(getActivity()).getPaymentResultCodNote();
		if(TextUtils.isEmpty(codNoteTip)){
			return;
		}

		// Any exception while parsing or building rows is logged together with the raw string, and
		// rows already added stay in place.
		try{
			List<String> noteArrTip = JSON.parseArray(codNoteTip, String.class);
			//具体提示语
			if(llPayResultCodNote != null && ToolList.isNotEmpty(noteArrTip)){
				// One shared WRAP_CONTENT params object is reused for every row and text view.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				for(int i = 0; i < noteArrTip.size(); i++){
					//序号
					TextView tvSeq = new TextView(getActivity());
					tvSeq.setTextColor(getResources().getColor(R.color.grey_font2));
					tvSeq.setLayoutParams(params);
					tvSeq.setGravity(Gravity.START);

					//具体提示语
					TextView tvNoteTip = new TextView(getActivity());
					tvNoteTip.setTextColor(getResources().getColor(R.color.grey_font2));
					// Null array entries become empty text so each row still appears.
					tvNoteTip.setText(noteArrTip.get(i)==null?"":noteArrTip.get(i));
					tvNoteTip.setLayoutParams(params);
					tvNoteTip.setGravity(Gravity.START);

					LinearLayout llItem = new LinearLayout(getActivity());
					llItem.setLayoutParams(params);

					//添加item
					llItem.addView(tvSeq);
					llItem.addView(tvNoteTip);

					//添加至列表
					llPayResultCodNote.addView(llItem);
				}
			}
		} catch (Exception e) {
			ToolLog.e(FragmentPaymentResultCod.class, "addNoteView() json解析错误, codNoteTip:" + codNoteTip);
		}

	}

	private void addAmountView(LinearLayout llPayAmountList, List<OrderAmountDetailEntity> mAmountDetailList){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (OrderAmountDetailEntity entity : mAmountDetailList) {
			TextView tvAmountDetailItem = new TextView(getActivity());
			String symbol;
			// With server currency support, PriceManager formats the amount; otherwise the USD
			// symbol is joined to the amount's default string form, e.g. symbol "$" and 12.5 give
			// "$12.5".
			if(mOrderPricePHelper.isServerSupportCurrency4QianHui()){
				symbol = PriceManager.getInstance().getPriceUpWithSymbol(entity.getAmount());
			}else{
				symbol = ExchangeRateManager.getInstance().getUSDSymbol() + entity.getAmount();
			}
			tvAmountDetailItem.setLayoutParams(params);
			tvAmountDetailItem.setTextSize(14);
			tvAmountDetailItem.setTextColor(Color.parseColor("#999999"));
			tvAmountDetailItem.setGravity(Gravity.START);
			// Row text is "name: price".
			tvAmountDetailItem.setText(entity.getName() + ": " + symbol);
			LinearLayout llItem = new LinearLayout(getActivity());
			llItem.addView(tvAmountDetailItem);
			llPayAmountList.addView(llItem);
		}
	}

	private void sendCountlyEvent(){
		// Sends the order id, the pay amount and a fixed "success" result under keys oid, rev and
		// res.
		CountlyManager.getInstance().sendEvent(
				"key_payment_result",
				getTagGAScreenName(),
				new String[]{"oid", "rev", "res"},
				new String[]{String.valueOf(mOrderId), String.valueOf(mPayAmount), "success"});
	}

	private void setTextViewCodCostText(TextView tvCODCost, CodInfoEntity codInfo){
		// Without COD info the cost view is left unchanged.
		if(codInfo == null || getResources() == null) return;
		String symbol;
		if(mOrderPricePHelper.isServerSupportCurrency4QianHui()){
			// getCodShippingPrice returns an object with doubleValue; its double form goes to
			// PriceManager, while its string form is used in the USD branch.
			symbol = PriceManager.getInstance().getPriceUpWithSymbol(codInfo.getCodShippingPrice().doubleValue());
		}else{
			symbol = ExchangeRateManager.getInstance().getUSDSymbol() + codInfo.getCodShippingPrice();
		}
		// The resource string is passed through Html.fromHtml, so markup in it is rendered.
		ToolView.setText(tvCODCost, Html.fromHtml(getResources().getString(R.string.payment_result_cod_cost, symbol)));
	}

	private void setTextViewCodPayAmountCount(TextView tvPayAmountCod, CodInfoEntity codInfo, double orderPayAmount){
		if(getResources() == null) return;
		// codInfo is passed on even when null; getPayAmountForCod decides the amount from it and
		// the order amount.
		double payAmount = BusinessPayment.getPayAmountForCod(codInfo, orderPayAmount);
		String symbol;
		if(mOrderPricePHelper.isServerSupportCurrency4QianHui()){
			symbol = PriceManager.getInstance().getPriceUpWithSymbol(payAmount);
		}else{
			symbol = ExchangeRateManager.getInstance().getUSDSymbol() + payAmount;
		}
		ToolView.setText(tvPayAmountCod, Html.fromHtml(getResources().getString(R.string.payment_pay_amount, symbol)));
	}

}
