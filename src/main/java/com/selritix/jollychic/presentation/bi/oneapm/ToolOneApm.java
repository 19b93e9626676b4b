/*
 * Starts the OneApm monitoring agent. It picks the release or sandbox token from the
 * production-environment setting. Before starting, it attaches a context config that carries the
 * cookie id and, when a user is signed in, the user id. init calls setUserInfo, sets the returned
 * config on the agent if there is one, then initializes the agent, sets the token and starts it.
 * Both methods catch any exception and log it through ToolException instead of throwing, so a
 * failure here never reaches the caller.
 */
package com.selritix.jollychic.presentation.bi.oneapm;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.oneapm.agent.android.OneApmAgent;
import com.oneapm.agent.android.core.utils.ContextConfig;

import java.util.HashMap;

public class ToolOneApm {

    private static final String appTokenRelease = "YOUR_ONEAPM_RELEASE_TOKEN";
    private static final String appTokenSandbox = "YOUR_ONEAPM_SANDBOX_TOKEN";

    public static void init(Context context){
        try{
            if(context == null){
                return;
            }

            // The token is chosen per call, so the environment flag must already be set in
            // SettingsManager before init runs.
            String appToken = SettingsManager.getSettingsManager(context).isProductionEnvironment()
                    ?appTokenRelease:appTokenSandbox;
            ContextConfig config = setUserInfo(context);

            // setUserInfo returns null only when building the config threw; in that case the agent
            // still starts, just without user context.
            if(config != null){
                OneApmAgent.setContextConfig(config);
            }

            OneApmAgent.init(context).setToken(appToken).start();
        }catch (Exception e){
            ToolException.printStackTrace(ToolOneApm.class, "ToolOneApm -> init() 异常", e);
        }
    }

    private static ContextConfig setUserInfo(Context context){
        try{
            HashMap<String, String> map = new HashMap<>();
            ContextConfig contextConfig = new ContextConfig();
            map.put("cookie", CookieManager.getInstance().getCookieId());

            String userId = SettingsManager.getSettingsManager(context).getUserId();

            // With no user id, the extra map holds only the cookie entry and the search value
            // falls back to the cookie id, so this path always sets a search value.
            if(!TextUtils.isEmpty(userId)){
                map.put("id", userId);
                contextConfig.setSearchValue(userId);
            }else{
                contextConfig.setSearchValue(CookieManager.getInstance().getCookieId());
            }

            contextConfig.setExtra(map);

            return contextConfig;
        }catch (Exception e){
            ToolException.printStackTrace(ToolOneApm.class, "ToolOneApm -> setUserInfo() 异常", e);
        }
        return null;
    }

}
