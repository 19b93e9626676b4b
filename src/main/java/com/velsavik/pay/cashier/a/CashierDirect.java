/*
 * Direct cashier screen for QUICK or BALANCE orders. It shows CashierBaseFragment with the order's
 * bank card id and, when the order has valid seconds, starts a countdown that reports back through
 * this listener. When the countdown times out, a dialog posts the session's pay result, or a
 * timeout result if there is none. initView replaces the parent's layout step, so MainFragment and
 * the title are not shown.
 */
package com.velsavik.pay.cashier.a;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.AlertDialogHelper;
import com.velsavik.pay.cashier.flow.BaseSmsPresenter;
import com.velsavik.pay.cashier.flow.CashierBaseFragment;
import com.velsavik.pay.cashier.flow.CashierSession;
import com.velsavik.pay.cashier.flow.CountdownListener;
import com.velsavik.pay.cashier.flow.EventReporter;
import com.velsavik.pay.cashier.flow.PayResultHandler;
import com.velsavik.pay.cashier.flow.ProgressView;
import com.velsavik.pay.cashier.sdk.PayResult;

public class CashierDirect extends CashierAct implements CountdownListener {

    private final AlertDialogHelper dialogHelper = new AlertDialogHelper();

    private ProgressView timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String payMethod = CashierSession.getInstance().orderInfo.getPayMethod();
        if ("QUICK".equals(payMethod) || "BALANCE".equals(payMethod)) {
            showBankCardFragment();
        } else {
            // Any other pay method leaves the screen empty, with no timer and no result observer.
            return;
        }

        int validSeconds = CashierSession.getInstance().orderInfo.getValidSeconds();
        // Zero or negative seconds start no countdown.
        if (validSeconds > 0) {
            if (timer == null) {
                // Created only here, with this activity as the CountdownListener that gets
                // onTimeout.
                timer = new BaseSmsPresenter(this, this);
            }
            timer.updateProgress(validSeconds, 1);
        }
        // Registered here because the overridden initView skips the parent's observeResult call.
        helper.observeResult(this);
    }

    @Override
    protected void initView() {
        // On KitKat and later the status bar is made translucent before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.content);

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Stretches the window across the whole screen and anchors it at the bottom.
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    private void showBankCardFragment() {
        Fragment cashFragment = new CashierBaseFragment();

        Bundle bundle = new Bundle();
        String bankCardId = CashierSession.getInstance().orderInfo.getBankcardId();
        bundle.putString("directSetBankCardId", bankCardId);
        cashFragment.setArguments(bundle);

        showFragment(R.id.contents, cashFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // A timer exists only when a countdown was started in onCreate.
            timer.onComplete();
        }
    }

    @Override
    public void updateCountdown(long minutes, long second) {
    }

    @Override
    public void onTimeout() {
        dialogHelper.setButtonListener(this::onTimeoutConfirmed);
        dialogHelper.showMessage(this, getString(R.string.jp_d_05));
        dialogHelper.show();
    }

    private void onTimeoutConfirmed(DialogInterface dialog, int which) {
        PayResultHandler helper = new PayResultHandler();
        PayResult result = CashierSession.getInstance().getPayResult();
        // Posts TIMEOUT_RESULT only when the session holds no pay result.
        helper.postResult(result == null ? PayResultHandler.TIMEOUT_RESULT : result);
        trackEvent("payment_pay_timeup");
    }

    private void trackEvent(String action) {
        String category = "Payment";
        String label = "Payment_home";
        EventReporter.create().reportSuccess(category, action, label);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every API level except 26 is locked to portrait.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
