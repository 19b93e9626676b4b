/*
 * Reacts to connectivity broadcasts in two stages. Every delivery saves the current network state
 * as the user's region. After the first delivery, it also asks ScreenReceiverHelper to refresh the
 * network state when the network is available. The static register and unregister methods share
 * one remembered receiver.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolNetExtKt;

public class NetworkReceiver extends BroadcastReceiver {

	/**
	 * Because this is static, the first delivery is skipped once per process, and neither
	 * unregister nor a new instance resets that skip.
	 */
	private static int firstCallCount;

	private static NetworkReceiver registeredReceiver;

	@Override
	public void onReceive(Context context, Intent intent) {
		//获取网络状态，并更新
		UserConfig.getInstance().setRegion(ToolNetExtKt.getNetWorkState(ApplicationBase.getInstance()));

		//首次回调只计数，不处理
		if(firstCallCount == 0) {
			firstCallCount ++;
			return;
		}

		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
				&& (NetworkUtil.isNetworkAvailable(context))) {
			//网络可用时刷新
			new ScreenReceiverHelper().refreshNetworkState();
		}
	}

	public static void register(Context context, NetworkReceiver receiver) {
		registeredReceiver = receiver;
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, filter);
	}

	public static void unregister(Context context) {
		// The reference is kept after unregistering, so a repeated call tries again and any
		// exception is only printed.
		if(registeredReceiver != null) {
			try {
				context.unregisterReceiver(registeredReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
