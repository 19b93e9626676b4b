/*
 * Supplies the pages of a cycling pager. Each page is a four-column grid whose adapter,
 * AdapterEightDivisionData, shows one list of eight-division models. Each page's grid gets its own
 * layout manager, margin decoration and adapter. The grid always uses four columns; spanCount is
 * passed on only to AdapterEightDivisionData.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionEightDivisionDataModel;
import com.selritix.jollychic.ui.widget.decoration.CommonMarginDecoration;

import java.util.List;

public class AdapterPagerEightDivision extends AdapterPager4Cycle<List<EdtionEightDivisionDataModel>> {

	private FragmentMvpBase fragment;
	private int spanCount;

	public AdapterPagerEightDivision(FragmentMvpBase fragment, ViewPager viewPager, int spanCount) {
		super(fragment.getActivity(), viewPager);
		this.fragment = fragment;
		this.spanCount = spanCount;
	}

	@Override
	public View createItemView(Context context, ViewGroup viewGroup, List<EdtionEightDivisionDataModel> list, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_eight_division_outside, viewGroup, false);

		// The inflated layout's root must be a RecyclerView for this cast to hold.
		RecyclerView recyclerView = (RecyclerView) view;
		recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
		recyclerView.setNestedScrollingEnabled(false);

		// Each item gets 6dp on the left and right and 12dp above, with no bottom margin.
		int marginH = DensityUtil.dp2px(context, 6.0f);
		int marginTop = DensityUtil.dp2px(context, 12.0f);
		recyclerView.addItemDecoration(new CommonMarginDecoration(marginH, marginH, marginTop, 0));
		recyclerView.setAdapter(new AdapterEightDivisionData(fragment, list, spanCount));
		return recyclerView;
	}
}
