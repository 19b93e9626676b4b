package com.selritix.jollychic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.start.AppRun;
import com.selritix.jollychic.ui.fragment.FragmentHome;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * A4: the older shell, opened by the host's intent, puts FragmentHomeContainer in its content and
 * the container shows its home tab, whose search box takes the stand-in's hot search hint.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Test
    public void opensTheHomeContainerOnItsHomeTab() {
        StandInServer.forApp();
        Context app = RuntimeEnvironment.getApplication();
        // the older launcher marks the running process before it opens the shell
        UserConfig.getInstance(app).setAppId(Process.myPid());
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(app, MainFragmentActivity.class)).setup().get();

        FragmentHomeContainer container = (FragmentHomeContainer)
                activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        Fragment[] home = new Fragment[1];
        assertTrue(AppRun.idleUntil(() -> (home[0] = container.getChildFragmentManager()
                .findFragmentById(R.id.fl_home_container)) instanceof FragmentHome, 5000));
        TextView search = home[0].getView().findViewById(R.id.tv_home_search_text);
        assertTrue(AppRun.idleUntil(() -> "Search dresses, shoes and bags".equals(search.getText().toString()), 5000));
        assertEquals("Home", container.getTagGAScreenName());
    }
}
