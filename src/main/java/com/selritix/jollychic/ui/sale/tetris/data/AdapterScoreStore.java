/*
 * Supplies store cards as pages of a cycling pager. createItemView inflates a store layout, binds
 * its views into this adapter's own fields, and then calls bindStore to fill them. bindStore fills
 * the logo, name, score bar, follower count, follow state and a three-column goods grid. Because
 * the fields point only at the latest page's views, bindStore must run right after the bind,
 * before another page is created. setEdtionId and setModuleId must be called before pages are
 * created. Their values are copied into each page's goods adapter and SPM value, and they stay 0
 * if never set.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.StoreGridItemDecoration;

public class AdapterScoreStore extends AdapterPager4Cycle<CommonStoreModel> {

	/**
	 * These fields are rebound on every page creation, so they always refer to the most recently
	 * created page.
	 */
	@BindView(R.id.cl_score_store_container) ConstraintLayout clStore;
	@BindView(R.id.iv_store_icon) ImageView ivStoreIcon;
	@BindView(R.id.tv_store_name)TextView tvStoreName;
	@BindView(R.id.tv_store_score)TextView tvStoreScore;
	@BindView(R.id.tv_store_follow_num)TextView tvStoreFollowNum;
	@BindView(R.id.tv_following)TextView tvFollowing;
	@BindView(R.id.tv_un_follow)TextView tvUnFollow;
	@BindView(R.id.rb_store)ProgressBar rbStore;
	@BindView(R.id.rv_store_goods)RecyclerView rvStoreGoods;
	@BindView(R.id.v_line)View vLine;

	private FragmentMvpBase fragment;
	/**
	 * One pool is shared by the goods grid of every page, so goods holders can be reused across
	 * pages.
	 */
	private RecyclerView.RecycledViewPool goodsViewPool;
	private int edtionId;
	private int moduleId;

	public AdapterScoreStore(FragmentMvpBase fragment, ViewPager viewPager) {
		super(fragment.getActivity(), viewPager);
		this.fragment = fragment;
		goodsViewPool = new RecyclerView.RecycledViewPool();
	}

	@Override
	public View createItemView(Context context, ViewGroup viewGroup, CommonStoreModel model, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_score_store_detail, viewGroup, false);
		ButterKnife.bind(this, view);
		bindStore(context, model);
		return view;
	}

	public void setEdtionId(int edtionId) {
		this.edtionId = edtionId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	private void bindStore(Context context, CommonStoreModel model) {
		double storeScore = ConvertUtils.toDouble(model.getStoreScore());
		int progress = BusinessUtils.calcPercent(storeScore, 5);
		// A zero progress hides the rating bar, the score text and the divider line, and leaves
		// them unfilled.
		boolean showScore = progress != 0;
		GlideLoader.create().load(model.getStoreLogoImage()).withContext(pagerContext)
				.defaultImage(R.drawable.ic_store_icon_default_small).into(ivStoreIcon);
		tvStoreName.setText(model.getStoreName());

		int visible = progress != 0? View.VISIBLE : View.GONE;
		ViewUtils.setVisibility(visible, new View[]{rbStore, tvStoreScore, vLine});

		if (showScore) {
			rbStore.setProgress(progress);
			tvStoreScore.setText(model.getStoreScore());
		}

		tvStoreFollowNum.setText(pagerContext.getString(R.string.follow_num, model.getFollowers()));
		// isFollow 1 shows the following label and hides the follow button. Any other value does
		// the reverse.
		tvUnFollow.setVisibility(model.getIsFollow() == 1 ? View.GONE : View.VISIBLE);
		tvFollowing.setVisibility(model.getIsFollow() == 1 ? View.VISIBLE : View.GONE);

		ExceptionGridLayoutManager gridLayoutManager = new ExceptionGridLayoutManager(
				context, 3, AdapterPager4Cycle.class.getSimpleName());
		rvStoreGoods.setLayoutManager(gridLayoutManager);
		rvStoreGoods.setRecycledViewPool(goodsViewPool);
		rvStoreGoods.setFocusableInTouchMode(false);
		rvStoreGoods.requestFocus();
		rvStoreGoods.setNestedScrollingEnabled(false);
		// Each page has a freshly inflated grid, so this adds exactly one decoration per page.
		rvStoreGoods.addItemDecoration(new StoreGridItemDecoration(DensityUtil.dp2px(context, 4.0f)));

		AdapterScoreStoreGoods storeGoodsAdapter = new AdapterScoreStoreGoods(fragment, model.getGoodsList(), model);
		// The edition id is passed as the page index and the module id as the module index.
		storeGoodsAdapter.setPageIndex(edtionId);
		storeGoodsAdapter.setModuleIndex(moduleId);
		rvStoreGoods.setAdapter(storeGoodsAdapter);

		ViewUtils.bindClickListener(fragment, new View[]{tvUnFollow, clStore});
		ToolViewExt.setViewsTag(model, tvUnFollow);
		// The follow button carries the store model and, under key_item_tag, the following label,
		// both for the fragment's click handler.
		ViewUtils.setTagWithKey(tvUnFollow, R.id.key_item_tag, tvFollowing);
		ViewUtils.setTagWithKey(clStore, R.id.key_item_model, model);
		// The store card's SPM has an empty L part. For edition 12 and module 3, the parts are
		// "P12", "M3" and "".
		BusinessSpm.setSpmItemValue2View(clStore, BusinessSpm.createSpmItemValue(
				"P" + edtionId, "M" + moduleId, ""));
	}
}
