package com.selritix.jollychic.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/**
 * Runs the account screens under Robolectric against the stand-in server: screens are opened the
 * way the program opens them (its navigator, from the main screen) and the main looper is idled
 * while the app's worker threads get the server's answers.
 */
final class AccountRun {

    private AccountRun() {
    }

    /** The stand-in server of this run. */
    static StandInServer server() {
        return StandInServer.forApp();
    }

    static AccountHandler accounts(StandInServer server) {
        return server.handler(AccountHandler.class);
    }

    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs);
    }

    /**
     * Starts the app from its launcher (which reads the server's properties) as a user who has seen
     * the welcome pages, and opens the main screen the launcher goes to.
     */
    static ActivityMain start() {
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        return (ActivityMain) openNext(loading, 15000);
    }

    /**
     * Lets the screen navigate (as the program does, through its navigator) and opens the screen it
     * started.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Consumer<IBaseView<?, ?, ?>> navigate) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        navigate.accept((IBaseView<?, ?, ?>) from);
        return (T) openNext(from);
    }

    /**
     * Opens the next screen of the app the activity (or, through the router, the application)
     * started; permission requests are passed over.
     */
    static Activity openNext(Activity from) {
        return openNext(from, 3000);
    }

    static Activity openNext(Activity from, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextScreen(from)) != null, timeoutMs);
        return next[0] == null ? null : open(next[0]);
    }

    private static Intent nextScreen(Activity from) {
        for (android.content.ContextWrapper context : new android.content.ContextWrapper[]{from, RuntimeEnvironment.getApplication()}) {
            Intent next;
            while ((next = shadowOf(context).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
        }
        return null;
    }

    static Activity open(Intent next) {
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the user in on the stand-in (as the log-in page does) and keeps its token in the app. */
    static void signIn(StandInServer server, String userName, String password) {
        com.alibaba.fastjson.JSONObject answer = com.alibaba.fastjson.JSON.parseObject(post(server, "/user/loginNew.do",
                "userName=" + userName + "&loginType=0&password=" + password));
        com.selritix.jollychic.base.manager.token.UserSecurityManager.getInstance().changeUserSecurity(
                new com.selritix.jollychic.base.manager.token.UserSecurityModel(answer.getString("userId"),
                        answer.getString("userToken"), answer.getString("token"), answer.getString("tokenNew")));
    }

    static String post(StandInServer server, String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog fragment the activity shows on top, or null. */
    static androidx.fragment.app.DialogFragment dialog(Activity activity) {
        java.util.List<androidx.fragment.app.Fragment> list =
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof androidx.fragment.app.DialogFragment) {
                return (androidx.fragment.app.DialogFragment) list.get(i);
            }
        }
        return null;
    }

    static void type(View root, int boxId, String text) {
        CustomEditInputBox box = root.findViewById(boxId);
        box.getEditText().setText(text);
    }
}
