/*
 * Turns payment outcomes into PayResult objects, stores them in CashierSession and publishes them
 * on the "PayRes" EventBus channel. observeResult must be registered on the hosting activity, so
 * that a posted result closes it. Result codes are 1 ok, 2 time out, 3 rp error, 4 pending, 5
 * failed and 6 error.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.velsavik.pay.cashier.sdk.PayResult;

public class PayResultHandler {

    public static final PayResult TIMEOUT_RESULT = new PayResult(2, "time out");
    public static final PayResult RP_ERROR_RESULT = new PayResult(3, "rp error");
    /**
     * Status posted when the user leaves a payment page; like any status other than "S" or "F" it
     * reports pending.
     */
    public static final String STATUS_CANCEL = "C";

    private final String resultKey = "PayRes";
    private PayResult successResult = new PayResult(1, "ok");
    private PayResult pendingResult = new PayResult(4, "pending");
    private PayResult failedResult = new PayResult(5, "failed");
    private PayResult errorResult = new PayResult(6, "error");

    /**
     * The observer is bound to the activity's lifecycle and finishes the activity for every result
     * it receives.
     */
    public void observeResult(final AppCompatActivity activity) {
        EventBus.getInstance().channel(resultKey,PayResult.class).observe(activity, new Observer<PayResult>() {
            @Override
            public void onChanged(PayResult payResult) {
                finishWithResult(activity, payResult);
            }
        });
    }

    private static void finishWithResult(AppCompatActivity activity, PayResult result) {
        Intent intent = new Intent();
        // The result always goes back as RESULT_OK under the "DATA" extra, so success or failure
        // travels in the PayResult and not in the result code.
        intent.putExtra("DATA", result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void postResult(PayResult result) {
        CashierSession.getInstance().setPayResult(result);
        EventBus.getInstance().channel(resultKey).postValue(result);
    }

    /**
     * Maps "S" to success and "F" to failure. Anything else, null included, stays pending.
     */
    public void postStatusCode(String payStatus) {
        PayResult res = pendingResult;
        if ("S".equals(payStatus)) { // 成功
            res = successResult;
        }
        if ("F".equals(payStatus)) {// 失败
            res = failedResult;
        }
        postResult(res);
    }

    /**
     * Uses the same mapping as postStatusCode but only stores the result in the session and posts
     * nothing, so the activity is not finished.
     */
    public void recordStatusCode(String payStatus) {
        PayResult res = pendingResult;
        if ("S".equals(payStatus)) { // 成功
            res = successResult;
        }
        if ("F".equals(payStatus)) {// 失败
            res = failedResult;
        }
        CashierSession.getInstance().setPayResult(res);
    }


    /**
     * Numeric form of the mapping: 1 is success, 0 is failure, and any other value is pending.
     */
    public void postStatusNumber(int payStatus) {
        PayResult res = pendingResult;
        if (payStatus == 1) { // 成功
            res = successResult;
        }
        if (payStatus == 0) {// 失败
            res = failedResult;
        }
        postResult(res);
    }
}
