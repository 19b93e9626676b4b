/*
 * Base for wallet API calls. It builds a Retrofit client over WalletApi whose OkHttp client uses
 * this object as its interceptor, so every request gets the session token and fixed client
 * headers. Subclasses set apiVersion or iv just before a call, show the loading dialog, and pass
 * the response to onResult. onResult dismisses the dialog, then sends a success to callback and a
 * failure to ResponseErrorHandler or a generic toast.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.wallet.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import com.velsavik.pay.cashier.flow.LiveDataCallAdapterFactory;
import com.velsavik.pay.cashier.flow.LoadingDialog;

public class ApiClient implements Interceptor {

    protected Retrofit retrofit;
    protected WalletApi api;
    protected Callback2 callback;

    /**
     * Read once by createHttpClient during construction; changing it later does not affect the
     * client already built.
     */
    public int timeoutSeconds = 25;
    private int envIndex;
    protected FragmentActivity activity;
    public String apiVersion;
    protected byte[] iv;
    protected Dialog loadingDialog;

    /**
     * An envType outside the bounds of ApiUrls.baseUrls falls back to index 0; for example, with
     * three URLs both -1 and 5 choose the first. envIndex is set before getBaseUrl runs in the
     * builder chain.
     */
    public ApiClient(FragmentActivity context) {
        int envIndex = WalletSession.getInstance().envType;
        int baseUrlCount = ApiUrls.baseUrls.length;
        this.envIndex = envIndex > -1 && envIndex < baseUrlCount ? envIndex : 0;
        retrofit = new Retrofit.Builder().baseUrl(getBaseUrl())
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .addConverterFactory(WalletConverterFactory.create())
                .client(createHttpClient())
                .build();
        api = retrofit.create(WalletApi.class);
        this.activity = context;
    }

    public String getBaseUrl() {
        // The pay.wallet.url system property, when set, overrides the URL chosen by environment.
        return System.getProperty("pay.wallet.url", ApiUrls.baseUrls[envIndex]);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    protected OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(this)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    protected void showLoading(Context activity) {
        // The dialog is created once and reused; if it is already showing it is dismissed and
        // shown again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * Adds the fixed client headers and a millisecond timestamp to every request. The token is
     * added only when the session has one, and a User-Agent only when the http.agent property is
     * set.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = WalletSession.getInstance().getToken();
        Request.Builder builder = request.newBuilder().addHeader("Client-Agent", String.format("%s/%s", "2.6.0", Build.FINGERPRINT)).addHeader("Client-Type", "1")
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("TimeStamp", String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Token", token);
        }
        String useragent = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(useragent)) {
            builder.addHeader("User-Agent", useragent + "/2.6.0");
        }
        // Sent once and then cleared, so only the next request through this client carries it.
        if (!TextUtils.isEmpty(apiVersion)) {
            builder.addHeader("APIVersion", apiVersion);
            apiVersion = null;
        }
        // The iv is copied to a local, sent Base64-encoded without line breaks, then cleared from
        // the field.
        byte[] iv = this.iv;
        if (iv != null) {
            builder.addHeader("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
            this.iv = null;
        }
        return chain.proceed(builder.build());
    }

    protected void handleError(int requestCode, @Nullable BaseResponse response) {
        // A null response shows the jpw_d_61 toast; any other response goes to
        // ResponseErrorHandler.
        if (response != null) {
            ResponseErrorHandler.handle(response, activity);
        } else {
            MessageHelper.showToast(activity, activity.getString(R.string.jpw_d_61));
        }
    }

    protected void onResult(int requestCode, BaseResponse response) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only the code "00000000" counts as success; a null response or any other code goes to
        // handleError.
        if (response == null || !"00000000".equals(response.getCode())) {
            handleError(requestCode, response);
        } else {
            if (callback != null) callback.onResult(requestCode, response);
        }
    }

    public interface Callback2<T> {
        void onResult(int requestCode, T response);
    }
}
