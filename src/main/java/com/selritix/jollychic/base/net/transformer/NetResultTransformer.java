/*
 * Turns a Retrofit Result into the request's typed server bean. The result first passes the shared
 * HTTP check, then request.convertResult parses it. handleDefaultThings then requires a
 * BaseRemoteBean, turns a token-error message code into TokenError and fills currency fields by
 * reflection. Errors from any stage go to handleErrors with the optional view and still propagate.
 */
package com.selritix.jollychic.base.net.transformer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.error.ExError;
import com.selritix.jollychic.base.net.error.TokenError;
import com.selritix.jollychic.base.net.http.request.RequestBase;
import com.selritix.jollychic.base.tool.ToolAppExt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

public class NetResultTransformer<T> extends TransformerBase<Result<ResponseBody>, T> {

    @NonNull
    private RequestBase<T> request;
    @Nullable
    private IBaseView baseView;

    public NetResultTransformer(@NonNull RequestBase<T> request) {
        this(request, null);
    }

    /**
     * baseView may be null; it is only passed on to INetError.onError.
     */
    public NetResultTransformer(@NonNull RequestBase<T> request, @Nullable IBaseView baseView) {
        this.request = request;
        this.baseView = baseView;
    }

    @Override
    public ObservableSource<T> apply(Observable<Result<ResponseBody>> upstream) {
        return upstream
                //网络接口返回错误
                .flatMap((Function) (Function<Result, ObservableSource>) this::handleResultErrors)
                //提取服务端数据
                .flatMap((Function) (Function<Result, ObservableSource>) request::convertResult)
                //处理默认数据
                .flatMap(handleDefaultThings())
                //统一异常处理
                .doOnError((Consumer<Throwable>) throwable -> handleErrors(request, baseView, throwable));
    }

    /**
     * 处理默认数据 1、token过期问题 2、设置货币 3、判断服务端响应
     */
    @NonNull
    private Function<T, ObservableSource<? extends T>> handleDefaultThings() {
        // Any T that is not a BaseRemoteBean ends the stream with ExError, so the pipeline only
        // emits BaseRemoteBean subclasses. The token check runs before setCurrency, so a
        // token-error response never gets its currency filled.
        return serverData -> {
            if(serverData instanceof BaseRemoteBean) {
                BaseRemoteBean dataRemote = (BaseRemoteBean)serverData;
                //验证token过期
                if(UserSecurityManager.getInstance().isTokenError(dataRemote.getMessageCode())){
                    return Observable.error(new TokenError(request));
                }
                setCurrency(dataRemote);
                return Observable.just(serverData);

            } else {
                return Observable.error(new ExError(null, "serverData 不是BaseRemoteBean对象！"));
            }
        };
    }

    /**
     * 自动设置货币
     *
     * @param bean  对象
     */
    private void setCurrency(@NonNull BaseRemoteBean bean) {
        //有注解
        if (bean.getClass().getAnnotation(AutoCurrency.class) != null) {
            try {
                //获取 "setCurrency4" + 类名 的静态方法
                String methodName = "setCurrency4" + bean.getClass().getSimpleName();
                Class envClass = ToolAppExt.getEnvHome().getCurrencyClass();
                Method methodRefresh = envClass.getMethod(methodName, bean.getClass());
                methodRefresh.setAccessible(true);
                //自动设置类里面的货币字段
                methodRefresh.invoke(null, bean);
            } catch (Exception e) {
                //上报异常
                HitSender.sendException(LogUtil.getStackTraceString(e));
                LogUtil.logMessage("setCurrency", "自动设置货币出错！" + e.getMessage());
            }
        }
    }

}
