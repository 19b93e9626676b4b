/*
 * Turns a failed BaseResponse into a message picked by its error code: a toast, a dialog, or for
 * ECA100000001 a dialog whose button finishes the activity. Some branches fill string templates
 * with the response's lock time or retry count. Any code not listed falls back to the jpw_b_21
 * toast. It always returns true, and the response must not be null because its code is read first.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.wallet.R;

public class ResponseErrorHandler {
    public static boolean handle(BaseResponse response, FragmentActivity activity) {
        String errorCode = response.getCode();
        if ("ECA100000001".equals(errorCode)) {
            MessageHelper.showDialog(activity, activity.getString(R.string.jpw_b_37), (dialog, which) -> {
                finishActivity(activity, dialog, which);
            });
        } else if ("ECA000001107".equals(errorCode) || "ECA000000373".equals(errorCode) || "ECA000000386".equals(errorCode) || "ECA000001110".equals(errorCode)) {
            MessageHelper.showToast(activity, activity.getString(R.string.jpw_b_31));
        } else if ( "ECA000001104".equals(errorCode)) {
            MessageHelper.showToast(activity, activity.getString(R.string.failed_send_sms));
        } else if ("ECA000001109".equals(errorCode) || "ECA000001108".equals(errorCode) || "ECA000000387".equals(errorCode) || "ECA000000385".equals(errorCode)) {
            MessageHelper.showDialog(activity, String.format(activity.getString(R.string.jpw_b_30), response.getLockTimes()));
        } else if ("ECA000000374".equals(errorCode)) {
            MessageHelper.showToast(activity, activity.getString(R.string.jpw_c_3));
        } else if ("ECA000000380".equals(errorCode) || "ECA000000395".equals(errorCode)) {
            MessageHelper.showToast(activity, activity.getString(R.string.jpw_b_39));
        } else if ("ECA000001019".equals(errorCode)) {
            // Retry counts 1 and 2 fill the jpw_a_55 template with jpw_a_57 or jpw_a_56 as a
            // toast, 0 shows the lock-time dialog, and any other count shows nothing.
            int retryTime = response.getRetryNum();
            String tips = activity.getString(R.string.jpw_a_55);
            if (retryTime == 1) {
                MessageHelper.showToast(activity, String.format(tips, activity.getString(R.string.jpw_a_57)));
            } else if (retryTime == 2) {
                MessageHelper.showToast(activity, String.format(tips, activity.getString(R.string.jpw_a_56)));
            } else if (retryTime == 0) {
                MessageHelper.showDialog(activity, String.format(activity.getString(R.string.jpw_a_58), response.getLockTimes()));
            }
        } else if ("ECA000000368".equals(errorCode)) {
            // This code always shows a toast; with a retry count other than 1 or 2 the jpw_a_55
            // template is shown unformatted.
            String tips = activity.getString(R.string.jpw_a_55);
            int retryTime = response.getRetryNum();
            if (retryTime == 1) {
                tips = String.format(tips, activity.getString(R.string.jpw_a_57));
            } else if (retryTime == 2) {
                tips = String.format(tips, activity.getString(R.string.jpw_a_56));
            }
            MessageHelper.showToast(activity, tips);
        } else if ("ECA000000367".equals(errorCode)) {
            MessageHelper.showDialog(activity, String.format(activity.getString(R.string.jpw_a_58), response.getLockTimes()));
        } else if ("ECA000000364".equals(errorCode)) {
            // This branch and the next fill their templates with fixed numbers written in code,
            // not values from the response.
            MessageHelper.showDialog(activity, String.format(activity.getString(R.string.jpw_b_26), "3"));
        } else if ("ECA000000616".equals(errorCode)) {
            MessageHelper.showDialog(activity, String.format(activity.getString(R.string.jpw_d_26), "10"));
        } else if ("ECA000000611".equals(errorCode)) {//重复提交
            MessageHelper.showToast(activity, R.string.repeat);
        } else {
            MessageHelper.showToast(activity, R.string.jpw_b_21);
        }
        return true;
    }

    /**
     * The dialog and button arguments are ignored; the click only finishes the activity.
     */
    private static void finishActivity(FragmentActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }
}
