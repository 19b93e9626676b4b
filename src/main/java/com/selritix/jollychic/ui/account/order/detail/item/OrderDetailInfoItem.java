/*
 * Shows an order's number, its creation time and, when it has been paid, its payment time, and
 * lets the user copy the order number. The constructor inflates the info layout into the parent
 * and binds the views. bind stores the order number for copying, fills the texts using
 * DateFormatter and wires the copy button to a listener that drops fast taps. Copying puts the
 * stored number on the system clipboard, shows a toast and logs an analytics event.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

public class OrderDetailInfoItem {

    /** Context */
    private Context context;
    /** CallBack */
    private OrderDetailItemCallback callback;
    /** 订单号 */
    private String orderSn;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_order_detail_copy)
    Button btnCopy;

    private View.OnClickListener clickListener = view -> onItemViewClick(view);

    /**
     * The layout is attached to the parent, so the bound ids are looked up within the parent.
     */
    public OrderDetailInfoItem(ActivityAnalyticsBase activity, ViewGroup parentView, OrderDetailItemCallback callback) {
        this.context = activity;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_order_detail_info, parentView, true);
        ButterKnife.bind(this, view);
    }

    /**
     * A null model leaves every view unchanged, including orderSn from any earlier bind.
     */
    public void bind(OrderDetailModel orderDetail) {
        if (orderDetail == null) {
            return;
        }
        // Kept so that copyOrderNo copies the raw number from the last bind, not the formatted
        // text shown in tvOrderNo.
        orderSn = orderDetail.getOrderSn();
        //订单no
        tvOrderNo.setText(context.getString(R.string.order_detail_order_no, orderDetail.getOrderSn()));
        //show copy button
        btnCopy.setVisibility(View.VISIBLE);
        //订单时间
        DateFormatter dateFormatter = new DateFormatter();
        tvOrderTime.setText(context.getResources().getString(R.string.order_detail_confirmation_time,
                dateFormatter.formatTimestamp(orderDetail.getAddTime())));
        //支付完成时间
        if (orderDetail.getPayTime() > 0) {
            // A pay time above 0 is formatted and shown; 0 or less hides the pay-time row.
            tvPayTime.setText(context.getResources().getString(R.string.order_detail_payment_time,
                    dateFormatter.formatTimestamp(orderDetail.getPayTime())));
            tvPayTime.setVisibility(View.VISIBLE);
        } else {
            tvPayTime.setVisibility(View.GONE);
        }
        //set item click
        ViewUtils.bindClickListener(clickListener, btnCopy);
    }

    /**
     * 复制订单号到粘贴板
     */
    private void copyOrderNo() {
        // With no clipboard service the method returns at once, so nothing is copied, no toast is
        // shown and no event is logged.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }
        ClipData clipData = ClipData.newPlainText("copy_orderNo", orderSn);
        cmb.setPrimaryClip(clipData);
        CustomToast.showToast(R.string.order_detail_copy_to_clipboard);
        //ga:copy order no
        callback.getAnaly().sendEvent("orderdetail_ordernumber_copy_click", new String[]{"oid"}
                , new String[]{String.valueOf(callback.getOrderId())});
    }

    /**
     * 点击事件
     */
    private void onItemViewClick(View view) {
        if (FastClickEventVManager.getInstance().isFastClick(view)) {
            return;
        }
        // Only the copy button is handled; any other view id is ignored.
        if (view.getId() == R.id.btn_order_detail_copy) {
            copyOrderNo();
        }
    }

}
