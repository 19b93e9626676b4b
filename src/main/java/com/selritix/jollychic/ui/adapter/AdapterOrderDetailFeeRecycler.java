/*
 * Lists the fee lines of an order detail in a RecyclerView, one row per OrderDetailFeeEntity, with
 * name and value in the same row. Each bind copies both strings through ToolView.setText and then
 * colors the two texts together, so name and value always share one color.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderDetailFeeEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 费用明细 list adapter
 */
public class AdapterOrderDetailFeeRecycler extends AdapterRecyclerBase
        <AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder, OrderDetailFeeEntity> {

    public AdapterOrderDetailFeeRecycler(Context context, List<OrderDetailFeeEntity> list) {
        super(context, list);
    }

    @Override
    public OrderDetailFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row inflates the same fee layout.
        return new OrderDetailFeeViewHolder(getLayoutInflater().inflate(R.layout.item_list_order_detail_fee
                , parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailFeeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderDetailFeeEntity entity = getList().get(position);

        ToolView.setText(holder.tvFeeName, entity.getFeeName());
        ToolView.setText(holder.tvFeeValue, entity.getFeeValue());
        // An isMark value of 1 selects grey_font3 for both texts; any other value, including 0,
        // selects grey_font2.
        ToolView.setTextColor(getContext(), entity.getIsMark() == 1 ? R.color.grey_font3 : R.color.grey_font2,
                holder.tvFeeName, holder.tvFeeValue);
    }

    /**
     * Holder whose two text fields are filled by ButterKnife.bind on construction.
     */
    class OrderDetailFeeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_order_detail_fee_name) TextView tvFeeName;
        @BindView(R.id.tv_order_detail_fee_value) TextView tvFeeValue;

        public OrderDetailFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
