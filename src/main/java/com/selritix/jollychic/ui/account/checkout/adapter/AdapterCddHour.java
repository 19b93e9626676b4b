/*
 * Displays TimeRangeModel rows in a RecyclerView. onCreateViewHolder inflates the row layout into
 * a ViewHolder, and ButterKnife fills that holder's two views. onBindViewHolder casts the holder
 * and hands it to bindHolder, which runs the base binding first and then sets the label, colour
 * and icon. The selected start time is fixed in the constructor, and no method here changes it.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.shipping.TimeRangeModel;

import java.util.List;

/**
 * Lists the delivery time ranges and marks the one whose start time is selected.
 */
public class AdapterCddHour extends AdapterRecyclerBase {

    /**
     * A row counts as selected when its getStartTime() equals this value. Two ranges that share a
     * start time would both be marked.
     */
    private int selectedStartTime;

    public AdapterCddHour(Context context, List<TimeRangeModel> listData, int selectedStartTime) {
        super(context, listData);

        this.selectedStartTime = selectedStartTime;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                getLayoutInflater().inflate(R.layout.item_checkout_cdd_hour, parent, false));
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        // The base binding runs before the row content, so the range text, colour and icon set
        // below take precedence over anything it sets.
        super.onBindViewHolder(holder, position);

        bindTimeRange(holder, position);
    }

    private void bindTimeRange(ViewHolder holder, int position) {
        // If the position is at or past the item count, the row is left as the base binding set
        // it.
        if (getItemCount() <= position) {
            return;
        }
        TimeRangeModel timeRangeModel = (TimeRangeModel) getList().get(position);
        // A null entry stops here and leaves the views as they were.
        if (timeRangeModel == null) {
            return;
        }

        StringBuilder showTimeStr = new StringBuilder(timeRangeModel.getTime());
        // The fee is appended only when it is positive. For example, a time of "10:00-12:00" with
        // fee 5 shows the time, two spaces, "+" and the price as PriceManager formats it. A fee of
        // 0 or less shows the time alone.
        if (timeRangeModel.getShippingFee() > 0) {
            showTimeStr.append("  +");
            showTimeStr.append(PriceManager.getInstance()
                    .getShowPriceWithSymbol(timeRangeModel.getCurrency(),
                            timeRangeModel.getShippingFee()));
        }
        holder.tvTime.setText(showTimeStr);
        // The selected row gets the theme colour and every other row gets grey. The icon below
        // uses the same test.
        holder.tvTime.setTextColor(ContextCompat.getColor(getContext(),
                timeRangeModel.getStartTime() == selectedStartTime ? R.color.m_base_global_theme
                        : R.color.grey_font3));

        holder.ivSelect.setBackgroundResource(
                timeRangeModel.getStartTime() == selectedStartTime ? R.drawable.ic_select_red
                        : R.drawable.ic_unselect_red);
        // The row's model is stored as the item view's tag, so any code holding the view can read
        // that row's range.
        holder.itemView.setTag(timeRangeModel);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_cdd_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
