/*
 * Single entry point for user credentials that pairs UserSecurityInfo (the cached and stored id
 * and tokens) with TokenChecker (handling token-error replies). Every public method is
 * synchronized on the one instance, so cache loads, credential changes and the token-error
 * throttle never interleave. The helpers are created lazily on first use. The put methods copy the
 * current id and tokens into request parameter maps, resolving the credentials first if they are
 * not yet cached.
 */
package com.selritix.jollychic.base.manager.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.tool.ToolMapExt;

import java.util.Map;

/**
 * 用户安全信息，如Token等
 * 说明：
 * <p style="padding-left:1.2em;">1、单例</p>
 * <p style="padding-left:1.2em;">2、同时存在于内存和本地</p>
 * <p style="padding-left:1.2em;">3、从本地获取最新信息于内存中</p>
 * <p style="padding-left:1.2em;">4、进行相关的请求</p>
 * <p style="padding-left:1.2em;">5、请求成功后将相关信息存在于内存中</p>
 * <p style="padding-left:1.2em;">6、将内存中最新的相关信息同步到本地【 1. 为了保证本地的相关信息是最新的；2.为了保证下次启动后能从本地获取最新的相关信息】</p>
 */
public class UserSecurityManager
{
    private static UserSecurityManager mInstance;

    /**
     * Created on first use inside synchronized methods, so only one instance is ever built.
     */
    private UserSecurityInfo mUserSecurityInfo;
    private TokenChecker mTokenChecker;

    private UserSecurityManager()
    {
    }

    public static UserSecurityManager getInstance()
    {
        // Locks on every call rather than only on creation, so the instance is always fully
        // published to any thread that gets it.
        synchronized (UserSecurityManager.class) {
            if (mInstance == null) {
                mInstance = new UserSecurityManager();
            }
        }

        return mInstance;
    }

    /**
     * token 校验
     * @param dataModel 服务端返回的数据
     * @param <TDataModel> 数据模型的数据类型
     */
    public synchronized  <TDataModel> void checkServerTokenResult(@Nullable TDataModel dataModel)
    {
        // Running under the manager's lock makes the checker's time check and update atomic, so
        // two failing replies arriving together trigger one logout.
        getTokenChecker().checkServerTokenResult(dataModel);
    }

    public synchronized boolean isTokenError(@Nullable String messageCode)
    {
        return getTokenChecker().isTokenError(messageCode);
    }

    public synchronized void doTokenError()
    {
        getTokenChecker().doTokenError();
    }

    public synchronized boolean isLogin()
    {
        // Delegates to the cache-only check, so it reports false until getUserSecurity or
        // changeUserSecurity has filled the cache.
        return getUserSecurityInfo().isLogin();
    }

    @NonNull
    public synchronized UserSecurityModel getUserSecurity()
    {
        return getUserSecurityInfo().getUserSecurity();
    }

    public synchronized void changeUserSecurity(@NonNull UserSecurityModel userSecurity)
    {
        getUserSecurityInfo().changeUserSecurity(userSecurity);
    }

    public synchronized void clearAllInfo()
    {
        // Blanks the credentials but does not notify modules; logout broadcasting happens only
        // through the token-error path.
        getUserSecurityInfo().clearAll();
    }

    @Deprecated
    public synchronized void putParams4Server(@NonNull Map<String, String> params)
    {
        // Goes through getUserSecurity, which loads or builds the model if needed, so the keys
        // reflect stored or config credentials even on a cold start.
        UserSecurityModel userSecurity = getUserSecurity();

        ToolMapExt.putNotEmptyValue(params, "userId", userSecurity.getUserId());
        ToolMapExt.putNotEmptyValue(params, "userToken", userSecurity.getUserToken());
        ToolMapExt.putNotEmptyValue(params, "tokenNew", userSecurity.getTokenNew());
    }

    public synchronized void putParams4ServerNew(@NonNull Map<String, Object> params)
    {
        UserSecurityModel userSecurity = getUserSecurity();

        // Same three keys as putParams4Server, but written through putNonExistent into an
        // Object-valued map.
        ToolMapExt.putNonExistent(params, "userId", userSecurity.getUserId());
        ToolMapExt.putNonExistent(params, "userToken", userSecurity.getUserToken());
        ToolMapExt.putNonExistent(params, "tokenNew", userSecurity.getTokenNew());
    }

    public synchronized void putParams4H5(@NonNull Map<String, String> params)
    {
        // Re-entering synchronized methods on the same instance is allowed, because Java monitors
        // are reentrant. The H5 map gets the three server keys plus "token".
        putParams4Server(params);
        ToolMapExt.putNotEmptyValue(params, "token", getUserSecurity().getToken4H5());
    }

    @Nullable
    public synchronized String getUserToken()
    {
        // Never null as an object, but the returned field can be null or empty, for example ""
        // after clearAllInfo.
        UserSecurityModel userSecurity = getUserSecurity();
        return userSecurity.getUserToken();
    }

    @Nullable
    public synchronized String getUserId()
    {
        UserSecurityModel userSecurity = getUserSecurity();
        return userSecurity.getUserId();
    }

    @Nullable
    public synchronized String getTokenNew()
    {
        UserSecurityModel userSecurity = getUserSecurity();
        return userSecurity.getTokenNew();
    }

    @NonNull
    private UserSecurityInfo getUserSecurityInfo()
    {
        if (mUserSecurityInfo == null) {
            mUserSecurityInfo = new UserSecurityInfo();
        }

        return mUserSecurityInfo;
    }

    @NonNull
    private TokenChecker getTokenChecker()
    {
        if (mTokenChecker == null) {
            mTokenChecker = new TokenChecker();
        }

        return mTokenChecker;
    }
}
