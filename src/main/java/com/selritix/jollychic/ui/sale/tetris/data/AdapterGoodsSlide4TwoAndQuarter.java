/*
 * Adapts a goods slide module to a RecyclerView. Each goods item becomes a fixed-width goods card,
 * and a single "view more" cell follows the last item. createHolder picks the holder by view type,
 * and bindHolder dispatches by holder class. Both kinds of cell send clicks to the fragment and
 * carry the module and position as view tags. Every cell gets an SPM value built from the edition
 * id, module id and position. Goods cards also register exposure data.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.holder.HomeGoodsHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;

import java.util.Map;

public class AdapterGoodsSlide4TwoAndQuarter extends AdapterRecyclerBase {

    private FragmentMvpBase fragment;
    private GoodsSlideEdtionModule goodsSlideModule;
    private int itemWidth;

    public AdapterGoodsSlide4TwoAndQuarter(FragmentMvpBase fragment, GoodsSlideEdtionModule goodsSlideModule) {
        super(fragment.getActivity(), goodsSlideModule.getGoodsList());
        this.fragment = fragment;
        this.goodsSlideModule = goodsSlideModule;
        // Card width is the screen width minus 36dp, divided by 2.042. For a 1080px screen where
        // 36dp is 108px, this gives (1080 - 108) / 2.042 ≈ 476px, so two cards plus a small part
        // of a third fit across.
        itemWidth = (int) ((ScreenManager.getInstance().getScreenWidth() - DensityUtil.dp2px(getContext(), 36.0f))
				/ 2.042f);
    }

	@Override
	public int getItemViewType(int position) {
		// Indices inside the goods list are goods cards (type 0). The one extra index equal to the
		// list size is the view-more cell (type 1).
		if (position < getList().size()) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getItemCount() {
		// When isAllElementEmpty holds for the list, the count is 0 and even the view-more cell is
		// hidden. Otherwise there is one extra item: 5 goods give 6 items, and index 5 is view
		// more.
		return CollectionUtil.isAllElementEmpty(getList()) ? 0 :
				(getList().size() + 1);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindHolder((BaseViewHolder) holder, position);
	}

	@NonNull
	public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == 0) {
			View view = getLayoutInflater().inflate(R.layout.item_recycler_home_goods, parent, false);
			return new HomeGoodsHolder(getContext(), fragment, 1, view);
		} else {
			View view = getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_view_more_new, parent, false);
			return new ViewMoreHolder(view);
		}
	}

	public void bindHolder(@NonNull BaseViewHolder holder, int position) {
		// The base bind runs first, before the holder-specific binding.
		super.onBindViewHolder(holder, position);
		if (holder instanceof HomeGoodsHolder) {
			bindGoodsHolder((HomeGoodsHolder) holder, position);
		} else {
			// Any holder that is not a HomeGoodsHolder is cast to ViewMoreHolder, which matches
			// the two holder types createHolder makes.
			bindViewMoreHolder((ViewMoreHolder) holder, position);
		}
	}

	private void bindGoodsHolder(@NonNull HomeGoodsHolder holder, int position) {
		// The width is set again on every bind because holders are reused across positions.
		applyItemLayoutParams(holder);

		HomeGoodsGeneralModel model = (HomeGoodsGeneralModel) getList().get(position);
		holder.bind(model, position);
		// Every goods card shares this id. The fragment, as the click listener, can read the
		// module and position from the rv_module and rv_position tags.
		holder.itemView.setId(R.id.cl_edtion_goods_slide);
		holder.itemView.setOnClickListener(fragment);
		holder.itemView.setTag(R.id.rv_module, goodsSlideModule);
		holder.itemView.setTag(R.id.rv_position, position);

		//spm
		BusinessSpm.setSpmItemValue2View(holder.itemView, BusinessSpm.createSpmItemValue(
				"P" + goodsSlideModule.getEdtionId(), "M" + goodsSlideModule.getModuleId(),
				"L" + position));
		// Exposure data is supplied through a callback that fillExposureData fills. It uses the
		// same SPM string as the view.
		BusinessAnalytics.setExposureData4View(this, position,
				holder.itemView, map -> fillExposureData(model, position, map));
	}

	private void fillExposureData(HomeGoodsGeneralModel model, int position, Map map) {
		// The event name is added only when landType is 0. The other keys are always filled. For
		// edition 12, module 3 and position 2, the SPM parts are "P12", "M3" and "L2".
		if(goodsSlideModule.getLandType() == 0) {
			map.put("c_evt_name", "goods_cover_impression");
		}
		map.put("gid", model.getGoodsId());
		map.put("pos", position);
		map.put("alt", model.getBiTrackingCode());
		map.put("lcm",goodsSlideModule.getAdInfo().getAdCode());
		map.put("spm", BusinessSpm.createSpmItemValue(
				"P" + goodsSlideModule.getEdtionId(), "M" + goodsSlideModule.getModuleId(),
				"L" + position));
	}

	private void applyItemLayoutParams(@NonNull HomeGoodsHolder holder) {
		// A new LayoutParams is made on each bind, with a fixed width and wrapped height.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		holder.getContainerView().setLayoutParams(lp);
	}

	private void bindViewMoreHolder(@NonNull ViewMoreHolder holder, int position) {
		holder.tvViewMore.setOnClickListener(fragment);
		holder.tvViewMore.setTag(R.id.rv_module, goodsSlideModule);
		// For the view-more cell, the position tag equals the goods count. With 5 goods, it is 5.
		holder.tvViewMore.setTag(R.id.rv_position, position);

		//spm
		BusinessSpm.setSpmItemValue2View(holder.tvViewMore, BusinessSpm.createSpmItemValue(
				"P" + goodsSlideModule.getEdtionId(), "M" + goodsSlideModule.getModuleId(),
				"L" + position));
	}

	/**
	 * Holds the view-more text view, which ButterKnife fills in the constructor.
	 */
	class ViewMoreHolder extends BaseViewHolder {
		@BindView(R.id.tv_item_goods_slide_more)TextView tvViewMore;

		ViewMoreHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
