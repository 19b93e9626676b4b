/*
 * Shows one row that hosts a horizontal list of image-and-text recommendations for the search
 * keyword. The inner AdapterSearchImgFilter is built from recommendList on the first bind. After
 * that, new data reaches it only when setRecommendList and setPendingUpdate(true) are both called
 * before the next bind. resetAdapter drops the inner adapter, so the next bind builds a fresh one
 * and attaches it. emptyState starts true, becomes false when the inner adapter is built or
 * refilled, and becomes true again when a pending update finds no recommendations.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.widget.decoration.SearchImgFilterDecoration;

import java.util.List;

public class AdapterSearchResultImgFilter extends AdapterBase4DA {

    private boolean emptyState;
    /**
     * Set by the caller so the next bind pushes recommendList into the existing inner adapter;
     * that bind consumes it.
     */
    private boolean pendingUpdate;
    private String searchKeyword;

    private List<TopRecommendInfoModel> recommendList;
    private AdapterSearchImgFilter imgFilterAdapter;
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;
    private IViewAnalytics analytics;

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        // Both bind entry points lead to bindImgFilter, so any holder given here must be an
        // ImgFilterHolder.
        bindImgFilter(((ImgFilterHolder) holder), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImgFilter(((ImgFilterHolder) holder), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createImgFilterHolder(parent, viewType);
    }

    /**
     * The string list goes only to the base class; the items shown come from recommendList.
     */
    public AdapterSearchResultImgFilter(Context context, List<String> list,
                                        List<TopRecommendInfoModel> recommendList,
                                        AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener,
                                        @NonNull IViewAnalytics analytics, String searchKeyword) {

        super(context, list);

        this.recommendList = recommendList;
        // Stays true until the first bind builds the inner adapter.
        this.emptyState = true;
        this.itemClickListener = itemClickListener;
        this.analytics = analytics;
        this.searchKeyword = searchKeyword;
    }

    @NonNull
    public ImgFilterHolder createImgFilterHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgFilterHolder(getInflater().inflate(R.layout.layout_search_txt_img_recommend, parent, false));
    }

    public void bindImgFilter(@NonNull ImgFilterHolder imgFilterHolder, int position) {
        super.bindHolder(imgFilterHolder, position);

        // Runs on the first bind, or the first bind after resetAdapter. It marks the state
        // non-empty whatever the list size, and leaves pendingUpdate untouched, so a flag set
        // beforehand triggers a refresh on the following bind.
        if (imgFilterAdapter == null) {
            imgFilterAdapter = new AdapterSearchImgFilter(getContext(), recommendList, searchKeyword);
            imgFilterAdapter.setOnItemClickListener(itemClickListener);
            imgFilterHolder.filterList.setAdapter(imgFilterAdapter);

            emptyState = false;

        } else if (pendingUpdate) {
            // Removal of every old item is announced using the old count before setList swaps the
            // list; all new positions are then reported as changed.
            if (CollectionUtil.isNotEmpty(recommendList)) {
                imgFilterAdapter.notifyItemRangeRemoved(0, imgFilterAdapter.getItemCount());

                imgFilterAdapter.setList(recommendList);
                imgFilterAdapter.notifyItemRangeChanged(0, recommendList.size());

                emptyState = false;

            } else {
                // No recommendations: the inner adapter is cleared and fully redrawn, and the
                // state is marked empty.
                imgFilterAdapter.clear();
                imgFilterAdapter.notifyDataSetChanged();

                emptyState = true;
            }

            // Cleared in both branches, so one setPendingUpdate(true) applies exactly one refresh.
            pendingUpdate = false;
        }
    }

    public void setRecommendList(List<TopRecommendInfoModel> recommendList) {
        this.recommendList = recommendList;
    }

    public List<TopRecommendInfoModel> getRecommendList() {
        return recommendList;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    public boolean isEmptyState() {
        return emptyState;
    }

    /**
     * The old adapter stays attached to its list until the next bind sets a new one.
     */
    public void resetAdapter() {
        this.imgFilterAdapter = null;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the base list holds.
        return 1;
    }

    class ImgFilterHolder extends BaseViewHolder {

        RecyclerView filterList;

        ImgFilterHolder(View itemView) {
            super(itemView);

            filterList = (RecyclerView) itemView.findViewById(R.id.rv_search_result_img_txt_recommend);
            // Horizontal list; its layout manager and decoration are added once, when the holder
            // is created.
            filterList.setLayoutManager(new LinearLayoutManager(AdapterSearchResultImgFilter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            filterList.addItemDecoration(new SearchImgFilterDecoration(AdapterSearchResultImgFilter.this.getContext()));
        }
    }
}
