package com.selritix.jollychic.ui.goods;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.StandInServer;

/** Runs the goods screens under Robolectric against the stand-in server. */
final class GoodsRun {

    private GoodsRun() {
    }

    /** The stand-in server of this run. */
    static StandInServer server() {
        return StandInServer.forApp();
    }

    /** Signs the stand-in's user in as the sign-in page does. */
    static void signIn(StandInServer server) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/user/loginNew.do").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("userName=amal@example.com&loginType=0&password=secret12".getBytes());
            com.alibaba.fastjson.JSONObject answer = com.alibaba.fastjson.JSON.parseObject(new String(c.getInputStream().readAllBytes()));
            com.selritix.jollychic.base.manager.token.UserSecurityManager.getInstance().changeUserSecurity(
                    new com.selritix.jollychic.base.manager.token.UserSecurityModel(answer.getString("userId"),
                            answer.getString("userToken"), answer.getString("token"), answer.getString("tokenNew")));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the main screen as the launcher does. */
    static ActivityMain openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel());
        return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs);
    }

    /** The fragment of that type the activity shows, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root that matches, or null. */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (root == null) {
            return null;
        }
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
