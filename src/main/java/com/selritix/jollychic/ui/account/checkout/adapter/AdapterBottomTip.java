/*
 * Shows one optional tip text as a checkout row with a top margin. The constructor hands the tip
 * to the base as its data, turning an empty tip into null. Binding reads the first data element
 * back as the text and sets a 12 dp top margin on the row.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

/**
 * AdapterBottomTip
 */
public class AdapterBottomTip extends AdapterBase4DA {
    
    public AdapterBottomTip(Context context, String bottomTip) {
        // A tip that StringUtils.isEmpty reports as empty reaches the base as null instead of as
        // the string itself.
        super(context, StringUtils.isEmpty(bottomTip)? null : bottomTip);
    }
    
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_checkout_bottom_tip, parent, false));
    }
    
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base binding runs first, and it is called through super so that the override does
        // not loop back here.
        super.bindHolder(holder, position);

        // With no data, the row keeps its current text and margin.
        if (CollectionUtil.isNotEmpty(getDataList())) {
            holder.tvTip.setText((CharSequence) getDataList().get(0));
            
            ViewGroup.LayoutParams layoutParams = holder.getContainerView().getLayoutParams();
            // The margin is set only when the row sits in a RecyclerView and so carries
            // RecyclerView.LayoutParams. Other params are left alone.
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) layoutParams;
                itemParams.topMargin = DensityUtil.dp2px(getContext(), 12f);
                // Setting the params back is what makes the view request a new layout with the
                // changed margin.
                holder.getContainerView().setLayoutParams(itemParams);
            }
        }
    }
    
    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_shipment_bottom_tip)
        TextView tvTip;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
