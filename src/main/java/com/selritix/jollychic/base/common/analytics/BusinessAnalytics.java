/*
 * Static helpers that keep a screen's ViewTraceModel and pass its trace data on to the next screen
 * and to views for exposure tracking. initViewTraceModel stamps a fresh trace.
 * createNextDefaultParamsModel and createNextViewTraceModel derive the next page's trace from the
 * current one. setExposureData4View and setTag4DecorView store maps as view tags for exposure
 * reporting. The change and exposure helpers log and do nothing when the params model or its trace
 * model is missing.
 */
package com.selritix.jollychic.base.common.analytics;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.ToolMap;
import com.selritix.jollychic.base.base.activity.BusinessActivityBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;

import java.util.HashMap;
import java.util.Map;

public interface BusinessAnalytics {

	/**
	 * 更改pageViewId
	 */
	static void changeViewId(BaseViewParamsModel viewParamsModel, @NonNull String viewId) {
		if (viewParamsModel != null && viewParamsModel.getViewTraceModel() != null) {
			viewParamsModel.getViewTraceModel().setPageViewId(viewId);
		} else {
			LogUtil.log("BusinessAnalytics", "changeViewId() 重要值为null，viewParamsModel:" + viewParamsModel);
		}
	}

	static void changeViewName(BaseViewParamsModel viewParamsModel, String viewName) {
		if (viewParamsModel != null && viewParamsModel.getViewTraceModel() != null) {
			viewParamsModel.getViewTraceModel().setViewName(viewName);
		} else {
			LogUtil.log("BusinessAnalytics", "changeViewName() 重要值为null，viewParamsModel:" + viewParamsModel);
		}
	}

	/**
	 * 初始化【View跟踪相关】信息
	 */
	static void initViewTraceModel(@NonNull IBaseView baseView, BaseViewParamsModel viewParamsModel) {
		// Each call replaces the page view id with a new UUID and resets the start time, so
		// calling it again for the same view starts a new page view.
		if (hasViewTraceModel(viewParamsModel)) {
			viewParamsModel.getViewTraceModel()
					.setViewName(baseView.getTagGAScreenName())
					.setViewCode(baseView.getViewCode())
					.setPageViewId(AppUtils.generateUuid())
					.setViewStartTime(BusinessActivityBase.getCurrentSeconds());
		}
	}

	static boolean hasViewTraceModel(BaseViewParamsModel viewParamsModel) {
		return viewParamsModel != null && viewParamsModel.getViewTraceModel() != null;
	}

	/**
	 * 创建下一页面传参实体类
	 */
	@NonNull
	static DefaultParamsModel createNextDefaultParamsModel(@NonNull BaseViewParamsModel viewParamsModel) {
		// Stays null when the current page has no trace model, so the returned DefaultParamsModel
		// then carries no trace model either.
		ViewTraceModel viewTraceModelNext = null;
		if (viewParamsModel.getViewTraceModel() != null) {
			viewTraceModelNext = createNextViewTraceModel(viewParamsModel.getViewTraceModel());
		}

		DefaultParamsModel defaultParamsModel = new DefaultParamsModel();
		defaultParamsModel.setViewTraceModel(viewTraceModelNext);
		return defaultParamsModel;
	}

	/**
	 * 创建下一页面传参, 沿用当前viewParamsModel中{@link ViewTraceModel}字段信息
	 */
	@NonNull
	static ViewTraceModel createNextViewTraceModel(@NonNull ViewTraceModel viewTraceModel) {
		//如果无此值，则沿用当前页面spm
		String nextRootSpm = TextUtils.isEmpty(viewTraceModel.getNonhereditarySpm())
				? BusinessSpm.assembleSpmValue(viewTraceModel.getRootSpm(), viewTraceModel.getItemSpm())
				: viewTraceModel.getNonhereditarySpm();

		// Clears the two one-shot values on the current model after they have been used for
		// nextRootSpm. A later call for another next page then falls back to the root spm alone,
		// because assembleSpmValue(root, null) returns root. Example: with an empty nonhereditary
		// spm, root 'a_b' and item 'c', nextRootSpm is 'a_b_c'.
		viewTraceModel.setNonhereditarySpm(null).setItemSpm(null);

		// Both the launcher code and the previous view code take the current view code. Fields not
		// set here keep the defaults of a new ViewTraceModel.
		ViewTraceModel vtmNext = new ViewTraceModel();
		vtmNext.setLauncherCode(viewTraceModel.getViewCode())//设置【上一页】编号
				.setPreviousViewCode(viewTraceModel.getViewCode())
				.setPreviousViewName(viewTraceModel.getViewName())
				.setRootSpm(nextRootSpm);

		// Segments are copied into a new HashMap sized to the source, so later changes to either
		// page's map do not affect the other. An empty or null map leaves the next model's
		// segments unset.
		if (viewTraceModel.getSegments() != null) {
			int segmentMapCapacity = viewTraceModel.getSegments().size();
			if (segmentMapCapacity > 0) {
				Map<String, String> segmentMapNext = new HashMap<>(segmentMapCapacity);
				segmentMapNext.putAll(viewTraceModel.getSegments());
				vtmNext.setSegments(segmentMapNext);
			}
		}

		return vtmNext;
	}

	static void setDataToCommonMap(@NonNull HashMap<String, Object> commonMap, @NonNull ViewTraceModel viewTraceModel) {
		// Fills exactly three keys: pag, pvid2 and uid. setTag4DecorView sizes its new map for
		// these three.
		commonMap.put("pag", viewTraceModel.getViewName());
		commonMap.put("pvid2", viewTraceModel.getPageViewId());
		commonMap.put("uid", UserSecurityManager.getInstance().getUserId());
	}

	static void setExposureData4View(Object spmContainer, Object spmItem, View decorView, @Nullable Consumer2<Map<String, Object>> consumer) {
		if (decorView != null) {
			Map<String, Object> valueMap = new HashMap<>(4);
			// The consumer runs before the defaults are applied, so an event name it sets is kept,
			// while c_sender is always overwritten with Event.
			if (consumer != null) {
				consumer.accept(valueMap);
			}

			if (!valueMap.containsKey("c_evt_name")) {
				valueMap.put("c_evt_name", "goods_impression");
			}
			valueMap.put("c_sender", "Event");
			//设置自动曝光标识tag
			decorView.setTag(-9002, String.valueOf(spmContainer.hashCode()) + spmItem);
			// The -9002 tag set just above is the decimal hashCode of spmContainer followed by
			// spmItem; for example, hash 12345 and item 'a.b.c' give '12345a.b.c'. spmContainer
			// must be non-null, or hashCode throws.
			decorView.setTag(-9001, valueMap);
		}
	}

	static void processExposureCommonData(View decorView, BaseViewParamsModel viewParamsModel) {
		if (hasViewTraceModel(viewParamsModel) ) {
			setTag4DecorView(decorView, viewParamsModel);
		} else {
			LogUtil.log("BusinessAnalytics", "viewParamsModel 或 viewTraceModel 为空");
		}
	}

	static void setTag4DecorView(View decorView, BaseViewParamsModel viewParamsModel) {
		OptionalValue.of(decorView)
				.ifPresent(targetDecorView -> {
					Object objectMap = targetDecorView.getTag(-9003);
					// An existing map under tag -9003 is cleared and refilled in place, so code
					// already holding that map sees the new page's values. Otherwise a new map
					// with room for three entries is created and stored.
					if (objectMap instanceof HashMap) {
						HashMap<String, Object> commonMap = (HashMap<String, Object>)objectMap;
						ToolMap.clear(commonMap);
						setDataToCommonMap(commonMap, viewParamsModel.getViewTraceModel());
					} else {
						HashMap<String, Object> commonMap = new HashMap<>(3);
						setDataToCommonMap(commonMap, viewParamsModel.getViewTraceModel());
						targetDecorView.setTag(-9003, commonMap);
					}
				});
	}

}
