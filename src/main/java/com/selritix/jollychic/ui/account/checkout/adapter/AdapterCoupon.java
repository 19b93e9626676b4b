/*
 * Shows the coupon picker list at checkout. Each BonusModel row gets its value, minimum spend,
 * validity range, days left and user type, plus a check mark and tip that depend on the current
 * selection. The caller passes that selection in through setSelection: a mode byte, the chosen
 * discount and shipping coupons, and a map from store id to bonus id. In mode 3 every coupon is
 * selectable; otherwise a row is checked when its bonus id matches the pick for its kind. Rows
 * that can be picked send taps to the caller's listener, with position and coupon type in view
 * tags, and other rows show a toast.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.List;

/**
 * 优惠券adapter
 */
public class AdapterCoupon extends AdapterBase4DA {

    /**
     * Current discount pick; discount and store coupons are matched against it by bonus id.
     */
    private BonusModel selectedDiscount;
    /**
     * Current shipping pick; only shipping coupons are compared with it.
     */
    private BonusModel selectedShipping;
    /**
     * Maps store id to the selected bonus id. setSelection replaces the whole map, and it is
     * created empty on first read if never supplied.
     */
    private SparseIntArray storeBonusIds;
    /**
     * Only 3 has its own branch here; any other value, including the default 0, checks rows
     * against the selected coupons.
     */
    private byte selectMode;
    private DateFormatter funcHelper;
    /**
     * Receives taps only from rows judged selectable in bindSelectState.
     */
    private View.OnClickListener clickListener;

    public AdapterCoupon(Context context, List<BonusModel> dataList, View.OnClickListener clickListener) {
        super(context, dataList);
        this.clickListener = clickListener;
    }

    public ViewHolder createCouponHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(
                R.layout.layout_discount, parent, false));
    }

    public void bindCouponHolder(ViewHolder holder, int position) {
        super.bindHolder(holder, position);
        BonusModel couponModel = (BonusModel) getDataList().get(position);
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // last.
        if(couponModel == null) return;
        // The flag shows for new coupons and for element type 7. INVISIBLE rather than GONE keeps
        // its space in the layout.
        boolean isNewFlagVisible = couponModel.isNew() || couponModel.getElementType() == 7;
        holder.tvNewFlag.setVisibility(isNewFlagVisible ? View.VISIBLE : View.INVISIBLE);
        //data
        bindBonusValue(holder, couponModel);
        bindBonusTime(holder, couponModel);
        CouponBonusHelper.setUserTypeText(getContext(), holder.tvUserType, couponModel);
        //others
        bindSelectState(couponModel, holder);
        // Position and coupon type are stored as tags so the shared clickListener, which receives
        // only the view, can tell rows apart.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.rl_bonus_item, couponModel.getCouponType());
    }

    private void bindBonusValue(ViewHolder holder, BonusModel couponModel) {
        String bonusText = CouponBonusHelper.getBonusDisplayText(couponModel);
        // Text size is reset on every bind, scaled from 44 through DensityUtil.
        holder.tvBonusValue.setTextSize(DensityUtil.scaleTextSize(getContext(), 44.0F));
        holder.tvBonusValue.setText(bonusText);

        double minPrice = couponModel.getMinGoodsAmount();
        // A minimum of 0 or less hides the condition line; a positive value is formatted with the
        // coupon's own currency.
        if (minPrice > 0) {
            holder.tvCondition.setVisibility(View.VISIBLE);
            holder.tvCondition.setText(String.format(getContext().getString(R.string.bonus_minimum_text),
                    PriceManager.getInstance().getShowPriceWithSymbol(couponModel.getCurrency(), minPrice)));
        } else {
            holder.tvCondition.setVisibility(View.GONE);
        }
    }

    private void bindBonusTime(ViewHolder holder, BonusModel couponModel) {
        String timeText = CouponBonusHelper.formatTimeRange(getFuncHelper(),
                couponModel.getStartTime(), couponModel.getEndTime());
        holder.tvBonusTime.setText(timeText);
        // The value from getBonusTypeByDuration is shown as the number of days left. A value of 0
        // makes the label INVISIBLE, though its text is still set.
        int leftDay = CouponBonusHelper.getBonusTypeByDuration(couponModel.getRemainTime());
        holder.tvLeftDay.setVisibility(leftDay != 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvLeftDay.setText(getContext().getString(R.string.bonus_days_left, String.valueOf(leftDay)));
    }

    private void bindSelectState(BonusModel couponModel, ViewHolder holder) {
        // mode 3: every coupon can be selected
        boolean isExchange = (selectMode == 3);
        boolean checkSelect = false;

        if (isExchange) {
            // Writes canSelect into the model itself. checkSelect stays false, so no row is
            // checked in this mode.
            couponModel.setCanSelect(true);
        } else {
            if (couponModel.isShippingCoupon()) {
                checkSelect = selectedShipping != null
                        && selectedShipping.getBonusId() == couponModel.getBonusId();
            } else if (couponModel.isDiscountCoupon() || couponModel.isStoreCoupon()) {
                checkSelect = selectedDiscount != null
                        && selectedDiscount.getBonusId() == couponModel.getBonusId();
                if (!checkSelect) {
                    // Falls back to the store map. For example, a map of store 12 to bonus 345
                    // checks the coupon with storeId 12 and bonusId 345. SparseIntArray returns 0
                    // for a store that is not in the map.
                    checkSelect = getStoreBonusIds().get(couponModel.getStoreId()) == couponModel.getBonusId();
                }
            }
        }

        bindCheck(holder, checkSelect);
        // A coupon with canSelect false still gets the normal look and clickListener when it is
        // the current pick.
        boolean showNormalText = couponModel.isCanSelect() || checkSelect || isExchange;
        bindTipState(holder, couponModel, showNormalText, checkSelect);
        bindClick(holder, showNormalText);
    }

    private void bindClick(ViewHolder holder, boolean showNormalText) {
        // Rows that are not selectable get a lambda that only shows a toast, so their taps never
        // reach clickListener.
        holder.itemView.setOnClickListener(showNormalText ? clickListener : v -> showCancelTip(v));
    }

    private static void showCancelTip(View v) {
        CustomToast.showToast(R.string.checkout_dialog_coupon_select_cancel_tip);
    }

    private void bindTipState(ViewHolder holder, BonusModel couponModel, boolean showNormalText, boolean checkSelect) {
        // The new-flag icon is styled with the same selectable state as the rest of the row.
        CouponBonusHelper.setBonusIcon(showNormalText, holder.tvNewFlag, couponModel.getElementType());
        int disabledNameColor = R.color.grey_font1;
        int drawableId;
        // A row that cannot be selected shows the cannot-select tip, a flat grey value background
        // and grey date text.
        if (!showNormalText) {
            ViewUtils.show(holder.tvBonusUseTip, holder.ivDottedline, holder.rlTipContainer);
            holder.tvBonusUseTip.setText(R.string.checkout_dialog_coupon_cannot_select_tip);
            drawableId = R.color.c_cccccc;
            holder.tvBonusTime.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
        } else {
            // A selectable row that is unchecked while some other coupon is picked shows the
            // can-select tip.
            if (!checkSelect && hasSelection()) {
                ViewUtils.show(holder.tvBonusUseTip, holder.ivDottedline, holder.rlTipContainer);
                holder.tvBonusUseTip.setText(R.string.checkout_dialog_coupon_can_select_tip);
                drawableId = CouponBonusHelper.getCouponColorRes(couponModel);
                holder.tvBonusTime.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
            } else {
                // A checked row, or any row when nothing is picked yet, hides the tip views.
                ViewUtils.hide(holder.tvBonusUseTip, holder.ivDottedline, holder.rlTipContainer);
                drawableId = CouponBonusHelper.getCouponColorRes(couponModel);
                holder.tvBonusTime.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
            }
        }
        // Every branch above sets drawableId before this line, so the background is always
        // refreshed.
        holder.llBonusValue.setBackgroundResource(drawableId);
        holder.tvBonusName.setText(couponModel.getDesc());
        holder.tvBonusName.setTextColor(ContextCompat.getColor(getContext(), showNormalText ? R.color.grey_font3 : disabledNameColor));
    }

    private void bindCheck(ViewHolder holder, boolean checkSelect) {
        // The check icon is shown on every row and only swapped between drawables, set as the
        // background.
        ViewUtils.show(holder.ivBonusCheck);
        if (checkSelect) {
            holder.ivBonusCheck.setBackgroundResource(R.drawable.ic_select_red);
        } else {
            holder.ivBonusCheck.setBackgroundResource(R.drawable.ic_unselect_red);
        }
    }

    private DateFormatter getFuncHelper() {
        if (funcHelper == null) {
            funcHelper = new DateFormatter();
        }
        return funcHelper;
    }

    private SparseIntArray getStoreBonusIds() {
        if (storeBonusIds == null) {
            storeBonusIds = new SparseIntArray();
        }
        return storeBonusIds;
    }

    /**
     * Stores the references as given and triggers no redraw, so the caller must refresh the rows.
     * A null ids map is replaced by an empty one on first read.
     */
    public void setSelection(byte mode, BonusModel discount, BonusModel shipping, SparseIntArray ids) {
        selectMode = mode;
        selectedDiscount = discount;
        selectedShipping = shipping;
        storeBonusIds = ids;
    }

    /**
     * True when any of the three picks exists. bindTipState uses it to decide whether unchecked
     * rows show the can-select tip.
     */
    private boolean hasSelection() {
        return selectedDiscount != null
                || selectedShipping != null
                || getStoreBonusIds().size() > 0;
    }

    /**
     * Both bind entry points go to bindCouponHolder, which calls super.bindHolder, so there is
     * no recursion.
     */
    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindCouponHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCouponHolder((ViewHolder) holder, position);
    }

    /**
     * Its views are bound by AdapterCoupon$ViewHolder_ViewBinding through ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_coupon)
        View vCoupon;
        @BindView(R.id.iv_bonus_check)
        ImageView ivBonusCheck;
        @BindView(R.id.tv_bonus_value)
        AppCompatTextView tvBonusValue;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.ll_bonus_value)
        LinearLayout llBonusValue;
        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_coupon_name)
        TextView tvBonusName;
        @BindView(R.id.tv_bonus_left_day)
        TextView tvLeftDay;
        @BindView(R.id.tv_user_type)
        TextView tvUserType;
        @BindView(R.id.tv_new_flag)
        TextView tvNewFlag;
        @BindView(R.id.tv_bonus_use) TextView tvBonusUseTip;
        @BindView(R.id.iv_dotted_line) ImageView ivDottedline;
        @BindView(R.id.rl_tip) RelativeLayout rlTipContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because it uses the three fields that the bind call
            // fills.
            ToolViewExt.changeGravity4RTL(tvBonusTime, tvLeftDay, tvUserType);
        }
    }
}
