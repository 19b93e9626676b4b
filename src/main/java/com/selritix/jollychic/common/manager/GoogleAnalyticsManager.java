/*
 * Lazily builds one Google Analytics Tracker from R.xml.global_tracker and enables advertising ID
 * collection. It then sets the logger level by environment, turning on dry run outside production.
 * The constructor runs init once, and getTracker runs it again only while no tracker exists and no
 * earlier attempt threw.
 */
package com.selritix.jollychic.common.manager;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;

public class GoogleAnalyticsManager {

	private static GoogleAnalyticsManager mInstance;

	private Tracker mTracker;
	private boolean mIsInitException;

	private GoogleAnalyticsManager() {
		init();
	}

	public static synchronized GoogleAnalyticsManager getInstance() {
		if (mInstance == null) {
			mInstance = new GoogleAnalyticsManager();
		}

		return mInstance;
	}

	@Nullable
	public synchronized Tracker getTracker() {
		// After an exception, init is never retried, so callers must handle a null tracker.
		if (mTracker == null && !mIsInitException) {
			mTracker = init();
		}

		return mTracker;
	}

	@Nullable
	private Tracker init() {
		try {
			mTracker = GoogleAnalytics.getInstance(ApplicationMain.instance).newTracker(R.xml.global_tracker);
			mTracker.enableAdvertisingIdCollection(true);

			if (SettingsManager.getSettingsManager(ApplicationMain.instance).isProductionEnvironment()) {
				GoogleAnalytics.getInstance(ApplicationMain.instance).getLogger().setLogLevel(3);
			} else {
				GoogleAnalytics.getInstance(ApplicationMain.instance).getLogger().setLogLevel(0);
				// Dry run builds hits without sending them, so non-production builds do not report
				// to Analytics.
				GoogleAnalytics.getInstance(ApplicationMain.instance).setDryRun(true);
			}
		} catch (Exception ex) {
			mIsInitException = true;
			ToolException.printStackTrace(GoogleAnalyticsManager.class, ex);
		}

		return mTracker;
	}
}
