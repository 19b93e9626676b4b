/*
 * Shows a single header row in an allowance dialog, with a title, a description and a usage-rule
 * view. The title and description come from the constructor and are written on every bind. The
 * title is also passed to the base as its data. The dialog is kept so that its click handling can
 * be attached to the rule view each time the row binds.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;

/**
 * AdapterAllowanceTitle
 */
public class AdapterAllowanceTitle extends AdapterBase4DA {
    
    private Context context;
    private String title;
    private String desc;
    /**
     * Held for the life of the adapter and given to ViewUtils.bindClickListener on every bind.
     */
    private final FragmentDialogAnalyticsBase dialogBase;
    
    public AdapterAllowanceTitle(FragmentDialogAnalyticsBase dialogBase, String title, String desc) {
        super(dialogBase.getContext(), title);
        context = dialogBase.getContext();
        this.dialogBase = dialogBase;
        this.title = title;
        this.desc = desc;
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
        return new ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_dialog_allowance_detail_title, parent, false));
    }
    
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Calls the base bindHolder directly, because calling bindHolder here would reach the
        // override above and loop.
        super.bindHolder(holder, position);

        holder.tvAllowance.setText(title);
        holder.tvDesc.setText(desc);
        // Runs on each bind, so a recycled holder has the rule view registered again instead of
        // relying on an earlier bind.
        ViewUtils.bindClickListener(dialogBase, new View[]{holder.tvRule});
    }
    
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_allowance)
        TextView tvAllowance;
        @BindView(R.id.tv_usage_rule)
        TextView tvRule;
        @BindView(R.id.tv_goods_desc)
        TextView tvDesc;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
