/*
 * Fills one coupon cell laid out two per row from an EditionCouponItemModel. bind stores the item
 * and its position, picks the edge spacers by position parity, fills the price, order limit, time
 * range, flags, colours, background and get button mostly through CouponViewBinder, and then hooks
 * up the button's click and text listeners. The module given at construction is shared by every
 * bind and supplies the currency, span count and styling data. When the button's text changes to
 * the refresh string, the watcher runs bind again with the stored item and position.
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
 * 描述：优惠券
 */
public class CouponTwoHolder extends BaseViewHolder implements IViewHolder4Impress {

    /**
     * Two start spacers and two end spacers; applyEdgeVisibility keeps one of each visible, chosen
     * by whether the position is even or odd.
     */
    @BindView(R.id.v_tetris_coupon_start_12)
    View vStartWidth12;
    @BindView(R.id.v_tetris_coupon_start_3)
    View vStartWidth3;
    @BindView(R.id.v_tetris_coupon_end_12)
    View vEndWidth12;
    @BindView(R.id.v_tetris_coupon_end_3)
    View vEndWidth3;
    @BindView(R.id.rl_tetris_coupon_two_start)
    RelativeLayout rlCouponTwoStart;
    @BindView(R.id.tv_tetris_coupon_two_price_1)
    AppCompatTextView tvCouponTwoStartValues;
    @BindView(R.id.tv_tetris_coupon_two_flag_1)
    TextView tvCouponTwoStartFlag;
    @BindView(R.id.tv_tetris_coupon_two_flag_for_member_1)
    TextView tvCouponTwoStartFlagForMember;
    @BindView(R.id.tv_tetris_coupon_two_price_limit_1)
    TextView tvCouponTwoStartPriceLimit;
    @BindView(R.id.tv_tetris_coupon_two_time_limit_1)
    TextView tvCouponTwoStartTimeLimit;
    @BindView(R.id.tv_tetris_coupon_two_1)
    TextView tvCouponTwoStart;
    @BindView(R.id.iv_tetris_coupon_two_1)
    ImageView ivCouponTwoStart;
    @BindView(R.id.v_background_1)
    TetrisCouponBgView bgViewStart;

    /**
     * position and couponItem are overwritten by each bind and read later by the text watcher,
     * which uses them to bind the cell again.
     */
    private int                     position;
    private Context                 context;
    private DateFormatter           funcHelper;
    private CouponEdtionModule      module;
    private EditionCouponItemModel  couponItem;
    private View.OnClickListener    clickListener;

    CouponTwoHolder(View itemView, CouponEdtionModule module, View.OnClickListener clickListener,
                    DateFormatter funcHelper) {
        super(itemView);
        this.module        = module;
        this.clickListener = clickListener;
        this.context       = itemView.getContext();
        this.funcHelper    = funcHelper;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both fields must be stored first, because bindContent, bindListeners and the watcher read
     * the fields rather than the parameters.
     */
    void bind(EditionCouponItemModel couponItem, int position){
        this.couponItem = couponItem;
        this.position   = position;

        applyEdgeVisibility(position, vStartWidth12, vStartWidth3, vEndWidth3, vEndWidth12);
        bindContent();
        bindListeners();
    }

    private void bindContent(){

        CouponViewBinder.bindBackground(module, couponItem, context, rlCouponTwoStart, bgViewStart);
        CouponViewBinder.setDiscountText(couponItem, context, tvCouponTwoStartValues);

        // The minimum order amount is formatted in the module's currency and inserted into the
        // coupon_order_over string.
        tvCouponTwoStartPriceLimit.setText(context.getResources().getString(R.string.coupon_order_over,
                PriceManager.getInstance().getPriceStrForResString(module.getCurrency(), couponItem.getMinGoodsAmount())));

        // Start and end times are converted to timestamps before the shared DateFormatter and
        // CouponBonusHelper turn them into a single range text.
        long startTime = ConvertUtils.toTimestamp(couponItem.getStartTime());
        long endTime   = ConvertUtils.toTimestamp(couponItem.getEndTime());
        tvCouponTwoStartTimeLimit.setText(CouponBonusHelper.formatTimeRange(funcHelper, startTime, endTime));

        CouponViewBinder.setUserTypeVisibility(couponItem, tvCouponTwoStartFlag, tvCouponTwoStartFlagForMember);
        // This layout has only the two flag views, so the two middle view slots are passed as
        // null.
        CouponViewBinder.bindStyle(couponItem, CouponViewBinder.getSpanCount(module),
                context, tvCouponTwoStartFlag, null, null, tvCouponTwoStartFlagForMember);
        CouponViewBinder.bindButtonState(couponItem, context, tvCouponTwoStart);
        CouponViewBinder.updateEnabledGetIcon(couponItem, ivCouponTwoStart);

        CouponViewBinder.setTextColors(module, couponItem, context,
                tvCouponTwoStartValues, tvCouponTwoStartPriceLimit, tvCouponTwoStartTimeLimit);

        // Tagging the button with the item under key_item_model lets a click handler that receives
        // only the view read back which coupon it belongs to.
        ViewUtils.setTagWithKey(tvCouponTwoStart, R.id.key_item_model, couponItem);
    }

    private void bindListeners(){

        tvCouponTwoStart.setOnClickListener(clickListener);
        tvCouponTwoStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs on every text change, whatever the new text is, before the refresh check.
                CouponViewBinder.updateGetIconVisibility(couponItem, ivCouponTwoStart);

                // When the text becomes the refresh string, the whole cell is redrawn by calling
                // bind again with the stored item and position. That call also adds one more
                // watcher.
                if(TextUtils.equals(editable.toString(), context.getResources().getString(R.string.coupon_refresh))){
                    bind(couponItem, position);
                }
            }
        });
    }

    /**
     * Even positions show vWidth12 and vWidth3Special, odd ones show vWidth3 and vWidth12Special.
     * With the arguments passed from bind, position 0 shows the start 12 spacer and the end 3
     * spacer, while position 1 shows the start 3 spacer and the end 12 spacer.
     */
    private void applyEdgeVisibility(int position, View vWidth12, View vWidth3, View vWidth3Special, View vWidth12Special) {
        // A negative odd position gives -1 here rather than 1, and it still takes the odd branch.
        boolean isEven = position % 2 == 0;

        if (isEven) {
            ViewUtils.hide(new View[]{vWidth3, vWidth12Special});
            ViewUtils.show(new View[]{vWidth12, vWidth3Special});
        } else {
            ViewUtils.hide(new View[]{vWidth12, vWidth3Special});
            ViewUtils.show(new View[]{vWidth3, vWidth12Special});
        }
    }
}
