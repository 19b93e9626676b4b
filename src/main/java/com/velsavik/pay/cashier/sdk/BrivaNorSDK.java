/*
 * Starts a payment cashier for a merchant activity from a BrivaNorModel. init debounces repeat
 * calls, parses bizContent into the order info, attaches device and session ids and, if all
 * parameters are present, asks a CashierInfoPresenter to load the pay info for the signed request.
 * The loaded CashierInfo is written into the shared CashierSession singleton and a merchant key is
 * decrypted when possible. routeToCashier then picks the cashier activity from the pay method and
 * starts it for a result with the caller's request code; failures open the error activity instead.
 * Instance fields carry the activity, model and request code between these steps, so one instance
 * serves one init at a time.
 */
package com.velsavik.pay.cashier.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.a.CashierDirect;
import com.velsavik.pay.cashier.a.NullAct;
import com.velsavik.pay.cashier.flow.AlertDialogHelper;
import com.velsavik.pay.cashier.flow.AppUtils;
import com.velsavik.pay.cashier.flow.BaseResponse;
import com.velsavik.pay.cashier.flow.CashierInfo;
import com.velsavik.pay.cashier.flow.CashierInfoPresenter;
import com.velsavik.pay.cashier.flow.CashierSession;
import com.velsavik.pay.cashier.flow.DeviceProfiler;
import com.velsavik.pay.cashier.flow.OrderInfo;
import com.velsavik.pay.cashier.flow.PayMethod;
import com.velsavik.pay.cashier.flow.PayResultHandler;
import com.brivanor.base.security.RawKeyReader;
import com.brivanor.base.security.RsaDecryptor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BrivaNorSDK {
    public static final String BuildVersion = "2.6.1";
    public static final String BuildDateTime="3 Mar 2021 06:19:45 GMT";
    /**
     * Copied into the session only when routeToCashier runs, so setSdkLocal must be called before
     * init to take effect; it defaults to the device locale.
     */
    private Locale locale;

    public void setSdkLocal(Locale locale) {
        this.locale = locale;
    }
    private BrivaNorModel model;
    /**
     * Stays 0 unless the three-argument init is used; it is passed to startActivityForResult when
     * the cashier activity starts.
     */
    private int requestCode;
    private AppCompatActivity activity;

    private CashierInfoPresenter listener;

    private final int debounceMs = 1000;
    private long lastInitTime = 0;

    /**
     * Pay method codes kept when the server list is filtered; entries with other codes survive
     * only if they are local-pay.
     */
    private final List<String> supportedPayMethods = Arrays.asList("MADA", "BANKCARD", "QUICK", "SADAD", "BALANCE");

    public BrivaNorSDK() {
        locale = Locale.getDefault();
    }

    /**
     * Order matters here: parseBizContent must run first because device profiling reads the order
     * number from initParam, and the session id must be set before startCashier builds the
     * request. When parameters are missing, only a log line is written and nothing is shown to the
     * user.
     */
    public final void init(@NonNull AppCompatActivity activity, @NonNull BrivaNorModel model) {
        if (this.isDuplicateCall()) {
            return;
        }
        this.activity = activity;
        this.model = model;
        this.parseBizContent();
        this.model.setDeviceId(AppUtils.getAndroidId(activity));
        DeviceProfiler profiler = new DeviceProfiler();
        String sessionId = profiler.startDeviceProfiling(activity, model.getInitParam().getOrderNo());

        this.model.setSessionId(sessionId);
        if (hasAllParams()) {
            startCashier();

        } else {
            Log.e("BrivaNorCashierSDK", "The params is short of...");
        }
    }

    public void init(@NonNull AppCompatActivity activity, @NonNull BrivaNorModel model, int requestCode) {
        this.requestCode = requestCode;
        this.init(activity, model);
    }

    /**
     * Records the time on every call, even a rejected one, so calls less than 1000 ms apart keep
     * being rejected. For example, an init at 0 ms runs, one at 600 ms is skipped, one at 1500 ms
     * is also skipped (900 ms after the last call), and one at 2600 ms runs.
     */
    protected boolean isDuplicateCall() {
        long now = System.currentTimeMillis();
        boolean debounce = (now - this.lastInitTime) < debounceMs;
        this.lastInitTime = now;
        return debounce;
    }

    private void startCashier() {
        // Session fields are filled from device data before the presenter loads anything;
        // positions[0] and positions[1] take the build and env indexes, and positions[0] later
        // selects the key in decryptAesPassword.
        CashierSession.getInstance().setMerchantCode(AppUtils.getAndroidId(activity));
        CashierSession.getInstance().setChannel(AppUtils.getDeviceInfo(activity));
        CashierSession.getInstance().setExtraData(AppUtils.getLanguageCode(activity));
        CashierSession.getInstance().setLanguageCode(AppUtils.buildUserAgent(activity));
        CashierSession.getInstance().positions[0] = model.getBuildIndex();
        CashierSession.getInstance().positions[1] = model.getEnvIndex();

        this.listener = new CashierInfoPresenter(activity) {
            @Override
            protected void handleError(int errorType, @Nullable BaseResponse response) {
                // One specific response code is shown to the user as a dialog with the server
                // message, and the error page opens only after its button is pressed. Any other
                // error opens the error page at once, with 0 when a response exists and 1 when it
                // is null.
                if(response != null && "ECA000100129".equals(response.getCode())){
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
                    alertDialogHelper.setButtonListener(this::onConfirmClicked);
                    alertDialogHelper.showMessage(BrivaNorSDK.this.activity, response.getMsg());
                    alertDialogHelper.show();
                }else{
                    BrivaNorSDK.this.startErrorPage((response != null) ? 0 : 1);
                }
            }

            private void onConfirmClicked(DialogInterface dialogInterface, int which) {
                BrivaNorSDK.this.startErrorPage(PayResultHandler.RP_ERROR_RESULT.getCode());
            }
        };
        // Success goes to onListenerResult; the presenter is an anonymous subclass so its error
        // path can reach this SDK's activity.
        this.listener.setCallback(this::onListenerResult);
        this.listener.loadPayInfo(this.model.buildRequest());
    }

    /**
     * The result code is ignored and the payload is cast to CashierInfo, so a payload of any other
     * type throws ClassCastException.
     */
    private void onListenerResult(int code, Object t) {
        this.handleOrder((CashierInfo) t);
    }

    /**
     * The int is sent as the "data" extra; plain startActivity is used, so this page returns
     * nothing to the caller's request code.
     */
    private void startErrorPage(int ret) {
        Intent intent = new Intent(activity, com.velsavik.pay.cashier.a.Error.class);
        intent.putExtra("data", ret);
        activity.startActivity(intent);
    }

    /**
     * Token and trade number go to the session first, then key decryption runs at once on the
     * current thread. A non-empty pay amount from the server replaces the order amount parsed from
     * bizContent before routing.
     */
    private void handleOrder(CashierInfo info) {
        CashierSession.getInstance().sessionKey = info.getToken();
        CashierSession.getInstance().setNotifyUrl(info.getTradeNo());

        Runnable run = () -> decryptAesPassword(info);

        run.run();

        String orderAmt = info.getPayAmount();

        if (!TextUtils.isEmpty(orderAmt)) {
            CashierSession.getInstance().orderInfo.setOrderAmt(orderAmt);
        }
        this.routeToCashier(info);
    }

    private void decryptAesPassword(CashierInfo info) {
        // step - 1 read key
        byte release = (byte) (CashierSession.getInstance().positions[0] == 1 ? 1 : 0);
        String pkey = RawKeyReader.readKeyResource(this.activity, release);
        // A missing key or an empty decryption result returns early and leaves the session value
        // unchanged, and routing still goes ahead afterwards.
        if (TextUtils.isEmpty(pkey)) {
            return;
        }
        // step - 2 decrypt aes cipher
        String merchantAesKey = RsaDecryptor.decrypt(info.getAesPassword(), pkey);
        if (TextUtils.isEmpty(merchantAesKey)) {
            return;
        }
        CashierSession.getInstance().setCallbackUrl(merchantAesKey);
    }

    /**
     * QUICK or BALANCE opens CashierDirect, and BANKCARD or MADA opens CashierAct. With no method
     * and a non-empty server list, the list is filtered and CashierAct opens. With no method and
     * no list, or an unknown method on an order that is not local-pay, the error page opens with
     * 0. An unknown method on a local-pay order opens CashierAct.
     */
    private void routeToCashier(CashierInfo info) {
        List<PayMethod> methods = info.getPayMethodList();
        String method = CashierSession.getInstance().orderInfo.getPayMethod();

        CashierSession.getInstance().paymentInfo = info;
        CashierSession.getInstance().locale = locale;

        AppUtils.cacheDecimalPlaces(info.getPayCurrency(), info.getPayAmount());
        Intent intent = new Intent();
        if ("QUICK".equals(method) || "BALANCE".equals(method)) {
            intent.setClass(activity, CashierDirect.class);
        } else {
            if ("BANKCARD".equals(method) || "MADA".equals(method)) {
                intent.setClass(activity, CashierAct.class);
            } else {
                boolean hasList = methods != null && methods.size() > 0;
                boolean empty = TextUtils.isEmpty(method);
                if (hasList && empty) {
                    // use supported paymethod list
                    Iterator<PayMethod> iterator = methods.iterator();
                    while (iterator.hasNext()) {
                        PayMethod p = iterator.next();
                        if (!supportedPayMethods.contains(p.getPayMethod())) {
                            if (!p.isLocalPay()) {
                                iterator.remove();
                            }
                        }
                    }
                    intent.setClass(activity, CashierAct.class);
                    // end filter
                } else {
                    if (empty) {
                        startErrorPage(0);
                        return;
                    } else {
                        if (!info.isLocalPay()) {
                            startErrorPage(0);
                            return;
                        } else {
                            intent.setClass(activity, CashierAct.class);
                        }
                    }
                }
            }
        }

        // The info object, including any filtered list, is passed as the "data" extra; the error
        // branches above return before reaching this point.
        intent.putExtra("data", info);

        activity.startActivityForResult(intent, requestCode);
    }


    private void startNullPage(PayResult payResult) {
        Intent intent = new Intent(activity, NullAct.class);
        activity.startActivityForResult(intent, requestCode);
    }


    private boolean hasAllParams() {
        return !model.isMissingParams();
    }

    /**
     * Prefixing a dummy URL makes Uri treat bizContent as a query string; for example,
     * "orderNo=A1&orderAmt=10" yields orderNo "A1" and orderAmt "10". Absent keys yield null and
     * are stored as null.
     */
    private void parseBizContent() {
        String parser = "http://a?" + model.getBizContent();
        Uri uri = Uri.parse(parser);
        OrderInfo info = model.getInitParam();

        String orderNo = uri.getQueryParameter("orderNo");
        String orderCurType = uri.getQueryParameter("orderCurType");
        String orderAmt = uri.getQueryParameter("orderAmt");
        String goodsName = uri.getQueryParameter("goodsName");
        String payMethod = uri.getQueryParameter("payMethod");
        String validSStr = uri.getQueryParameter("validSeconds");
        String language = uri.getQueryParameter("language");
        String bankcardId = uri.getQueryParameter("bankcardId");
        String regionCode = uri.getQueryParameter("regionCode");
        // validSeconds is set only when present; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of init.
        if (!TextUtils.isEmpty(validSStr)) {
            info.setValidSeconds(Integer.parseInt(validSStr));
        }
        info.setGoodsName(goodsName);
        info.setRegionCode(regionCode);
        info.setOrderAmt(orderAmt);
        info.setOrderCurType(orderCurType);
        info.setOrderNo(orderNo);
        info.setPayMethod(payMethod);
        info.setLanguage(language);
        info.setBankcardId(bankcardId);

        // No payMethod in bizContent makes the request ask for supported pay methods, and
        // routeToCashier then depends on the server's pay method list.
        if (TextUtils.isEmpty(payMethod)) {
            model.setQuerySupportPayMethod("Y");
        }
        // The session and the model share this one OrderInfo, so routeToCashier reads payMethod
        // from the session and PayResult falls back to its orderNo.
        CashierSession.getInstance().orderInfo = info;
        model.setInitParam(info);
    }
}
