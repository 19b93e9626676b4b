/*
 * Builds the labelled rows for the feedback and legal settings lists from two parallel arrays: a
 * slide id for each row and a string resource for its label. The feedback list drops its third row
 * when the app config reports the Nimini app.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Context;
import android.content.res.Resources;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingsModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsListBuilder {

	public ArrayList<SettingsModel> getFeedbackSettings(Context appCtx) {
		int[] settingsId = ToolAppExt.getConfig().isNiminiApp() ? new int[] { R.string.feedback_about_app, R.string.delivery }
				: new int[] { R.string.feedback_about_app, R.string.delivery, R.string.sell_on };
		short[] slideId = ToolAppExt.getConfig().isNiminiApp() ? new short[] { 20011, 20005 }
				: new short[] { 20011, 20005, 20025 };

		return buildSettings(appCtx, slideId, settingsId);
	}

	public List<SettingsModel> getLegalSettings(Context appCtx) {
		int[] settingsId = new int[] { R.string.about, R.string.term_and_conditions, R.string.privacy_policy };
		short[] slideId = new short[] { 20013, 20008, 20009 };

		return buildSettings(appCtx, slideId, settingsId);
	}

	/**
	 * Entry i of slideId pairs with entry i of settingsId. Returns null when the lengths differ,
	 * and skips any row whose slide id is zero or negative, so the result can be shorter than the
	 * arrays.
	 */
	private ArrayList<SettingsModel> buildSettings(Context appCtx, short[] slideId, int[] settingsId) {
		if (slideId.length != settingsId.length) return null;
		ArrayList<SettingsModel> settings = new ArrayList<>(slideId.length);

		Resources resources = appCtx.getResources();
		for (int i = 0; i < slideId.length; i++) {
			if (slideId[i] > 0) {
				SettingsModel settingsModel = new SettingsModel();
				settingsModel.setSlideId(slideId[i]);
				settingsModel.setSettingsName(resources.getString(settingsId[i]));
				settings.add(settingsModel);
			}
		}
		return settings;
	}

}
