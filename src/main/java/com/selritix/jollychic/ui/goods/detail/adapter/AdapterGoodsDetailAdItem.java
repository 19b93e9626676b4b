/*
 * Goods-detail section adapter that shows at most one row: a holder with an auto-scrolling ad
 * pager and its page indicator. The first entry of the data list is itself the list of ads.
 * Binding hands that list to a lazily created AdapterGoodsDetailAd, starts auto-scroll and
 * registers the holder through a status dispatcher. Attaching and detaching the row switch the
 * pager adapter's impression reporting and auto-scroll on and off. The holder's onResume, onStop
 * and onDestroy do the same for the screen's lifecycle.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商情-广告Adapter
 */
public class AdapterGoodsDetailAdItem extends BaseAdapterGoodsDetail {

    /**
     * Created on the first bind that has ads and reused afterwards, so the click listener passed
     * to it is the one set at that moment.
     */
    private AdapterGoodsDetailAd adapterAd;

    public AdapterGoodsDetailAdItem(FragmentAnalyticsBase analyticsFragment, ArrayList<HomeAdvertModel> dataList, int position) {
        super(analyticsFragment, dataList,position);
    }

    @Override
    public int getItemCount() {
        // Gives 1 when the outer list is non-empty and its first element is a non-empty list,
        // otherwise 0. For example, [[adA, adB]] gives 1, while [[]] or [] gives 0.
        return !CollectionUtil.isEmpty(getDataList()) && !CollectionUtil.isEmpty((List)getDataList().get(0)) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdHolder viewHolder = (AdHolder) holder;
        bindAdHolder(viewHolder, position);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        AdHolder viewHolder = (AdHolder) holder;
        bindAdHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        AdHolder viewHolder = (AdHolder) holder;
        attachHolder(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        AdHolder viewHolder = (AdHolder) holder;
        detachHolder(viewHolder);
    }

    private void bindAds(AdHolder holder, ArrayList<HomeAdvertModel> entityList) {
        if (CollectionUtil.getSize(entityList) > 0) {
            // Indicator views from an earlier binding are removed before the pager adapter is
            // handed the layout again.
            if (holder.indicatorLayout.getChildCount() > 0) {
                holder.indicatorLayout.removeAllViews();
            }
            setupAdapter(entityList, holder);
            holder.viewPager.startAutoScroll();
            // Each bind with ads replaces the inherited statusDispatcher with a new one wrapping
            // this holder.
            statusDispatcher = new GoodsDetailStatusDispatcher(holder);
        }
    }

    private void setupAdapter(ArrayList<HomeAdvertModel> entityList, AdHolder holder) {
        if (adapterAd == null){
            adapterAd = new AdapterGoodsDetailAd(getContext(), holder.viewPager, analyticsFragment.getAnaly(),analyticsFragment);
            adapterAd.setClickListener(clickListener);
        }
        // setData runs on every rebuild, even when the adapter is reused, and passes the selected
        // and normal indicator drawables.
        adapterAd.setData(entityList, holder.indicatorLayout, R.drawable.ic_detail_gallery_selected_white, R.drawable.ic_detail_gallery_normal_white);
    }

    @NonNull
    public AdHolder createHolder(@NonNull ViewGroup parent, int viewType){
        View view = getInflater().inflate(R.layout.item_goods_detail_ad, parent, false);
        return new AdHolder(view);
    }

    public void bindAdHolder(AdHolder viewHolder, int position) {
        super.bindHolder(viewHolder,position);
        // Ads are rebuilt only for a fresh holder or while the load-more flag is set. Both flags
        // are then cleared, so later binds of the same holder skip the rebuild and leave the
        // running pager alone.
        if(CollectionUtil.isNotEmpty(getDataList()) && (getLoadMoreEnabled() || viewHolder.needsBind)){
            // The cast expects an ArrayList of HomeAdvertModel in the first slot, the same shape
            // getItemCount checks.
            ArrayList<HomeAdvertModel> brandList = (ArrayList<HomeAdvertModel>)getDataList().get(0);
            bindAds(viewHolder, brandList);
            setLoadMoreEnabled(false);
            viewHolder.needsBind = false;
        }
    }

    /**
     * Before the first rebuild adapterAd is null, so an attach at that point neither enables
     * impressions nor starts scrolling.
     */
    public void attachHolder(@NonNull AdHolder viewHolder){
        super.onViewAttachedToWindow(viewHolder);
        if (adapterAd != null){
            adapterAd.setAttached(true);
            viewHolder.startScroll();
        }
    }

    public void detachHolder(@NonNull AdHolder viewHolder){
        super.onViewDetachedFromWindow(viewHolder);
        if (adapterAd != null){
            adapterAd.setAttached(false);
            viewHolder.stopScroll();
        }
    }

    /**
     * Views are found by id here rather than by annotation. needsBind starts true so that the
     * first bind of each new holder builds the pager.
     */
    static class AdHolder extends BaseViewHolder implements IGoodsDetailAdapterStatus {

        AutoScrollViewPager viewPager;
        LinearLayout indicatorLayout;
        boolean needsBind = true;

        private AdHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.vp_ad);
            indicatorLayout = view.findViewById(R.id.ll_ad_num);
        }

        @Override
        public void onResume() {
            startScroll();
        }

        @Override
        public void onStop() {
            stopScroll();
        }

        @Override
        public void onDestroy() {
            // Clearing the pager's adapter on destroy drops the pager's link to
            // AdapterGoodsDetailAd.
            if (viewPager != null) {
                viewPager.setAdapter(null);
            }
        }

        private void startScroll(){
            if (viewPager != null) {
                viewPager.startAutoScroll();
            }
        }

        private void stopScroll(){
            if (viewPager != null) {
                viewPager.stopAutoScroll();
            }
        }
    }
}
