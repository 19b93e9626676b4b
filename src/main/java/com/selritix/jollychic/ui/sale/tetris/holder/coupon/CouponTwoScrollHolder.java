/*
 * Fills one coupon view in a list of coupons taken from the module, using an
 * EditionCouponItemModel. bind stores the item and its position, then fills the price, order
 * limit, time range, flags, colours, background and get button mostly through CouponViewBinder. It
 * also shows or hides the edge spacers from the position and the size of the module's coupon list.
 * The module is shared by all binds. The item is tagged on the button for the shared click
 * listener, and a text watcher binds the view again when the button text becomes the refresh
 * string.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionCouponItemModel;
import com.selritix.jollychic.ui.widget.TetrisCouponBgView;

/**
 * 描述：优惠券（多）
 */
public class CouponTwoScrollHolder extends BaseViewHolder implements IViewHolder4Impress {

    /**
     * Spacers at the outer ends; which of them show depends on the position and the size of the
     * module's coupon list.
     */
    @BindView(R.id.v_tetris_coupon_two_scroll_start)
    View vStart;
    @BindView(R.id.v_tetris_coupon_two_scroll_end)
    View vEnd;
    @BindView(R.id.rl_tetris_coupon_two_scroll)
    RelativeLayout rlCouponTwoScroll;
    @BindView(R.id.tv_tetris_coupon_two_scroll_price)
    AppCompatTextView tvCouponTwoScrollValues;
    @BindView(R.id.tv_tetris_coupon_two_scroll_flag)
    TextView tvCouponTwoScrollFlag;
    @BindView(R.id.tv_tetris_coupon_two_scroll_flag_for_member)
    TextView tvCouponTwoScrollFlagForMember;
    @BindView(R.id.tv_tetris_coupon_two_scroll_price_limit)
    TextView tvCouponTwoScrollPriceLimit;
    @BindView(R.id.tv_tetris_coupon_two_scroll_time_limit)
    TextView tvCouponTwoScrollTimeLimit;
    @BindView(R.id.tv_tetris_coupon_two_scroll)
    TextView tvCouponTwoScroll;
    @BindView(R.id.iv_tetris_coupon_two_scroll)
    ImageView ivCouponTwoScroll;
    @BindView(R.id.v_background)
    TetrisCouponBgView bgViewTwoScroll;

    /**
     * Written by each bind and read by the text watcher to bind the same item again.
     */
    private int                     position;
    private Context                 context;
    private DateFormatter           funcHelper;
    private CouponEdtionModule      module;
    private EditionCouponItemModel  couponItem;
    private View.OnClickListener    clickListener;

    CouponTwoScrollHolder(View itemView, CouponEdtionModule module, View.OnClickListener clickListener,
                          DateFormatter funcHelper) {
        super(itemView);
        this.module        = module;
        this.clickListener = clickListener;
        this.context       = itemView.getContext();
        this.funcHelper    = funcHelper;
        ButterKnife.bind(this, itemView);
    }

    /**
     * There is no separate edge step here: spacer visibility is set inside bindContent, so a
     * refresh also recomputes it.
     */
    void bind(EditionCouponItemModel couponItem, int position){
        this.couponItem = couponItem;
        this.position   = position;
        bindContent();
        bindListeners();
    }

    private void bindContent(){

        CouponViewBinder.bindBackground(module, couponItem, context, rlCouponTwoScroll, bgViewTwoScroll);

        CouponViewBinder.setDiscountText(couponItem, context, tvCouponTwoScrollValues);

        // Minimum order amount in the module's currency, placed into the coupon_order_over text.
        tvCouponTwoScrollPriceLimit.setText(context.getResources().getString(R.string.coupon_order_over,
                PriceManager.getInstance().getPriceStrForResString(module.getCurrency(), couponItem.getMinGoodsAmount())));

        // Both times go through ConvertUtils.toTimestamp before being formatted as one range.
        long startTime = ConvertUtils.toTimestamp(couponItem.getStartTime());
        long endTime   = ConvertUtils.toTimestamp(couponItem.getEndTime());
        tvCouponTwoScrollTimeLimit.setText(CouponBonusHelper.formatTimeRange(funcHelper, startTime, endTime));

        CouponViewBinder.setUserTypeVisibility(couponItem, tvCouponTwoScrollFlag, tvCouponTwoScrollFlagForMember);
        // Only the two flag views exist here, so the two middle slots are null.
        CouponViewBinder.bindStyle(couponItem, CouponViewBinder.getSpanCount(module),
                context, tvCouponTwoScrollFlag, null, null, tvCouponTwoScrollFlagForMember);
        CouponViewBinder.bindButtonState(couponItem, context, tvCouponTwoScroll);
        CouponViewBinder.updateEnabledGetIcon(couponItem, ivCouponTwoScroll);

        CouponViewBinder.setTextColors(module, couponItem, context,
                tvCouponTwoScrollValues, tvCouponTwoScrollPriceLimit, tvCouponTwoScrollTimeLimit);

        // Needs module.getCouponList() to be non-null. Its size is read on every bind, so it
        // follows the current list length.
        CouponViewBinder.setEdgeVisibility(position, module.getCouponList().size(), vStart, vEnd);

        // Lets a click handler that holds only the button read back the coupon it shows.
        ViewUtils.setTagWithKey(tvCouponTwoScroll, R.id.key_item_model, couponItem);
    }

    private void bindListeners(){

        // The same listener instance passed in at construction serves every bind.
        tvCouponTwoScroll.setOnClickListener(clickListener);
        tvCouponTwoScroll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The icon update runs for any text change.
                CouponViewBinder.updateGetIconVisibility(couponItem, ivCouponTwoScroll);

                // Refresh text triggers a full bind with the stored item and position, which also
                // adds the listeners again.
                if(TextUtils.equals(editable.toString(), context.getResources().getString(R.string.coupon_refresh))){
                    bind(couponItem, position);
                }
            }
        });
    }
}
