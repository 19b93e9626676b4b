/*
 * Lists date ranges as rows of date and weekday, giving the selected row a white background and
 * every other row the f2f2f2 colour. The list goes to AdapterRecyclerBase, and rows read it back
 * through getList. The selected index is kept here and is consulted only while binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;

import java.util.List;

public class AdapterCddDay extends AdapterRecyclerBase {
    
    /**
     * An index into the date list. A value outside 0 to size minus one leaves every row
     * unselected.
     */
    private int selectedPosition;
    
    public AdapterCddDay(Context context, List<DateRangeModel> dateModelList,
                         int selectedPosition) {
        super(context, dateModelList);
        this.selectedPosition = selectedPosition;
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
        return new ViewHolder(
            getLayoutInflater().inflate(R.layout.item_checkout_cdd_day, parent, false));
    }
    
    public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Runs the base AdapterRecyclerBase binding before the date text is set.
        super.onBindViewHolder(viewHolder, position);

        bindDateText(viewHolder, position);
    }
    
    private void bindDateText(ViewHolder viewHolder, int position) {
        // Guards against a position at or past the item count. For example, with a count of 3,
        // position 3 returns early without touching the row.
        if (getItemCount() <= position) {
            return;
        }

        DateRangeModel dateRangeModel = (DateRangeModel) getList().get(position);
        if (dateRangeModel != null) {
            viewHolder.tvTime.setText(getContext().getString(R.string.checkout_cdd_dialog_time,
                dateRangeModel.getDate(), dateRangeModel.getWeek()));
            // For example, selectedPosition 2 gives position 2 a white background and positions 0,
            // 1 and 3 the f2f2f2 colour.
            viewHolder.tvTime.setBackgroundColor(ContextCompat.getColor(getContext(),
                position == selectedPosition? R.color.white : R.color.m_base_c_f2f2f2));
        }
    }
    
    /**
     * Only stores the index. Rows change colour when they are next bound, so the caller must
     * trigger a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_cdd_time)
        TextView tvTime;
        
        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
    
}
