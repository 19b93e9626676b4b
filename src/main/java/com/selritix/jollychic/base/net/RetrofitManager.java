/*
 * Builds one Retrofit instance on the shared OkHttpManager client and hands out service proxies
 * from it; getInstance runs init only while the static mRetrofit is null.
 */
package com.selritix.jollychic.base.net;

import com.selritix.jollychic.base.tool.ToolAppExt;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {

    private static Retrofit mRetrofit;

    private void init() {
        // The trailing slash is added because Retrofit rejects a base URL not ending in one; the
        // host is read only once, and calls subscribe on the io scheduler by default.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ToolAppExt.getConfig().getHostHome().getUrl() + "/")
                .client(OkHttpManager.getInstance().getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (mRetrofit == null) {
            RetrofitClientHolder.INSTANCE.init();
        }
        return RetrofitClientHolder.INSTANCE;
    }

    public <T> T createService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }

    static class RetrofitClientHolder {
        static final RetrofitManager INSTANCE = new RetrofitManager();
    }
}
