/*
 * Binds each order in the list to a row showing time, status, a partial goods list, a show-other
 * link, total count and price, plus pay and cancel buttons. All rows share one click listener for
 * the buttons and the link, and one item listener for the goods list. Each clickable view is
 * therefore tagged with its OrderDetailListEntity so the listener can tell which order was tapped.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailListEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;
import com.selritix.jollychic.ui.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的adapter
 */
public class AdapterMyOrder extends AdapterRecyclerBase<AdapterMyOrder.OrderViewHolder, OrderDetailListEntity> {
    /**
     * Shared by every row; the caller supplies both and this adapter only attaches them.
     */
    private View.OnClickListener mOnClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public AdapterMyOrder(Context context, List<OrderDetailListEntity> list, View.OnClickListener onClickListener,
                          AdapterView.OnItemClickListener onItemClickListener) {
        super(context, list);
        mOnClickListener = onClickListener;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OrderViewHolder(getLayoutInflater().inflate(R.layout.item_list_my_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        OrderDetailListEntity orderDetail = getList().get(position);
        // A null entry is skipped, leaving the recycled holder's views as the previous bind set
        // them.
        if (orderDetail != null) {
            ArrayList<OrderGoodsListEntity> orderPortionGoodsList = orderDetail.getListShowPortionGoods();
            ArrayList<OrderGoodsListEntity> listOrderGoods = orderDetail.getListOrderGoods();
            viewHolder.tvOrderTime.setText(orderDetail.getAddTime());
            viewHolder.tvBtnPay.setTag(orderDetail);
            viewHolder.tvBtnPay.setOnClickListener(mOnClickListener);
            viewHolder.tvBtnCancel.setOnClickListener(mOnClickListener);
            viewHolder.tvBtnCancel.setTag(orderDetail);
            // Each bind builds a fresh goods adapter from the portion list only, so the nested
            // list shows the partial goods while the full list only feeds the count below.
            reusingGoodsAdapter(orderPortionGoodsList, orderDetail, viewHolder);

            // For 5 goods with 2 in the portion list, the link shows with the count 5 - 2 = 3. It
            // hides when there are at most 2 goods, when the portion list is empty, or when the
            // portion list is as long as the full list.
            if (listOrderGoods.size() > 2 && orderPortionGoodsList.size() != 0 && listOrderGoods.size() != orderPortionGoodsList.size()) {
                viewHolder.tvShowAll.setVisibility(View.VISIBLE);
                String text = getContext().getResources().getString(R.string.my_order_show_other, (listOrderGoods.size() - 2));
                viewHolder.tvShowAll.setText(text);
            } else {
                viewHolder.tvShowAll.setVisibility(View.GONE);
            }
            // The payable amount is turned into a Double and formatted with the USD symbol from
            // ExchangeRateManager, together with the total item count.
            viewHolder.tvCount.setText(getContext().getResources().getString(R.string.my_order_count_total, orderDetail.getTotalNum(),
                    BusinessLanguage.getPriceStrForResString(ExchangeRateManager.getInstance().getUSDSymbol(), Double.valueOf(orderDetail.getOrderPayableAmountFact()))));

            viewHolder.tvShowAll.setTag(orderDetail);
            // A recycled holder keeps its listener, so it is attached only once; the tag set above
            // on each bind keeps the listener pointing at the current order.
            if (!viewHolder.tvShowAll.hasOnClickListeners()) {
                viewHolder.tvShowAll.setOnClickListener(mOnClickListener);
            }

            BusinessMyOrder.processOrderActionBtn(getContext().getResources(),viewHolder.tvBtnCancel, viewHolder.tvBtnPay,orderDetail.getActionSwitch());
            ToolView.setText(viewHolder.tvOrderStatus, orderDetail.getOrderState());
        }
    }

    private void reusingGoodsAdapter(ArrayList<OrderGoodsListEntity> orderPortionGoodsList, OrderDetailListEntity orderDetail, OrderViewHolder viewHolder) {
        AdapterOrderGoods adapterOrderGoods = new AdapterOrderGoods(getContext()
                , orderPortionGoodsList, orderDetail);
        viewHolder.lvGoods.setAdapter(adapterOrderGoods);
        // Goods-item clicks go to the shared item listener, not to this adapter.
        viewHolder.lvGoods.setOnItemClickListener(mOnItemClickListener);
    }

    class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.lvGoodsList)
        ListViewHeight lvGoods;
        @BindView(R.id.tvShowAll)
        TextView tvShowAll;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvBtnPay)
        Button tvBtnPay;
        @BindView(R.id.tv_order_cancel)
        Button tvBtnCancel;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
