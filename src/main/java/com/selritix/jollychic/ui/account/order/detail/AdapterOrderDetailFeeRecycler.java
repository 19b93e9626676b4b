/*
 * Shows an order's fee list in a RecyclerView, one row per OrderFeeModel with a name and a value.
 * onCreateViewHolder inflates the fee row and wraps it in OrderDetailFeeViewHolder, whose text
 * views ButterKnife binds by id. onBindViewHolder reads the model at the same position from the
 * base adapter's list, fills both texts and picks their colour.
 */
package com.selritix.jollychic.ui.account.order.detail;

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
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeModel;

import java.util.List;

/**
 * 描述：订单详情费用列表适配器
 */
public class AdapterOrderDetailFeeRecycler extends AdapterRecyclerBase {

    public AdapterOrderDetailFeeRecycler(Context context, List<OrderFeeModel> feeList) {

        super(context, feeList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder creates an OrderDetailFeeViewHolder for
        // every view type.
        bindFeeViewHolder((OrderDetailFeeViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFeeViewHolder(parent, viewType);
    }

    @NonNull
    public OrderDetailFeeViewHolder createFeeViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View returnView = getLayoutInflater().inflate(R.layout.item_list_order_detail_fee, parent, false);
        return new OrderDetailFeeViewHolder(returnView);
    }

    public void bindFeeViewHolder(@NonNull OrderDetailFeeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Items in the base adapter's list must be OrderFeeModel, or this cast throws.
        OrderFeeModel orderFeeModel = (OrderFeeModel) getList().get(position);

        ViewUtils.setText(holder.tvFeeName, orderFeeModel.getFeeName());
        ViewUtils.setText(holder.tvFeeValue, orderFeeModel.getFeeValue());

        // A mark of 1 gives both texts grey_font3; any other value, such as 0, gives grey_font2.
        ViewUtils.setTextColorRes(getContext(),
                orderFeeModel.getIsMark() == 1 ? R.color.grey_font3 : R.color.grey_font2 ,
                holder.tvFeeName, holder.tvFeeValue);
    }

    class OrderDetailFeeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_order_detail_fee_name)
        TextView tvFeeName;
        @BindView(R.id.tv_order_detail_fee_value)
        TextView tvFeeValue;

        OrderDetailFeeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
