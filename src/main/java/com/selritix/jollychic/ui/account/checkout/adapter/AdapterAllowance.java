/*
 * Shows a list of allowance details as rows that give the deduction, the source with its amount,
 * and the validity period. Both bind entry points, the RecyclerView one and the AdapterBase4DA
 * one, route into bindViewHolder. That method first runs the base binding and then fills the row
 * from the model at that position. The list given to the constructor is kept here and also handed
 * to the base, and its size drives getItemCount.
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

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.AllowanceDetailModel;

import java.util.List;

public class AdapterAllowance extends AdapterBase4DA {
    
    private Context context;
    /**
     * This is the same list reference that is passed to the base constructor, and rows read from
     * this field rather than from the base.
     */
    private List<AllowanceDetailModel> allowances;
    
    public AdapterAllowance(FragmentDialogAnalyticsBase dialogBase, List<AllowanceDetailModel> allowances) {
        super(dialogBase.getContext(), allowances);
        context = dialogBase.getContext();
        this.allowances = allowances;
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_allowance_detail, parent, false));
    }
    
    /**
     * Calls super.bindHolder rather than bindHolder, because the override above would send the
     * call straight back into this method and loop.
     */
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // Positions past the end of the list, and null entries, leave the row's views untouched.
        if (position < CollectionUtil.size(allowances)) {
            AllowanceDetailModel allowanceDetail = allowances.get(position);
            if (allowanceDetail!=null) {
                String currency = allowanceDetail.getCurrency();
                // The deduction and the amount are both formatted with the entry's own currency
                // through PriceManager.
                holder.tvDeduct.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency,
                    allowanceDetail.getDeduction()));
                // The description is the source text, a colon, then the formatted amount, so
                // source S and amount P give "S:P".
                holder.tvDesc.setText(allowanceDetail.getSourceText() + ":" +
                    PriceManager.getInstance().getShowPriceWithSymbol(currency,allowanceDetail.getAmount()));
                // The start and end times are each formatted as year.month.day and placed into the
                // checkout_allowance_available_time string resource.
                holder.tvTime.setText(context.getString(R.string.checkout_allowance_available_time,
                    DateUtils.formatDate(allowanceDetail.getStartTime(), "yyyy.MM.dd"),
                    DateUtils.formatDate(allowanceDetail.getEndTime(), "yyyy.MM.dd")));
            }
        }
    }
    
    @Override
    public int getItemCount() {
        return CollectionUtil.size(this.allowances);
    }
    
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_allowance_deduct)
        TextView tvDeduct;
        @BindView(R.id.tv_allowance_desc)
        TextView tvDesc;
        @BindView(R.id.tv_allowance_time)
        TextView tvTime;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
