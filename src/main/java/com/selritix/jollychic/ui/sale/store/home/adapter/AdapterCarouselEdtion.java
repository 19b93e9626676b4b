/*
 * Shows one carousel row in a RecyclerView: an auto-scrolling ViewPager fed by
 * AdapterCarousePager, plus a row of indicator dots. Binding sizes the row from the ratio string.
 * On the first bind it also creates the pager adapter, passes it the images and dot drawables, and
 * starts scrolling. Attach and detach tie scrolling to visibility and record live holders in a
 * map. pauseAutoScroll and resumeAutoScroll walk that map, so the host can stop and restart every
 * attached carousel.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.List;

public class AdapterCarouselEdtion extends BaseAdapterEdtion {

    private View.OnClickListener clickListener;
    private AdapterCarousePager pager;
    private String ratio;
    private List<ImageDataModel> dataList;
    /**
     * Holds each holder from attach until detach, keyed by its layout position at that moment.
     */
    private SparseArray<CarouselViewHolder> holders;

    public AdapterCarouselEdtion(Context context, List<String> recyclerAd, List<ImageDataModel> dataList, String ratio, View.OnClickListener l){
        super(context, recyclerAd);
        this.dataList = dataList;
        this.ratio = ratio;
        this.clickListener = l;
        holders = new SparseArray<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindCarousel((CarouselViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder){
        attachHolder((CarouselViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder){
        detachHolder((CarouselViewHolder) holder);
    }

    @Override
    public int getItemCount(){
        // Always one row, whatever dataList holds; the images go to the pager rather than to
        // RecyclerView positions.
        return 1;
    }

    public void attachHolder(@NonNull CarouselViewHolder holder){
        super.onViewAttachedToWindow(holder);
        holders.put(holder.getLayoutPosition(), holder);
        // The running check avoids restarting a scroll that bindCarousel or resumeAutoScroll has
        // already started.
        if(!holder.vpContent.isAutoScrollRunning()){
            holder.vpContent.startAutoScroll();
        }
    }

    public void detachHolder(@NonNull CarouselViewHolder holder){
        super.onViewDetachedFromWindow(holder);
        holders.remove(holder.getLayoutPosition());
        if(holder.vpContent.isAutoScrollRunning()){
            holder.vpContent.stopAutoScroll();
        }
    }

    @NonNull
    public CarouselViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        return new CarouselViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_carousel, parent, false));
    }

    public void bindCarousel(CarouselViewHolder holder, int position){
        super.bindHolder(holder, position);
        applyRatio(holder.getContainerView(), ratio);
        // The pager adapter is created once, on the first bind
        if(pager == null){
            // spmParams and clickListener are read only here. setSpmParams must therefore be
            // called before the first bind for pages to carry tracking values. Later binds only
            // reapply the ratio.
            pager = new AdapterCarousePager(getContext(), holder.vpContent, clickListener, this.spmParams);
            pager.setData(dataList, holder.llCircleContainer, R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
            holder.vpContent.startAutoScroll();
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position){
        bindCarousel((CarouselViewHolder) holder, position);
    }

    @Override
    public void pauseAutoScroll(){
        // Stops each tracked pager that is running. A carousel that is bound but not yet attached
        // is not in holders, so it is left alone.
        for(int i = 0; i < holders.size(); i++){
            AutoScrollViewPager viewPager = holders.valueAt(i).vpContent;
            if(viewPager.isAutoScrollRunning()){
                viewPager.stopAutoScroll();
            }
        }
    }

    @Override
    public void resumeAutoScroll(){
        for(int i = 0; i < holders.size(); i++){
            AutoScrollViewPager viewPager = holders.valueAt(i).vpContent;
            if(!viewPager.isAutoScrollRunning()){
                viewPager.startAutoScroll();
            }
        }
    }

    class CarouselViewHolder extends BaseViewHolder {
        @BindView(R.id.vp_edtion_carousel)
        AutoScrollViewPager vpContent;
        @BindView(R.id.ll_edtion_carousel_hint)
        LinearLayout llCircleContainer;

        CarouselViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
