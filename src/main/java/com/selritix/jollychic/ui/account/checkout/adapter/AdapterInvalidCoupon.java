/*
 * Binds checkout coupons that cannot be used into grey rows. For each BonusModel it fills the
 * value, minimum spend, validity range, days left, name, user type and new flag, then a tip area
 * chosen from what the model carries. When the model lists invalid cart goods, the tip becomes a
 * collapsible horizontal strip driven by a nested AdapterInvalidCouponGoods. The open or closed
 * state of each strip is kept per position in expandStates, which all rows share. Both bind entry
 * points lead to bindItem.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.model.InvalidCartGoodsModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.List;

/**
 * coupon item invalid显示Adapter
 */

public class AdapterInvalidCoupon extends AdapterBase4DA {

    /**
     * Maps adapter position to expanded state. A position with no entry reads as false, so every
     * strip starts collapsed. The state stays with the position, not the coupon, if the list
     * changes.
     */
    private SparseBooleanArray expandStates;
    /**
     * One formatter, created on first use, is reused for the time range of every row.
     */
    private DateFormatter helper;

    public AdapterInvalidCoupon(Context context, List mList) {
        super(context, mList);
    }

    /**
     * Both this hook and onBindViewHolder cast to this adapter's ViewHolder, so a holder made
     * elsewhere would throw ClassCastException.
     */
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML. The ViewHolder
        // constructor sets MATCH_PARENT by WRAP_CONTENT itself for that reason.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_checkout_invalid_coupon, null);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);

        BonusModel item = (BonusModel) getDataList().get(position);
        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous row bound into it.
        if (item == null) {
            return;
        }

        // Element type 7 counts as new as well. INVISIBLE rather than GONE keeps the flag's space
        // in the layout. CouponBonusHelper.setBonusIcon later receives this same view.
        boolean isNewCoupon = item.isNew() || item.getElementType() == 7;
        holder.tvNewFlag.setVisibility(isNewCoupon ? View.VISIBLE : View.INVISIBLE);

        bindBonusValue(holder, item);
        bindBonusTime(holder, item);
        holder.tvBonusName.setText(item.getDesc());

        // Colours and backgrounds are set on every bind because holders are recycled between rows.
        holder.tvBonusName.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
        CouponBonusHelper.setUserTypeText(getContext(), holder.tvUserType, item);
        holder.llBonusValue.setBackgroundResource(R.color.c_cccccc);
        CouponBonusHelper.setBonusIcon(false, holder.tvNewFlag, item.getElementType());

        bindTip(holder, item, position);
    }

    /**
     * Picks one of three tip states, in priority order. A non-empty goods list wins even when the
     * description is empty. Otherwise a non-empty description shows the text alone. Otherwise the
     * whole tip area is hidden.
     */
    private void bindTip(@NonNull ViewHolder holder, BonusModel item, int position) {
        holder.tvBonusUseTip.setMaxLines(2);
        if (CollectionUtil.isNotEmpty(item.getInvalidCartGoodsList())) {
            showInvalidGoods(holder, item, position);
        } else if (StringUtils.isNotEmpty(item.getInvalidGoodsDesc())) {
            bindDescOnly(holder, item);
        } else {
            hideInvalidTip(holder);
        }
    }

    /**
     * All seven tip views are shown first. updateExpandState then hides the goods list and tip
     * text again if this position is collapsed.
     */
    private void showInvalidGoods(@NonNull ViewHolder holder, BonusModel item, int position) {
        bindInvalidGoodsList(holder, item.getInvalidCartGoodsList());
        ViewUtils.show(holder.rlTipContainer,
                holder.tvExpand,
                holder.ivExpand,
                holder.rvInvalidGoods,
                holder.tvBonusUseTip,
                holder.ivDottedline,
                holder.tvInvalidGoodsTip);
        // Store coupons get their own invalid-goods message. Every other coupon gets the general
        // one.
        holder.tvInvalidGoodsTip.setText(item.isStoreCoupon() ? R.string.checkout_store_coupon_invalid_tip : R.string.checkout_coupon_invalid_tip);
        holder.tvBonusUseTip.setText(item.getInvalidGoodsDesc());
        updateExpandState(holder, position);
        // The listener captures this bind's position and holder. The next bind of the holder
        // replaces it.
        ViewUtils.bindClickListener(view -> onToggleExpand(position, holder, view), holder.rlTipContainer);
    }

    /**
     * Flips the stored state and updates only this holder, with no adapter notify. Because a
     * missing key reads as false, the first tap on a row expands it.
     */
    private void onToggleExpand(int position, ViewHolder holder, View view) {
        getExpandStates().put(position, !getExpandStates().get(position));
        updateExpandState(holder, position);
    }

    private void bindDescOnly(@NonNull ViewHolder holder, BonusModel item) {
        ViewUtils.show(holder.rlTipContainer, holder.tvBonusUseTip, holder.ivDottedline);
        ViewUtils.hide(holder.tvExpand,
                holder.ivExpand,
                holder.rvInvalidGoods,
                holder.tvInvalidGoodsTip);
        holder.tvBonusUseTip.setText(item.getInvalidGoodsDesc());
        // Clearing the listener stops a recycled holder from still toggling a strip left over from
        // a row that had goods.
        ViewUtils.bindClickListener(null, holder.rlTipContainer);
    }

    private void hideInvalidTip(@NonNull ViewHolder holder) {
        ViewUtils.hide(holder.rlTipContainer,
                holder.tvExpand,
                holder.ivExpand,
                holder.rvInvalidGoods,
                holder.tvBonusUseTip,
                holder.ivDottedline,
                holder.tvInvalidGoodsTip);
        // The listener is removed here too, so a hidden tip area never toggles state.
        ViewUtils.bindClickListener(null, holder.rlTipContainer);
    }

    /**
     * When expanded, the row shows the "hide" label, an up arrow, and the goods list with its tip.
     * When collapsed, it shows the "view" label and a down arrow, and hides both.
     */
    private void updateExpandState(@NonNull ViewHolder holder, int position) {
        if (getExpandStates().get(position)) {
            holder.tvExpand.setText(R.string.hide);
            holder.ivExpand.setImageResource(R.drawable.ic_arrow_up_32dp);
            ViewUtils.show(holder.rvInvalidGoods, holder.tvInvalidGoodsTip);
        } else {
            holder.tvExpand.setText(R.string.view);
            holder.ivExpand.setImageResource(R.drawable.ic_arrow_down_32dp);
            ViewUtils.hide(holder.rvInvalidGoods, holder.tvInvalidGoodsTip);
        }
    }

    /**
     * The first bind of a holder creates the nested adapter. Later binds reuse it and swap the
     * list only when the reference differs, by identity, followed by a full refresh. A list
     * changed in place under the same reference is not redrawn by this path.
     */
    private void bindInvalidGoodsList(ViewHolder holder, List<InvalidCartGoodsModel> list) {
        RecyclerView.Adapter adapter = holder.rvInvalidGoods.getAdapter();
        if (adapter == null) {
            AdapterInvalidCouponGoods newAdapter = new AdapterInvalidCouponGoods(getContext(), list);
            holder.rvInvalidGoods.setAdapter(newAdapter);
        } else {
            AdapterInvalidCouponGoods couponGoodsAdapter = (AdapterInvalidCouponGoods) adapter;
            if (couponGoodsAdapter.getList() != list) {
                couponGoodsAdapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void bindBonusValue(ViewHolder holder, BonusModel entity) {
        // The text size is reset on each bind through DensityUtil.toTextSize, so a recycled view
        // never keeps another size.
        holder.tvBonusValue.setTextSize(DensityUtil.toTextSize(getContext(), 44.0f));
        holder.tvBonusValue.setText(CouponBonusHelper.getBonusDisplayText(entity));

        double minAmount = entity.getMinGoodsAmount();
        // The minimum line is GONE when the amount is zero or below; for example, 0.0 hides it.
        // The text is still written either way.
        holder.tvCondition.setVisibility(minAmount > 0 ? View.VISIBLE : View.GONE);
        // The minimum amount is formatted in the coupon's own currency and inserted into the
        // bonus_minimum_text pattern.
        holder.tvCondition.setText(String.format(getContext().getString(R.string.bonus_minimum_text), PriceManager.getInstance().getPriceStrForResString(entity.getCurrency(), minAmount)));
    }

    private void bindBonusTime(ViewHolder holder, BonusModel entity) {
        String timeText = CouponBonusHelper.formatTimeRange(getHelper(), entity.getStartTime(), entity.getEndTime());
        holder.tvBonusTime.setText(timeText);

        // The helper's result serves as both the visibility switch and the number in the label. A
        // result of 0 makes the label INVISIBLE, though its text is still set.
        int daysLeft = CouponBonusHelper.getBonusTypeByDuration(entity.getRemainTime());
        holder.tvLeftDay.setVisibility(daysLeft != 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvLeftDay.setText(getContext().getResources().getString(R.string.bonus_days_left, String.valueOf(daysLeft)));
    }

    private DateFormatter getHelper() {
        if (helper == null) {
            helper = new DateFormatter();
        }
        return helper;
    }

    private SparseBooleanArray getExpandStates() {
        if (expandStates == null) {
            expandStates = new SparseBooleanArray();
        }
        return expandStates;
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's context.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_coupon_name)
        TextView tvBonusName;
        @BindView(R.id.tv_new_flag)
        TextView tvNewFlag;
        @BindView(R.id.tv_coupon_price)
        AppCompatTextView tvBonusValue;
        @BindView(R.id.tv_coupon_condition)
        TextView tvCondition;
        @BindView(R.id.ll_coupon_value)
        LinearLayout llBonusValue;
        @BindView(R.id.tv_coupon_validity_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_bonus_left_day)
        TextView tvLeftDay;
        @BindView(R.id.tv_coupon_user)
        TextView tvUserType;
        @BindView(R.id.tv_coupon_used_condition)
        TextView tvBonusUseTip;
        @BindView(R.id.tv_coupon_expand)
        TextView tvExpand;
        @BindView(R.id.iv_coupon_expand)
        ImageView ivExpand;
        @BindView(R.id.iv_dotted_line)
        ImageView ivDottedline;
        @BindView(R.id.rv_invalid_goods)
        RecyclerView rvInvalidGoods;
        @BindView(R.id.rl_tip)
        RelativeLayout rlTipContainer;
        @BindView(R.id.tv_invalid_goods_tip)
        TextView tvInvalidGoodsTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gives the row full width, since the inflate call above applied no layout params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // Only these three texts have their gravity adjusted for right-to-left languages.
            ToolViewExt.changeGravity4RTL(tvBonusTime, tvLeftDay, tvUserType);
            // The time colour is set once per holder here, while the name colour is reapplied on
            // every bind.
            tvBonusTime.setTextColor(ContextCompat.getColor(AdapterInvalidCoupon.this.getContext(), R.color.grey_font1));
            // Each holder gets its own horizontal layout manager once. The goods adapter is
            // attached on first bind in bindInvalidGoodsList.
            rvInvalidGoods.setLayoutManager(new LinearLayoutManager(AdapterInvalidCoupon.this.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }
}
