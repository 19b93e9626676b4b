/*
 * Shows an order's payment tip and a countdown to its pay-by time inside the given container view.
 * After initView binds the widgets, showOrderCountDownTime records the local start second and the
 * seconds the server says remain. It then registers a tick hook with TickerManager under the
 * callback's tag. Each tick recomputes the remaining time from the wall clock rather than
 * decrementing a counter. When time runs out, the countdown view is hidden, the server value is
 * zeroed, and the callback reports the time-up event and shows a dialog.
 */
package com.selritix.jollychic.ui.fragment.payment.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.OrderInfoEntity;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.ui.widget.TextViewTime;

@SuppressWarnings("WeakerAccess")
public class PayCancelItem {

    private View viewContainer;

    /**
     * Local clock time, in whole seconds since the epoch, at which the server countdown was
     * received; elapsed time is always measured from this value.
     */
    private long mOrderCountdownTimeSecond;
    /**
     * Seconds remaining according to the server at that moment.
     */
    private long mOrderCountdownTimeServer;
    private Callback mCallback;
    private TextView tvOrderCancelTip;
    private TextViewTime tvPaymentTimeCountdown;
    private LinearLayout llTimeCountdown;
    /**
     * Created on the first start and reused afterwards, so restartOrderCountdownTime re-adds the
     * same hook; a null value means no countdown was ever started.
     */
    private AbsTickerHook mCountDownTickHook;

    @SuppressWarnings("UnusedParameters")
    public interface Callback {
        boolean isFragmentDeprecated();

        String getTag();

        void sendCountlyEvent(String eventName);

        String getPvid();

        void showOrderTimeOverDialog();
    }

    public PayCancelItem(View viewContainer, Callback callback) {
        this.viewContainer = viewContainer;
        mCallback = callback;
    }

    /**
     * The show methods use these views, so this must run before any of them.
     */
    public void initView() {
        tvOrderCancelTip = (TextView) viewContainer.findViewById(R.id.tv_order_cancel_tip);
        llTimeCountdown = (LinearLayout) viewContainer.findViewById(R.id.ll_time_countdown);
        tvPaymentTimeCountdown = (TextViewTime) viewContainer.findViewById(R.id.tv_payment_time_countdown);
    }

    public void showOrderCancelInfo(OrderInfoEntity orderInfo) {
        // With no tip text, the tip view keeps whatever visibility the layout gave it.
        if(orderInfo == null || TextUtils.isEmpty(orderInfo.getPaymentTip())){
            return;
        }

        ToolView.setText(tvOrderCancelTip, orderInfo.getPaymentTip());
        ToolView.showOrHideView(View.VISIBLE, tvOrderCancelTip);
    }

    /**
     * 显示订单倒计时
     */
    public void showOrderCountDownTime(OrderInfoEntity orderInfo) {
        if(orderInfo == null){
            return;
        }

        // Both values are captured together so that remaining = server - (now - start); for
        // example, with server 900, one minute later the tick passes 840 seconds to
        // ToolDate.getHourMinSecond.
        mOrderCountdownTimeSecond = System.currentTimeMillis() / 1000L;
        mOrderCountdownTimeServer = orderInfo.getOrderCountdown();

        if(mOrderCountdownTimeServer > 0) {//0很重要的，后面计数器方法判定计数器是否已停止的判断值
            ToolView.showOrHideView(View.VISIBLE, llTimeCountdown, tvPaymentTimeCountdown);
            startOrderCountdownTime();
        }else{
            // With no countdown to show, the tip gets a 13dp bottom margin instead.
            setOrderCancelTipBottomMargin();
        }
    }

    /**
     * Removes the action registered under the host's tag, which is the same tag the countdown hook
     * is added with.
     */
    public void removeTicker(){
        if(mCallback != null) {
            TickerManager.removeAction(mCallback.getTag());
        }
    }

    public void restartOrderCountdownTime(){
        // Returns early unless a countdown was started and has not ended; after time-up the server
        // value is 0, so a later call does nothing.
        if((mOrderCountdownTimeSecond <= 0L) || (mOrderCountdownTimeServer <= 0L) || (mCountDownTickHook == null)){
            return;
        }

        long mCurrTimeSubSec = System.currentTimeMillis() / 1000L - mOrderCountdownTimeSecond;
        // Equality still counts as running and shows zero for that second; only a later second
        // takes the time-up path.
        if(mCurrTimeSubSec <= mOrderCountdownTimeServer) {
            startOrderCountdownTime();
        }else{
            doStopOrderCountdownTimeThings();
        }
    }

    private void startOrderCountdownTime(){
        if(mCountDownTickHook == null) {
            mCountDownTickHook = new AbsTickerHook() {
                @Override
                public void onTick() {
                    // Once the host is gone, the hook unregisters itself instead of updating
                    // views.
                    if (mCallback.isFragmentDeprecated()) {
                        removeTicker();
                        return;
                    }

                    long mCurrTimeSubSec = System.currentTimeMillis() / 1000L - mOrderCountdownTimeSecond;
                    if (mCurrTimeSubSec <= mOrderCountdownTimeServer) {
                        int[] timeArr = ToolDate.getHourMinSecond(mOrderCountdownTimeServer - mCurrTimeSubSec);
                        tvPaymentTimeCountdown.refreshTime(timeArr[0], timeArr[1], timeArr[2]);
                    }else{
                        doStopOrderCountdownTimeThings();
                    }
                }
            };
        }
        TickerManager.addAction(mCallback.getTag(), mCountDownTickHook);
    }

    private void doStopOrderCountdownTimeThings() {
        // Zeroing first makes a later restartOrderCountdownTime return early instead of repeating
        // the time-up events and dialog.
        mOrderCountdownTimeServer = 0L;
        removeTicker();
        //time is reached!
        ToolView.showOrHideView(View.GONE, tvPaymentTimeCountdown);

        if(mCallback != null) {
            LittleCubeEvt.sendEvent(mCallback.getPvid(), "Pay", "TimeUp", null);
            mCallback.sendCountlyEvent("payment_pay_timeup");
            mCallback.showOrderTimeOverDialog();
        }
    }

    /**
     * 设置tvOrderCancelTip距底部的距离
     */
    private void setOrderCancelTipBottomMargin(){
        // Only LinearLayout parameters are adjusted, keeping the left, top and right margins;
        // other parameter types leave the margin untouched.
        if(tvOrderCancelTip.getLayoutParams() instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvOrderCancelTip.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                (int) ToolDisplay.dip2Px(tvOrderCancelTip.getContext(), 13f));
        }
    }
}
