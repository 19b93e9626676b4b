/*
 * Decides when an external deep link can be opened. If MyActivityManager finds an ActivityMain,
 * the link is scheduled on the main thread 1200 ms later and then processed against whichever
 * activity is current at that moment. Otherwise the caller's consumer receives the link, for
 * example to store it for later.
 */
package com.selritix.jollychic.ui.other.func.bi.deeplink;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.annimon.stream.function.Consumer;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

/**
 * @Description Jump deep link.
 */
public class DeepLinkJumper {

    /**
     * Jump deep link.
     * If the main page exists, the deep link is processed after a delay on the current page.
     * Otherwise the deep link is handed to the consumer.
     * @param deepLink Deep link
     */
    public void jumpWhenReady(String deepLink, @NonNull Consumer<String> consume) {
        if (isMainPageShowing()) {
            postJump(deepLink);
        } else {
            consume.accept(deepLink);
        }
    }

    private boolean isMainPageShowing() {
        // Looks for any ActivityMain among the activities MyActivityManager searches; the main
        // page need not be the current one.
        return MyActivityManager.getInstance().get(DeepLinkJumper::isMainActivity).isPresent();
    }

    private static boolean isMainActivity(Activity activity) {
        return activity instanceof ActivityMain;
    }

    private void postJump(@NonNull String deepLink) {
        MainThreadExecutor.getInstance().executeDelayed(
                () -> jumpToCurrentActivity(deepLink), 1200);
    }

    private static void jumpToCurrentActivity(String deepLink) {
        // The current activity is looked up when the delayed task runs, not when it is posted, so
        // a page opened in the meantime receives the link; with no current activity nothing
        // happens.
        OptionalValue.of(MyActivityManager.getInstance().getCurrent()).ifPresent(activity -> {
            processDeepLink(deepLink, activity);
        });
    }

    private static void processDeepLink(String deepLink, Activity activity) {
        if (activity instanceof ActivityMvpBase) {
            ActivityMvpBase activityBase = (ActivityMvpBase) activity;
            // Only an active ActivityMvpBase processes the link; any other activity, or an
            // inactive one, drops it.
            if (activityBase.isActive()) {
                DeepLinkManager.processDeepLink4Outer(activityBase, deepLink);
            }
        }
    }
}
