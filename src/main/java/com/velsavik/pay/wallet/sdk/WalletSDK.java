/*
 * Lets a host activity open the wallet. Each open method tags the InitParam with a route id,
 * stores it in the WalletSession singleton and starts InitPaymentClient, which reports back
 * through onResult. On a login result, onResult saves the token and the decrypted key and records
 * a state from 0 to 3. It then either opens HomeAct directly or first shows a dialog whose
 * positive button opens it. HomeAct is launched for a result only when the route id is -1, using
 * the request code saved by openCardBinding.
 */
package com.velsavik.pay.wallet.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.ApiClient;
import com.velsavik.pay.wallet.binding.ClickGuard;
import com.velsavik.pay.wallet.binding.DialogHelper;
import com.velsavik.pay.wallet.binding.InitPaymentClient;
import com.velsavik.pay.wallet.binding.LoginResult2;
import com.velsavik.pay.wallet.binding.RequestCodes;
import com.velsavik.pay.wallet.binding.SecurityHelper;
import com.velsavik.pay.wallet.binding.WalletSession;
import com.velsavik.pay.wallet.p.h.HomeAct;
import com.velsavik.pay.wallet.sdk.a.InitParam;

public final class WalletSDK implements ApiClient.Callback2 {
    /**
     * One helper is shared by both dialogs, so the listener is reset before every show.
     */
    private final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Each row holds three string resource ids for showWithResIds; onResult passes row 1 for both
     * dialogs.
     */
    private int[][] dialogButtons = {
            {R.string.jpw_b_12, R.string.jpw_a_36, R.string.jpw_d_5},
            {R.string.jpw_d_6, R.string.jpw_a_36, R.string.ew_166_1}
    };
    private Activity activity;
    private InitPaymentClient launcher;
    /**
     * Set only by openCardBinding and read only when the stored route id is -1; the other open
     * methods leave it unchanged.
     */
    private int requestCode;

    public WalletSDK(AppCompatActivity activity) {
        this.activity = activity;
        this.launcher = new InitPaymentClient(activity);
        this.launcher.setCallback(this);
    }

    public void openWallet(InitParam param) {
        // Rapid repeated taps and null params return before the session is touched.
        if (ClickGuard.isRapidClick() || param == null) return;
        // Route id 0 marks a plain wallet open, while the binding, password and manage entries use
        // -1, -2 and -3.
        param.setRouteId(0);
        // The param is stored before initPayment so that onResult and BaseActivity can read its
        // route id and locale from the session.
        WalletSession.getInstance().updateInitParam(param);
        launcher.initPayment(param);
    }

    public void openCardBinding(InitParam param, int requestCode) {
        if (ClickGuard.isRapidClick() || param == null) return;
        param.setRouteId(-1);
        // Saved before starting so that onResult can open HomeAct for a result.
        this.requestCode = requestCode;
        WalletSession.getInstance().updateInitParam(param);
        launcher.initPayment(param);
    }

    public void openCardManage(InitParam param) {
        if (ClickGuard.isRapidClick() || param == null) return;
        param.setRouteId(-3);
        WalletSession.getInstance().updateInitParam(param);
        launcher.initPayment(param);
    }

    public void openPwdSetting(InitParam param) {
        if (ClickGuard.isRapidClick() || param == null) return;
        param.setRouteId(-2);
        WalletSession.getInstance().updateInitParam(param);
        launcher.initPayment(param);
    }


    /**
     * A null requestCode starts the activity normally, and a non-null one uses
     * startActivityForResult. The intent is built from the application context and carries no
     * extras.
     */
    private void launchActivity(Integer requestCode, Class activityClass) {
        Intent intent = new Intent(activity.getApplication(), activityClass);
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onResult(int type, Object result) {
        // Only LOGIN results are handled; any other type is ignored.
        if (type == RequestCodes.LOGIN) {
            LoginResult2 loginResult = (LoginResult2) result;
            WalletSession.getInstance().setToken(loginResult.getToken());
            // If the decrypted key is null or empty, the session is reset (including the token set
            // just above) and nothing opens.
            String sk = SecurityHelper.decrypt(loginResult.getSk(), activity);
            if (TextUtils.isEmpty(sk)) {
                WalletSession.getInstance().reset();
                return;
            }
            WalletSession.getInstance().setSecretKey(sk);
            // No bound phone: record state 2 if a pay password exists, otherwise 0. HomeAct opens
            // only from the dialog's positive button.
            if (!loginResult.isHasBindPhone()) {
                dialogHelper.setListener((dialog, which) -> onLoginDialogConfirmed(dialog, which));
                dialogHelper.showWithResIds(activity, dialogButtons[1]);
                dialogHelper.show();
                WalletSession.getInstance().setState(loginResult.isHasSetPayPassword() ? 2 : 0);
            } else {
                WalletSession.getInstance().setPhone(loginResult.getPhoneCountry(), loginResult.getPhoneNo());
                // Phone bound but no pay password: record state 1 and show the dialog first.
                if (!loginResult.isHasSetPayPassword()) {
                    dialogHelper.setListener((dialog, which) -> onPayCodeDialogConfirmed(dialog, which));
                    dialogHelper.showWithResIds(activity, dialogButtons[1]);
                    dialogHelper.show();
                    WalletSession.getInstance().setState(1);
                } else {
                    // Both are set, so HomeAct opens at once with state 3. For example, route -1
                    // with requestCode 7 starts it for result 7, while route 0 starts it plainly.
                    launchActivity(WalletSession.getInstance().getInitParam().getRouteId() == -1 ? requestCode : null, HomeAct.class);
                    WalletSession.getInstance().setState(3);
                }
            }
        }
    }

    private void onLoginDialogConfirmed(DialogInterface dialog, int which) {
        // Any button other than positive closes the dialog without opening HomeAct.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            launchActivity(WalletSession.getInstance().getInitParam().getRouteId() == -1 ? requestCode : null, HomeAct.class);
        }
    }

    private void onPayCodeDialogConfirmed(DialogInterface dialog, int which) {
        // Same launch rule as onLoginDialogConfirmed, used for the missing pay password dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            launchActivity(WalletSession.getInstance().getInitParam().getRouteId() == -1 ? requestCode : null, HomeAct.class);
        }
    }

}
