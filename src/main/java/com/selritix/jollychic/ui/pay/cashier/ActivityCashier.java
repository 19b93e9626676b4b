/*
 * Runs the checkout cashier screen. It reads the order id from CashierViewParams, asks the
 * presenter for the order's payment info, and passes that info to three helpers built over
 * rlCashier: the countdown, the order detail toggle and the pay method list. The helpers reach
 * back into the activity only through the ICashierVCallback from createCallback. Pay SDK results
 * that arrive under request code 2004 go to handlePayResult, which on success schedules a delayed
 * pay-status query. Back presses and the expiry dialog choose where to go from the launcher code
 * in the view trace model, and any reset of the pay params rebuilds the helpers from scratch.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.PayResult;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ActivityShoppingBagContainer;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.cashier.paymethod.OrderCountdownView;
import com.selritix.jollychic.ui.pay.cashier.paymethod.OrderDetailView;
import com.selritix.jollychic.ui.pay.cashier.paymethod.PayMethodManager;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtils;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import java.util.List;

/**
 * 收银台
 */
@Route(path = "/app/ui/pay/cashier/ActivityCashier")
public class ActivityCashier extends ActivityAnalyticsBase implements CashierContract.SubView {

    public final static String TAG = "Jollychic:" + ActivityCashier.class.getSimpleName();

    @BindView(R.id.rl_cashier_content)
    RelativeLayout rlCashier;
    @BindView(R.id.iv_safe_icon)
    ImageView tvIcon;

    /**
     * Set once in initVariable and read by the callback, by tracking events and by every jump to
     * order detail.
     */
    private String orderId;
    /**
     * Stays null until a successful pay result stores it, and payStatusRunnable reads it later.
     */
    private String orderNo;

    private DialogHelper dialogHelper;
    /**
     * Holds the give-up hint from confirmLeave so dismissPopUp can close it when the countdown
     * ends. The COD switch dialog is never stored here.
     */
    private FragmentDialogForPopUpBase popUpDialog;
    private OrderCountdownView orderInfoView;//订单相关信息
    private OrderDetailView orderDetailSwitchView;//订单详细
    private PayMethodManager payMethodListView;//支付方式
    private IFragmentCallback fragmentCallback;

    /**
     * Set once the expiry path has run, which stops showOrderTimeOver and the timeout branch of
     * handlePayResult from repeating. Nothing resets it, not even reloadPayView.
     */
    private boolean countDownOver;

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The cast assumes the screen was opened with CashierViewParams. Any other params type
        // throws ClassCastException here.
        CashierViewParams viewParams = (CashierViewParams) getViewParams();
        orderId = viewParams.getOrderId();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.payment_title);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // All three helpers share one callback and attach to rlCashier, so the view binding must
        // already have filled that field.
        ICashierVCallback vCallback = createCallback();
        orderInfoView = new OrderCountdownView(rlCashier, vCallback);
        orderDetailSwitchView = new OrderDetailView(rlCashier, vCallback);
        payMethodListView = new PayMethodManager(rlCashier, vCallback, (CashierViewParams) getViewParams());
        orderInfoView.initViews();
        orderDetailSwitchView.initViews();
        payMethodListView.bindViews();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        orderDetailSwitchView.setOnSwitchClickListener(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The loading indicator goes up before the request. The pay method id is read from the
        // params each time, so the reset methods can change it before a reload.
        getMsgBox().showLoading();
        ((CashierContract.SubPresenter) getPre().getSub())
                .getOrderPayInfo(orderId, ((CashierViewParams) getViewParams()).getPayMethodId());
    }

    @Override
    public void onResume() {
        // orderInfoView is null after onDestroyBefore. payMethodListView has no such guard here,
        // so this relies on initView having run.
        if(orderInfoView != null){
            orderInfoView.resumeCountdown();
        }
        payMethodListView.notifyStart();
        super.onResume();
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        // Only this branch tests the request code, and the others test the result code, so a
        // request code of 2004 wins first. A missing result intent gives a null result, which
        // handlePayResult ignores.
        if(2004 == resultModel.getRequestCode()){//处理支付SDK回调
            Intent resultIntent = resultModel.getResultIntent();
            PayResult result = resultIntent != null
                    ? (PayResult) resultIntent.getSerializableExtra("DATA")
                    : null;
            handlePayResult(result);//支付结果处理
        }else if(1046 == resultModel.getResultCode()){
            PaymentHelper.notifyProfileUpdate(this, true);//刷新用户信息
            getNavi().go("/app/ui/account/order/detail/ActivityOrderDetail", new OrderDetailViewParams(orderId));
        }else if(20044 == resultModel.getResultCode()){
            resetPayParams();
        }else{
            // Any other result restarts the countdown that onPause or onStop stopped.
            if(orderInfoView != null){
                orderInfoView.resumeCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        // The countdown is stopped in both onStop and onPause, so it stays halted while the screen
        // is away. onResume and the last branch of onActivityResultInner restart it.
        pauseOrderInfoView();
        super.onStop();
    }

    @Override
    public void onPause() {
        pauseOrderInfoView();
        super.onPause();
        ((CashierContract.SubPresenter) getPre().getSub()).changeRTLFlags();
    }

    @Override
    public void onDestroyBefore() {
        // The pending pay-status query is cancelled first so it cannot fire on a torn-down screen.
        // orderInfoView alone guards releasing all three helpers, because initView and
        // reloadPayView always create them together.
        MainThreadExecutor.getInstance().cancel(payStatusRunnable);
        if(orderInfoView != null){
            orderInfoView.releaseViews();
            orderDetailSwitchView.releaseViews();
            payMethodListView.release();
        }
        // Nulling these fields is what makes the later null checks in onResume,
        // showUserOrderInfoAndPayMode and pauseOrderInfoView skip their work.
        fragmentCallback = null;
        dialogHelper = null;
        orderInfoView = null;
        orderDetailSwitchView = null;
        payMethodListView = null;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.m_base_rl_title_left) {//回退
            handleBack();
        } else if(id == R.id.rl_order_detail_switch){//订单详细
            orderDetailSwitchView.toggleOrderDetail();
        } else if(id == R.id.iv_order_cancel_tip){//信息框关闭
            orderInfoView.hideCancelTip();
        } else if(id == R.id.cl_cashier_pay_method){//支付方式
            // Each pay method row carries its IPayMethodView as the view tag, and rows without one
            // are ignored.
            if(v.getTag() != null && v.getTag() instanceof IPayMethodView){
                payMethodListView.onPayMethodSelected((IPayMethodView) v.getTag());
            }
        }
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onDialogCallback(int requestCode, int whichButton, Intent dataIntent) {
        // 1008 is the request code that showCountDownOverDialog uses. whichButton is ignored, so
        // any answer to that dialog goes back to the launcher.
        if (1008 == requestCode) {
            goBackToLauncher();
        }
    }

    @Override
    public IBasePresenter<CashierViewParams, CashierContract.SubPresenter, CashierContract.SubView> createPresenter() {
        return new CashierPayPresenter(this);
    }

    @Override
    public void showUserOrderInfoAndPayMode(OrderPaymentInfoModel paymentInfoModel) {
        // This is null only after onDestroyBefore, so a late answer skips the view work, but the
        // coupon event below is still sent. getOrderInfo must not return null, because it is
        // dereferenced directly.
        if(payMethodListView != null){
            //初始化支付参数
            orderInfoView.showPaymentTip(paymentInfoModel.getOrderInfo());
            orderInfoView.startCountdown(paymentInfoModel.getOrderInfo());
            orderDetailSwitchView.showOrderDetail(paymentInfoModel);
            orderDetailSwitchView.showGoodsImages(paymentInfoModel.getOrderInfo().getOrderGoodsList());
            payMethodListView.loadPayMethods(paymentInfoModel,
                    ((CashierContract.SubPresenter) getPre().getSub()).createCashierPCallback());
            showSecureImage(paymentInfoModel);
        }
        showCouponResult(paymentInfoModel);
    }

    @Override
    public int getValidSeconds() {
        // Returns the live remaining time, and throws if called after onDestroyBefore has nulled
        // orderInfoView.
        return orderInfoView.getRemainingSeconds();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Nullable
    @Override
    public IPayMethodController getController(int index) {
        // Forwards to PayMethodManager. The contract names this argument payMethodId.
        return payMethodListView.getPayMethodController(index);
    }

    @Override
    public void doErrorBack() {
        goBackToLauncher();
    }

    @Override
    public void gotoPayResult(int rvState) {
        // Works like gotoCreditPayResult with showOrderDetail fixed to false.
        OrderPayModel orderPayModel = CreditPayUtils.buildOrderPayModel(orderId, rvState,
                ((CashierContract.SubPresenter) getPre().getSub()).getOrderPayInfoModel());
        pauseOrderInfoView();//暂停倒计时
        PaymentHelper.notifyProfileUpdate(this, true);//刷新用户信息
        gotoPayResultPage(orderPayModel, false);//跳转结果页
    }

    //正常返回处理
    private void handleBack() {
        KeyboardUtils.hideSoftInput(this);
        // The launcher code picks the exit. 2301 and 20004 ask the user first, 20044 and 20108 go
        // back with result 2402, and any other code takes the normal back path.
        int launcherCode = getViewTraceModel().getLauncherCode();
        switch (launcherCode){
            case 2301:
            case 20004:
                confirmLeave();//弹窗用户确认
                break;

            case 20044:
            case 20108:
                getNavi().goBackWithResult(2402);
                break;

            default:
                processBack();//按正常上一页跳转
                break;
        }
        // The event fires after the exit has started. It is skipped only when a registered
        // fragment callback reports that it handled the back press itself.
        if(fragmentCallback == null || !fragmentCallback.onBack()) {
            sendTrackEvent("payment_back_click", orderId);
        }
    }

    //有二种需求,一种从上个释放后的页面启动,一种从带结果
    private void goBackToLauncher(){
        // Reached from the expiry dialog and from doErrorBack. For 20004 it returns to the nearest
        // earlier shopping bag screen, or to ActivityMain when none exists. For 20044 it returns
        // to the nearest order detail screen and does nothing if none is on the stack.
        int launcherCode = getViewTraceModel().getLauncherCode();
        if(launcherCode == 20004){
            Activity activity = MyActivityManager.getInstance()
                    .getPrevious(ActivityCashier::isShoppingBagActivity)
                    .orElse(null);
            if(activity == null){
                getNavi().goBackMoreWithResult(ActivityMain.class);
            }else{
                getNavi().goBackMoreWithResult(activity.getClass());
            }
        } else if(launcherCode == 20044){//回退到订单详细
            MyActivityManager.getInstance().getPrevious(ActivityCashier::isOrderDetailActivity)
                    .ifPresent(this::goBackToActivity);
        }else{
            processBack();
        }
    }

    private static boolean isShoppingBagActivity(Activity activity){
        return activity instanceof ActivityShoppingBagContainer;
    }

    private static boolean isOrderDetailActivity(Activity activity){
        return activity instanceof ActivityOrderDetail;
    }

    private void goBackToActivity(Activity activity){
        getNavi().goBackMoreWithResult(activity.getClass());
    }

    private void gotoCreditPayResult(int rvState, boolean showOrderDetail) {
        OrderPaymentInfoModel infoModel = ((CashierContract.SubPresenter) getPre().getSub()).getOrderPayInfoModel();

        // Reads the presenter's stored payment model. showOrderDetail reaches the result page
        // params as the COD result flag.
        OrderPayModel orderPayModel = CreditPayUtils.buildOrderPayModel(orderId, rvState, infoModel);
        pauseOrderInfoView();//倒计时-暂停
        PaymentHelper.notifyProfileUpdate(this, true);//刷新用户信息
        gotoPayResultPage(orderPayModel, showOrderDetail);//跳转结果页
    }

    /**
     * 订单信息倒计时结束
     * 提示订单已失效提示框
     */
    private void showOrderTimeOver(){
        // An early return while in the background leaves countDownOver false, so a later call can
        // still show the dialog. Once both checks pass, the flag is set even when isActive fails
        // and no dialog appears.
        if(!AppUtils.isAppForeground(this)){//应用退台
            return;
        }
        if(countDownOver){//只有第一次有效提示
            return;
        }
        // The give-up hint and the pay method list are cleared, and the order is reported
        // cancelled, before the expiry dialog opens.
        dismissPopUp();//关闭悬浮窗
        PaymentHelper.notifyOrderCancel(orderId);
        //显示订单超时窗口
        if(isActive()){
            getNavi().showDialog("/app/ui/pay/method/FragmentDialogOrderCountDownOver",
                    new DefaultParamsModel(getViewTraceModel()),
                    this::showCountDownOverDialog);
        }
        countDownOver = true;
    }

    private void showCountDownOverDialog(FragmentDialogMvpBase dialog){
        // The dialog is non-cancelable, so it closes only through a button, and that button
        // reaches onDialogCallback with 1008.
        dialog.setCancelable(false);
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1008);
    }

    //关闭提示框
    private void dismissPopUp(){
        if(popUpDialog != null){
            // dismissAllowingStateLoss lets this run even after the activity state has been saved.
            // payMethodListView must be non-null below.
            popUpDialog.dismissAllowingStateLoss();
        }
        popUpDialog = null;
        payMethodListView.clearPayMethods();
    }

    //物品放弃提示
    private void confirmLeave(){
        //cod切换
        if(((CashierContract.SubPresenter) getPre().getSub()).isShowSwitchCodDialog()){
            // When the presenter asks for the COD offer, it replaces the give-up hint entirely and
            // popUpDialog is left untouched.
            showSwitchCodDialog();
            return;
        }
        // The returned dialog is kept for dismissPopUp. Yes goes to order detail, and No only logs
        // an event.
        popUpDialog = new DialogHelper(this)
                .showCustomHint(null, R.string.payment_give_up, R.string.yes, R.string.no, this::onGiveUpConfirmed, this::onGiveUpCancelled);
    }

    private void onGiveUpConfirmed(FragmentDialogForPopUpBase dialog, int whichButton){
        gotoOrderDetail();
        sendTrackEvent("payment_cancel_yes_click", orderId);
    }

    private void onGiveUpCancelled(FragmentDialogForPopUpBase dialog, int whichButton){
        sendTrackEvent("payment_cancel_no_click", orderId);
    }

    /**
     * 切换Cod支付提示框
     */
    private void showSwitchCodDialog(){
        // The fragment is shown with an empty tag. Cancel leads to order detail, and confirm
        // changes the pay method and reloads.
        FragmentDialogSwitchCod fragment = new FragmentDialogSwitchCod();
        fragment.setOnNegativeClickListener(this::onCodSwitchCancelled);
        fragment.setOnPositiveClickListener(this::onCodSwitchConfirmed);
        FragmentManager manager = getSupportFragmentManager();
        if(manager != null){
            fragment.show(manager, "");
        }
    }

    private void onCodSwitchCancelled(FragmentDialogForPopUpBase dialog, int whichButton){
        gotoOrderDetail();
    }

    //切换Cod支付
    private void onCodSwitchConfirmed(FragmentDialogForPopUpBase dialog, int whichButton){
        ((CashierViewParams) getViewParams()).reset(2);
        // reset(2) rewrites the stored pay method before reloadPayView requests the pay info again
        // with it.
        reloadPayView();
        sendTrackEvent("payment_onlinepayment_cod_click", orderId);
    }

    /**
     * 跳转至订单详细
     */
    private void gotoOrderDetail() {
        if(!isActive()){
            return;
        }
        OrderPaymentInfoModel infoModel = ((CashierContract.SubPresenter) getPre().getSub()).getOrderPayInfoModel();
        // Order type 1 opens the web group-order page. Any other type, or a missing model or order
        // info, refreshes the profile and opens the native order detail.
        if (infoModel != null
                && infoModel.getOrderInfo() != null
                && infoModel.getOrderInfo().getOrderType() == 1) {//团购订单
            gotoGroupOrderDetail(orderId);
        } else {
            PaymentHelper.notifyProfileUpdate(this, true);//刷新用户信息
            getNavi().go("/app/ui/account/order/detail/ActivityOrderDetail", new OrderDetailViewParams(orderId));//跳转普通订单详细
        }
    }

    /**
     * 暂停订单信息相关效果
     * 订单金额,订单倒数等
     */
    private void pauseOrderInfoView(){
        if(orderInfoView != null) {
            orderInfoView.stopCountdown();
        }
    }

    /**
     * 跳转支付结果页
     */
    public void gotoPayResultPage(OrderPayModel orderPayModel, boolean showOrderDetail){
        // showOrderDetail becomes the COD result flag of the result page params.
        PaymentResultViewParams viewParams = new PaymentResultViewParams.Builder(orderPayModel)
                .setCodPayResult(showOrderDetail)
                .build();
        PaymentHelper.navigateToPaymentResult(this, getNavi(), viewParams);
    }

    /**
     * 跳转团购订单详细
     *
     * @param orderId 订单id
     */
    public void gotoGroupOrderDetail(String orderId) {
        getNavi().go("/app/ui/other/func/webview/ActivityWebView",
                new WebView4DisplayVHelper().getGroupOrderDetailParams(this, orderId));
    }

    //跳转订单详细页
    private void gotoOrderDetailPage(){
        // Unlike gotoOrderDetail, this has no active check, no group-order branch and no profile
        // refresh. It serves the backToOrderDetail callback.
        getNavi().go("/app/ui/account/order/detail/ActivityOrderDetail", new OrderDetailViewParams(orderId));
    }

    /**
     * 某支付方式失败后,切换其他支付方式
     *
     * @param infoModel 订单信息
     */
    private void switchPayMethod2(OrderPaymentInfoModel infoModel){
        // Reuses the current manager with a fresh presenter callback. Unlike reloadPayView, it
        // rebuilds no helpers and sends no new request.
        payMethodListView.reloadPayMethods(infoModel,
                ((CashierContract.SubPresenter) getPre().getSub()).createCashierPCallback());
    }

    private void sendTrackEvent(String gaEventName, String orderId){
        getAnaly().sendEvent(gaEventName, new String[] {"oid"}, new String[] {orderId});
    }

    //有使用coupon使用情况统计
    private void showCouponResult(OrderPaymentInfoModel infoModel) {
        // Joins the names of payments that carry a discount amount. With A and C discounted and B
        // not, res is "A,C". The length check drops the trailing comma, and a lone empty name
        // leaves "," of length 1, which gives "". The payment list must not be null.
        StringBuilder sbCoupons = new StringBuilder();
        List<PaymentModel> paymentModelList = infoModel.getPaymentList();
        for (PaymentModel paymentModel : paymentModelList) {
            if (StringUtils.isNotEmpty(paymentModel.getDiscountAmountWithCurrency())) {
                sbCoupons.append(paymentModel.getPayName())
                        .append(",");
            }
        }
        String couponName = sbCoupons.length() > 1
                ? sbCoupons.substring(0, sbCoupons.length() - 1)
                : "";
        getAnaly().sendEvent(
                "payment_coupon_result",
                new String[] {"res"},
                new String[] {couponName});
    }

    //调起支付SDK
    private void gotoPay2(final BrivaNorModel payModel) {
        PaymentHelper.startBrivaNorSdk(this, payModel);
        // Loading is hidden right after the SDK is launched, not when it returns.
        getMsgBox().hideLoading();
    }

    /**
     * 处理支付结果
     */
    private void handlePayResult(PayResult payResult) {
        // A null result, such as one from a missing intent, is ignored, and so is any result that
        // arrives on an inactive screen.
        if (!isActive() || payResult == null) {
            return;
        }

        if (PaymentHelper.isPaySuccess(payResult)) {//支付成功
            getMsgBox().showLoading(false);
            // orderNo is stored before scheduling because payStatusRunnable reads it when it fires
            // after the presenter's delay. onDestroyBefore cancels the runnable if the screen goes
            // first.
            orderNo = payResult.getOrderNo();
            MainThreadExecutor.getInstance().executeDelayed(payStatusRunnable,
                    ((CashierContract.SubPresenter) getPre().getSub()).getPayResultDelayRequestTime());//发起支付结果查询
            return;
        }

        int payResultCode = payResult.getCode();
        // Code 2 takes the expiry path only while countDownOver is false. Code 3 reloads through
        // resetWithoutPayMethod. Any other failure code leaves the screen unchanged.
        if (payResultCode == 2
                && !countDownOver) {//付款超时
            pauseOrderInfoView();//倒计时-暂停
            showOrderTimeOver();//显示订单超时提示
        }else if(payResultCode == 3){//订单信息有误
            resetWithoutPayMethod();
        }
    }

    //重设支付参数(不含支付方式)
    private void resetWithoutPayMethod(){
        ((CashierViewParams) getViewParams()).resetWithoutPayMethodId();
        reloadPayView();
    }

    //重设支付参数
    private void resetPayParams(){
        ((CashierViewParams) getViewParams()).reset();
        reloadPayView();
    }

    //从新加载支部方式
    private void reloadPayView(){
        // The new helpers get a fresh callback and start empty until pay info is shown again
        // through showUserOrderInfoAndPayMode.
        getMsgBox().showLoading();
        //释放原资源
        orderInfoView.releaseViews();
        payMethodListView.release();
        //创建新控制器
        ICashierVCallback vCallback = createCallback();
        orderInfoView = new OrderCountdownView(rlCashier, vCallback);
        orderDetailSwitchView = new OrderDetailView(rlCashier, vCallback);
        payMethodListView = new PayMethodManager(rlCashier, vCallback);
        orderInfoView.initViews();
        orderDetailSwitchView.initViews();
        payMethodListView.bindViews();
        ((CashierContract.SubPresenter) getPre().getSub())
                .getOrderPayInfo(orderId, ((CashierViewParams) getViewParams()).getPayMethodId());
    }

    /**
     * 显示标高-安全标识
     *
     */
    private void showSecureImage(OrderPaymentInfoModel infoModel) {
        // With a null model or an empty URL, the icon keeps the visibility the layout gave it.
        if (infoModel != null) {
            String secureImage = infoModel.getSecureImage();
            if (!TextUtils.isEmpty(secureImage)) {
                tvIcon.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().load(secureImage).with(this).into(tvIcon);
            }
        }
    }

    /**
     * Each call builds a new callback. Its getters read orderId, the presenter's model and the
     * launcher code at call time, so they reflect later changes.
     */
    private ICashierVCallback createCallback(){
        return new ICashierVCallback(){
            @Override
            public Context getContext() {
                return ActivityCashier.this;
            }

            @Override
            public View.OnClickListener getClickListener() {
                return ActivityCashier.this;
            }

            @Override
            public OrderPaymentInfoModel getOrderPayInfo() {
                return ((CashierContract.SubPresenter) getPre().getSub()).getOrderPayInfoModel();
            }

            @Override
            public String getOrderId() {
                return orderId;
            }

            @Override
            public INavigator getNavigator() {
                return getNavi();
            }

            @Override
            public int getPayPrePageCode() {
                return getViewTraceModel().getLauncherCode();
            }

            @Override
            public DialogHelper getDialogHelper() {
                // Each call creates a new DialogHelper and keeps only the latest one in the field,
                // which onDestroyBefore clears.
                dialogHelper = new DialogHelper(ActivityCashier.this);
                return dialogHelper;
            }

            @Override
            public void sendCountlyEvent(String eventName) {
                getAnaly().sendEvent(eventName);
            }

            @Override
            public void sendCountlyEvent(String eventName, String[] keys, String[] values) {
                getAnaly().sendEvent(eventName, keys, values);
            }

            @Override
            public void sendCountlyEventWithOrderId(String eventName){
                sendTrackEvent(eventName, getOrderId());
            }

            @Override
            public void gotoPay(BrivaNorModel payModel) {
                gotoPay2(payModel);
            }

            @Override
            public void showLoading(boolean resetText) {
                getMsgBox().showLoading(resetText);
            }

            @Override
            public void dismissLoading() {
                getMsgBox().hideLoading();
            }

            @Override
            public boolean isActive() {
                return ActivityCashier.this.isActive();
            }

            @Override
            public void showOrderTimeOverDialog() {
                showOrderTimeOver();
            }

            @Override
            public void backToOrderDetail() {
                gotoOrderDetailPage();
            }

            @Override
            public void switchPayMethod(OrderPaymentInfoModel infoModel) {
                switchPayMethod2(infoModel);
            }

            @Override
            public ViewTraceModel getViewTraceModel() {
                return ActivityCashier.this.getViewTraceModel();
            }

            @Override
            public void gotoPayResult(int payState, boolean showOrderDetail){
                gotoCreditPayResult(payState, showOrderDetail);
            }

            @Override
            public void showErrorMsg(String error) {
                getMsgBox().showErrorMsg(error);
            }

            @Override
            public void showMsg(String msg) {
                getMsgBox().showMsg(msg);
            }

            @Override
            public void registerCurFragmentCallback(@NonNull IFragmentCallback fragmentCallback) {
                // The registered callback replaces any earlier one and is consulted by handleBack.
                setFragmentCallback(fragmentCallback);
            }
        };
    }

    /**
     * Runs after the presenter's delay. The isActive check drops the status query if the screen is
     * no longer active by then.
     */
    Runnable payStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if(isActive()) {
                ((CashierContract.SubPresenter) getPre().getSub()).requestPayStatus(orderNo);
            }
        }
    };
    
    private void setFragmentCallback(@NonNull IFragmentCallback fragmentCallback){
        this.fragmentCallback = fragmentCallback;
    }

    public CashierContract.SubView asSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cashier;
    }

    /**
     * 给fragment等内部控制器提供变量回调
     */
    public interface IFragmentCallback{

        /**
         * Return true when the back press was handled here. handleBack then skips the
         * payment_back_click event.
         */
        boolean onBack();
    }

    @Override
    public String getTagGAScreenName() {
        return "Payment";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20031;
    }
}
