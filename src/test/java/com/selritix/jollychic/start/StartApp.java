/*
 * Runs a whole start and prints what it reaches, asserting nothing. It opens the launcher and
 * waits up to 15 seconds for the screen it starts. If that screen is ActivityMain, it prints the
 * tab labels, the selected tab and the fragment shown, and for the home fragment the row types and
 * text of its list. A step that finds nothing prints a line and returns early; the server's
 * recorded call paths are printed last.
 */
package com.selritix.jollychic.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The start command (README): starts the stand-in server and the app from its launcher under
 * Robolectric and prints the screen it reaches and what that screen shows.
 * Run with {@code mvn -B -ntp test -Dtest=StartApp} (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StandInServer server = AppRun.server();
        System.out.println("[start] stand-in server at " + server.url());
        // Marks the welcome pages as seen with the same value the other start tests use, so the
        // launcher goes on to the main screen.
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();

        ActivityController<ActivityLoading> loading = AppRun.open(ActivityLoading.class, null);
        System.out.println("[start] launcher: " + loading.get().getClass().getSimpleName());
        Intent[] next = new Intent[1];
        // The lambda keeps each polled intent in the one-element array, so the intent that ended
        // the wait is still at hand after idleUntil returns.
        if (!AppRun.idleUntil(() -> (next[0] = shadowOf(loading.get()).getNextStartedActivity()) != null, 15000)) {
            System.out.println("[start] the launcher opened no screen");
            return;
        }
        String reached = next[0].getComponent().getClassName();
        System.out.println("[start] the launcher opened " + reached);
        if (!ActivityMain.class.getName().equals(reached)) {
            return;
        }

        // Built from the launcher's own intent, the main screen starts with whatever extras the
        // launcher put in it.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next[0]).setup().get();
        // The condition is always false, so this idles until its 500 ms timeout to let the tabs
        // and first fragment settle.
        AppRun.idleUntil(() -> false, 500);
        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);
        List<String> tabs = new ArrayList<>();
        for (View tab : bar.getTabList()) {
            tabs.add(text(tab));
        }
        System.out.println("[start] screen: ActivityMain, tabs " + tabs + ", selected: "
                + tabs.get(bar.getCurrentSelectedPosition()));
        Fragment shown = main.getCurrentFragment();
        System.out.println("[start] showing: " + (shown == null ? "nothing" : shown.getClass().getSimpleName()));
        if (shown instanceof FragmentHome) {
            RecyclerView list = shown.getView().findViewById(R.id.rv_native_edtion);
            // Waits up to 10 seconds for the home list to get an adapter with items, then idles
            // 300 ms so its first rows are laid out before they are read.
            AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
            AppRun.idleUntil(() -> false, 300);
            List<String> modules = new ArrayList<>();
            // getChildCount() counts only the rows laid out, so fewer modules may be named here
            // than getItemCount() reports.
            for (int i = 0; i < list.getChildCount(); i++) {
                modules.add(list.getChildViewHolder(list.getChildAt(i)).getClass().getSimpleName());
            }
            System.out.println("[start] home lays out " + list.getAdapter().getItemCount()
                    + " modules of the stand-in's home edition: " + modules);
            System.out.println("[start] home shows: " + text(shown.getView()));
        }
        System.out.println("[start] calls to the stand-in server: " + server.calls());
    }

    /** The texts of a view and its children, joined. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = text(group.getChildAt(i));
                if (!t.isEmpty()) {
                    // Empty child texts are skipped and a space goes only between non-empty ones:
                    // children "Home", "" and "3" give "Home 3".
                    out.append(out.length() == 0 ? "" : " ").append(t);
                }
            }
        }
        return out.toString();
    }
}
