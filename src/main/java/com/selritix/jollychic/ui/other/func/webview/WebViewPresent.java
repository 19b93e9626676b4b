/*
 * Serves a web page's JavaScript bridge: each process/request method takes the JSON the page sent
 * and turns it into a native action, such as opening a screen, showing a SKU or share dialog,
 * copying text, or starting a use case. Use case results come back through onResultOk, which picks
 * a handler by numeric tag. Answers go back to the page by loading a
 * "javascript:getWebViewJavascriptBridge.<callback>('<payload>')" URL. The callback name is kept
 * in the shared mProtocolCallBack field, so a newer request replaces the name saved by an earlier
 * one that is still waiting. The add-to-bag flow needs process4ShoppingBag to fill mGoodId and
 * mCallBackParamsModel before the tag 177 result arrives; other fields hold page state that the
 * view reads later through the getters.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.android.libs.common.tool.JsonUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.account.order.OrderUserInfoBean;
import com.selritix.jollychic.domain.cache.LiveChatUseCase;
import com.selritix.jollychic.domain.cart.AddToCartUseCase;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.usecase.refund.PickupTimeUseCase;
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam;
import com.selritix.jollychic.ui.account.address.add.model.EditAddressOrderInfo;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.AreaCodeHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderUserInfoMapper;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.service.ProfileWalletService;
import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatShareController;
import com.selritix.jollychic.ui.goods.share.snapchat.model.SnapchatModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.AddToBagRemoteModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewHelper;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewPresent;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.other.func.webview.naqel.model.NaqelWebviewParam;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareBrivaNorSdkModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Controller of Load web page from h5
 */
@SuppressWarnings("ConstantConditions")
public class WebViewPresent extends ProtocolWebViewPresent<WebViewParams, WebViewContract.SubPresent, WebViewContract.SubView> implements WebViewContract.SubPresent {
	/**
	 * Share type from the latest native share request whose "dialog" was "0"; click4MenuShare
	 * reuses it together with mTopicId.
	 */
	private int mShareType;
	/**
	 * Set only in the "dialog" == "0" branch of process4NativeShare, defaulting to "0" when "id"
	 * is missing; while it is null or empty the menu share click does nothing.
	 */
	private String mTopicId;
	/**
	 * Copied from the view params trace code in initVariable and sent as the "lcm" value of the
	 * share click event.
	 */
	private String mFeatureCode;
	/**
	 * Callback name from the latest native or Snapchat share. The native path reads the "callback"
	 * key directly, while the Snapchat path goes through getCallBackNameFromJs.
	 */
	private String mShareCallBack;
	/**
	 * Goods id of the latest shopping bag request; createSkuBackParamModel and addToShoppingBag
	 * both read it, so it must be assigned first.
	 */
	private String mGoodId;
	/**
	 * Callback name saved by process4SelectArea and handed back to the view through
	 * getSelectAreaCallBack.
	 */
	private String mCallBackName4SelectArea;
	/**
	 * Last back model sent by the page, kept whatever its type so the view can read it through
	 * getWebViewBackModel.
	 */
	private WebViewBackModel mWebViewBackModel;
	/**
	 * whether should refresh order detail after closing the webview
	 */
	private boolean mShouldRefreshOrderDetail;
	/**
	 * Set to true by processRefreshPaymentResult and never reset in this class.
	 */
	private boolean mIsNeedRefreshPaymentResult;
	/**
	 * Built in process4ShoppingBag and completed with the server outcome in
	 * processResponse4AddToBag, so it must exist before a tag 177 result is handled.
	 */
	private SkuAddCallBackParamsModel mCallBackParamsModel;


	/**
	 * Passes the view to the protocol base presenter, which supplies the helper, callback field
	 * and use case plumbing used here.
	 */
	WebViewPresent(IBaseView<WebViewParams, WebViewContract.SubPresent, WebViewContract.SubView> iBaseView) {
		super(iBaseView);
	}


	/**
	 * Returns true for the four tags handled here and delegates any other tag to the base class,
	 * so results of base-class requests still reach their handlers. Tag 191 hides the loading
	 * shown by getAvailablePickupTime before its result is read. Tag 165 casts the result straight
	 * to the payment SDK model.
	 */
	@Override
	public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
		switch (resultOkModel.getUseCaseTag()) {
			case 177: // add to bag
				processResponse4AddToBag(resultOkModel);
				return true;
			case 191: // pickup time
				getView().getMsgBox().hideLoading();
				processPickUpTime(resultOkModel);
				return true;
			case 165: // prepare JPSDK
				processPrepareJPSDK((PrepareBrivaNorSdkModel)resultOkModel.getResult());
				return true;
			case 142: // live chat link
				processResponseLiveChatLink(resultOkModel);
				return true;
			default:
		}

		return super.onResultOk(resultOkModel);
	}

	/**
	 * Runs the base setup first, then caches the trace code so later share events can send it.
	 */
	@Override
	public void initVariable(ProtocolWebViewHelper helper) {
		super.initVariable(helper);
		mFeatureCode = getView().getViewParams().getTraceCode();
	}

	/**********Start:JS call native actions*******/

	@Override
	public void process4SKU(JSONObject jsonObj) {
		// Without "goodsId" no dialog opens and the stored callback name stays as it was.
		if (!jsonObj.has("goodsId")) {
			return;
		}

		// The trace model carries a root spm made from the page's "spm" and the current root spm,
		// see assembleRootSpm4Sku.
		ViewTraceModel viewTraceModel = mHelper.createViewTraceModel(this);
		viewTraceModel.setRootSpm(assembleRootSpm4Sku(jsonObj));
		// Saved so the result of the SKU dialog can answer the page through the shared callback
		// field.
		mProtocolCallBack = getCallBackNameFromJs(jsonObj);
		// Only the value 1 selects the local warehouse; a missing key gives 0, and 2 also counts
		// as false.
		int showLocalWarehouse =  jsonObj.has("showLocalWarehouse") ? jsonObj.optInt("showLocalWarehouse") : 0;
		// Missing keys fall back to 0 or "", except the action, which is 1 when "skuSourceType" is
		// absent. The goods id is trimmed before conversion, so " 123 " becomes 123.
		SkuViewParam model = new SkuViewParam.Builder(viewTraceModel)
				.setGoodsId(ConvertUtils.toInt((Object) StringUtils.trim(jsonObj.optString("goodsId"))))
				.setSourceType(jsonObj.has("sourceType") ? jsonObj.optInt("sourceType") : 0)
				.setSourceId(jsonObj.has("sourceId") ? jsonObj.optInt("sourceId") : 0)
				.setTrackNo(jsonObj.has("trackNo") ? jsonObj.optString("trackNo") : "")
				.setAction(jsonObj.has("skuSourceType") ? jsonObj.optInt("skuSourceType") : 1)
				.setGoodsType(jsonObj.has("goodType") ? jsonObj.optInt("goodType") : 0)
				.setModuleId(jsonObj.has("moduleId") ? jsonObj.optInt("moduleId") : 0)
				.setGoodsOtherInfo(jsonObj.has("goodsOtherInfo") ? jsonObj.optString("goodsOtherInfo") : "")
				.setAlgorithm(jsonObj.has("goodssource") ? jsonObj.optString("goodssource") : "")
				.setFeatureCode(jsonObj.has("adCode") ? jsonObj.optString("adCode") : "")
				.setSelectLocal(showLocalWarehouse == 1)
				.build();
		getView().getSub().showSkuDialog(model);
	}

	@Override
	public void processRemindStatus(String callBackName) {
		// Builds e.g. javascript:getWebViewJavascriptBridge.cb('1') when notifications are enabled
		// and ('0') otherwise, then loads it so the page receives the status.
		String status = NotificationHelper.areNotificationsEnabled2(getActivityCtx()) ? "1" : "0";
		StringBuilder androidPush = new StringBuilder();
		androidPush.append("javascript:getWebViewJavascriptBridge.").append(callBackName).append("('").append(status).append("')");
		String pushStatus = androidPush.toString();
		getView().getSub().doWebViewLoad(pushStatus);
	}

	@Override
	public void processJumpPushSettings() {
		// The view is cast to FragmentActivity because the settings helper needs an activity.
		NotificationHelper.openNotificationSettings((FragmentActivity)getView());
	}

	/**
	 * Route onto home page with refresh
	 */
	@Override
	public void jump2HomeWithRefresh() {
		// The current home route path is passed as both the target and the second path argument.
		HomeRouteHelper.jumpToPath(getView(), HomeRouteHelper.getRoutePath(), HomeRouteHelper.getRoutePath());
	}

	/**
	 * Share url by system channel
	 */
	@Override
	public void process4SystemShare(JSONObject jsonObj) {
		// The page sends the url URL-encoded, so it is decoded before sharing; the view is cast to
		// ActivityAnalyticsBase for the helper.
		mHelper.share4System((ActivityAnalyticsBase)getView(), UrlBase64Utils.urlDecode(jsonObj.optString("url")));
	}

	@Override
	public void processCopyText(JSONObject jsonObj) {
		// optString yields "" for a missing key, so an absent "copyText" still writes a clip. When
		// the clipboard service is unavailable nothing is copied.
		String copyText = jsonObj.optString("copyText");
		ClipboardManager clipboard = (ClipboardManager) getApplicationCtx().getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null) {
			ClipData clip = ClipData.newPlainText(null, copyText);
			clipboard.setPrimaryClip(clip);
		}
	}

	@Override
	public void process4NativeShare(JSONObject jsonObj) {
		// "dialog" equal to "0" stores the share data and only shows the reward badge, leaving the
		// dialog for a later menu click. Any other value, including a missing key, opens the share
		// dialog at once. Example: {"dialog":"0","type":"2","id":"88","coinNum":"5"} stores type 2
		// and id "88" and shows a reward of 5.
		if ("0".equals(jsonObj.optString("dialog"))) {
			mShareType = ConvertUtils.toInt((Object) jsonObj.optString("type", "0"));
			mTopicId = jsonObj.optString("id", "0");
			int coinNum = ConvertUtils.toInt((Object) jsonObj.optString("coinNum", "0"));
			getView().getSub().showOrHideShareReward(coinNum);
		} else {
			int type = ConvertUtils.toInt((Object) jsonObj.optString("type", "0"));
			String id = jsonObj.optString("id", "0");
			getView().getSub().showShareDialog(type, id);
		}

		// Stored in both branches; a missing "callback" key stores "".
		mShareCallBack = jsonObj.optString("callback");
	}

	@Override
	public void process4SnapchatShare(JSONObject jsonObj) {
		// Round-trips the JSON into SnapchatModel; any exception is swallowed, so a bad payload
		// neither shares nor updates the callback.
		try {
			SnapchatModel model = JsonUtils.fromJson(jsonObj.toString(), SnapchatModel.class);
			if (model == null) {
				return;
			}

			// Loading is shown before the controller starts; it is not hidden in this class.
			getView().getMsgBox().showLoading(false);
			new SnapchatShareController(getView(), model).share();
			mShareCallBack = getCallBackNameFromJs(jsonObj);
		} catch (Exception ignored) {}
	}

	@Override
	public void processLiveChat(JSONObject jsonObj) {
		// The callback is stored before the request so processResponseLiveChatLink can answer the
		// page when tag 142 returns.
		mProtocolCallBack = getCallBackNameFromJs(jsonObj);
		requestLiveChatLink();
	}

	/***********Start:Events by clicking views**********/
	@Override
	public void click4MenuShare() {
		// Works only after a "dialog" == "0" share request has stored a topic id.
		if (!TextUtils.isEmpty(mTopicId)) {
			getView().getSub().showShareDialog(mShareType, mTopicId);
			String topicIdSpm = String.valueOf(mTopicId);
			String featureCodeSpm = mFeatureCode;
			// The event sends the topic id as "shid", the trace code as "lcm" and the share type
			// as "tab".
			getView().getAnaly().sendEvent(
					"share_click",
					new String[]{"shid", "lcm", "tab"},
					new String[]{topicIdSpm, featureCodeSpm, String.valueOf(mShareType)});
		}
	}
	/**********End:Events by clicking views**********/

	/********End:JS call native actions**********/


	/**
	 * Receive WebViewBackModel from h5
	 */
	@Override
	public void processWebViewBack(WebViewBackModel webViewBackModel) {
		this.mWebViewBackModel = webViewBackModel;
		// Only type "auto" triggers an immediate back; for other types the model just waits for
		// the view to read it.
		if ("auto".equals(webViewBackModel.getType())) {
			((WebViewContract.SubView)getView().getSub()).doBack();
		}
	}

	@Override
	public void processSetRefundAccountResult(JSONObject jsonObj) {
		// Only success == 1 closes the page, returning result code 1045 with extra flag 2401; a
		// missing key reads as 0 and does nothing.
		int status = jsonObj.optInt("success");
		if (status == 1) {
			getView().getNavi().goBackWithResult(1045, new Intent().putExtra("flag", 2401));
		}
	}

	@Override
	public WebViewBackModel getWebViewBackModel() {
		return mWebViewBackModel;
	}

	@Override
	public String getSelectAreaCallBack() {
		return mCallBackName4SelectArea;
	}

	/**
	 * return whether should refresh order detail after closing webview
	 */
	@Override
	public boolean shouldRefreshOrderDetail() {
		return mShouldRefreshOrderDetail;
	}

	@Override
	public boolean shouldRefreshPaymentResult() {
		return mIsNeedRefreshPaymentResult;
	}

	/**
	 * Request pass parameter to process invoking JPSDK.
	 *
	 * @param jsonObj callback from H5
	 */
	@Override
	public void requestJPSDK(JSONObject jsonObj) {
		// Loading is shown before initData is parsed. If parsing yields null, no use case runs and
		// the method just returns.
		getView().getMsgBox().showLoading(false);

		String initData = jsonObj.optString("initData");
		String h5Callback = getCallBackNameFromJs(jsonObj);

		PrepareJPSDKRequestModel requestModel = DefaultJsonParser.transform2Object(initData, PrepareJPSDKRequestModel.class);
		if (requestModel != null) {
			// The H5 callback rides inside the request, so the tag 165 result can carry it back to
			// invokeJPSDK.
			requestModel.setH5Callback(h5Callback);
			// The order source is always sent as 1.
			requestModel.setOrderSource(1);//Send default value
			PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams requestParams = new PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams(requestModel);
			PrepareBrivaNorSdkUseCase useCase = new PrepareBrivaNorSdkUseCase(createUseCaseBundle(), RepositoryProvider.getPayRepository());
			useCase.setRequestValues(requestParams);
			executeUseCase(useCase);
		}
	}

	/**
	 * Request wallet sdk bind card.
	 */
	@Override
	public void gotoWalletSdkBindCard() {
		// Returns when no view is attached, since the wallet service is built from it.
		if (getView() == null) {
			return;
		}

		// Starts the wallet preparation with mode 3.
		new ProfileWalletService(getView()).requestPrepare(3);
	}

	@Override
	public void process4SelectArea(String callBackName) {
		// The callback is stored first so the view can fetch it through getSelectAreaCallBack; the
		// area code params get null as their first argument.
		mCallBackName4SelectArea = callBackName;
		AreaCodeViewParams viewParams = AreaCodeHelper.createAreaCodeViewParams(null, getView().getViewTraceModel(), getView().getViewCode());
		getView().getNavi().go("/app/ui/account/login/area/ActivityAreaCode", viewParams);
	}

	@Override
	public void process4NaqelUrl(JSONObject jsonObj) {
		// Both the Naqel url and the title arrive URL-encoded and are decoded before the screen
		// opens.
		getView().getNavi().go("/app/ui/other/func/webview/naqel/ActivityWebView4Naqel", new NaqelWebviewParam(getView().getViewTraceModel()	,UrlBase64Utils.urlDecode(jsonObj.optString("naqelUrl")), UrlBase64Utils.urlDecode(jsonObj.optString("title"))));
	}

	@Override
	public void process4Address(JSONObject jsonObj) {
		// The callback is stored for every action, even those that only navigate.
		mProtocolCallBack = getCallBackNameFromJs(jsonObj);
		String action = jsonObj.optString("action");
		// A missing or unknown action falls through to the address list, using "addressId" or -1
		// when it is absent.
		switch (action) {
			case "add":
				AddressUtil.openAddressAddEdit(getView().getNavi(), new AddressAddAndEditViewParam());
				break;
			case "edit":
				// "userAddress" is parsed as a plain AddressModel; when parsing gives null the
				// editor is not opened.
				AddressModel addressViewParams = getAddressViewParams(jsonObj, AddressModel.class);
				if (addressViewParams != null) {
					AddressUtil.openAddressAddEdit(getView().getNavi(), new AddressAddAndEditViewParam(addressViewParams));
				}
				break;
			case "editCodOrder":
				processCodEditAddress(jsonObj);
				break;
			case "searchPlace":
				// Closes this screen with result code 1061, carrying the parsed "searchResult"
				// address back to the caller.
				getView().getNavi().goBackWithResult(1061, getSearchAddressIntent(jsonObj));
				break;
			default://gotoAddressList.
				gotoAddressList(jsonObj.optInt("addressId", -1));
				break;
		}
	}

	@Override
	public void process4ShoppingBag(JSONObject jsonObj) {
		// Without "gid" nothing is stored and no request is made.
		if (!jsonObj.has("gid")){
			return;
		}

		mGoodId = jsonObj.optString("gid");
		mProtocolCallBack = getCallBackNameFromJs(jsonObj);
		// Missing keys default to overRide "0", skuSourceType 1, skuId "", goodsOtherInfo "" and
		// moduleId 0.
		String overRide = jsonObj.has("overRide") ? jsonObj.optString("overRide") : "0";
		int skuSourceType = jsonObj.has("skuSourceType") ? jsonObj.optInt("skuSourceType") : 1;
		String skuId = jsonObj.has("skuId") ? jsonObj.optString("skuId") : "";
		String goodsOtherInfo = jsonObj.has("goodsOtherInfo") ? jsonObj.optString("goodsOtherInfo") : "";
		int moduleId =  jsonObj.has("moduleId") ? jsonObj.optInt("moduleId") : 0;

		// Built after mGoodId is assigned, because the builder reads it; the response later fills
		// in the outcome.
		mCallBackParamsModel = createSkuBackParamModel(jsonObj);
		// When skuId is empty no request is sent, but the callback model built above stays stored.
		addToShoppingBag(skuId, overRide, goodsOtherInfo, skuSourceType, moduleId);
	}

	@Override
	public void getAvailablePickupTime(JSONObject jsonObj) {
		// Hidden again in onResultOk under tag 191 before the result is processed.
		getView().getMsgBox().showLoading();
		// The page's "cityId" (0 when missing) is passed in the message id slot, and the callback
		// name travels inside the use case params.
		int messageId = jsonObj.optInt("cityId");
		String mCallBackName = getCallBackNameFromJs(jsonObj);
		executeUseCase(
				new PickupTimeUseCase(createUseCaseBundle(), RepositoryProvider.getOrderRepository()),
				new PickupTimeUseCase.Params(mCallBackName, messageId));
	}

	@Override
	public void process4Coupon(JSONObject jsonObj) {
		// Logged-in users go to the bonus screen; everyone else is sent to login.
		if (UserSecurityManager.getInstance().isLogin()) {
			getView().getNavi().go("/app/ui/account/bonus/ActivityMyBonus");
		}else {
			LoginUiHelper.navigateToLogin(getView().getNavi());
		}
	}

	@Override
	public void process4Topic(JSONObject jsonObj) {
		String type = jsonObj.optString("type");
		String adCode = jsonObj.optString("adCode");
		// Only types "2" and "3" open a new web view; adUrl and title are URL-decoded and adCode
		// becomes the trace code.
		if ("3".equals(type) || "2".equals(type)) {
			WebViewParams viewParams = new WebViewParams.Builder(UrlBase64Utils.urlDecode(jsonObj.optString("adUrl")))
					.setTraceCode(adCode)
					.setTitle(UrlBase64Utils.urlDecode(jsonObj.optString("title")))
					.build();
			getView().getNavi().go("/app/ui/other/func/webview/ActivityWebView", viewParams);
		}
	}

	@Override
	public void processCallUs(JSONObject jsonObj) {
		// Dials the number given in "callus"; a missing key passes "".
		BusinessUtils.dialPhone(getActivityCtx(), jsonObj.optString("callus"));
	}

	@Override
	public void processBindPhone(JSONObject jsonObj) {
		// The callback is stored, then the change-mobile screen opens in bind-phone mode.
		mProtocolCallBack=getCallBackNameFromJs(jsonObj);
		ChangeMobileViewParams param = new ChangeMobileViewParams();
		param.setBindPhone(true);
		getView().getNavi().go("/app/ui/account/profile/myinfo/phone/ActivityChangeMobile",param);
	}

	@Override
	public String getShareCallBack() {
		return mShareCallBack;
	}

	/***********Start:Private/*Protected methods**********/
	/**
	 * Assemble spm value for Product Detailed page.
	 *
	 * @param jsonObj H5 json object.
	 * @return Return assemble {@link Nullable} string for viewTraceModel.
	 */
	@Nullable
	private String assembleRootSpm4Sku(@NonNull JSONObject jsonObj) {
		// The page's "spm" (or "" when absent) is combined with the current root spm by
		// BusinessSpm.assembleSpmValue, which may return null.
		String spm = jsonObj.has("spm") ? jsonObj.optString("spm") : "";

		String currentSpm = BusinessSpm.getRootSpm(getView().getViewTraceModel());
		return BusinessSpm.assembleSpmValue(currentSpm, spm);
	}

	@Override
	public void processLoading(JSONObject jsonObj) {
		// Hides the global loading whatever the payload contains.
		getView().getMsgBox().hideGLoading();
	}

	/**
	 * Set refresh flag as true, order detail should be refreshed.
	 */
	@Override
	public void processRefreshOrderDetail(JSONObject jsonObj) {
		// Set only, never cleared here; the view reads it through shouldRefreshOrderDetail.
		mShouldRefreshOrderDetail = true;
	}

	/**
	 * Set refresh flag as true, payment result should be refreshed.
	 */
	@Override
	public void processRefreshPaymentResult(JSONObject jsonObj) {
		mIsNeedRefreshPaymentResult = true;
	}

	/**
	 * Add good to shopping bag success
	 */
	@Override
	public void doAddBagSuccess() {
		// Runs the domain task first, then tells the page success with the payload
		// {"messageCode":0}.
		BusinessUtils.executeDomainTask();
		StringBuilder androidBack = new StringBuilder();
		// Falls back to the "init" callback when the page gave no callback name.
		String callName = !TextUtils.isEmpty(mProtocolCallBack)? mProtocolCallBack : "init";
		androidBack.append("javascript:getWebViewJavascriptBridge.").append(callName).append("('").append(setMessageCodeSuccess()).append("')");
		String backCallBack = androidBack.toString();
		getView().getSub().doWebViewLoad(backCallBack);
		String currentName = getView().getTagGAScreenName();
		// Saves the cart id against the current GA screen name after the page has been answered.
		ShoppingBagHelper.saveCartId(getActivityCtx(), currentName);
	}

	@Override
	public void doAddBagError(AddBagBack4H5ParamModel paramModel) {
		String resultCode = paramModel.getMessageCode();

		// Message codes "90" and "91" skip the toast; any other code shows the server message
		// before the page is answered.
		if (!resultCode.equals("90") &&
				!resultCode.equals("91")) {
			CustomToast.showToast(paramModel.getMessage());
		}

		StringBuilder androidBack = new StringBuilder();
		// Same "init" fallback as the success path; the payload carries the numeric message code
		// plus the model's skuId and goodsId.
		String callName = !TextUtils.isEmpty(mProtocolCallBack)?mProtocolCallBack:"init";
		androidBack.append("javascript:getWebViewJavascriptBridge.").append(callName).append("('").append(setMessageCodeError(paramModel)).append("')");
		String backCallBack = androidBack.toString();
		getView().getSub().doWebViewLoad(backCallBack);
	}
	/**********End:Private/*Protected methods*****/

	/****************UseCase Start********************/
	private void requestLiveChatLink() {
		// The result returns through onResultOk under tag 142.
		OtherRepository repository = RepositoryProvider.getOtherRepository();
		LiveChatUseCase liveChatUseCase = new LiveChatUseCase(createUseCaseBundle(), repository);
		executeUseCase(liveChatUseCase);
	}

	private void processPrepareJPSDK(PrepareBrivaNorSdkModel prepareBrivaNorSdkModel) {
		// On success the prepared data is converted and handed to the sub view with the H5
		// callback, and loading is not hidden here. On failure loading is hidden and the server
		// message is shown.
		if (prepareBrivaNorSdkModel.isServerDataOk()) {
			BrivaNorModel brivaNorModel = PaymentHelper.toBrivaNorModel(prepareBrivaNorSdkModel);
			((WebViewContract.SubView)getView().getSub()).invokeJPSDK(brivaNorModel, prepareBrivaNorSdkModel.getH5Callback());
		} else {
			getView().getMsgBox().hideLoading();
			getView().getMsgBox().showErrorMsg(prepareBrivaNorSdkModel.getMessage());
		}
	}

	/****************UseCase end********************/
	/**************** Private protected methods -start****************/
	private void gotoAddressList(int addressId) {
		// The selected id is -1 when the page sent no "addressId".
		AddressManageViewParam param = new AddressManageViewParam(false);
		param.setSelectedAddressId(addressId);
		getView().getNavi().go("/app/ui/account/address/book/ActivityAddressManage", param);
	}

	private void processCodEditAddress(JSONObject jsonObj) {
		// "userAddress" is parsed as OrderUserInfoBean; the edit needs that model plus non-empty
		// orderId and orderSn, otherwise nothing opens.
		AddressModel model = getAddressViewParams(jsonObj, OrderUserInfoBean.class);
		String orderId = jsonObj.optString("orderId");
		String oderSn = jsonObj.optString("orderSn");
		// A missing "isAddressProblemFlag" reads as 0.
		int flag = jsonObj.optInt("isAddressProblemFlag");
		if (!(model instanceof OrderUserInfoBean) || !StringUtils.isNotEmpty(orderId) || !StringUtils.isNotEmpty(oderSn)) {
			return;
		}
		OrderUserInfoMapper orderUserInfoMapper = new OrderUserInfoMapper();

		// The order address is mapped into the editor model, and the order details go along so the
		// editor can update that order.
		AddressAddAndEditViewParam param = new AddressAddAndEditViewParam(orderUserInfoMapper.transform4OrderDetail((OrderUserInfoBean) model));
		param.setOrderInfo(new EditAddressOrderInfo(orderId, oderSn, flag));
		getView().getNavi().go("/app/ui/account/address/add/ActivityAddressAddAndEditNew", param);
	}

	/**
	 * Get address parameters from the json object travel by h5
	 * @param jsonObj json object.
	 * @param clazz parse parameter into whole children class with basic class {@link AddressModel}.
	 */
	@Nullable
	private AddressModel getAddressViewParams(JSONObject jsonObj, Class<? extends AddressModel> clazz) {
		// Reads "userAddress" (an absent key passes an empty string), URL-decodes it and parses it
		// with fastjson into the requested subclass; the result may be null.
		return com.alibaba.fastjson.JSONObject.parseObject(UrlBase64Utils.urlDecode(jsonObj.has("userAddress") ? jsonObj.optString("userAddress") : ""), clazz);
	}

	private SkuAddCallBackParamsModel createSkuBackParamModel(JSONObject jsonObj) {
		// Missing keys default to goodsNum "1", promotePrice "0", skuSourceType 1 and "" for the
		// rest. Each string is converted by ConvertUtils, so e.g. shopPrice "19.9" becomes 19.9.
		String goodsNum = jsonObj.has("goodsNum") ? jsonObj.optString("goodsNum") : "1";
		String shopPrice = jsonObj.has("shopPrice") ? jsonObj.optString("shopPrice") : "";
		String promotePrice = jsonObj.has("promotePrice") ? jsonObj.optString("promotePrice") : "0";
		String gsource = jsonObj.has("goodssource") ? jsonObj.optString("goodssource") : "";
		String featureCode = jsonObj.has("adCode") ? jsonObj.optString("adCode") : "";
		String skuId = jsonObj.has("skuId") ? jsonObj.optString("skuId") : "";
		int skuSourceType = jsonObj.has("skuSourceType") ? jsonObj.optInt("skuSourceType") : 1;

		// Uses mGoodId set by process4ShoppingBag; a skuSourceType of 2 marks the item as a
		// zero-goods item.
		return new SkuAddCallBackParamsModel.Builder(ConvertUtils.toInt((Object) mGoodId), ConvertUtils.toInt((Object) goodsNum), ConvertUtils.toInt((Object) skuId))
				.setShopPrice(ConvertUtils.toDouble(shopPrice))
				.setPromotePrice(ConvertUtils.toDouble(promotePrice))
				.setAlgorithm(gsource)
				.setFeatureCode(featureCode)
				.setZeroGoodsGoods(skuSourceType == 2)//zero goods goods
				.build();
	}

	private void addToShoppingBag(String skuId, String overRide, String goodsOtherInfo, int skuSourceType, int moduleId) {
		// Both the sku id and the stored goods id are required before anything is sent.
		if (TextUtils.isEmpty(skuId) || TextUtils.isEmpty(mGoodId)) {
			return;
		}

		String spm = BusinessSpm.getRootSpm(getView().getViewTraceModel());

		// The quantity is always 1 and the root spm of the current view is sent along.
		AddOrEditCartRequestParams params = new AddOrEditCartRequestParams(ConvertUtils.toInt((Object) skuId), 1, ConvertUtils.toInt((Object) mGoodId), spm);
		params.setAction(skuSourceType);
		params.setOverRide(ConvertUtils.toInt((Object) overRide));
		params.setGoodsOtherInfo(goodsOtherInfo); //add good cart
		params.setModuleId(moduleId); //goods module ID
		CartRepository cartRepository = RepositoryProvider.getCartRepository();

		AddToCartUseCase.AddToCartRequest request = new AddToCartUseCase.AddToCartRequest(params);
		AddToCartUseCase useCase = new AddToCartUseCase(createUseCaseBundle(), cartRepository);
		executeUseCase(useCase, request);
	}

	private void processResponse4AddToBag(@NonNull ResultOkModel resultOkModel) {
		// Results of any other type are ignored, so neither the page nor tracking hears about
		// them.
		if (!(resultOkModel.getResult() instanceof AddToBagRemoteModel)) {
			return;
		}

		AddToBagRemoteModel model = (AddToBagRemoteModel) resultOkModel.getResult();
		// The page is answered first, on success or error, then the callback model is completed
		// for tracking.
		if (model.isServerDataOk()) {
			doAddBagSuccess();
		} else {
			AddBagBack4H5ParamModel paramModel = new AddBagBack4H5ParamModel.Builder(model.getMessageCode())
					.setMessage(model.getMessage())
					.build();
			doAddBagError(paramModel);
		}

		// Fills the model from process4ShoppingBag with the server message code, result and
		// current root spm.
		mCallBackParamsModel.setMessageCode(model.getMessageCode());
		mCallBackParamsModel.setResultCode(model.getResult());
		mCallBackParamsModel.setSpm(BusinessSpm.getRootSpm(getView().getViewTraceModel()));

		//SKU select dialog related
		Intent resultIntent = new Intent();
		// Wrapped in an Intent under "key_sku_add_call_back" so the SKU tracking helper can read
		// it.
		resultIntent.putExtra("key_sku_add_call_back", mCallBackParamsModel);
		SkuViewUtils.trackAddToBagResult(getView(), resultIntent);
	}

	private void processPickUpTime(@NonNull ResultOkModel resultOkModel) {
		// A good result shows the pickup time view; otherwise the server message is shown as an
		// error.
		PickupTimeModel pickupTimeModel = (PickupTimeModel) resultOkModel.getResult();
		if (pickupTimeModel.isServerDataOk()) {
			((WebViewContract.SubView)getView().getSub()).showPickUpTimeView(pickupTimeModel);
			return;
		}

		getView().getMsgBox().showErrorMsg(pickupTimeModel.getMessage());
	}

	private void processResponseLiveChatLink(ResultOkModel resultOkModel) {
		// An empty link sends nothing to the page; otherwise it answers the stored callback, or
		// "getLivechatUrl" when none was stored.
		LiveChatLinkModel liveChatLinkModel = (LiveChatLinkModel) resultOkModel.getResult();
		String link = liveChatLinkModel.getLink();

		if (!TextUtils.isEmpty(link)) {
			StringBuilder androidBack = new StringBuilder();
			String callName = !TextUtils.isEmpty(mProtocolCallBack)?mProtocolCallBack : "getLivechatUrl";
			androidBack.append("javascript:getWebViewJavascriptBridge.").append(callName).append("('").append(link).append("')");
			String backCallBack = androidBack.toString();
			getView().getSub().doWebViewLoad(backCallBack);
		}
	}

	private String setMessageCodeSuccess() {
		// Produces {"messageCode":0} for the success answer.
		Map<String, Object> errorMap = new HashMap<>();
		errorMap.put("messageCode", 0);
		return JSON.toJSONString(errorMap);
	}

	private String setMessageCodeError(AddBagBack4H5ParamModel paramModel) {
		Map<String, Object> errorMap = new HashMap<>();
		// The message code string is converted to an int, so "90" is sent as 90.
		errorMap.put("messageCode", ConvertUtils.toInt((Object) paramModel.getMessageCode()));
		errorMap.put("skuId", paramModel.getSkuId());
		errorMap.put("goodsId", paramModel.getGoodsId());
		return JSON.toJSONString(errorMap);
	}

	private Intent getSearchAddressIntent(JSONObject jsonObj) {
		// "searchResult" is parsed with JsonUtils into an AddressModel and placed under
		// "key_search_address_result" for the 1061 result.
		String url = jsonObj.optString("searchResult");
		AddressModel search = JsonUtils.fromJson(url, AddressModel.class);
		Intent intent = new Intent();
		intent.putExtra("key_search_address_result", search);
		return intent;
	}
	/**************** Private protected methods -end ****************/

	@Override
	public WebViewContract.SubPresent getSub() {
		// The presenter acts as its own sub-presenter.
		return this;
	}

}
