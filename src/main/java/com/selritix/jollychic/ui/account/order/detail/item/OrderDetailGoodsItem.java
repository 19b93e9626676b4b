/*
 * Shows the goods part of an order detail: an optional seller name, a RecyclerView of goods that
 * at first holds at most two entries, a show-all label for the rest, and click handling for each
 * row. The constructor inflates the goods layout into the parent and binds the views; bind then
 * fills the store name and the list and sets up the RecyclerView. Tapping a row opens goods
 * detail, except for member packages. Inner views share one listener that routes by id to the
 * return guide, an after-sale request or expanding the list. goodsList keeps the full list, so
 * show-all can later swap it into the adapter.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeViewParam;
import com.selritix.jollychic.ui.account.order.detail.AdapterOrderDetailGoods;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.GroupItemDecoration;

import java.util.ArrayList;

public class OrderDetailGoodsItem {

    /** Activity */
    private ActivityAnalyticsBase activity;
    /** 商品列表 */
    private ArrayList<OrderGoodsModel> goodsList;
    /** CallBack */
    private OrderDetailItemCallback callback;
    /** Adapter */
    private AdapterOrderDetailGoods adapter;

    @BindView(R.id.tv_order_detail_other_store_name)
    TextView tvStoreName;
    /** other store line */
    @BindView(R.id.v_order_detail_other_store_line)
    View vStoreLine;
    /** order other goods RecyclerView */
    @BindView(R.id.rv_order_detail_goods)
    RecyclerView rvOrderGoods;
    /** show all */
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;

    /** OnRecyclerItemClickListener */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current list, which holds either the first two
            // goods or, after show-all, the full list.
            OrderGoodsModel orderGoods = (OrderGoodsModel) adapter.getList().get(position);
            // Tapping a member package row does nothing.
            if (orderGoods.isMemberPackage()) {
                return;
            }
            GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(orderGoods.getGoodsId()).build();
            GoodsDetailNavigator.openGoodsDetail(callback.getBaseView(), viewParams);
        }
    };

    /**
     * Given both to the adapter for its inner views and to the show-all label; all routing happens
     * in onItemViewClick.
     */
    private View.OnClickListener clickListener = view -> onItemViewClick(view);

    public OrderDetailGoodsItem(ActivityAnalyticsBase activity, ViewGroup parentView
            , OrderDetailItemCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // With attachToRoot true, inflate returns the parent itself, so ButterKnife looks for the
        // bound ids across the whole parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_order_detail_product
                , parentView, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Expects a non-null model, because setupGoodsList reads it directly.
     */
    public void bind(OrderDetailModel orderDetail) {
        // 店名
        showStoreName(orderDetail);
        // 商品
        setupGoodsList(orderDetail);
        ViewUtils.bindClickListener(clickListener, tvShowAll);
        //订单的物品
        rvOrderGoods.setLayoutManager(new ExceptionLinearLayoutManager(activity,
                OrderDetailGoodsItem.class.getSimpleName()));
        // A decoration is added only when none exists, so repeated binds do not stack dividers.
        // The layout manager, by contrast, is replaced on every bind.
        if (rvOrderGoods.getItemDecorationCount() == 0) {
            GroupItemDecoration itemDecoration = new GroupItemDecoration(1,
                    ContextCompat.getColor(activity, R.color.c_d5d5d5));
            rvOrderGoods.addItemDecoration(itemDecoration);
        }

        rvOrderGoods.setFocusable(false);
        rvOrderGoods.setFocusableInTouchMode(false);
    }

    /**
     * 显示店名
     */
    private void showStoreName(OrderDetailModel orderDetail) {
        // A null model or a pop id of "0" leaves the store name and its divider as they are; any
        // other pop id shows both with the seller name.
        if (orderDetail == null || "0".equals(orderDetail.getPopId())) {
            return;
        }
        ViewUtils.show(tvStoreName, vStoreLine);
        ViewUtils.setText(tvStoreName, orderDetail.getSallerName());
    }

    /**
     * 设置商品信息
     */
    private void setupGoodsList(OrderDetailModel orderDetail) {
        // The full list is stored for showAllGoods. An empty or missing list returns before any
        // adapter exists, which later makes show-all do nothing.
        goodsList = orderDetail.getOrderGoodsList();
        if (CollectionUtil.isEmpty(goodsList)) {
            return;
        }
        // 最多先显示两个商品
        if (goodsList.size() <= 2) {
            // Two or fewer goods are shown as they are, and the show-all label is hidden.
            adapter = new AdapterOrderDetailGoods(activity, goodsList, clickListener);
            ViewUtils.hide(tvShowAll);
        } else {
            // Otherwise only the first two goods are copied into a new list, and the label counts
            // the rest. For example, 5 goods show 2 rows and pass "3" to the show-other text.
            ArrayList<OrderGoodsModel> mList = new ArrayList<>();
            for (int i = 0; i < goodsList.size() && i < 2; i++) {
                mList.add(goodsList.get(i));
            }
            adapter = new AdapterOrderDetailGoods(activity, mList, clickListener);
            tvShowAll.setText(activity.getResources().getString(R.string.my_order_show_other,
                    String.valueOf(goodsList.size() - 2)));
            ViewUtils.show(tvShowAll);
        }
        // The group-order type flag and the row click listener go to whichever adapter was built
        // above.
        adapter.setGoodsTypeEnabled(orderDetail.isShowGroupOrderType());
        adapter.setOnItemClickListener(itemClickListener);
        rvOrderGoods.setAdapter(adapter);
    }

    /**
     * 打开售后界面
     */
    private void openAfterSale(View view) {
        // The tapped view's tag must hold that row's OrderGoodsModel; its id and the order id are
        // passed to the after-sale type screen.
        OrderGoodsModel orderGoods = (OrderGoodsModel) view.getTag();
        //ga:application refund click
        callback.getAnaly().sendEvent("orderdetail_applyforrefund_click", new String[]{"oid"}
                , new String[]{String.valueOf(callback.getOrderId())});
        callback.getNavi()
                .go("/app/ui/account/order/aftersale/apply/ActivityAfterSaleType"
                        , new AfterSaleTypeViewParam(callback.getOrderId(), orderGoods.getId()));
    }

    /**
     * 显示所有订单物品操作
     */
    private void showAllGoods() {
        // There is nothing to expand until setupGoodsList has built an adapter. Otherwise the full
        // list replaces the two-item one and the label is hidden.
        if (adapter == null) {
            return;
        }
        if (goodsList != null) {
            adapter.setList(goodsList);
            adapter.notifyDataSetChanged();
            ViewUtils.hide(tvShowAll);
        }
    }

    /**
     * 打开退货指南视频
     */
    private void openReturnGuide() {
        BusinessOrderDetail.gotoReturnGuideVideo(activity);
    }

    /**
     * 点击事件
     */
    private void onItemViewClick(View view) {
        // Fast repeat taps are dropped before routing by view id; ids not listed do nothing.
        if (FastClickEventVManager.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_item_order_detail_return_guide:
                openReturnGuide();
                break;
            case R.id.apply_for_refund:
                openAfterSale(view);
                break;
            case R.id.tv_show_all:
                showAllGoods();
                break;
            default:
                break;
        }
    }

}
