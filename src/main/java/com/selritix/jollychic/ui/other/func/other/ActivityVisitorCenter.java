/*
 * Acts as a short-lived entry activity for push notifications and link intents. It sorts the
 * launching intent into a type, records tracking for it, and either passes a bundle to an existing
 * active page or starts ActivityLoading with it. resolveType yields 0 for nothing usable, 1 for a
 * notification payload, 3 for an open or install link under the home base URL, 4 for another http
 * link and 2 for any other data URI. onCreate then calls extractPayload, handlePayload and
 * routeVisitor in that order. On SDK above 27 the window is shown from onStart and the activity
 * finishes 200 ms after onResume; on older versions it finishes in onResume.
 */
package com.selritix.jollychic.ui.other.func.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.net.http.Http;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.domain.cart.wishlist.MessageUnreadCallback;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.api.OtherApi;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.other.func.bi.branch.BranchHelper;
import com.selritix.jollychic.ui.other.func.bi.deeplink.DeepLinkJumper;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.deeplink.entity.DeepLinkBean;

import java.io.Serializable;

public class ActivityVisitorCenter extends Activity {


	/**
	 * Whether to display the window.<br/>
	 * Only {@link Build.VERSION_CODES#O_MR1} later. Only displayed in {@link Activity#onStart()} ~ {@link #onResume()}.
	 */
	private boolean showWindow;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is locked to portrait only before Oreo.
		if (!ToolAppExt.isOreoOrLater()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		//AppsFlyer手动统计-Start session手动调用
		AppsFlyerManager.getInstance().startTracking(this);


		byte visitorType = resolveType(getIntent());
		// The badge is reset even when the intent turns out to be unusable.
		NotificationHelper.resetBadge();
		// Type 0 finishes before any payload handling or the Branch session start.
		if (visitorType == 0) {
			finish();
			return;
		}

		//region Save data.
		Serializable data = extractPayload(visitorType);
		handlePayload(visitorType, data);
		routeVisitor(visitorType, data);
		//endregion


		//Branch手动统计-Session开始
		BranchHelper.getInstance().startSession(getIntent().getData(), this);


		//Only show the window above Android 8.1.
		showWindow = Build.VERSION.SDK_INT > 0x1B;
	}


	/**
	 * Only {@link Build.VERSION_CODES#O_MR1} later.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (showWindow) {
			setVisible(true);
		}
	}


	/**@see #onStart*/
	@Override
	protected void onResume() {
		super.onResume();
		if (showWindow) {
			MainThreadExecutor.getInstance().executeDelayed(this::finish, 200L);
		} else {
			finish();
		}
	}


	/**
	 * Types 2 to 4 read the data URI, which resolveType has already checked is present and
	 * non-empty.
	 */
	@Nullable private Serializable extractPayload(byte type) {
		if (1 == type) {
			return getIntent().getSerializableExtra("key_received_data_from_notification_gcm");
		} else if (2 == type || 3 == type || 4 == type) {
			return getIntent().getData().toString();
		} else {
			return null;
		}
	}

	private void handlePayload(byte type, Serializable data) {
		// Type 3 links get no tracking here.
		if (1 == type && data instanceof BaseGcmReciverEntity) {
			NotificationHelper.trackMessagePostback((BaseGcmReciverEntity) data, 3);
		} else if ((2 == type || 4 == type) && data instanceof String) {
			DeepLinkManager.changeBiAccessAppSource(BusinessDeepLinkUri.createUri((String) data));
		}
	}


	/**
	 * Requests the deep link for the given link and saves it once it is ready.
	 */
	@SuppressLint("AutoDispose")
	private void fetchDeepLink(Serializable data) {
		// Sends the link string to the server, casts a successful result to DeepLinkBean, and
		// stores the resolved deep link once DeepLinkJumper reports it ready. The request is not
		// tied to this activity, which may already have finished.
		Http.postBody(OtherApi.generateDeepLink(data.toString()))
				.subscribe(new NetObserver() {
					@Override
					protected void onSuccess(@NonNull IServerResult serverResult) {
						handleDeepLink((DeepLinkBean) serverResult);
					}
					protected void handleDeepLink(@NonNull final DeepLinkBean bean) {
						new DeepLinkJumper().jumpWhenReady(bean.getDeepUrl(), deepLink -> saveDeepLink(deepLink));
					}
					private static void saveDeepLink(String deepLink) {
						UserConfig.getInstance().setAppLinkToDeepLink(deepLink).apply();
					}
				});
	}


	private void routeVisitor(byte type, Serializable data) {

		Bundle bundle = NotificationHelper.createVisitorBundle(type, data);
		// A null bundle stops all routing, so no deep link fetch, notification report or
		// forwarding happens.
		if (bundle == null) {
			return;
		}

		// Runs before the active-page check, so http links are resolved whether or not a page is
		// open.
		if (type == 4) {
			fetchDeepLink(data);
		}

		reportGcmEvent(type, data);


		// With an active page, types 1 and 2 are forwarded and types 3 and 4 stop. Without one,
		// every type starts ActivityLoading with the bundle.
		if (hasActivePage()) {

			//Open/install links and http links are not forwarded to the active page.
			if (type == 3) {
				return;
			}
			if (type == 4) {
				return;
			}

			forwardToPrevious(bundle);
		} else {

			Intent intent = new Intent(this, ActivityLoading.class);
			intent.putExtra("key_received_data_from_visitor_bundle", bundle);
			startActivity(intent);
		}
	}


	private void forwardToPrevious(Bundle bundle) {
		Intent intent = new Intent();
		intent.putExtra("key_received_data_from_visitor_bundle", bundle);

		// Delivery happens only if MyActivityManager returns a previous activity for this filter.
		MyActivityManager.getInstance().getPrevious(activity -> isVisitorCenter(activity))
						.ifPresent(previousActivity -> deliverToActivity(intent, previousActivity));
	}

	private static boolean isVisitorCenter(Activity activity) {
		return activity instanceof ActivityVisitorCenter;
	}

	private static void deliverToActivity(Intent intent, Activity activity) {
		// Only an active ActivityMvpBase with a non-empty view id gets the intent. The bundle is
		// cleared from the intent once it has been handled.
		if (activity instanceof ActivityMvpBase) {
			ActivityMvpBase activityMvpBase = (ActivityMvpBase) activity;

			if (activityMvpBase.isActive() && StringUtils.isNotEmpty(activityMvpBase.getViewUniqueId())) {
				NotificationHelper.handleVisitorIntent((IBaseView) activityMvpBase, intent);
				NotificationHelper.clearVisitorBundle(intent);
			}
		}
	}


	private void reportGcmEvent(byte type, Serializable data) {

		if (type != 1) {
			return;
		}

		// This cast holds because type 1 is chosen only when the extra is a BaseGcmReciverEntity,
		// and extractPayload returns that same extra.
		BaseGcmReciverEntity gcm = (BaseGcmReciverEntity) data;

		if (gcm == null) {
			return;
		}

		// Passes along whether an active page exists and the notification id.
		MessageUnreadCallback.UnreadRequestArgs requestArgs = new MessageUnreadCallback.UnreadRequestArgs(ToolAppExt.getAppContext(), hasActivePage(), gcm.getId());
		UseCaseExecutor.getInstance().execute(new MessageUnreadCallback(requestArgs));
	}


	/**
	 * @return Whether an active page exists.
	 */
	private boolean hasActivePage() {
		// True when any tracked activity is an IBaseView that reports itself active.
		return MyActivityManager.getInstance().get(activity -> isActiveView(activity)).isPresent();
	}

	private static boolean isActiveView(Activity activity) {
		return activity instanceof IBaseView && ((IBaseView) activity).isActive();
	}


	private byte resolveType(Intent intent) {
		if (intent == null) {
			return 0;
		}
		//GCM push notifications
		boolean hasGcmMessage = intent.getSerializableExtra("key_received_data_from_notification_gcm") instanceof BaseGcmReciverEntity;
		if (hasGcmMessage) {
			return 1;
		}
		//DeepLink and link notifications
		if (intent.getData() != null && !TextUtils.isEmpty(intent.getData().toString())) {
			String data = intent.getData().toString();
			// Open and install links are checked first, so such a link that starts with http
			// becomes type 3, not 4.
			if (isOpenOrInstallLink(data)) {
				return 3;
			}
			if (isHttpLink(data)) {
				return 4;
			} else {
				return 2;
			}
		}

		return 0;
	}

	private boolean isOpenOrInstallLink(@NonNull String data) {
		return data.startsWith(ToolAppExt.getEnvHome().getBaseUrl() + "open") ||
				data.startsWith(ToolAppExt.getEnvHome().getBaseUrl() + "install");
	}

	private boolean isHttpLink(String data) {
		// Any string starting with "http" matches, including https.
		return !TextUtils.isEmpty(data) && data.startsWith("http");
	}
}
