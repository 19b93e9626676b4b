/*
 * Shows a web page inside the app and connects it to native screens. View methods such as
 * showSkuDialog, showShareDialog, showPickUpTimeView and invokeJPSDK open native dialogs, share
 * flows or the payment SDK. Their results come back through onDialogCallback or
 * onActivityResultInner and are passed to the page by loading
 * "javascript:getWebViewJavascriptBridge.<callback>(...)" URLs. The callback names come from the
 * presenter's sub-object or from fields set when the request was made, so a result reaches the
 * page only after the matching request has stored its callback. Back presses go through doBack,
 * which picks one of several exits in a fixed priority order, some of which pop several activities
 * listed by MyActivityManager.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.PayResult;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.JsonUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.order.aftersale.apply.ActivityAfterSaleType;
import com.selritix.jollychic.ui.account.order.aftersale.container.ActivityAfterSaleRecordsContainer;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupBundleModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.model.PickupTimeParamsModel;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.account.order.list.ActivityMyOrder;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.goods.share.ShareResultHandler;
import com.selritix.jollychic.ui.goods.share.model.ShareResultModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ActivityProtocolWebView;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.PayResultModel;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Acts as its own WebViewContract.SubView (see getSub), so the presenter created in
 * createPresenter drives the dialogs and page callbacks implemented here.
 */
@Route(path = ActivityWebView.TARGET, extras = 1)
public class ActivityWebView extends ActivityProtocolWebView<WebViewParams, WebViewContract.SubPresent, WebViewContract.SubView>
        implements WebViewContract.SubView{

    public static final String TARGET = "/app/ui/other/func/webview/ActivityWebView";
    public static final String TAG = "Jollychic:" + ActivityWebView.class.getSimpleName();

    /**
     * Bound from the layout by ActivityWebView_ViewBinding, so these views are null until binding
     * has run and again after unbind.
     */
    @BindView(R.id.wv_web)
    BaseWebView wvWebView;
    @BindView(R.id.ll_share_integral)
    LinearLayout llShareIntegral;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;

    /**
     * Set from the page URL in initVariable: the first flag turns on the exit-confirmation dialog
     * in doBack, and mBackRefresh makes every activity result reload the target URL.
     */
    private boolean mNeedShowExitDialog;
    /**
     * mLastShareId and mLastShareType are stored in showShareDialog and only read when the share
     * outcome is logged, so they always describe the most recent share.
     */
    private String mLastShareId;
    private int mLastShareType;
    private boolean mBackRefresh;
    /**
     * Name of the page function that receives the payment result; stored by invokeJPSDK and used
     * in processPayResult.
     */
    private String mJSPayCallBack;
    /**
     * Recreated on each showShareDialog; onActivityResultInner forwards one request code to it and
     * skips that step while it is still null.
     */
    private CallbackManager mCallbackManager;
    /**
     * All three share outcomes are logged, but only a successful share also calls the page's share
     * callback, with no arguments.
     */
    private FacebookCallback<Sharer.Result> mFbCallBack = new FacebookCallback<Sharer.Result>() {

        @Override
        public void onSuccess(Sharer.Result result) {
            noticeShareResult("");
            sendFaceBookShareResult("send");
        }

        @Override
        public void onCancel() {
            sendFaceBookShareResult("cancel");
        }

        @Override
        public void onError(FacebookException error) {
            sendFaceBookShareResult("failed");
        }
    };

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        super.initVariable(bundle);
        // A flag is on only when the query value is exactly "1"; a missing key or any other value
        // leaves it false.
        mNeedShowExitDialog = String.valueOf(1).equals(BusinessDeepLinkUri.getQueryByKey(mUrl, "backShowAlert"));
        mBackRefresh = String.valueOf(1).equals(BusinessDeepLinkUri.getQueryByKey(mUrl, "backRefresh"));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        BusinessUtils.registerBagRefresh(this);
        // Share results posted as "action_h5_share_result" events are turned into JSON and passed
        // as the argument of the page's share callback.
        registerEvent(o -> noticeShareResult(JsonUtils.toJson((ShareResultModel) o)), "action_h5_share_result");
    }

    @Override
    public IBasePresenter<WebViewParams, WebViewContract.SubPresent, WebViewContract.SubView> createPresenter() {
        return new WebViewPresent(this);
    }

    @ViewCode
    @Override
    public int getViewCode() {
        // A page code of 0 in the params means none was given, so 20030 is used instead; doBack
        // compares this value with 2302 and 2300 to choose the cashier exit.
        int viewCodePath = getViewParams().getPageCode();
        if (viewCodePath != 0){
            return viewCodePath;
        }

        return 20030;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            // The title bar's left button runs the same logic as the hardware back key.
            case R.id.m_base_rl_title_left: doBack();break;
            case R.id.rlTitleRightSb: ShoppingBagHelper.openShoppingBag(getNavi());break;
            default:break;
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultParams) {
        super.onActivityResultInner(activityResultParams);
        Intent data = activityResultParams.getResultIntent();
        // Request-code handling runs before result-code handling, and both run for every result; a
        // result can match a case in each switch.
        doActivityResultByRequestCode(activityResultParams, data);
        doActivityResultByResultCode(activityResultParams, data);
        // The reload happens after the callbacks above, so a page opened with backRefresh=1
        // reloads even when a callback has just been sent to it.
        if (mBackRefresh){
            wvWebView.loadUrl(getPre().getSub().getTargetUrl());
        }
    }

    @Override
    public void onDialogCallback(int requestCode, int callType, @Nullable Intent data) {
        // Results that arrive after the activity is no longer active are dropped, so nothing is
        // loaded into the page.
        if (!isActive()){
            return;
        }

        switch (requestCode){
            // 1001 and 1007 are the request codes passed to showDialog2 by showSkuDialog and
            // showPickUpTimeView.
            case 1001: processSkuCallBack(callType, data);break;
            case 1006: processCallBack4Share(callType);break;
            case 1007: processCallBack4Pick(data);break;
            default:break;
        }
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @NonNull
    @Override
    public WebView getWebView() {
        return wvWebView;
    }

    @Override
    protected void setTitleBarRightMenu() {
        // The "rb" query value is converted to an int and mapped by mHelper to a menu resource; an
        // empty value or a mapping of 0 leaves the title bar without a right menu.
        String viewCode = ToolWebView.getQueryByKey(mUrl, "rb");
        if (TextUtils.isEmpty(viewCode)){
            return;
        }

        int menuId = mHelper.getWebViewRightMenu(ConvertUtils.toInt((Object) viewCode));
        if (menuId != 0){
            ToolTitleBar.showTitleRightMenu(this, menuId, mOnMenuItemClickListener);
        }
    }

    @Override
    public void showSkuDialog(SkuViewParam skuViewParam) {
        // Dialogs are not shown while the app is in the background; that request is dropped rather
        // than queued.
        if (!AppUtils.isAppForeground(this)){
            return;
        }

        getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku", skuViewParam, baseActivity ->
                baseActivity.showDialog2(getSupportFragmentManager(), this, (short) 1001));
    }

    @Override
    public void showShareDialog(int shid, String shareId) {
        if (!AppUtils.isAppForeground(this)){
            return;
        }

        mLastShareId   = shareId;
        mLastShareType = shid;
        // A fresh CallbackManager per share means results forwarded later in
        // doActivityResultByRequestCode go to the callbacks of this share only.
        mCallbackManager = CallbackManager.Factory.create();
        getMsgBox().showLoading(false);
        new ShareResultHandler(this)
                .setFacebookCallbacks(mCallbackManager, mFbCallBack)
                .setTranceCode(getViewParams().getTraceCode())
                .shareGoods(shid, shareId);
    }

    @Override
    public void showOrHideShareReward(int coinCount) {
        // Zero or a negative count hides the reward row; a positive count shows it with that
        // number.
        if(coinCount > 0){
            llShareIntegral.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvShareCoin, String.valueOf(coinCount));
        }else {
            llShareIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPickUpTimeView(PickupTimeModel pickupTimeModel) {
        // An empty pickup-time list opens no dialog, so the page gets no callback.
        if(pickupTimeModel.getPickupTime().size() == 0){
            return;
        }

        PickupTimeParamsModel paramsModel = new PickupTimeParamsModel(getViewTraceModel(), pickupTimeModel);
        getNavi().showDialog("/app/ui/account/order/aftersale/refund/pickup/FragmentPickupTimeDialog", paramsModel, baseActivity ->
                baseActivity.showDialog2(getSupportFragmentManager(), this, (short) 1007));
    }

    @Override
    public void doBack() {
        // Exits are tried in this order and only the first that matches runs: a back handler set
        // by the page, the exit dialog, the return or maintenance detail pages, the order-detail
        // launcher (20044), the payment-result launcher (20033), the cashier view codes, and
        // finally the normal back.
        WebViewBackModel webViewBackModel = getPre().getSub().getWebViewBackModel();
        if (webViewBackModel != null) {
            processBack4H5(webViewBackModel);
        } else if (mNeedShowExitDialog) {
            showExitDialog();
        } else if (getString(R.string.return_detail).equalsIgnoreCase(getTitleName())
                || getString(R.string.maintenance_detail).equalsIgnoreCase(getTitleName())) {
            goBackToOrderDetail();
        } else if (getViewTraceModel().getLauncherCode() == 20044 && getPre().getSub().shouldRefreshOrderDetail()) {
            getNavi().goBackWithResult(1056);
        } else if (getViewTraceModel().getLauncherCode() == 20033 && getPre().getSub().shouldRefreshPaymentResult()) {
            getNavi().goBackWithResult(2402, null);
        } else if (2302 == getViewCode()) {
            PaymentHelper.goBackAfterCashier(this);
        } else if (getViewCode() == 2300 && getViewTraceModel().getLauncherCode() == 20031) {
            PaymentHelper.goBackAfterCashier(this);
        } else {
            processBack();
        }
    }

    @Override
    public void invokeJPSDK(BrivaNorModel brivaNorModel, String jsCallBack) {
        // The callback name must be stored before the SDK starts, because processPayResult reads
        // it when the result arrives with request code 2004.
        mJSPayCallBack = jsCallBack;
        PaymentHelper.startBrivaNorSdk(this, brivaNorModel);
        getMsgBox().hideLoading();
    }

    private void doActivityResultByRequestCode(@NonNull ActivityResultModel activityResultParams, Intent data){
        switch(activityResultParams.getRequestCode()){
            case 64207:
                if (mCallbackManager != null){
                    mCallbackManager.onActivityResult(activityResultParams.getRequestCode(), activityResultParams.getResultCode(), data);
                }
                break;
            case 2004:
                // A 2004 result with no intent is ignored; otherwise the "DATA" extra is read as a
                // PayResult.
                if (data == null){
                    break;
                }
                PayResult payResult = (PayResult) data.getSerializableExtra("DATA");
                processPayResult(payResult);
                break;
        }
    }

    private void doActivityResultByResultCode(@NonNull ActivityResultModel activityResultParams, Intent data){
        switch (activityResultParams.getResultCode()){
            // Result codes are checked independently of request codes, so any screen that finishes
            // with one of these codes sends the matching notice to the page.
            case 103:
                //通知H5给订阅者返回用户信息。
                getPre().getSub().sendUserInfo();break;
            case 1023:
                //选择地区
                process4SelectAreaBack(data);break;
            case 1050:
            case 1051:
            case 1054:
                //通知H5地址被修改了。
                if (data != null){
                    processAddressBack(data);
                }
                break;
            case 1030:
                // 1030, and 20049 when the SMS check passed, reload the JS bridge callback URL the
                // presenter builds; a failed SMS check sends nothing.
                wvWebView.loadUrl(getPre().getSub().getJSBridgeWithCallBack());
                break;
            case 20049:
                //短信验证成功后通知H5
                if (data != null && data.getBooleanExtra("key_verify_sms_code_result", false)){
                    wvWebView.loadUrl(getPre().getSub().getJSBridgeWithCallBack());
                }
                break;
            case 1061:
                // Calls the presenter's protocol callback with no arguments.
                wvWebView.loadUrl("javascript:getWebViewJavascriptBridge." + getPre().getSub().getProtocolCallBack() + "()");
                break;
            default:break;
        }
    }

    private void processSkuCallBack(int callType, Intent data){
        // Only call type 2001 is handled; the add-to-bag result is passed to the page before the
        // tracking event is sent.
        if (callType == 2001) {
            doSkuBack(data);
            SkuViewUtils.trackAddToBagResult(this, data);
        }
    }

    private void doSkuBack(Intent data) {
        if (data == null) {
            return;
        }
        SkuAddCallBackParamsModel addCallBackParamsModel = data.getParcelableExtra("key_sku_add_call_back");
        // Result code 0 reports success to the presenter, and 1 builds an error model from the
        // message code, sku id, goods id and message; any other code is ignored.
        switch (addCallBackParamsModel.getResultCode()) {
            //加入购物车成功
            case 0:
                getPre().getSub().doAddBagSuccess();
                break;
            //加入购物车失败
            case 1:
                AddBagBack4H5ParamModel paramModel = new AddBagBack4H5ParamModel.Builder(addCallBackParamsModel.getMessageCode())
                        .setSkuId(addCallBackParamsModel.getSkuId())
                        .setGoodId(addCallBackParamsModel.getGoodsId())
                        .setMessage(addCallBackParamsModel.getMessage())
                        .build();
                getPre().getSub().doAddBagError(paramModel);
                break;
            default:
                break;
        }
    }

    private void processPayResult(PayResult payResult){
        // Only payments that PaymentHelper counts as successful are reported to the page; any
        // other result sends nothing.
        if (!PaymentHelper.isPaySuccess(payResult)){
            return;
        }
        payResult.getTradeStatus();
        PayResultModel payResultModel = new PayResultModel();
        payResultModel.setMsg(payResult.getMsg());
        payResultModel.setOrderNo(payResult.getOrderNo());
        payResultModel.setTradeNo(payResult.getTradeNo());
        // Code 1 is passed on as 1, and every other code is sent as 2.
        if (1 == payResult.getCode()){
            payResultModel.setCode(1);
        }else {
            payResultModel.setCode(2);
        }
        // The JSON is wrapped in single quotes, so the page function receives it as a string and
        // not as an object.
        getWebView().loadUrl("javascript:getWebViewJavascriptBridge." + mJSPayCallBack + "('" + JSON.toJSONString(payResultModel) + "')");
    }

    private void process4SelectAreaBack(Intent data){
        if (data == null){
            return;
        }
        AreaCodeModel areaCodeModel = data.getParcelableExtra("key_area_code_model");
        // Both a missing area model and an inactive activity stop here, and an empty callback name
        // below also sends nothing.
        if (areaCodeModel == null || !isActive()){
            return;
        }

        String areaCallBack = getPre().getSub().getSelectAreaCallBack();
        if (!TextUtils.isEmpty(areaCallBack)) {
            wvWebView.loadUrl("javascript:getWebViewJavascriptBridge." + areaCallBack + "('" + JSON.toJSONString(areaCodeModel) + "')");
        }
    }

    private void sendFaceBookShareResult(String opt){
        // Keys and values are parallel arrays, so each key must stay at the same position as its
        // value.
        getAnaly().sendEvent("share_result",
                new String[]{"lbl", "res", "lcm", "tab", "shid"},
                new String[]{"facebook", opt, getViewParams().getTraceCode(), String.valueOf(mLastShareType), mLastShareId});
    }

    //     ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓     protocol code block     ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓     //

    private void noticeShareResult(String result){
        String shareCallBack = getPre().getSub().getShareCallBack();
        if (!TextUtils.isEmpty(shareCallBack)) {
            // result is inserted into the call unquoted: an empty string gives a call with no
            // arguments, and a JSON text gives an object argument.
            getWebView().loadUrl("javascript:getWebViewJavascriptBridge." + shareCallBack + "(" + result + ")");
        }
    }

    private void processAddressBack(@NonNull Intent data){
        AddressModel mSendMailInfoModel = data.getParcelableExtra("key_sel_addr");        // 获取地址信息
        if (mSendMailInfoModel != null) {
            // Only the address id is sent to the page, as a one-entry JSON object, through the
            // presenter's protocol callback.
            Map<String, Object> addressMap = new HashMap<>();
            addressMap.put("addressId", mSendMailInfoModel.getAddressId());
            wvWebView.loadUrl("javascript:getWebViewJavascriptBridge." + getPre().getSub().getProtocolCallBack() + "(" + JSON.toJSON(addressMap) + ")");  // 回调
        }
    }

    private void processCallBack4Share(int callType){
        // These three call types end the share dialog without notifying the page; every other call
        // type sends an empty share result.
        if(2013 == callType
                || 2008 == callType
                || 2010 == callType){
            return;
        }
        noticeShareResult("");
    }

    private void processCallBack4Pick(@Nullable Intent data){
        if (data == null){
            return;
        }
        PickupBundleModel pickupBundle = data.getParcelableExtra("key_pick_up_time");
        Map<String, Object> timeMap = new HashMap<>();
        timeMap.put("date", pickupBundle.getDate());
        timeMap.put("timeRange", pickupBundle.getTimePeriod());
        // An empty callback name in the bundle falls back to "init"; the date and time range are
        // sent as a quoted JSON string.
        String callback = TextUtils.isEmpty(pickupBundle.getCallback()) ? "init" :  pickupBundle.getCallback();
        getWebView().loadUrl("javascript:getWebViewJavascriptBridge." + callback + "('" + JSON.toJSONString(timeMap) + "')");
    }

    private void processBack4H5(WebViewBackModel webViewBackModel) {
        // A "pause" type with a callback only notifies the page and does not leave it; otherwise
        // the action decides how far to go back, and an unknown action leaves the screen as it is.
        if ("pause".equals(webViewBackModel.getType()) && !TextUtils.isEmpty(webViewBackModel.getCallBack())) {
            wvWebView.loadUrl("javascript:getWebViewJavascriptBridge." + webViewBackModel.getCallBack() + "()");
            return;
        }

        switch (webViewBackModel.getAction()) {
            case "backToWeb":
                processBackWebView(webViewBackModel, false);
                break;
            case "backToNative":
                processBackWebView(webViewBackModel, true);
                break;
            default:
                break;
        }
    }

    private void processBackWebView(WebViewBackModel data, boolean refresh) {
        List<Activity> activitys = MyActivityManager.getInstance().getAll();
        // With no tracked activities there is nothing to pop by index, so the normal back is used.
        if (activitys.isEmpty()) {
            processBack();
            return;
        }

        if (refresh) {
            processBackToNativeClass(data);
        } else {
            processBackToWebClass(data);
        }
    }

    private void processBackToNativeClass(WebViewBackModel data) {
        MyActivityManager.getInstance().get(
                activity -> activity instanceof ActivityWebView,
                index -> {
                    List<Activity> activitys = MyActivityManager.getInstance().getAll();
                    // Starts just below the index the manager gives for an ActivityWebView and
                    // moves down past consecutive ActivityWebView entries. For example, with
                    // [Home, Detail, Web, Web] and index 3, position goes 2, then 1 (Detail), and
                    // a back count of 1 keeps it at 1, so both web pages are popped and Detail is
                    // shown. A back count of 2 gives 0, which pops Detail as well.
                    int position = index - 1;
                    // skip the web pages directly below this one
                    for (int i = 0; i < activitys.size(); i++) {
                        Activity activity = PaymentHelper.getActivityAt(activitys, position);
                        if (!(activity instanceof ActivityWebView)) {
                            break;
                        }
                        position -= 1;
                    }

                    position -= (data.getBackNum() - 1);
                    // Positions below 0 are clamped to the bottom activity, so an oversized back
                    // count pops everything above it.
                    if (position < 0) {
                        position = 0;
                    }
                    processBack4Refresh(data, position, activitys);
                    return OptionalValue.of(null);
                }
        );
    }

    private void processBackToWebClass(WebViewBackModel data) {
        MyActivityManager.getInstance().get(
                activity -> activity instanceof ActivityWebView,
                index -> {
                    List<Activity> activitys = MyActivityManager.getInstance().getAll();
                    // Counts back from the manager's index with no web-page skipping: index 3 with
                    // a back count of 2 gives position 1, so entries 2 and 3 are popped.
                    int position = index - data.getBackNum();
                    if (position < 0) {
                        position = 0;
                    }
                    processBack4Refresh(data, position, activitys);
                    return OptionalValue.of(null);
                }
        );
    }

    private void processBack4Refresh(WebViewBackModel webViewBackModel, int position, List<Activity> activitys) {
        // Everything above position is popped. Reversing before filling the stack puts the entry
        // just above the target on top: for entries 2, 3 and 4 the stack is [4, 3, 2] with 2 on
        // top. If position is the last index, the list is empty and nothing happens.
        List<Activity> backStack = activitys.subList(position + 1, activitys.size());
        if (CollectionUtil.isNotEmpty(backStack)) {
            Collections.reverse(backStack);
            Stack<Activity> activityStack = new Stack<>();
            activityStack.addAll(backStack);
            // Only backToNative with refresh set returns result 2402; every other case returns
            // this page's view code as the result.
            if ("backToNative".equals(webViewBackModel.getAction()) && webViewBackModel.isRefresh()) {
                Intent intent = new Intent();
                getNavi().goBackMoreWithResult(() -> activityStack, 2402, intent);
            } else {
                Intent intent = new Intent();
                getNavi().goBackMoreWithResult(() -> activityStack, getViewCode(), intent);
            }
        }
    }

    private void goBackToOrderDetail(){
        // Goes back to the first order or after-sale screen found with result 1056; if none is
        // open, the back press does nothing.
        MyActivityManager.getInstance().get(activity ->
                (activity instanceof ActivityMyOrder
                        || activity instanceof ActivityOrderDetail
                        || activity instanceof ActivityAfterSaleType
                        || activity instanceof ActivityAfterSaleRecordsContainer)
        ).ifPresent(activity ->
                getNavi().goBackMoreWithResult(activity.getClass(), 1056)
        );
    }

    private void showExitDialog(){
        new DialogHelper(this).showCustomHint(
                null, R.string.web_live_chat_exit_tips, R.string.yes, R.string.no,
                (dialog, which) -> {
                    // Only the positive button leaves the page; "no" or dismissing keeps the user
                    // on it.
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        processBack();
                    }
                }, null
        );
    }

    //     ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑     protocol code block     ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑     //

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview_protocol;
    }

    @Override
    public String getTagClassName() {
        return null;
    }

    /**
     * The activity itself serves as the presenter's view.
     */
    @Override
    public WebViewContract.SubView getSub() {
        return this;
    }

    /**
     * Returns false for every item after handling it. The bag item goes back with a result when
     * the page was launched from 20006, and opens the bag otherwise; the help and recharge-FAQ
     * items open another ActivityWebView through TARGET.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.m_base_menu_shopping_bag:
                if (getViewTraceModel().getLauncherCode() == 20006) {
                    getNavi().goBackWithResult();
                } else {
                    ShoppingBagHelper.openShoppingBag(getNavi());
                }
                break;
            case R.id.menu_guide: {
                BusinessOrderDetail.gotoReturnGuideVideo(this);
            }
            break;
            case R.id.menu_help: {
                String url = BusinessWeb.setLoadURL4HelpCenter(NetUrls.URL_HELP_CENTER);
                WebViewParams params = new WebViewParams.Builder(url)
                        .setTitle(getString(R.string.help_center))
                        .build();
                getNavi().go(TARGET, params);
            }
            break;
            case R.id.menu_instructions:{
                WebViewParams params = new WebViewParams.Builder(NetUrls.URL_RECHARGE_FAQ)
                        .setTitle(getResources().getString(R.string.faq_for_recharge))
                        .build();
                getNavi().go(TARGET, params);
            }
            break;
            case R.id.menu_share:
                getPre().getSub().click4MenuShare();
                break;
            default:
                break;
        }
        return false;
    };
}
