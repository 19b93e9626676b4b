/*
 * Shows the cashier's payment countdown, cancel tip and discount banner inside a host root view.
 * initViews must run before the other methods, because they use the views it binds. startCountdown
 * records the start time and duration from the order and registers one CountdownItem with the
 * shared CountdownManager under TAG. stopCountdown and resumeCountdown remove and re-register that
 * item around host pauses, and when the time runs out onCountdownEnd hides the countdown and asks
 * the host for the time-over dialog. The banner's bottom margin depends on whether a countdown is
 * running.
 */
package com.selritix.jollychic.ui.pay.cashier.paymethod;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.pay.cashier.ICashierVCallback;
import com.selritix.jollychic.ui.pay.method.model.OrderInfoModel;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class OrderCountdownView {

    public static final String TAG = "Jollychic:" + OrderCountdownView.class.getSimpleName();
    private RelativeLayout cancelTipLayout;
    private RelativeLayout countdownLayout;
    private ImageView cancelTipIcon;
    private ImageView bannerImage;
    private TextView tipText;
    private TextViewTime countdownText;
    /**
     * True only if startCountdown saw a positive duration; otherwise resumeCountdown does nothing.
     */
    private boolean countdownActive;
    /**
     * Order countdown length in seconds; set to 0 once the countdown ends, which also changes the
     * banner margin and the resume path.
     */
    private long countdownSeconds;
    /**
     * Wall-clock seconds at the moment startCountdown ran, used to measure elapsed time on resume.
     */
    private long startTimeSeconds;
    private CountdownItem tickTimer;
    private ICashierVCallback callback;
    private View rootView;

    public OrderCountdownView(View rootView, ICashierVCallback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    public void initViews() {
        cancelTipLayout = rootView.findViewById(R.id.rl_order_cancel_tip);
        cancelTipIcon = rootView.findViewById(R.id.iv_order_cancel_tip);
        tipText = rootView.findViewById(R.id.tv_order_cancel_tip);
        countdownLayout = rootView.findViewById(R.id.rl_time_countdown);
        bannerImage = rootView.findViewById(R.id.iv_cashier_banner);
        countdownText = rootView.findViewById(R.id.tv_payment_time_countdown);

        // The icon uses the host's shared listener, so the host decides what a tap on it does.
        cancelTipIcon.setOnClickListener(callback.getClickListener());
    }

    public void showPaymentTip(OrderInfoModel model) {
        if (model == null) {
            return;
        }

        // The tip row is only ever shown here; a missing tip leaves it as it is.
        if (!TextUtils.isEmpty(model.getPaymentTip())) {
            ViewUtils.setText(tipText, model.getPaymentTip());
            ViewUtils.show(cancelTipLayout);
        }

        if (!TextUtils.isEmpty(model.getDiscountAdUrl())) {
            loadBanner(model.getDiscountAdUrl());
        }
    }

    public void startCountdown(OrderInfoModel model) {

        if (model == null) {
            return;
        }

        // The start time is taken even when there is no countdown, so startTimeSeconds is positive
        // after any call with a model.
        startTimeSeconds = System.currentTimeMillis() / 1000;
        countdownSeconds = model.getOrderCountdown();
        countdownActive = countdownSeconds > 0;

        if (countdownSeconds > 0) {
            ViewUtils.show(countdownLayout);
            startTickTimer();
        } else {
            // With no countdown row the tip gets a 13 dp bottom margin instead.
            adjustTipMargin();
        }
    }

    public void stopCountdown() {
        // Removal from the manager is skipped when no callback was given.
        if (callback != null) {
            CountdownManager.getInstance().remove(TAG);
        }
    }

    /**
     * Restarts the timer if time is left, otherwise finishes the countdown.
     */
    public void resumeCountdown() {
        if (!countdownActive) {
            return;
        }

        // Example: started at 1000 s with 600 s left; resuming at 1500 s gives 500 ≤ 600 and
        // restarts the timer, while resuming at 1700 s gives 700 > 600 and ends it. After an end,
        // countdownSeconds is 0, so a later resume goes straight to onCountdownEnd.
        if (startTimeSeconds > 0 && tickTimer != null) {
            if (countdownSeconds > 0) {
                if (System.currentTimeMillis() / 1000 - startTimeSeconds <= countdownSeconds) {
                    startTickTimer();
                } else {
                    onCountdownEnd();
                }
            } else {
                onCountdownEnd();
            }
        }
    }

    private void startTickTimer() {
        // The timer is built once from the first duration and start time (passed in milliseconds)
        // and then reused on every resume.
        if (tickTimer == null) {
            tickTimer = new CountdownItem(countdownSeconds, startTimeSeconds * 1000) {
                @Override
                public ICountdownTimeView getTimeView() {
                    return getCountdownText();
                }

                public TextViewTime getCountdownText() {
                    return OrderCountdownView.this.countdownText;
                }

                @Override
                public void onFinish() {
                    OrderCountdownView.this.onCountdownEnd();
                }

                @Override
                public boolean isActive() {
                    // Reports the host's state, so the timer follows the host screen's lifecycle.
                    return callback.isActive();
                }
            };
        }

        // Any registration under TAG is removed before the timer is registered again.
        CountdownManager.getInstance().remove(TAG);
        CountdownManager.getInstance().register(TAG, tickTimer);
    }

    private void onCountdownEnd(){
        // Zeroing the duration before stopping keeps the banner margin logic and later resume
        // calls on the ended path.
        countdownSeconds = 0;
        stopCountdown();

        ViewUtils.hide(countdownLayout);
        if(callback != null) {
            callback.sendCountlyEventWithOrderId("payment_pay_timeup");
            callback.showOrderTimeOverDialog();
        }
    }

    private void adjustTipMargin() {
        // The margin is only changed when the tip sits in a LinearLayout; the other three margins
        // are kept.
        if (tipText.getLayoutParams()  instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tipText.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dp2px(tipText.getContext(), 13f));
        }
    }

    public void releaseViews() {
        tipText = null;
        cancelTipIcon = null;
        countdownLayout = null;
        countdownText = null;
    }

    public void hideCancelTip() {
        ViewUtils.hide(cancelTipLayout);
    }

    public int getRemainingSeconds() {
        // 0 when startCountdown never created a timer, for example when the order had no
        // countdown.
        if (tickTimer == null) {
            return 0;
        }

        // Elapsed seconds since the timer's start time are subtracted from its duration; the
        // result can be negative once the time has passed.
        long offsetTime = (System.currentTimeMillis() / 1000) - tickTimer.getStartTime();
        return (int) (tickTimer.getDuration() - offsetTime);
    }

    /**
     * Also stops the timer, so no end callback fires while everything is hidden.
     */
    public void hideAll(){
        ViewUtils.hide(cancelTipLayout, countdownLayout, bannerImage);
        stopCountdown();
    }

    private void loadBanner(String bannerUrl) {
        GlideLoader.getInstance().load(bannerUrl)
                .with(callback.getContext())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The image is dropped if the host is no longer active when loading
                        // finishes; without a countdown the banner gets a 12 dp bottom margin.
                        if(callback.isActive()) {
                            if (countdownSeconds <= 0) {
                                ((ViewGroup.MarginLayoutParams) bannerImage.getLayoutParams()).bottomMargin = DensityUtil.dp2px(callback.getContext(), 12f);
                            }
                            bannerImage.setVisibility(View.VISIBLE);
                            bannerImage.setImageDrawable(resource);
                        }
                    }
                });
    }
}
