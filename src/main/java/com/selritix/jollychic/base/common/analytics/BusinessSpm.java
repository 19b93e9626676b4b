/*
 * Builds spm strings and moves them between views, where they are kept as a view tag, and
 * ViewTraceModel objects. createSpmItemValue formats an item spm. setSpmItemValue2View and
 * getSpmItemValueFromView store it on a view and read it back. assembleSpmValue and
 * getNextViewRootSpm combine a root spm with an item spm for the next page. setNonhereditarySpm
 * and setSpmItemValue2View log and skip when their inputs are null or empty.
 */
package com.selritix.jollychic.base.common.analytics;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public interface BusinessSpm {

	static void setNonhereditarySpm(ViewTraceModel viewTraceModel, String itemSpm) {
		if (viewTraceModel != null && !TextUtils.isEmpty(itemSpm)) {
			viewTraceModel.setNonhereditarySpm(itemSpm);
		} else {
			LogUtil.log(BusinessSpm.class.getSimpleName(), "setNonhereditarySpm() 必要值为空! viewTraceModel:" + viewTraceModel + ", itemSpm:" + itemSpm);
		}
	}

	@Nullable
	static String getRootSpm(ViewTraceModel viewTraceModel) {
		return viewTraceModel == null ? null : viewTraceModel.getRootSpm();
	}

	//【container】
	static String createSpmItemValue(String rootSpmValue, String container, String item) {
		// Empty or null parts become X, so no part is left blank; for example, ('home', null, '3')
		// gives 'home.X.3'.
		if (TextUtils.isEmpty(rootSpmValue)) {
			rootSpmValue = "X";
		}
		if (TextUtils.isEmpty(container)) {
			container = "X";
		}
		if (TextUtils.isEmpty(item)) {
			item = "X";
		}
		return rootSpmValue + "." + container + "." + item;
	}

	//【container】.【position】
	static String createSpmItemValue(String rootSpmValue, String container, String item, String position) {
		// Adds the position as a fourth dot-separated part; for example, ('home', 'banner', '3',
		// '') gives 'home.banner.3.X'.
		if (TextUtils.isEmpty(rootSpmValue)) {
			rootSpmValue = "X";
		}
		if (TextUtils.isEmpty(container)) {
			container = "X";
		}
		if (TextUtils.isEmpty(item)) {
			item = "X";
		}
		if (TextUtils.isEmpty(position)) {
			position = "X";
		}
		return createSpmItemValue(rootSpmValue, container, item) + "." + position;
	}

	static void setSpmItemValue2View(View view, String itemSpm) {
		if (view != null && !TextUtils.isEmpty(itemSpm)) {
			view.setTag(R.id.m_base_v_tag_spm_value, itemSpm);
		} else {
			LogUtil.log(BusinessSpm.class.getSimpleName(), "setSpmItemValue2View() 有值为null，" + "view:" + view + "， spm：" + itemSpm);
		}
	}

	static void setSpmItem2ViewTraceModel(View view, ViewTraceModel viewTraceModel) {
		// A null view, or a view without a String tag, sets the item spm to null.
		if (viewTraceModel != null) {
			viewTraceModel.setItemSpm(getSpmItemValueFromView(view));
		}
	}

	@Nullable
	static String getSpmItemValueFromView(View view) {
		if (view != null) {
			Object objectTag = view.getTag(R.id.m_base_v_tag_spm_value);
			return objectTag instanceof String ? (String)objectTag : null;
		} else {
			LogUtil.log(BusinessSpm.class.getSimpleName(), "getSpmItemValueFromView() -> view为nul");
		}

		return null;
	}

	@Nullable
	static String assembleSpmValue(@Nullable String rootSpm, @Nullable String itemSpm) {
		boolean isRootSpmEmpty = TextUtils.isEmpty(rootSpm);
		boolean isItemSpmEmpty = TextUtils.isEmpty(itemSpm);
		// If either part is empty, the other is returned unchanged, so when both are empty the
		// result is itemSpm, which is null or empty.
		if (isRootSpmEmpty || isItemSpmEmpty) {
			return isRootSpmEmpty ? itemSpm : rootSpm;
		}

		//按【下划线】拆开，如果不小于【4】层级则取【rootSpm】沿用，小于则与【下划线】拼接【item】值
		String[] rootSpmArray = rootSpm.split("_");
		// Example: 'a_b_c' with 'd' gives 'a_b_c_d', while 'a_b_c_d' with 'e' stays 'a_b_c_d'.
		return rootSpmArray.length < 4 ? rootSpm + "_" + itemSpm : rootSpm;
	}

	/**
	 * Makes the same choice as BusinessAnalytics.createNextViewTraceModel but leaves the model
	 * unchanged. viewTraceModel must not be null.
	 */
	static String getNextViewRootSpm(ViewTraceModel viewTraceModel) {
		return TextUtils.isEmpty(viewTraceModel.getNonhereditarySpm())
				? assembleSpmValue(viewTraceModel.getRootSpm(), viewTraceModel.getItemSpm())
				: viewTraceModel.getNonhereditarySpm();
	}

}
