/*
 * Shows coupons on the pay result screen, one card per GoodsCouponModel in the list. Binding reads
 * the model at the position and fills two groups of views. The discount and minimum-spend texts
 * come from the coupon helper and the price manager, and the validity period, description and user
 * type come from the model. One lazily created date formatter is kept by the adapter and reused by
 * every bind.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.List;

public class AdapterPayResultCoupon extends AdapterRecyclerBase {
    /**
     * Null until the first bind needs it; read only through getTimeHelper.
     */
    private DateFormatter timeHelper;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AdapterPayResultCoupon(Context context, List list) {
        super(context, list);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_pay_result_dialog_coupon, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Each entry must be a GoodsCouponModel or the cast throws. A null entry returns without
        // touching the holder's views.
        GoodsCouponModel model = (GoodsCouponModel)getList().get(position);
        if (model == null) {
            return;
        }

        bindBonusValue(holder.tvBonusValue, holder.tvBonusCondition, model);
        bindBonusDetail(holder.tvBonusTime, holder.tvBonusUserTip, holder.tvBonusUserType, model);
    }

    private void bindBonusValue(TextView tvBonusValue, TextView tvBonusCondition, GoodsCouponModel item) {
        // The coupon helper writes the discount text straight into the view.
        CouponBonusHelper.setCouponDiscountText(item, tvBonusValue);

        // The minimum spend is priced in the coupon's own currency and inserted into the format
        // string resource.
        tvBonusCondition.setText(String.format(getContext().getString(R.string.bonus_minimum_text), PriceManager.getInstance().getPriceStrForResString(item.getCurrency(), item.getMinGoodsAmount())));
    }

    private void bindBonusDetail(TextView tvBonusTime, TextView tvBonusUserTip, TextView tvBonusUserType, GoodsCouponModel item) {
        // The start and end values are converted to timestamps, and the helper formats them as one
        // range using the shared formatter.
        tvBonusTime.setText(CouponBonusHelper.formatTimeRange(getTimeHelper(), ConvertUtils.toTimestamp(item.getStartTime()), ConvertUtils.toTimestamp(item.getEndTime())));
        tvBonusUserTip.setText(item.getDesc());
        tvBonusUserType.setText(CouponBonusHelper.getCouponForText(getContext(), item.getUserType()));

        // Only the time and tip views get their gravity adjusted for right-to-left layouts.
        ToolViewExt.changeGravity4RTL(tvBonusTime, tvBonusUserTip);
    }

    /**
     * A single DateFormatter is created on first use and shared by all later binds.
     */
    private DateFormatter getTimeHelper() {
        if (timeHelper == null) {
            timeHelper = new DateFormatter();
        }
        return timeHelper;
    }

    /**
     * Holder for one coupon card; the constructor binds all annotated fields to the inflated item
     * view.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_bonus_value)
        TextView tvBonusValue;
        @BindView(R.id.ll_bonus_value)
        LinearLayout llBonusValue;
        @BindView(R.id.tv_bonus_condition)
        TextView tvBonusCondition;
        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_bonus_user_type)
        TextView tvBonusUserType;
        @BindView(R.id.tv_bonus_user_tip)
        TextView tvBonusUserTip;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
