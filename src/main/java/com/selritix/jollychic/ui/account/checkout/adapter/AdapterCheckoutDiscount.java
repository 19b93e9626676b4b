/*
 * Fills one checkout row from a single CheckoutContainerModel. The row holds three independent
 * blocks, a coupon line, a coin switch and an allowance switch, plus an optional coupon tip.
 * bindHolder runs the block binders in turn, and each one reads its own part of the model and sets
 * its views' visibility, so a recycled row carries nothing over. Taps on the row, the help icons
 * and the tip go to the activity as a View.OnClickListener. Switch taps go to the listener set
 * through setOnCheckedChangeListener, and the switch itself is put back at once, so its shown
 * state comes from the model on each bind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutAllowanceModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper;

/**
 * Description：Checkout Discount Item，包括优惠券、金币、额度
 */
public class AdapterCheckoutDiscount extends AdapterBase4DA<AdapterCheckoutDiscount.ViewHolder, CheckoutContainerModel> {

    /**
     * Created on first use by getHelper and reused for every later bind.
     */
    private CheckoutSummaryHelper helper;
    /**
     * Receives the state the user asked for on the coin or allowance switch. While it is null, a
     * tap only flips the switch on screen.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private View.OnClickListener clickListener;
    /**
     * Read on each bind. setShowCouponTip does not notify, so a change shows only after the row is
     * bound again.
     */
    private boolean showCouponTip = true;

    private int mode;

    public AdapterCheckoutDiscount(ActivityAnalyticsBase activity, CheckoutContainerModel checkoutModel, int mode) {
        super(activity, checkoutModel);
        // The activity is stored as the click listener, so ActivityAnalyticsBase has to implement
        // View.OnClickListener for this assignment to compile.
        this.clickListener = activity;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_list_checkout_discount, parent, false));
    }

    @Override
    public void bindHolder(@NonNull final ViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // All four binders below share this one model.
        CheckoutContainerModel model = (CheckoutContainerModel) getDataList().get(position);

        bindDiscountItem(holder, model);
        bindCoinItem(holder, model);
        bindAllowanceItem(holder, model);
        bindCouponTip(holder);
    }

    public void setShowCouponTip(boolean showCouponTip) {
        this.showCouponTip = showCouponTip;
    }

    private CheckoutSummaryHelper getHelper() {
        if (helper == null) {
            helper = new CheckoutSummaryHelper();
        }
        return helper;
    }

    private void bindDiscountItem(ViewHolder holder, CheckoutContainerModel model) {
        // In mode 2 the arrow is hidden and null is bound as the row's click listener, so the
        // coupon line is text only. In any other mode, taps go to the activity.
        boolean isBuyNow = mode == 2;

        ViewUtils.setVisibility(isBuyNow ? View.GONE : View.VISIBLE, holder.ivArrow);
        ViewUtils.bindClickListener(isBuyNow ? null : clickListener, holder.rlDiscountItem);
        // The tag carries the result of isBonusAvailable, so the click listener can read it from
        // the tapped view.
        holder.rlDiscountItem.setTag(isBonusAvailable(model));
        getHelper().bindCouponText(getContext(), holder.tvDiscount, model, mode);
    }

    /**
     * True only when no coupon discount is applied, the helper reports a positive maximum
     * automatic coupon discount, and the bonus list is not empty. For example, couponDiscount 0, a
     * maximum of 5.0 and two bonuses give true; an applied discount of 3.0 gives false.
     */
    private boolean isBonusAvailable(@NonNull CheckoutContainerModel data) {
        double couponDiscount = data.getTotalCountInfo().getCouponDiscount();
        double maxAutoCouponDiscount = getHelper().getMaxAutoCouponDiscount(data);
        return couponDiscount == 0
                && maxAutoCouponDiscount > 0
                && CollectionUtil.isNotEmpty(data.getBonusList());
    }

    private void bindCoinItem(ViewHolder holder, CheckoutContainerModel model) {
        // The coin block shows only when coin info exists and its coin count is not 0. A count of
        // 0 hides the whole coin row and unhooks its help icon.
        boolean enable = model != null && model.getCoinInfo() != null && model.getCoinInfo().getCoinNum() != 0;

        ViewUtils.setVisibility(enable ? View.VISIBLE : View.GONE, holder.rlCoinItem);
        ViewUtils.bindClickListener(enable ? clickListener : null, holder.ivCoinHelp);

        if (!enable) {
            return;
        }

        CoinInfoModel coinInfo = model.getCoinInfo();

        // An availability flag of 1 shows the switch, its chosen state and the spend text. Any
        // other value hides the switch and puts the coin count into the unavailable text.
        if (coinInfo.getIsAvailable() == 1) {
            ViewUtils.show(holder.switchCoin);
            // setChecked runs before the new listener is attached. On a recycled row the previous
            // listener still fires here, but isPressed is false during binding, so nothing reaches
            // checkedChangeListener.
            holder.switchCoin.setChecked(coinInfo.isChoosed());
            bindCoinDesc(holder, coinInfo);

            holder.switchCoin.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    onCoinSwitchChanged(holder, compoundButton, isChecked));

        } else {
            ViewUtils.hideView(holder.switchCoin);
            holder.tvCoinDesc.setText(getContext().getString(R.string.checkout_coin_desc_unavailable,
                    String.valueOf(coinInfo.getCoinNum())));
        }
    }

    private void onCoinSwitchChanged(ViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        // isPressed limits this to the user's own taps, so setChecked calls made while binding are
        // ignored.
        if (compoundButton.isPressed() && checkedChangeListener != null) {
            // Puts the switch back to its previous state before reporting the requested one, so
            // the switch keeps showing the model's value. CompoundButton does not re-broadcast a
            // setChecked call made from inside its own listener, so this does not loop.
            holder.switchCoin.setChecked(!isChecked);
            checkedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    private void bindAllowanceItem(ViewHolder holder, CheckoutContainerModel model) {
        // Unlike the coin block, this row shows whenever allowance info exists, even with a zero
        // amount; in that case it shows only the unavailable tip.
        boolean enable = model != null && model.getAllowanceInfo() != null;
        ViewUtils.setVisibility(enable ? View.VISIBLE : View.GONE, holder.rlAllowanceItem);
        ViewUtils.bindClickListener(enable ? clickListener : null, holder.ivAllowanceHelp);

        if (!enable) {
            return;
        }

        // A positive allowance shows the switch and the deduct text. The switch is checked when
        // the use flag is 1, and PriceManager formats the amount in the allowance's currency.
        if (model.getAllowanceInfo().getAllowance() > 0) {
            CheckoutAllowanceModel allowanceInfo = model.getAllowanceInfo();
            ViewUtils.show(holder.switchAllowance);
            holder.switchAllowance.setChecked(allowanceInfo.getUseAllowanceFlag() == 1);
            String allowance = PriceManager.getInstance()
                    .getShowPriceWithSymbol(allowanceInfo.getCurrency(), allowanceInfo.getAllowance());
            holder.tvAllowanceDesc.setText(getContext().getString(R.string.checkout_allowance_deduct, allowance));

            holder.switchAllowance.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    onAllowanceSwitchChanged(holder, compoundButton, isChecked));

        } else if (model.getAllowanceInfo().getAllowance() <= 0) {
            ViewUtils.hideView(holder.switchAllowance);
            holder.tvAllowanceDesc.setText(getContext().getString(R.string.checkout_allowance_unavailable_tip));
        }
    }

    private void onAllowanceSwitchChanged(ViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        // Uses the same tap filter and revert as onCoinSwitchChanged, applied to the allowance
        // switch. The listener can tell the two switches apart by the compoundButton it receives.
        if (compoundButton.isPressed() && checkedChangeListener != null) {
            holder.switchAllowance.setChecked(!isChecked);
            checkedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    private void bindCoinDesc(ViewHolder holder, CoinInfoModel coinInfo) {
        // The spent or spend wording is chosen from isChoosed. Both take the deducted coin count
        // and the coin amount formatted with its currency symbol.
        holder.tvCoinDesc.setText(getContext().getString(coinInfo.isChoosed()
                        ? R.string.checkout_coin_desc_spent
                        : R.string.checkout_coin_desc_spend
                , String.valueOf(coinInfo.getDeductCoinNum())
                , PriceManager.getInstance().getShowPriceWithSymbol(coinInfo.getCurrency(), coinInfo.getCoinAmount())));
    }

    private void bindCouponTip(ViewHolder holder) {
        // When shown, the tip text sends taps to the activity; otherwise the tip and its image are
        // hidden together.
        if (showCouponTip) {
            ViewUtils.show(holder.tvCouponTip, holder.ivCouponCat);
            holder.tvCouponTip.setOnClickListener(clickListener);
        } else {
            ViewUtils.hide(holder.tvCouponTip, holder.ivCouponCat);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any earlier listener. Rows that are already bound use the new one on their next
        // switch tap, because the switch handlers read this field when a tap happens.
        checkedChangeListener = listener;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_checkout_discount)
        RelativeLayout rlDiscountItem;
        @BindView(R.id.tv_discount_desc)
        TextView tvDiscount;
        @BindView(R.id.iv_discount_arrow)
        ImageView ivArrow;

        @BindView(R.id.rl_coin)
        RelativeLayout rlCoinItem;
        @BindView(R.id.iv_chic_coin_help)
        ImageView ivCoinHelp;
        @BindView(R.id.tv_coin_desc)
        TextView tvCoinDesc;
        @BindView(R.id.switch_coin)
        SwitchCompat switchCoin;

        @BindView(R.id.rl_allowance)
        RelativeLayout rlAllowanceItem;
        @BindView(R.id.iv_allowance_help)
        ImageView ivAllowanceHelp;
        @BindView(R.id.tv_allowance_desc)
        TextView tvAllowanceDesc;
        @BindView(R.id.switch_allowance)
        SwitchCompat switchAllowance;

        @BindView(R.id.tv_stay_coupon_tip)
        TextView tvCouponTip;
        @BindView(R.id.iv_coupon_tip_cat)
        ImageView ivCouponCat;

        public ViewHolder(View itemView) {
            super(itemView);
            // Replaces the layout params set during inflation, so the row fills the parent's width
            // and wraps its content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Fills the annotated fields through AdapterCheckoutDiscount$ViewHolder_ViewBinding.
            // It has to run before changeGravity4RTL, which needs tvDiscount to be set.
            ButterKnife.bind(this, itemView);
            ToolViewExt.changeGravity4RTL(tvDiscount);
        }
    }
}
