/*
 * Keeps the user's id and tokens in memory and mirrors them in a private preferences file as
 * URL-safe Base64 of their JSON. getUserSecurity resolves lazily: the cached model first, then the
 * stored copy, and finally the ids held by ServerConfigPrefs. After that the cached model is the
 * one that gets changed or cleared. Every write replaces the stored entry entirely, and a stored
 * value that cannot be read is wiped.
 */
package com.selritix.jollychic.base.manager.token;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.preference.SharedPreferenceHelper;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;

/**
 * 用户安全信息
 */
class UserSecurityInfo
{
    /**
     * Null until getUserSecurity or changeUserSecurity runs; after that the same object is handed
     * out and mutated by clearAll.
     */
    private UserSecurityModel mUserSecurity;

    @NonNull
    public UserSecurityModel getUserSecurity()
    {
        if (mUserSecurity != null) {
            return mUserSecurity;
        }

        mUserSecurity = loadUserSecurity();

        //内存里的 userSecurity 处理
        if (mUserSecurity == null) {
            // The fallback built from the server config is cached but not written to the file, so
            // the stored entry stays empty until changeUserSecurity or clearAll saves it.
            mUserSecurity = createUserSecurityFromConfig();
        }

        return mUserSecurity;
    }

    /** 从本地获取最新的安全信息 */
    @Nullable
    private UserSecurityModel loadUserSecurity()
    {
        String dataStr;

        SharedPreferenceHelper sharedPreferenceHelper = createSharedPreferenceHelper();

        dataStr = sharedPreferenceHelper.getString(getUserSecurityKey(), "");

        // An empty string also marks a cleared or never-saved entry, because saving null writes
        // "".
        if (TextUtils.isEmpty(dataStr)) {
            return null;
        }

        // Base64 and JSON failures both end here; the bad entry is blanked so later loads return
        // null at once instead of failing again.
        try {
            dataStr = UrlBase64Utils.base64Decode(dataStr);

            return JSONObject.parseObject(dataStr, UserSecurityModel.class);

        } catch (Exception e) {
            // 不上报安全信息本身，只上报异常类型
            HitSender.sendEvent("Test", "UserSecurityInfo", e.getClass().getSimpleName());
            sharedPreferenceHelper.setString(getUserSecurityKey(), "").apply();
            return null;
        }
    }

    /** 将最新的安全信息保存到本地 */
    private void saveUserSecurityToLocal(@Nullable UserSecurityModel userSecurity)
    {
        String userSecurityStr = (userSecurity == null) ? "" : UrlBase64Utils.base64Encode(JSON.toJSONString(userSecurity));

        createSharedPreferenceHelper().setString(getUserSecurityKey(), userSecurityStr).apply();
    }

    @NonNull
    private UserSecurityModel createUserSecurityFromConfig()
    {
        String userId = ServerConfigPrefs.getInstance().getUserId();
        String userToken = ServerConfigPrefs.getInstance().getUserToken();
        String safeToken = ServerConfigPrefs.getInstance().getSafeToken();

        return new UserSecurityModel(userId, userToken, safeToken);
    }

    public boolean isLogin()
    {
        // Looks only at the cached field and does not trigger a load, so it is false whenever
        // nothing is cached yet.
        return isLogin(mUserSecurity);
    }

    public boolean isLogin(@Nullable UserSecurityModel userSecurity)
    {
        // Logged in means both user id and user token are non-empty; the other tokens are not
        // checked.
        if (userSecurity == null
            || TextUtils.isEmpty(userSecurity.getUserId())
            || TextUtils.isEmpty(userSecurity.getUserToken()))
        {
            return false;
        }

        return true;
    }

    /** 更改内存和本地的安全信息 */
    public void changeUserSecurity(@NonNull UserSecurityModel model)
    {
        // The caller's object is kept as is, so later changes the caller makes to it also change
        // the cached state until the next save.
        mUserSecurity = model;

        saveUserSecurityToLocal(mUserSecurity);
    }

    public void clearAll()
    {
        // With nothing cached there is nothing to clear and the stored entry is left untouched.
        if (mUserSecurity != null) {
            //清空内存中的相关信息，并将清空后的数据写入本地
            clearMemory(mUserSecurity);

            // Saving the blanked model rather than null keeps the object cached, and isLogin then
            // reports false because id and token are empty.
            saveUserSecurityToLocal(mUserSecurity);
        }
    }

    /** 清空内存中的安全信息 */
    private void clearMemory(@NonNull UserSecurityModel userSecurity)
    {
        userSecurity.setUserId("");
        userSecurity.setUserToken("");
        userSecurity.setToken4H5("");
        userSecurity.setTokenNew("");
    }

    @NonNull
    private SharedPreferenceHelper createSharedPreferenceHelper()
    {
        // A new helper is built on every access; all of them point at the same private file, so no
        // handle is held between calls.
        return new SharedPreferenceHelper(ApplicationBase.getInstance(), "JC_Security.dat", Context.MODE_PRIVATE);
    }

    @NonNull
    private String getUserSecurityKey()
    {
        return "user_security";
    }
}
