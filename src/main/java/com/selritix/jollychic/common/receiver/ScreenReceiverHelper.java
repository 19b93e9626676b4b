package com.selritix.jollychic.common.receiver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolNetExtKt;

/**
 * Keeps the network receiver registered while the main page lives, and records the network
 * the device is on when it changes.
 */
public class ScreenReceiverHelper {

    public void register(@NonNull Context context) {
        NetworkReceiver.register(context, new NetworkReceiver());
    }

    public void unregister(@NonNull Context context) {
        NetworkReceiver.unregister(context);
    }

    /**
     * The network came back: the region the requests report ("wifi", "4G", "unknown") is
     * taken again.
     */
    public void refreshNetworkState() {
        UserConfig.getInstance().setRegion(ToolNetExtKt.getNetWorkState(ApplicationBase.getInstance()));
    }
}
