/*
 * Shows one coupon card in the scrolling variant, following the same render and listener flow as
 * CouponOneHolder. The constructor captures the module, the shared click listener and the date
 * formatter, then lets ButterKnife fill the view fields. bind stores the model and position,
 * renders through CouponViewBinder and wires the action button. This variant adds two edge views
 * whose visibility is set from the item's position and the size of the module's coupon list.
 * Changes to the button text refresh the get icon, and the refresh string triggers a full rebind.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 优惠券样式一可滑动 ViewHolder
 */
public class CouponOneScrollHolder extends BaseViewHolder implements IViewHolder4Impress {

    private Context context;
    /**
     * Position from the last bind. render uses it to set the edge views, and the refresh path
     * passes it back to bind.
     */
    private int position;
    private DateFormatter helper;
    /**
     * Replaced on every bind. The watcher reads this field rather than a captured copy, so it acts
     * on the latest item.
     */
    private EditionCouponItemModel model;
    private CouponEdtionModule module;
    private View.OnClickListener clickListener;

    @BindView(R.id.rl_tetris_coupon_one_scroll)
    RelativeLayout rlCouponOne;
    @BindView(R.id.tv_tetris_coupon_one_scroll)
    TextView tvCouponOne;
    @BindView(R.id.iv_tetris_coupon_one_scroll)
    ImageView ivCouponOne;
    @BindView(R.id.tv_tetris_coupon_one_scroll_price)
    AppCompatTextView tvCouponOneValues;
    @BindView(R.id.tv_tetris_coupon_one_scroll_flag_for_member)
    TextView tvCouponOneFlagForMember;
    @BindView(R.id.ll_tetris_coupon_one_scroll_flag_for_member)
    LinearLayout llCouponOneFlagForMember;
    @BindView(R.id.tv_tetris_coupon_one_scroll_flag)
    TextView tvCouponOneFlag;
    @BindView(R.id.tv_tetris_coupon_one_scroll_price_limit)
    TextView tvCouponOnePriceLimit;
    @BindView(R.id.tv_tetris_coupon_one_scroll_time_limit)
    TextView tvCouponOneTimeLimit;
    @BindView(R.id.iv_tetris_coupon_icon)
    ImageView ivMumberIcon;
    @BindView(R.id.iv_tetris_coupon_one_scroll_split)
    ImageView ivSplit;
    /**
     * Both this layout and the non-scroll one use the v_background id for the background view.
     */
    @BindView(R.id.v_background)
    TetrisCouponBgView bgViewOne;
    /**
     * Views at the start and end of the card; render shows or hides them from the item's position
     * and the list size.
     */
    @BindView(R.id.v_tetris_coupon_one_scroll_start)
    View vStart;
    @BindView(R.id.v_tetris_coupon_one_scroll_end)
    View vEnd;

    CouponOneScrollHolder(View view, CouponEdtionModule module, View.OnClickListener clickListener, DateFormatter helper) {
        super(view);
        this.module = module;
        this.clickListener = clickListener;
        this.context = view.getContext();
        this.helper = helper;
        // ButterKnife locates CouponOneScrollHolder_ViewBinding and fills every @BindView field;
        // before this call those fields are null.
        ButterKnife.bind(this, view);
    }

    void bind(EditionCouponItemModel model, int position) {
        this.model = model;
        this.position = position;
        render();
        bindListeners();
    }

    private void render() {
        CouponViewBinder.bindBackground(module, model, context, rlCouponOne, bgViewOne);
        CouponViewBinder.setSplitImage(module, model, ivSplit);
        CouponViewBinder.setDiscountText(model, context, tvCouponOneValues);
        // The minimum order amount is formatted in the module's currency and inserted into the
        // coupon_order_over string resource.
        tvCouponOnePriceLimit.setText(context.getResources().getString(R.string.coupon_order_over, PriceManager.getInstance().getPriceStrForResString(module.getCurrency(), model.getMinGoodsAmount())));
        // Start and end times become timestamps before the shared formatter builds the displayed
        // range.
        tvCouponOneTimeLimit.setText(CouponBonusHelper.formatTimeRange(helper, ConvertUtils.toTimestamp(model.getStartTime()), ConvertUtils.toTimestamp(model.getEndTime())));

        CouponViewBinder.setUserTypeLayoutVisibility(model, tvCouponOneFlag, llCouponOneFlagForMember);
        CouponViewBinder.bindStyle(model, CouponViewBinder.getSpanCount(module), context,
                tvCouponOneFlag, llCouponOneFlagForMember, ivMumberIcon, tvCouponOneFlagForMember);

        CouponViewBinder.bindButtonState(model, context, tvCouponOne);
        CouponViewBinder.updateEnabledGetIcon(model, ivCouponOne);
        CouponViewBinder.setTextColors(module, model, context, tvCouponOneValues, tvCouponOnePriceLimit, tvCouponOneTimeLimit);

        // The list size is read at bind time, so if coupons are later added or removed, rows
        // already on screen keep their old edge state until they are bound again.
        CouponViewBinder.setEdgeVisibility(position, module.getCouponList().size(), vStart, vEnd);
        // The shared click listener receives only the clicked view, so this tag is how it gets
        // back to the item's model.
        ViewUtils.setTagWithKey(tvCouponOne, R.id.key_item_model, model);
    }

    private void bindListeners() {
        // setOnClickListener replaces any earlier listener, so rebinding leaves exactly one click
        // listener.
        tvCouponOne.setOnClickListener(clickListener);

        // 监听按钮文本改变，执行数据刷新
        tvCouponOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, before the refresh check, whatever the new text is.
                CouponViewBinder.updateGetIconVisibility(model, ivCouponOne);
                // 刷新数据
                if (TextUtils.equals(s.toString(), context.getResources().getString(R.string.coupon_refresh))) {
                    // Re-enters bind from inside the text callback with the current fields,
                    // re-rendering the card and recomputing its edge views.
                    CouponOneScrollHolder.this.bind(model, position);
                }
            }
        });
    }

}
