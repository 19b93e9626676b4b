/*
 * Handles routes ARouter cannot resolve, acting as its degrade service: each lost path is recorded
 * as an exception and also sent as an analytics event. Paths without "Fragment" count as activity
 * routes and are redirected to the ActivityPathError screen, with the lost path stored in the
 * extras; fragment paths get no redirect here.
 */
package com.selritix.jollychic.base.common.arouter.servcie;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.arouter.navigator.ActivityNavigator;
import com.selritix.jollychic.base.common.crash.CrashHandler;

/**
 * Activity路径错误拦截服务.
 * <br/><br/>
 */
@Route(path = "/xxx/xxx")
public class ActivityPathErrorService implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postCard) {
        // Example: "/a/FooFragment" gives false and is only reported, while "/a/FooActivity" gives
        // true and is redirected.
        boolean isActivityError = !postCard.getPath().contains("Fragment");

        String errorMsg = "ActivityPathErrorService -> onLost()"
                + ", 错误路径：" + postCard.getPath()
                + ", 是否进入ActivityPathError：" + isActivityError;

        CrashHandler.getInstance().recordException(new Exception(errorMsg));

        if (isActivityError) {
            Bundle extras = postCard.getExtras();
            extras = extras == null ? new Bundle() : extras;
            extras.putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", postCard.getPath());

            // greenChannel skips ARouter interceptors, so the error screen opens directly.
            ActivityNavigator
                    .buildPostcard("/base/base/activity/error/ActivityPathError")
                    .with(postCard.getExtras())
                    .greenChannel()
                    .navigation();
        }

        HitSender.sendEvent("Test", "ViewPathError", postCard.getPath());
    }

    /**
     * Needs no setup.
     */
    @Override
    public void init(Context context) {

    }
}
