/*
 * Turns a list of guide beans into a map keyed by each bean's guide type. Each element goes to the
 * single-bean overload, which copies the type and the message.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.pay.result.GuideDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *      desc    : GuideDetailBean->GuideDetailModel
 * </pre>
 */
public class GuideDetailMapper {

	@NonNull
	public Map<String, GuideDetailModel> transform(List<GuideDetailBean> list) {
		// A new map is created on every call, so callers always get a non-null map, which is empty
		// for null or empty input.
		Map<String, GuideDetailModel> map = new HashMap<>(4);
		if (CollectionUtil.isEmpty(list)) {
			return map;
		}

		GuideDetailModel guideDetailModel;
		for (GuideDetailBean guideDetailBean : list) {
			if (guideDetailBean == null) {
				continue;
			}
			guideDetailModel = transform(guideDetailBean);
			// A repeated guide type overwrites the earlier entry, so the last bean with a given
			// type wins.
			map.put(guideDetailBean.getGuideType(), guideDetailModel);
		}
		return map;
	}

	@NonNull
	public GuideDetailModel transform(@NonNull GuideDetailBean source) {
		GuideDetailModel newModel = new GuideDetailModel();

		newModel.setGuideType(source.getGuideType());
		newModel.setGuideMessage(source.getGuideMessage());

		return newModel;
	}
}
