/*
 * Supplies image banner pages for a cycling pager. Each page is an ImageView that fills the pager
 * and is center-cropped. Glide loads the image URL converted to WebP, with a logo placeholder.
 * Clicks go to the fragment, and the data model is stored on the view under
 * key_tag_glide_ad_image. When a page is exposed, the shared ImpressParamsModel is refilled from
 * that page's model and sent as a "features_impression" event.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterPagerSlideInside extends AdapterPager4Cycle<EdtionImageDataModel> {

	private FragmentMvpBase fragment;
	/**
	 * One LayoutParams instance is shared by every page's ImageView.
	 */
	private ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * The module's position, used for the SPM value. It is not the page index passed to
	 * createItemView and onPageExposure.
	 */
	private int position;
	private IViewAnalytics analytics;
	private ImpressParamsModel impressParams;

	public AdapterPagerSlideInside(FragmentMvpBase fragment, ViewPager viewPager, int position, IViewAnalytics analytics) {
		super(fragment.getActivity(), viewPager);
		this.fragment = fragment;
		this.position = position;
		this.analytics = analytics;
		// One params object serves every exposure event, and fillImpressParams overwrites each
		// field it sets on every call.
		this.impressParams = new ImpressParamsModel();
	}

	@Override
	public View createItemView(Context context, ViewGroup viewGroup, EdtionImageDataModel dataModel, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(matchParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// All banner images share this id. The fragment's click handler can tell them apart by the
		// model in the tag set below.
		imageView.setId(R.id.native_edtion_ad);
		imageView.setOnClickListener(fragment);

		GlideLoader.create().load(ToolViewExt.changeUrlToWebP(dataModel.getImgUrl())).withFragment(fragment)
				.placeholder(PlaceHolderFactory.createWithLogo(pagerContext)).into(imageView);

		imageView.setTag(R.id.key_tag_glide_ad_image, dataModel);

		// this.position is used because the page index parameter has the same name and would
		// otherwise shadow the field.
		BusinessSpm.setSpmItemValue2View(imageView, dataModel.getSpmValue(this.position));
		return imageView;
	}

	@Override
	public void onPageExposure(int position, List<EdtionImageDataModel> list) {
		// Here position is the page index into list.
		fillImpressParams(list.get(position));
		analytics.sendExposureEvent("features_impression", impressParams);
	}

	private void fillImpressParams(EdtionImageDataModel imageDataModel) {
		impressParams.setFeatureCode(imageDataModel.getAdCode());
		impressParams.setCategoryId(String.valueOf(imageDataModel.getModuleId()));
		impressParams.setArea(String.valueOf(imageDataModel.getModulePosition()));
		impressParams.setPosition(imageDataModel.getDataPosition());
		impressParams.setAlgorithm(imageDataModel.getBiTrackingCode());
		impressParams.setLabel(imageDataModel.getSpmValue(position));
		impressParams.setBannerBIType(imageDataModel.getBannerBIType());
		// An empty banner goods id is reported as "0".
		impressParams.setBannerGoodsId(StringUtils.isEmpty(imageDataModel.getBannerGoodsId()) ? "0"
				: imageDataModel.getBannerGoodsId());
	}
}
