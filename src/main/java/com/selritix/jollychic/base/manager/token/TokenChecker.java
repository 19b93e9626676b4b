/*
 * Turns server replies carrying the token-error message code into a logout followed by a jump to
 * the login page. Repeated errors are collapsed: after one is handled, further errors within 8
 * seconds are ignored. The last-handled time is instance state, so it only works as a throttle
 * when one shared checker is used, as UserSecurityManager does.
 */
package com.selritix.jollychic.base.manager.token;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.manager.service.ModuleServiceConst;
import com.selritix.jollychic.base.manager.service.ModuleServiceManager;

/**
 * token 校验
 */
class TokenChecker
{
    private static final String MESSAGE_CODE_TOKEN_ERROR = "0114";

    /**
     * Starts at 0, so the first token error is always handled.
     */
    private long mTokenErrorLatestTime;

    <TDataModel> void checkServerTokenResult(@Nullable TDataModel dataModel)
    {
        // Only BaseRemoteModel replies are checked; BaseRemoteBean replies are merely logged and
        // any other type, including null, is ignored.
        if (dataModel instanceof BaseRemoteModel) {
            BaseRemoteModel remoteModel = (BaseRemoteModel) dataModel;
            if (isTokenError(remoteModel.getMessageCode())) {
                doTokenError();
            }

        } else if (dataModel instanceof BaseRemoteBean) {
            LogUtil.log("出现BaseRemoteBean情况，clsName:" + dataModel.getClass().getSimpleName());
        }
    }

    boolean isTokenError(@Nullable String messageCode)
    {
        return MESSAGE_CODE_TOKEN_ERROR.equals(messageCode);
    }

    void doTokenError()
    {
        // Despite its name, this is true when more than 8000 ms have passed. For example, with the
        // last handling at t=10000 an error at t=15000 gives 5000 and is dropped, while one at
        // t=18500 gives 8500 and is handled.
        if (isTokenErrorFrequent()) {
            mTokenErrorLatestTime = System.currentTimeMillis();

            // Logout is broadcast before the login page is requested, so modules clear their state
            // before the login screen opens.
            ModuleServiceManager.getInstance().notice(ModuleServiceConst.ACTION_LOGOUT);
            ModuleServiceManager.getInstance().notice(ModuleServiceConst.ACTION_GO_TO_ACTIVITY_LOGIN);
        }
    }

    /** 距上次处理token错误是否已超过8秒 */
    private boolean isTokenErrorFrequent()
    {
        return System.currentTimeMillis() - mTokenErrorLatestTime > 8000;
    }
}
