/*
 * Shows the list of coupons in the goods coupon dialog, one row per GoodsCouponModel.
 * RecyclerView's create and bind callbacks, and the base class's bindHolder, all route into
 * createCouponViewHolder and bindCouponItem. Binding fills in the discount, the minimum order
 * amount, the description and the start and end dates, then sets the background by coupon type and
 * the receive button by status. Clicks on a row go to the listener supplied by the caller, which
 * finds the row's position in a view tag.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Function：Coupon dialog, coupon list
 */
public class AdapterGoodsCouponList extends AdapterBase4DA {

    /**
     * Shared by every row; it reads the clicked row's position from the R.id.key_tag_receive tag
     * set during binding.
     */
    private View.OnClickListener onItemClickListener;

    public AdapterGoodsCouponList(Context context, List<GoodsCouponModel> couponList,
                                  View.OnClickListener onItemClickListener) {
        super(context, couponList);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    /**
     * Both bind entry points cast to this adapter's ViewHolder, so every holder must come from
     * createCouponViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCouponItem((ViewHolder) holder, position);
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindCouponItem((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createCouponViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout params while leaving
        // attachment to RecyclerView.
        View itemView = getInflater().inflate(R.layout.item_detail_coupon, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public void bindCouponItem(@NonNull ViewHolder holder, int position) {
        // This calls the base bindHolder directly, so the base handling runs without
        // re-entering this class's override.
        super.bindHolder(holder, position);
        // The data list holds untyped items, so each entry is cast to GoodsCouponModel; a null
        // entry leaves the row with whatever an earlier bind put there.
        GoodsCouponModel couponModel = (GoodsCouponModel) getDataList().get(position);
        if (couponModel == null) {
            return;
        }
        setDiscountText(couponModel, holder.tvCouponValue);
        // The minimum order amount is shown with the coupon's own currency symbol inside the
        // "order over" string.
        String coupon = getContext().getResources().getString(R.string.coupon_order_over,
                PriceManager.getInstance().getShowPriceWithSymbol(couponModel.getCurrency(), couponModel.getMinGoodsAmount()));
        ViewUtils.setText(holder.tvCouponConditions, coupon);

        ViewUtils.setText(holder.tvCouponUser, couponModel.getDesc());

        DateFormatter dateFormatter = new DateFormatter();
        // The start and end times are converted to seconds and multiplied by 1000 for Date, which
        // takes milliseconds; for example 1700000000 becomes 1700000000000. Locale.US keeps the
        // digits and month names the same whatever the device language is.
        String textStartDate = dateFormatter.formatDateWithLocale(new Date(ConvertUtils.toTimestamp(couponModel.getStartTime()) * 1000L), dateFormatter.getDatePattern(), Locale.US);
        ViewUtils.setText(holder.tvCouponStartDate, textStartDate);
        String textEndDate = dateFormatter.formatDateWithLocale(new Date(ConvertUtils.toTimestamp(couponModel.getEndTime()) * 1000L), dateFormatter.getDatePattern(), Locale.US);
        ViewUtils.setText(holder.tvCouponEndDate, textEndDate);

        // The position is stored on the clickable layout so the shared listener can tell which
        // coupon was tapped.
        holder.rlCoupon.setTag(R.id.key_tag_receive, position);
        holder.rlCoupon.setOnClickListener(onItemClickListener);

        int type = couponModel.getType();
        // Type 1 gets the normal background and hides the store tag; any other type gets the store
        // background and shows the tag.
        holder.rlCoupon.setBackground(ContextCompat.getDrawable(getContext(), type == 1 ?
                R.drawable.bg_goods_detail_coupon_normal : R.drawable.bg_goods_detail_coupon_store));
        ViewUtils.setVisibility(type == 1 ? View.GONE : View.VISIBLE, holder.tvStoreTag);

        // Status 0 shows the "received" text, a grey button and a disabled row, so the row cannot
        // be tapped; any other status shows the receive text in the theme colour and turns the row
        // back on.
        if (0 == couponModel.getStatus()) {
            holder.tvCouponReceive.setText(R.string.received_title);
            holder.rlCoupon.setEnabled(false);
            holder.llCouponReceive.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.c_d5d5d5)));
        } else {
            holder.tvCouponReceive.setText(R.string.coupon_receive);
            holder.rlCoupon.setEnabled(true);
            holder.llCouponReceive.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.m_base_global_theme)));
        }
    }

    private void setDiscountText(GoodsCouponModel couponModel, TextView tvCouponValue) {
        // Discount type 1 is shown as a currency amount. Every other type is shown as a percent,
        // and the cast drops the fraction, so 15.7 becomes "15%".
        if (couponModel.getDiscountType() != 1) {
            ViewUtils.setText(tvCouponValue, formatDiscountPercent((int) couponModel.getDiscountValue()));
        } else {
            ViewUtils.setText(tvCouponValue, PriceManager.getInstance().getShowPriceWithSymbol(couponModel.getCurrency(), couponModel.getDiscountValue()));
        }
    }

    private String formatDiscountPercent(int discountNumber){
        // U+202D (left-to-right override) and U+202C (pop directional formatting) wrap the number
        // and the percent sign, so "15%" keeps its order inside right-to-left text.
        String str = "\u202d" + discountNumber + "%\u202c";
        return PriceManager.getInstance().getDiscountShowStr(0.0, 0.0, str);
    }

    /**
     * The fields are package-visible so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_coupon_value)
        AppCompatTextView tvCouponValue;
        @BindView(R.id.tv_coupon_conditions)
        TextView          tvCouponConditions;
        @BindView(R.id.tv_coupon_user)
        TextView          tvCouponUser;
        @BindView(R.id.tv_coupon_receive)
        TextView          tvCouponReceive;
        @BindView(R.id.tv_coupon_start_date)
        TextView          tvCouponStartDate;
        @BindView(R.id.tv_coupon_end_date)
        TextView          tvCouponEndDate;
        @BindView(com.selritix.jollychic.base.R.id.rl_coupon)
        RelativeLayout    rlCoupon;
        @BindView(R.id.ll_coupon_receive)
        LinearLayout      llCouponReceive;
        @BindView(R.id.tv_store_tag)
        TextView          tvStoreTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
