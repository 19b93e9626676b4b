/*
 * Checks what the Application has set up by the time a test runs. The server URL from
 * AppRun.server() must match the HOST_SETTING system property, and the API, H5 and image hosts in
 * the system config. It must also start the Volley URL constants. Finally, the router must resolve
 * a page path to its activity class.
 */
package com.selritix.jollychic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.system.home.EnvHome;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** A2: the Application's process-wide set-up: system config, every host on the setting, router ready. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpConfigHostsAndRouter() {
        String server = AppRun.server().url();
        // The runner creates the manifest's application class, so this fails if the tests run
        // under a different Application, which would make every later check meaningless.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMain);
        assertEquals(server, System.getProperty(StandInServer.HOST_SETTING));

        EnvHome env = ApplicationBase.getInstance().getSystemConfig().getEnvHome();
        HostHome hosts = ApplicationBase.getInstance().getSystemConfig().getHostHome();
        // a server setting selects the sandbox environment on that server
        assertEquals(2, env.getType());
        // Each host is expected to equal the bare server URL, with no path appended.
        assertEquals(server, hosts.getApiHost());
        assertEquals(server, hosts.getH5Host());
        assertEquals(server, hosts.getImageHost());
        // the Volley (NetUrls) and Retrofit (AppHost) stacks share the host
        assertEquals(server + "/other/getProperties.do", NetUrls.URL_GET_PROPERTIES);
        assertEquals(server + "/goods/homeAdInfo.do", NetUrls.GET_HOME_AD_INFO);

        // the router knows the app's pages
        Postcard main = ARouter.getInstance().build("/app/sale/home/container/ActivityMain");
        // build() only records the path; completion() resolves it against the router's loaded
        // route table and sets the destination class checked below.
        LogisticsCenter.completion(main);
        assertEquals(ActivityMain.class, main.getDestination());
    }
}
