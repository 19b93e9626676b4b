package com.selritix.jollychic.ui.goods;

import com.selritix.jollychic.TestApplicationMain;

import stubs.server.StandInServer;

/** The app as it starts, pointed at the stand-in server before it reads its hosts. */
public class GoodsTestApp extends TestApplicationMain {

    static StandInServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = StandInServer.forApp();
        }
        super.onCreate();
    }
}
