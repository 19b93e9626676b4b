/*
 * Sends analytics events to the addCashierRecord GET endpoint. Every report method writes its
 * event keys into one static map shared by all instances. addCommonParams then adds session, time,
 * merchant and an encrypted channel value under a fresh iv, and sendRequest enqueues the call with
 * that map as the query string. Because the map is static, a key such as "d" carries over to later
 * reports unless a method removes it.
 */
package com.velsavik.pay.cashier.flow;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class EventReporter extends BaseApiRequest implements Callback {
    private static Map<String, String> commonParams = new HashMap<>();

    public static EventReporter create() {
        return new EventReporter();
    }

    /**
     * No activity is held; the reporter only uses the inherited client and its interceptor.
     */
    public EventReporter() {
        super(null);
    }

    public void sendRequest() {
        Call<Object> call = retrofit.create(ApiService.class).addCashierRecord(commonParams);
        call.enqueue(this);
    }

    /**
     * Both callbacks are empty, so neither a delivered nor a failed report affects the caller.
     */
    @Override
    public void onResponse(Call call, retrofit2.Response response) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    public void reportResult(String position, String event, String page, String result) {
        commonParams.put("pn", position);
        commonParams.put("ev", event);
        commonParams.put("pos", page);
        commonParams.put("r", result);

        // Only a success clears "d"; for other results, any detail from an earlier report stays in
        // the query.
        if ("1".equals(result)) {
            commonParams.remove("d");
        }

        addCommonParams();
        sendRequest();
    }

    public void reportResultWithDetail(String position, String event, String page, String result, String detail) {
        // The detail is sent only with a non-success result, and a success clears any earlier
        // detail.
        if (!"1".equals(result)) {
            commonParams.put("d", detail);
        } else {
            commonParams.remove("d");
        }

        commonParams.put("pn", position);
        commonParams.put("ev", event);
        commonParams.put("pos", page);
        commonParams.put("r", result);

        addCommonParams();
        sendRequest();
    }

    /**
     * Unlike the other methods, this one sends the detail even when result is "1".
     */
    public void reportWithDetail(String position, String event, String page, String result, String detail) {
        commonParams.put("d", detail);
        commonParams.put("pn", position);
        commonParams.put("ev", event);
        commonParams.put("pos", page);
        commonParams.put("r", result);

        addCommonParams();
        sendRequest();
    }

    public void reportSuccess(String position, String event, String page) {
        commonParams.put("pn", position);
        commonParams.put("ev", event);
        commonParams.put("pos", page);
        commonParams.put("r", "1");
        commonParams.remove("d");

        addCommonParams();
        sendRequest();
    }

    private void addCommonParams() {
        // A new iv per report encrypts the channel into "di" and goes into the query as "iv". It
        // is also stored in the inherited field, so the interceptor sends it as a header on the
        // next request.
        byte[] iv = com.brivanor.base.security.IvGenerator.generateIv();
        commonParams.put("t", CashierSession.getInstance().sessionKey);
        commonParams.put("ct", "1");
        commonParams.put("tm", System.currentTimeMillis() + "");
        commonParams.put("ca", CashierSession.getInstance().getMerchantCode());
        commonParams.put("di", CryptoUtil.encryptPassword(CashierSession.getInstance().getChannel(), iv));
        commonParams.put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
        this.iv = iv;
    }
}
