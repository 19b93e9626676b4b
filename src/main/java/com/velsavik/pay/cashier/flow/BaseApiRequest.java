/*
 * Base for API callers. It builds one Retrofit client per instance, adds common headers to every
 * outgoing request, and turns a response into a listener call or a visible error. handleResult
 * closes the loading dialog, then hands a success to the ResultCallback2 or routes anything else
 * to handleError. apiVersion and iv are one-shot values: the interceptor attaches them to the next
 * request that passes through and then clears them.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class BaseApiRequest implements Interceptor {
    public String apiVersion;
    public int timeoutSeconds = 25;
    protected Dialog dialog;
    protected byte[] iv;
    protected FragmentActivity activity;
    /**
     * Uses the saved server position only if it indexes ServerUrls.urls, and otherwise the first
     * entry. With three entries, a saved 5 or -1 gives 0.
     */
    private int baseUrlIndex = CashierSession.getInstance().positions[0] > -1
            && CashierSession.getInstance().positions[0] < ServerUrls.urls.length ? CashierSession.getInstance().positions[0] : 0;
    /**
     * Accepts only 0 or 1 as the column and falls back to 1, so positions {2, 7} select urls[2][1]
     * when urls has at least three rows.
     */
    private int channelIndex = CashierSession.getInstance().positions[1] > -1
            && CashierSession.getInstance().positions[1] < 2 ? CashierSession.getInstance().positions[1] : 1;
    /**
     * Built during field initialisation, before the constructor body runs, so baseUrlIndex,
     * channelIndex and timeoutSeconds must be declared above it. The system property
     * pay.cashier.url, when set, replaces the stored URL.
     */
    protected final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("pay.cashier.url", UrlHelper.toCompatibleUrl(ServerUrls.urls[baseUrlIndex][channelIndex])))
            .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory.create())
            .client(createHttpClient())
            .build();
    protected final ApiService api = retrofit.create(ApiService.class);
    protected ResultCallback2 listener;

    public BaseApiRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCallback(ResultCallback2 listener) {
        this.listener = listener;
    }

    /**
     * Called while retrofit is being initialised, so it reads timeoutSeconds at its declared value
     * of 25. Later changes to that field do not reach this client.
     */
    protected OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(this)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Reuses one dialog per instance, created from the first context passed. A dialog that is
     * already showing is dismissed and shown again.
     */
    protected void showLoading(Context context) {
        if (dialog == null) {
            dialog = LoadingDialog.create(context);
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog.show();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String token = CashierSession.getInstance().sessionKey;
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Client-Agent", String.format("%s/%s", "2.6.1", Build.FINGERPRINT))
                .addHeader("Client-Type", "1")
                .addHeader("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // The Token header is left out while there is no session key.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Token", token);
        }
        String ua = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(ua)) {
            requestBuilder.addHeader("User-Agent", ua + "/2.6.1");
        }
        if (!TextUtils.isEmpty(apiVersion)) {
            requestBuilder.addHeader("APIVersion", apiVersion);
            // only sent with the next request
            apiVersion = null;
        }
        // The iv goes out as Base64 without line breaks and is cleared right after, so one stored
        // value is attached to a single request.
        if (iv != null) {
            requestBuilder.addHeader("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
            iv = null;
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * Failures routed here use request code 1, which is below 255, so handleError shows them as a
     * toast.
     */
    protected void handleFailure(BaseResponse response) {
        handleResult(1, response);
    }

    protected void handleResult(int requestCode, BaseResponse response) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Only a non-null response with this exact code reaches the listener. A null response or
        // any other code goes to handleError.
        if (response != null && "00000000".equals(response.getCode())) {
            if (listener != null) {
                listener.getData(requestCode, response);
            }
            return;
        }

        handleError(requestCode, response);
    }

    /**
     * A missing response gives a generic toast, and the code checked below posts 1 on the EventBus
     * channel onAuthFailed instead of showing text. Any other code shows the server message as a
     * toast when requestCode is below 255, and as a dialog from 255 up; request code 300, for
     * example, opens a dialog.
     */
    protected void handleError(int requestCode, @Nullable BaseResponse response) {
        if (response == null) {
            ToastUtils.showToast(activity, activity.getString(R.string.ew_t_112));
            return;
        }

        if ("ECA100000001".equals(response.getCode())) {
            EventBus.getInstance().with("onAuthFailed").postValue(1);
        } else {
            String msg = response.getMsg();
            if (requestCode < 255) {
                ToastUtils.showToast(activity, msg);
            } else {
                DialogHelper.showMessageDialog(activity, msg);
            }
        }
    }
}
