/*
 * Keeps a persistent random tracking id in UserConfig. The singleton's constructor creates one if
 * none is stored, and getCookieId reads it back, recreating it if it has since been cleared.
 * Creating an id also marks the guide as seen, so an absent id is handled as a first install.
 */
package com.selritix.jollychic.base.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.common.config.user.UserConfig;

/**
 * Management classes - Cookie (tracker) ID
 */

public class CookieManager {
    
    private static CookieManager mInstance;
    
    private CookieManager() {
        checkCookieId();
    }
    
    /**
     * Lazy singleton, synchronized so two threads cannot both run the constructor and each write a
     * different id.
     */
    public static synchronized CookieManager getInstance() {
        if (mInstance == null) {
            mInstance = new CookieManager();
        }
        return mInstance;
    }
    
    @NonNull
    public synchronized String getCookieId() {
        String cookieId = UserConfig.getInstance().getCookieId();
        if (TextUtils.isEmpty(cookieId)) {
            cookieId = doInitData4FirstInstall();
        }
        return cookieId;
    }
    
    private void checkCookieId() {
        if (!TextUtils.isEmpty(UserConfig.getInstance().getCookieId())) {
            return;
        }

        // 首次安装
        doInitData4FirstInstall();
    }

    @NonNull
    private String doInitData4FirstInstall() {
        UserConfig.getInstance().markSeenGuide();

        String cookieId = AppUtils.generateUuid();
        UserConfig.getInstance().setCookieId(cookieId).commit();
        return cookieId;
    }
}
