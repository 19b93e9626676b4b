/*
 * Reports network requests that took longer than a given limit to Google Analytics.
 * recordSlowRequest measures the elapsed time since the request's start and, past the limit, sends
 * an event with the time in seconds and a short name taken from the URL. The short name is the
 * last path segment before the first matching suffix from a lazily built list.
 */
package com.selritix.jollychic.presentation.bi;

import android.os.SystemClock;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.business.BusinessCommon;

import java.util.ArrayList;

public class SlowRequestRecorder {

	/**
	 * Cached suffix list; built on first use by getUrlMatchSuffixLists.
	 */
	private static ArrayList<String> mUrlMatchSuffixLists;


	/**
	 * requestTimeBirth must come from SystemClock.elapsedRealtime, because it is subtracted from
	 * that clock's current value.
	 */
	public static void recordSlowRequest(String url, long requestTimeBirth, String msgSource, long requestTimeSlowMax) {
		long requestTimeCurrent = SystemClock.elapsedRealtime();
		long requestTimeUse = requestTimeCurrent - requestTimeBirth;
		if (requestTimeUse > requestTimeSlowMax) {
			// Seconds are truncated: for example, 2500 ms is sent as "2".
			ToolsGA.sendEvent("VolleyRequestTime", getUrlLastName(url), requestTimeUse / 1000 + "");
		}
	}


	/**
	 * Suffixes are tried in list order, and the first one found after index 0 wins. For example,
	 * ".../api/cart/list.do?x=1" gives "list.do". If no suffix matches, the full URL is used, and
	 * a null URL gives "".
	 */
	private static String getUrlLastName(String url) {
		String urlLastName = "";
		try {
			if (url != null) {
				ArrayList<String> urlMatchSuffixLists = getUrlMatchSuffixLists();
				for (int i = 0; i < urlMatchSuffixLists.size(); i++) {
					int indexLast = url.indexOf(urlMatchSuffixLists.get(i));
					if (indexLast > 0) {
						urlLastName = getUrlLastName(url, indexLast) + urlMatchSuffixLists.get(i);
						break;
					} else {
						urlLastName = url;
					}
				}
			}
		} catch (Exception e) {
			ToolException.printStackTrace(BusinessCommon.class, "==== getUrlLastName(String url) ", e);
		}

		return urlLastName;
	}


	private static String getUrlLastName(String url, int indexLast) {
		String urlLastName = url;
		if (indexLast > 0) {
			String urlLastCut = url.substring(0, indexLast);
			// lastIndexOf returns -1 when the prefix has no slash, so indexStart becomes 0 and the
			// whole prefix is kept.
			int indexStart = urlLastCut.lastIndexOf("/") + 1;
			String urlLastNameCut = indexStart < 0 ? urlLastCut : urlLastCut.substring(indexStart, urlLastCut.length());
			urlLastName = urlLastNameCut;
		}
		return urlLastName;
	}


	private static ArrayList<String> getUrlMatchSuffixLists() {
		// The list is rebuilt whenever it is null or empty, in the order ".do", "?", ".php", and
		// that order decides which match wins.
		if (ToolList.isEmpty(mUrlMatchSuffixLists)) {
			mUrlMatchSuffixLists = new ArrayList<>(3);
			mUrlMatchSuffixLists.add(".do");
			mUrlMatchSuffixLists.add("?");
			mUrlMatchSuffixLists.add(".php");
		}
		return mUrlMatchSuffixLists;
	}

}
