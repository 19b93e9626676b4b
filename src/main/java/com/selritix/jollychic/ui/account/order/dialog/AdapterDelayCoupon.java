/*
 * Shows a list of coupons, one row each, inside a dialog fragment's RecyclerView. The dialog
 * supplies the context and is also the click listener for each row's receive button. Each bind
 * writes the coupon's discount, minimum spend, validity range, user type and description into the
 * row. It also stores the coupon as the button's tag, so the dialog's click handler can tell which
 * coupon was tapped. Rows whose receive flag is 1 get a grey button with no listener and a visible
 * received badge.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.List;

public class AdapterDelayCoupon extends AdapterRecyclerBase {

    private Context context;
    private DateFormatter funcHelper;
    private View.OnClickListener clickListener;

    /**
     * The list is held untyped and cast to CartCouponModel on each bind, so any other element type
     * fails there with a ClassCastException.
     */
    AdapterDelayCoupon(FragmentDialogAnalyticsBase f, List listData) {
        super(f.getActivityCtx(), listData);

        this.context = f.getActivityCtx();
        this.clickListener = f;

        funcHelper = new DateFormatter();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        bindViewHolder((ViewHolder)holder, position);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches the row itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.list_item_compensate_delay_coupon, parent, false));
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CartCouponModel itemModel = (CartCouponModel) getList().get(position);

        String userTypeStr = CouponBonusHelper.getUserTypeText(context, itemModel.getUserType());
        holder.tvUserType.setText(userTypeStr);
        // An empty user-type text hides the label instead of leaving a blank gap.
        holder.tvUserType.setVisibility(StringUtils.isNotEmpty(userTypeStr) ? View.VISIBLE : View.GONE);

        showDiscount(itemModel, holder.tvPrices);
        // A minimum of 0 hides the condition line, but its text is still filled in.
        holder.tvMinimum.setVisibility(itemModel.getMinGoodsAmount() != 0 ? View.VISIBLE : View.GONE);
        holder.tvMinimum.setText(context.getString(R.string.bonus_minimum_text,
            PriceManager.getInstance().getPriceStrForResString(itemModel.getCurrency(), itemModel.getMinGoodsAmount())));
        holder.tvUseTip.setText(itemModel.getDesc());
        ViewUtils.setText(holder.tvBonusTime,
            CouponBonusHelper.formatTimeRange(funcHelper, itemModel.getStartTime(), itemModel.getEndTime()));

        updateReceiveState(itemModel.getReceiveFlag(), holder);
        // The tag is rewritten on every bind because holders are recycled;
        // FragmentDialogDelayCoupon reads it back when the button is clicked.
        holder.tvReceive.setTag(itemModel);
    }

    /**
     * Type 1 shows the value as an amount with currency symbol; type 2 passes the value truncated
     * to int, e.g. 15.7 becomes 15. Any other type leaves the view's text as it was.
     */
    private void showDiscount(CartCouponModel itemModel, TextView tvDiscount) {
        switch (itemModel.getDiscountType()) {
            case 1:
                ViewUtils.setText(tvDiscount, PriceManager.getInstance().getShowPriceWithSymbol(
                    itemModel.getCurrency(), itemModel.getDiscountValue()));
                break;

            case 2:
                ViewUtils.setText(tvDiscount, PriceManager.getInstance().
                    getDiscountShowStr((int)itemModel.getDiscountValue()));
                break;
        }
    }

    /**
     * Every flag other than 1 counts as receivable. With 0 the button gets the theme colour, the
     * dialog's listener and a hidden badge. With 1 it turns grey, its listener is set to null and
     * the badge shows.
     */
    private void updateReceiveState(int receiveState, ViewHolder holder) {
        // a receive flag of 1 means the coupon has already been received
        boolean isReceivable = receiveState != 1;
        holder.tvReceive.setBackgroundColor(ContextCompat.getColor(
            context, isReceivable ? R.color.m_base_global_theme : R.color.c_d8d8d8));
        ViewUtils.bindClickListener(isReceivable ? clickListener : null, holder.tvReceive);
        ViewUtils.setVisibility(isReceivable ? View.GONE : View.VISIBLE, holder.ivReceived);
    }

    /**
     * The fields are package-visible so the generated binding class can assign them.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_coupon_value)
        AppCompatTextView tvPrices;

        @BindView(R.id.tv_coupon_condition)
        TextView tvMinimum;

        @BindView(R.id.tv_coupon_time)
        TextView tvBonusTime;

        @BindView(R.id.tv_coupon_user_type)
        TextView tvUserType;

        @BindView(R.id.tv_coupon_receive)
        TextView tvReceive;

        @BindView(R.id.iv_coupon_received)
        ImageView ivReceived;

        @BindView(R.id.tv_coupon_use_tip)
        TextView tvUseTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
