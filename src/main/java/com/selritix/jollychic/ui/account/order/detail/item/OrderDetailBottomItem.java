/*
 * Renders the bottom bar of an order detail screen from an OrderDetailModel: the amount to pay,
 * the order action buttons, a countdown and an entry for a delay-compensation coupon. The
 * constructor binds views inside a view the caller already holds, and bind is then called with
 * each model. bind shows the root, fills each part, and hides the whole root again when the
 * amount, the buttons and the coupon row are all gone. Button taps share one listener that drops
 * fast repeat taps, logs analytics through the callback, and then hands the action to the callback
 * or to navigation. The countdown is registered with CountdownManager under
 * ActivityOrderDetail.TAG, and when it ends it asks the callback to process it after a short
 * delay.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.ui.account.order.OrderPageHelper;
import com.selritix.jollychic.ui.account.order.OrderTextFormatter;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.dialog.model.DialogDelayCouponViewParams;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.order.OrderButtonView;

public class OrderDetailBottomItem {

    /** Context */
    private Context context;
    /** Activity */
    private ActivityAnalyticsBase activity;
    /** 根视图 */
    private View rootView;
    /** 倒计时 */
    private CountdownItem countdownTimer;
    /** CallBack */
    private OrderDetailItemCallback callback;

    /** ll_order_time */
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    /** tvt_order_detail_down_time */
    @BindView(R.id.tvt_order_detail_down_time)
    TextViewTime tvtOrderDownTime;
    /** tv_order_detail_pay_amount */
    @BindView(R.id.tv_order_detail_pay_amount)
    TextView tvPayAmount;
    /** obv_order_detail */
    @BindView(R.id.obv_order_detail)
    OrderButtonView obvOrderDetail;
    /** rl_compensate_delay */
    @BindView(R.id.rl_compensate_delay)
    RelativeLayout rlCompensateDelay;
    /** tv_receive_coupon */
    @BindView(R.id.tv_receive_coupon)
    TextView tvReceiveCoupon;

    /** Click Listener */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns without acting when FastClickEventVManager reports this tap as a fast click
            // on the same view, so one action is not run twice.
            if (FastClickEventVManager.getInstance().isFastClick(v)) {
                return;
            }
            // The same listener is passed to the button helper for every order button and to the
            // coupon text, so the view id alone picks the action; ids not listed fall through to
            // default and do nothing.
            switch (v.getId()) {
                case R.id.btn_pay:
                    //支付
                    callback.getAnaly().sendEvent("orderdetail_pay_click", new String[]{"oid"}
                            , new String[]{callback.getOrderId()});
                    callback.processClickPay();
                    break;
                case R.id.btn_cancel:
                    //取消订单
                    callback.getAnaly().sendEvent("orderdetail_cancel_click");
                    callback.processClickOrderCancel();
                    break;
                case R.id.btn_logistics_tracking:
                    //物流追踪
                    openLogisticsTracking();
                    break;
                case R.id.btn_order_apply_for_refund:
                    //申请退款
                    applyForRefund();
                    break;
                case R.id.btn_order_confirm_receipt:
                    //确认收货
                    callback.processClickOrderConfirm();
                    break;
                case R.id.btn_order_repurchase:
                    //再次购买
                    callback.getAnaly().sendEvent("orderdetail_repurchase_click");
                    callback.processClickRepurchase();
                    break;
                // The review event sends the order id as a string and the fixed label "4" before
                // opening the review screen for this order.
                case R.id.btn_review:
                    //用户评论
                    callback.getAnaly().sendEvent("writereview_click", new String[]{"oid", "lbl"}
                            , new String[]{String.valueOf(callback.getOrderId()), "4"});
                    ProfileAvatarHelper.goToOrderReview(callback.getNavi(), callback.getOrderId());
                    break;
                // Opens the delay-coupon dialog by its route path, passing the order id and the
                // screen's view-trace model.
                case R.id.tv_receive_coupon:  // 领取优惠券
                    callback.getNavi()
                            .showDialog("/app/ui/account/order/dialog/FragmentDialogDelayCoupon"
                                    , new DialogDelayCouponViewParams(callback.getOrderId()
                                    , callback.getBaseView().getViewTraceModel()));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates nothing: the given view must already contain every bound id, because ButterKnife
     * fails on a missing required view. context and activity hold the same object.
     */
    public OrderDetailBottomItem(ActivityAnalyticsBase activity, View view, OrderDetailItemCallback callback) {
        this.context = activity;
        this.activity = activity;
        this.rootView = view;
        this.callback = callback;
        ButterKnife.bind(this, view);
    }

    /**
     * A null model returns before any visibility changes, so the bar stays as it was.
     */
    public void bind(OrderDetailModel orderDetail) {
        if (orderDetail == null) {
            return;
        }
        // 按钮区域初始化
        obvOrderDetail.hideChildView();
        //set visible
        ViewUtils.show(rootView);

        //order amount
        setupPayAmount(orderDetail);
        // After the reset above, the helper decides which order buttons appear for this order and
        // wires them to clickListener.
        callback.getHelper()
                .bindOrderButtons(context, orderDetail, obvOrderDetail, clickListener);
        //setup count down timer
        setupCountdown(orderDetail);

        // 补偿领取优惠券
        showCompensateDelay(orderDetail);

        // Checked only after every part has been set, because it reads their resulting state. The
        // countdown row is not part of the check, so a bar that has only a countdown is still
        // hidden.
        if (isAllGone()) {
            ViewUtils.hide(rootView);
        }
    }

    /**
     * 延迟补偿优惠券
     */
    private void showCompensateDelay(OrderDetailModel orderDetail){
        // Only the exact value 1 shows the coupon row and attaches the listener; any other value,
        // including 0, hides the row.
        if(orderDetail.getCompensateForDelay() == 1) {
            ViewUtils.show(rlCompensateDelay);
            tvReceiveCoupon.setOnClickListener(clickListener);
        }else {
            ViewUtils.hide(rlCompensateDelay);
        }
    }

    /**
     * log&track:申请退款按钮
     */
    private void applyForRefund() {
        // Logs the refund tap with the order id, then opens the online refund page in the in-app
        // web view with the cancel-order title and view code 1058.
        callback.getAnaly().sendEvent("orderdetail_onlinepayment_applyforrefund_click"
                , new String[]{"oid"}, new String[]{String.valueOf(callback.getOrderId())});
        String orderRefundUrl = BusinessWeb.getLoadUrl4OnlineOrderRefund(String.valueOf(callback.getOrderId()));
        WebViewParams webParams = new WebViewParams.Builder(orderRefundUrl)
                .setTitle(context.getResources().getString(R.string.cancel_order))
                .setViewCode(1058)
                .build();
        callback.getNavi().go("/app/ui/other/func/webview/ActivityWebView", webParams);
    }

    /**
     * open logistics tracking.
     */
    private void openLogisticsTracking() {
        // The tracking page parameters for this order id come from OrderPageHelper, and the page
        // opens through the same web view route as the refund page.
        callback.getAnaly().sendEvent("orderdetail_ordertracking_click");
        WebViewParams webParams = OrderPageHelper.buildTrackingParams(context, callback.getOrderId());
        callback.getNavi().go("/app/ui/other/func/webview/ActivityWebView", webParams);
    }

    /**
     * 都不显示
     */
    private boolean isAllGone() {
        // The button bar is judged by OrderButtonView's own isButtonGone, while the amount and the
        // coupon row are judged by their visibility.
        return tvPayAmount.getVisibility() == View.GONE
                && obvOrderDetail.isButtonGone()
                && rlCompensateDelay.getVisibility() == View.GONE;
    }

    /*****
     * setup count down timer
     * @param order order detail object
     *****/
    private void setupCountdown(OrderDetailModel order) {
        // Statuses 2 and 3, and a remaining time of 0, hide the countdown row and register
        // nothing. For example, status 1 with 600 left gets a timer, but status 2 with the same
        // time does not.
        int status = order.getOrderStatus();
        long remainTime = order.getOrderCountdown();
        if (status == 2
                || status == 3
                || remainTime == 0) {
            ViewUtils.hide(llOrderTime);
            return;
        }
        // Clears whatever is registered under the activity tag before registering the new item, so
        // a second bind puts its item in place of the first under that tag.
        CountdownManager.getInstance()
                .remove(ActivityOrderDetail.TAG);
        //bind timer
        countdownTimer = new CountdownItem(remainTime, System.currentTimeMillis()) {
            // The item counts down from the model's remaining time, starting at the current
            // wall-clock time, and draws into tvtOrderDownTime.
            @Override
            public ICountdownTimeView getTimeView() {
                return getDownTimeView();
            }

            public TextViewTime getDownTimeView() {
                return tvtOrderDownTime;
            }

            // Whether the item counts as active follows the hosting activity's own isActive.
            @Override
            public boolean isActive() {
                return activity.isActive();
            }

            @Override
            public void onFinish() {
                // On finish the display is forced to zero. Then, after 500 ms on the main thread,
                // the callback is told the countdown ended.
                getDownTimeView().refreshTime(0, 0, 0);
                MainThreadExecutor.getInstance()
                        .executeDelayed(this::notifyCountDown, 500L);
            }

            private void notifyCountDown() {
                callback.processCountDown();
            }
        };
        //register tick
        CountdownManager.getInstance()
                .register(ActivityOrderDetail.TAG, countdownTimer);
    }

    /*****
     * setup the order amount that need to pay
     * @param orderDetail order detail object
     *****/
    private void setupPayAmount(OrderDetailModel orderDetail) {
        // The amount is hidden unless the action switch is enabled.
        if (!isActionEnabled(orderDetail.getActionSwitch())) {
            ViewUtils.hide(tvPayAmount);
            return;
        }
        showPayAmount(orderDetail);
    }

    /*****
     * the action for payment
     * @param actionSwitch action switch, enabled when it starts with "1"
     * @return boolean
     *****/
    private boolean isActionEnabled(String actionSwitch) {
        // Only the first character counts: "10" enables it, while "01" or an empty value do not.
        return StringUtils.isNotEmpty(actionSwitch)
                && actionSwitch.startsWith("1");
    }

    /*****
     *show the amount that need to pay
     * @param orderDetail order detail object
     *****/
    private void showPayAmount(OrderDetailModel orderDetail) {
        // A cash-on-delivery order, marked by non-null COD info, shows the COD amount; any other
        // order shows the normal payment amount. Both come from the fee info, which must be
        // non-null.
        double payAmount = orderDetail.getCodInfo() == null
                ? orderDetail.getOrderFeeInfo().getPaymentAmount()
                : orderDetail.getOrderFeeInfo().getCodPaymentAmount();
        OrderTextFormatter textFormatter = new OrderTextFormatter();
        textFormatter.bindShouldPayText(context, tvPayAmount, payAmount
                , orderDetail.getCurrency());
    }

}
