/*
 * Shows suggested filter entries for the coupon screen as rows with a name, a colour and a check
 * icon. Unlike AdapterSuggestFilterItem, it keeps the full list as given. Each entry's checked
 * value, where 1 means checked, decides both the text colour and whether the icon is shown.
 */
package com.selritix.jollychic.ui.sale.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.List;

public class AdapterSuggestFilterItem4Coupon extends AdapterRecyclerBase {


    /**
     * Elements must be SubSuggestFilterInfoModel, because onBindViewHolder casts them.
     */
    public AdapterSuggestFilterItem4Coupon(Context context, List list){
        super(context, list);
    }

    @Override
    public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemHolder(getLayoutInflater().inflate(R.layout.item_suggest_filter_item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SubSuggestFilterInfoModel subSuggestFilterInfoModel = (SubSuggestFilterInfoModel) getList().get(position);
        // A null entry leaves the recycled holder with its earlier text, colour and icon.
        if(subSuggestFilterInfoModel == null){
            return;
        }
        FilterItemHolder filterItemHolder = (FilterItemHolder) holder;
        filterItemHolder.tvItem.setText(subSuggestFilterInfoModel.getName());

        int choose = subSuggestFilterInfoModel.getChecked();
        int color = ContextCompat.getColor(getContext(), 1 == choose ? R.color.m_base_global_theme : R.color.grey_font3);
        filterItemHolder.tvItem.setTextColor(color);

        // The icon is set to both VISIBLE and GONE, so a recycled row never keeps a stale check.
        // GONE also frees the icon's space in the layout.
        filterItemHolder.ivChecked.setVisibility(1 == choose ? View.VISIBLE : View.GONE);

    }

    class FilterItemHolder extends BaseViewHolder {

        @BindView(R.id.tv_suggest_item)
        TextView tvItem;

        @BindView(R.id.iv_suggest_check)
        ImageView ivChecked;

        public FilterItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
