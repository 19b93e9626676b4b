/*
 * Lists the orders of a completed checkout, preceded by one caller-supplied view. Row 0 is that
 * supplied view, and rows 1 to n are the orders, so list index = position - 1. For each order row,
 * binding sets the order-detail button and the order number. It then stops early if the payment is
 * not over, or else fills in the shipment, time, seller, count and amount rows. Two flags read
 * once from the result info model decide which of these parts appear and which amount label is
 * used, for every row alike.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityTool;
import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPaymentResultInfoModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
* Function: 支付成功后，展示列表的adapter;
*/

public class AdapterOrderPayResult extends AdapterRecyclerBase {
    /**
     * One view instance reused as row 0. It is wrapped in a new holder each time that view type is
     * created.
     */
    private View footerView;
    /**
     * A single listener shared by all order-detail buttons; it tells orders apart by the button
     * tag.
     */
    private View.OnClickListener clickListener;

    /**
     * Set only from the result info in the constructor; with a non-empty payment amount it
     * switches the amount row to the payment label.
     */
    private boolean isCodOrder;
    /**
     * When false, every order row shows only its order number.
     */
    private boolean isPayOver;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AdapterOrderPayResult(Context context, List<OrderPayResultModel> list, View.OnClickListener listener,
                                 @NonNull View footerView, OrderPaymentResultInfoModel resultInfoModel) {
        super(context, list);
        this.clickListener = listener;
        this.footerView = footerView;
        this.isPayOver = resultInfoModel.isPayOver();
        this.isCodOrder = resultInfoModel.isCodOrder();
    }

    @Override
    public int getItemCount() {
        // Example: 3 orders give 4 rows, the supplied view plus three orders. An empty list still
        // shows the supplied view.
        return getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the supplied view at the top, and type 0 marks an order row.
        return position == 0 ? 1 : 0;
    }

    @NonNull
    public BaseViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new PaymentResultOrderViewHolder(getLayoutInflater()
                .inflate(R.layout.item_list_order_pay_result, parent, false))
                : new BaseViewHolder(footerView);
    }

    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 0) {
            PaymentResultOrderViewHolder paymentHolder = (PaymentResultOrderViewHolder) holder;
            // The offset skips row 0, so position 1 reads list entry 0.
            OrderPayResultModel orderModel = (OrderPayResultModel) getList().get(position - 1);
            // The tag carries the order id, so the shared listener can find the order whose button
            // was tapped.
            paymentHolder.btnOrderDetail.setTag(orderModel.getOrderId());
            // Holders are recycled, so the listener is attached only once while the tag is
            // refreshed on every bind.
            if (!paymentHolder.btnOrderDetail.hasOnClickListeners()) {
                paymentHolder.btnOrderDetail.setOnClickListener(clickListener);
            }
            paymentHolder.tvOrderNo.setText(orderModel.getOrderSn());

            //not pay over: only the order number is shown
            if (!isPayOver) {
                ViewTool.hide(paymentHolder.rlShipment, paymentHolder.rlTime, paymentHolder.rlSeller, paymentHolder.rlQty,
                        paymentHolder.rlTotal);

                // The order number row becomes the only visible row, so it gets a 16dp top margin
                // here and zero on the other sides. The parameters object is changed in place.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) paymentHolder.rlOrderNo.getLayoutParams();
                int top = DensityTool.dpToPx(getContext(), 16);
                params.setMargins(0, top, 0, 0);
                return;
            }

            // The row position doubles as the shipment number, so the first order is shipment 1.
            bindShipment(paymentHolder.tvShipment,paymentHolder.tvCodStatus, position, orderModel.getAreaName(), orderModel.getCodStatus());
            bindTime(paymentHolder.rlTime, paymentHolder.tvOrderTime, orderModel);
            paymentHolder.tvSeller.setText(orderModel.getSellerName());
            paymentHolder.tvCount.setText(String.valueOf(orderModel.getGoodsNumber()));

            // Show payment amount corresponding to different pages
            if (isCodOrder && !TextUtils.isEmpty(orderModel.getPaymentAmount())) {
                showPaymentAmount(paymentHolder, R.string.payment_pay_amount_label, orderModel.getPaymentAmount());
            } else {
                showPaymentAmount(paymentHolder, R.string.payment_order_total_label,
                        PriceManager.getInstance().getPriceStrForResString(orderModel.getCurrency(), orderModel.getOrderTotal()));
            }
        }
    }

    private void showPaymentAmount(PaymentResultOrderViewHolder paymentHolder, @StringRes int labelResId, String paymentAmount) {
        paymentHolder.tvPayment.setText(getContext().getString(labelResId));
        paymentHolder.tvTotal.setText(paymentAmount);
    }

    private void bindShipment(TextView tvShipment, TextView tvCodStatus, int position, String areaName, int codStatus) {
        // The text is the shipment label, a space and the row number; the whole prefix is made
        // bold next.
        String strShipment = getContext().getString(R.string.payment_result_shipment) + " " + String.valueOf(position);

        SpannableString mPartSpannableString = new SpannableString(strShipment);
        mPartSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, mPartSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder mBuilder = new SpannableStringBuilder(mPartSpannableString);
        // An empty or null area name leaves only the bold prefix.
        if (!TextUtils.isEmpty(areaName)) {
            SpannableString areaNameStr = new SpannableString(areaName);

            // With COD status 0 the area follows on the same line in bold; any other status puts
            // it on a new line in grey at 14sp.
            if (codStatus == 0) {
                areaNameStr.setSpan(new StyleSpan(Typeface.BOLD), 0, areaNameStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mBuilder.append(" ").append(areaNameStr);
            } else {
                areaNameStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_font2)), 0, areaNameStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                areaNameStr.setSpan(new AbsoluteSizeSpan(DensityTool.spToPx(getContext(), 14)), 0, areaNameStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mBuilder.append("\n").append(areaNameStr);
            }
        }

        //shipment
        tvShipment.setText(mBuilder);

        // cod status
        if (codStatus == 0) {
            tvCodStatus.setVisibility(View.GONE);
        } else {
            tvCodStatus.setVisibility(View.VISIBLE);
            // Status 1 shows the unconfirmed text, and any other non-zero status shows the
            // confirmed text.
            tvCodStatus.setText(codStatus == 1 ? R.string.cod_unconfirmed : R.string.cod_confirmed);
        }
    }

    private void bindTime(RelativeLayout rlTime, TextView tvOrderTime, @NonNull OrderPayResultModel orderModel) {
        // The checks run in order: hidden when isShow is false, then the arrival date if present,
        // then the begin/end range if both are non-zero, otherwise hidden.
        if (!orderModel.isShow()) {
            rlTime.setVisibility(View.GONE);
        } else if (orderModel.getCddArrivalDate() != null) {
            // The date comes in seconds; 1,700,000 s becomes 1,700,000,000 ms. It is formatted
            // with the US locale, whatever the device locale.
            DateFormatter timeHelper = new DateFormatter();
            // arrival date is given in seconds
            String orderTimeStr = timeHelper.formatDateWithLocale(new Date(orderModel.getCddArrivalDate() * 1000L), timeHelper.getDatePattern(), Locale.US);

            rlTime.setVisibility(View.VISIBLE);
            setWrappedText(tvOrderTime, orderModel.getText(), orderTimeStr);
        } else if (orderModel.getDateBegin() != 0 && orderModel.getDateEnd() != 0) {
            DateFormatter timeHelper = new DateFormatter();
            // This branch sets the text only; it does not change the row's visibility.
            String orderTimeStr = timeHelper.formatRange(orderModel.getDateBegin(), orderModel.getDateEnd());
            setWrappedText(tvOrderTime, orderModel.getText(), orderTimeStr);
        } else {
            rlTime.setVisibility(View.GONE);
        }
    }

    private void setWrappedText(TextView tvOrderTime, String preText, String postText) {

        // The full text width plus 32dp of allowance is compared with the screen width. Example at
        // density 3: text 1000px plus 96px = 1096px, which exceeds a 1080px screen, so the date
        // moves to a second line.
        float length = tvOrderTime.getPaint().measureText(preText + postText) + DensityTool.dpToPx(getContext(), 32);
        if (length > ScreenManager.getInstance().getScreenWidth()) {
            tvOrderTime.setText(preText + "\n" + postText);
        } else {
            tvOrderTime.setText(preText + postText);
        }
    }

    /**
     * The holder for order rows; ButterKnife fills its fields from the item layout in the
     * constructor.
     */
    class PaymentResultOrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_shipment)
        TextView tvShipment;
        @BindView(R.id.tv_cod_status)
        TextView tvCodStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_item_pay_result_seller)
        TextView tvSeller;
        @BindView(R.id.tv_item_pay_result_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_item_pay_result_count)
        TextView tvCount;
        @BindView(R.id.tv_item_pay_result_total)
        TextView tvTotal;
        @BindView(R.id.tv_item_pay_result_payment)
        TextView tvPayment;

        @BindView(R.id.rl_shipment)
        RelativeLayout rlShipment;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_seller)
        RelativeLayout rlSeller;
        @BindView(R.id.rl_order_no)
        RelativeLayout rlOrderNo;
        @BindView(R.id.rl_qty)
        RelativeLayout rlQty;
        @BindView(R.id.rl_total)
        RelativeLayout rlTotal;

        @BindView(R.id.btn_order_detail)
        Button btnOrderDetail;

        PaymentResultOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
