/*
 * Pager adapter in which each page is a three-column RecyclerView of goods. createItemView
 * inflates the page layout, attaches a shared RecycledViewPool and an inner adapter. That adapter
 * is given the page's goods list, the showLike flag, spanCount as its image ratio type, and the
 * page position. setShowLike and setSpanCount only affect pages created after the call, because
 * the values are read when each page is built.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.List;

/**
 * <pre>
 *     desc   : 商品详情 推荐单页
 * </pre>
 */
@SuppressWarnings("AccessModifiersCheck")
public class AdapterGoodsRecommend4VP extends AdapterPager4Cycle<List<GoodsGeneralModel>> {

    private boolean showLike;
    private FragmentAnalyticsBase fragment;
    /**
     * A single pool, created in the constructor, is shared by every page's list so that paging
     * reuses item holders across pages.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private int spanCount;

    AdapterGoodsRecommend4VP(FragmentAnalyticsBase fragment, ViewPager vPager) {
        super(fragment.getContext(), vPager);
        this.fragment = fragment;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public View createItemView(Context context, ViewGroup container, List<GoodsGeneralModel> data, int position) {
        View pageView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_recommend_rv, container, false);
        RecyclerView rvRecommend = pageView.findViewById(R.id.rv_goods_detail_recommend);
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
        // The column count is fixed at 3; spanCount only feeds the image ratio type.
        rvRecommend.setLayoutManager(new ExceptionGridLayoutManager(context
                , 3, "AdapterGoodsRecommend4VP"));
        rvRecommend.setRecycledViewPool(recycledViewPool);

        AdapterGoodsRecommendInside goodsRecommendInside = new AdapterGoodsRecommendInside(fragment, data, showLike);
        goodsRecommendInside.setImageRatioType(spanCount);
        // The inner adapter receives the pager position of the page it fills.
        goodsRecommendInside.setPageIndex(position);
        rvRecommend.setAdapter(goodsRecommendInside);
        return pageView;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }
}
