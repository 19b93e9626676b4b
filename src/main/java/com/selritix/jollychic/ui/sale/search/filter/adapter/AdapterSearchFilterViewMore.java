/*
 * Shows the "view more" row of the search filter list, whose text is visible only when the bound
 * result model's cat-view-more flag equals 1. Clicks on that text go to a listener supplied by the
 * caller. Each time a row is attached to the window with its text visible, an impression event is
 * sent through the given analytics object. ViewHolder inflates layout_filter_view_more and binds
 * tvMore through ButterKnife.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

/**
 * 描述：搜索筛选项“viewmore”适配器
 */
public class AdapterSearchFilterViewMore extends AdapterBase4DA<AdapterSearchFilterViewMore.ViewHolder, SearchResultModel> {

    private final View.OnClickListener clickListener;
    private final IViewAnalytics analytics;

    public AdapterSearchFilterViewMore(Context context, SearchResultModel searchResultModel,
                                       View.OnClickListener clickListener, IViewAnalytics analytics) {
        super(context, searchResultModel);
        this.clickListener = clickListener;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.layout_filter_view_more, parent, false));
    }

    @Override
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);

        // Reads the item at this position from the base adapter's list as a SearchResultModel; any
        // other element type there throws ClassCastException.
        SearchResultModel m = (SearchResultModel) getDataList().get(position);
        if (m.getIsCatViewMore() == 1) {
            ViewUtils.show(holder.tvMore);
        } else {
            ViewUtils.hide(holder.tvMore);
        }
        // Set on every bind so a recycled holder always carries this adapter's listener, whether
        // the text is shown or hidden.
        holder.tvMore.setOnClickListener(clickListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        ViewHolder holder = (ViewHolder) viewHolder;

        // Relies on the visibility set in bindHolder, so the event fires each time the row
        // re-enters the window, not once per item.
        if (holder.tvMore.getVisibility() == View.VISIBLE) {
            analytics.sendEvent("filter_morecat_impression");
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_more)
        TextView tvMore;

        public ViewHolder(View view) {
            super(view);
            // Replaces the inflated layout params so the row spans the parent's full width and
            // wraps its content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, view);
        }
    }

}
