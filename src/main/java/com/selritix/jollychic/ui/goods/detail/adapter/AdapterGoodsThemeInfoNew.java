/*
 * Shows one promotional header block on a goods detail page. bindMainInfo takes the first
 * PromotionAndEndorsementModel in the data list and picks exactly one theme for it. The themes are
 * tried in this order: flash sale, seckill, a non-zero user price type, a festival label. If none
 * applies, the flash views are hidden. Prices are then drawn only if the general theme panel ended
 * up visible. The holder owns a single countdown, registered with the CountdownManager singleton
 * under a fresh UUID key, and its onStop, onResume and onDestroy callbacks forward to that key.
 * Once created, the countdown is kept until clearCountdown runs. bindPromotion triggers that only
 * while the load-more flag is set, and turns the flag off in the same step.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品详情页 单产品专题模式主要信息 adapter
 * 以下专题优先级由高到低
 * {@link FlashSaleInfoModel} 闪购
 * {@link SecKillInfoModel} 秒杀
 * 特殊微渠道 {@link UserGoodsInfoModel} # priceType != 0
 * 节日专题 GoodsLabelModel # type == 2
 */
public class AdapterGoodsThemeInfoNew extends BaseAdapterGoodsDetail {

    /**
     * Notified from a countdown's onFinish; when it is null, the end of a countdown has no further
     * effect.
     */
    private IFlashTimeOverListener timeOverListener;

    //---------------------------------------------------------------------RecyclerView----------------------------------------------------------------------

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        // bindHolder and onBindViewHolder both route to bindMainInfo, so both binding paths
        // produce the same result.
        bindMainInfo((GoodsDetailMainInfoHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMainInfo((GoodsDetailMainInfoHolder)holder, position);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same holder type is created for every viewType, because this adapter only ever shows
        // a single item.
        return createMainInfoHolder(parent, viewType);
    }

    public @NonNull GoodsDetailMainInfoHolder createMainInfoHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new GoodsDetailMainInfoHolder(getInflater().inflate(R.layout.item_goods_detail_theme_new, parent, false));
    }

    /**
     * Runs the base class binding first, then draws nothing more if the data list is empty; only
     * the element at index 0 is read, whatever the position.
     */
    public void bindMainInfo(GoodsDetailMainInfoHolder holder, int position) {
        super.bindHolder(holder, position);
        if (CollectionUtil.getSize(getDataList()) > 0) {
            PromotionAndEndorsementModel model = (PromotionAndEndorsementModel)getDataList().get(0);
            // Created lazily with whichever holder is bound first, then reused for every later
            // bind.
            if (statusDispatcher == null) {
                statusDispatcher = new GoodsDetailStatusDispatcher(holder);
            }
            // The order matters: bindPromotion sets rlThemeGeneral's visibility, and bindPrices
            // checks that visibility to decide whether to draw prices at all.
            bindPromotion(holder, model);
            holder.bindPrices(model);
        }
    }

    private void bindPromotion(GoodsDetailMainInfoHolder mainInfoHolder, PromotionAndEndorsementModel model) {
        // A set load-more flag clears the current countdown once and is switched off, so the theme
        // below starts a fresh countdown.
        if (getLoadMoreEnabled()) {
            mainInfoHolder.clearCountdown();
            setLoadMoreEnabled(false);
        }
        SecKillInfoModel secondModel = model.getSeckillInfo();
        FlashSaleInfoModel flashSaleModel = model.getFlashSaleInfo();
        UserGoodsInfoModel userGoodsInfoModel = model.getUserGoodsInfo();
        // A missing user goods info counts as price type 0, which skips the user-price branch.
        int priceType = userGoodsInfoModel != null ? userGoodsInfoModel.getPriceType() : 0;
        String festivalImageUrl = findLabelImageUrl(model);
        // The first non-null match wins. For example, a model with both a flash sale and a seckill
        // shows only the flash sale, and its label list is never shown.
        if (flashSaleModel != null) {
            mainInfoHolder.bindFlashSale(flashSaleModel);
        } else if (secondModel != null) {
            mainInfoHolder.bindSecKill(secondModel);
        } else if (priceType != 0) {
            mainInfoHolder.bindUserGoodsInfo(model);
        } else if (!TextUtils.isEmpty(festivalImageUrl)){
            mainInfoHolder.bindFestivalTag(festivalImageUrl);
        } else {
            mainInfoHolder.hideFlashViews();
        }
    }

    /**
     * Returns the image URL of the first label whose type is 2, or null if the list is empty or no
     * label matches. An empty URL from a matching label also falls through to hideFlashViews.
     */
    private String findLabelImageUrl(PromotionAndEndorsementModel model) {
        ArrayList<GoodsLabelModel> labelList = model.getGoodsLabelList();
        if (CollectionUtil.isNotEmpty(labelList)) {
            for (GoodsLabelModel label:labelList) {
                // type 2: festival label
                if (2 == label.getType()) {
                    return label.getImgUrl();
                }
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed at one item, independent of the data list size; bindMainInfo covers the empty case
        // by drawing nothing.
        return 1;
    }

    //---------------------------------------------------------------ViewHolder-----------------------------------------------------------------------

    class GoodsDetailMainInfoHolder extends BaseViewHolder implements IGoodsDetailAdapterStatus {

        /**
         * The views come in groups, one group per panel: flash-sale end, pre-start front, seckill
         * price and the general theme. Each bind method shows one panel and hides the others.
         */
        @BindView(R.id.ll_free_gift)        LinearLayout    llFreeGift;
        @BindView(R.id.v_top_line)          View            vTopLine;
        @BindView(R.id.iv_festival_tag)     ImageView       ivFestivalTag;
        ///////////////////////flash sale end////////////
        @BindView(R.id.rl_flash_end)        RelativeLayout  rlFlashEnd;
        @BindView(R.id.tv_flash_end)        TextView        tvFlashEnd;
        //////////////////////mini front//////////////////
        @BindView(R.id.cl_flash_front)      ConstraintLayout clFlashFront;
        @BindView(R.id.iv_front_mark)       ImageView        ivFrontMark;
        @BindView(R.id.tv_theme_front_des)  TextView         tvThemeFrontDes;
        @BindView(R.id.ll_remind)           LinearLayout     llRemind;
        @BindView(R.id.tv_theme_front_time) TextViewTime     tvThemeFrontTime;
        @BindView(R.id.tv_front_day_string) TextView         tvFrontDayString;
        @BindView(R.id.tv_front_day_value)  TextView         tvFrontDayValue;
        //////////////////////second///////////////////////
        @BindView(R.id.rl_second_front)     RelativeLayout  rlSecondFront;
        @BindView(R.id.tv_sec_kill_price)   TextView        tvSecKillPrice;
        ///////////////////////theme general////////////////
        @BindView(R.id.rl_theme_general)    RelativeLayout  rlThemeGeneral;
        @BindView(R.id.tv_promote_price)    AppCompatTextView tvPromotePrice;
        @BindView(R.id.tv_shop_price)       TextView        tvShopPrice;
        @BindView(R.id.tv_price_discount)   TextView        tvPriceDiscount;
        @BindView(R.id.tv_sold_num)         TextView        tvSoldNum;//已售
        @BindView(R.id.tv_theme_des)        AppCompatTextView tvThemeDes;
        @BindView(R.id.tv_theme_name)       AppCompatTextView tvThemeName;
        @BindView(R.id.ll_time_counter)     LinearLayout    llTimeCounter;
        @BindView(R.id.tv_theme_left_day)   TextView        tvThemeLeftDay;
        @BindView(R.id.tvt_theme_time)      TextViewTime    tvtThemeTime;
        @BindView(R.id.tv_second_end)       TextView        tvSecondEnd;
        @BindView(R.id.tv_end_in)           TextView        tvEndIn;

        /**
         * UUID under which the countdown is registered with CountdownManager. It is empty until
         * the first startCountdown. clearCountdown removes the registration but keeps the key
         * value.
         */
        private String countdownKey;
        /**
         * A non-null countdownTimer means a countdown is already registered, and startCountdown
         * then ignores new requests.
         */
        private CountdownItem countdownTimer;

        GoodsDetailMainInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onStop() {
            CountdownManager.getInstance().stop(countdownKey);
        }

        @Override
        public void onResume() {
            CountdownManager.getInstance().start(countdownKey);
        }

        @Override
        public void onDestroy() {
            CountdownManager.getInstance().remove(countdownKey);
        }

        /**
         * Status 1 binds the pending flash sale, 2 the running one and 3 the ended one. Any other
         * status only hides the festival tag and the free-gift strip.
         */
        private void bindFlashSale(FlashSaleInfoModel flashSaleModel) {
            ViewUtils.hide(ivFestivalTag, llFreeGift);
            switch (flashSaleModel.getStatus()) {
                case 1:
                    bindFlashSalePending(flashSaleModel);
                    break;
                case 2:
                    bindFlashSaleStarted(flashSaleModel);
                    break;
                case 3:
                    bindFlashSaleEnded(flashSaleModel);
                    break;
                default:
                    break;
            }
        }

        /**
         * The title gains the " >>" arrow, and the panel becomes clickable, only when a deep link
         * is present.
         */
        private void bindFlashSaleEnded(FlashSaleInfoModel flashSaleModel) {
            ViewUtils.show(new View[]{rlFlashEnd});
            ViewUtils.hide(vTopLine, rlThemeGeneral, clFlashFront);
            boolean hasLink = !TextUtils.isEmpty(flashSaleModel.getDeepLink());
            String flashSale = hasLink ?
                    wrapWithDirection(getContext().getString(R.string.flash_sale), " >>") :
                    getContext().getString(R.string.flash_sale);
            ViewUtils.setText(tvFlashEnd, flashSale);
            rlFlashEnd.setOnClickListener(hasLink ? clickListener : null);
        }

        /**
         * Shows the general panel in the theme colour with an "end in" countdown. The sold count
         * is shown only when it is positive.
         */
        private void bindFlashSaleStarted(FlashSaleInfoModel flashSaleModel) {
            boolean hasLink = !TextUtils.isEmpty(flashSaleModel.getDeepLink());
            ViewUtils.show(new View[]{rlThemeGeneral, llTimeCounter});
            ViewUtils.hide(clFlashFront, vTopLine, rlFlashEnd,
                    tvSecondEnd, tvThemeDes);
            ViewUtils.setBackgroundColorRes(rlThemeGeneral, R.color.m_base_global_theme);
            bindSoldNum(flashSaleModel.getSaleNum(), R.color.m_base_global_theme);
            ViewUtils.setText(tvEndIn, getContext().getString(R.string.end_in));
            bindFlashSaleTitle(hasLink);
            rlThemeGeneral.setOnClickListener(hasLink ? clickListener : null);
            // Marks the panel under key_item_type as 101; the seckill status branch stores 102 on
            // the same view instead.
            rlThemeGeneral.setTag(R.id.key_item_type, 101);
            startCountdown(flashSaleModel.getCountdown(), tvtThemeTime);
        }

        private void bindFlashSalePending(FlashSaleInfoModel flashSaleModel) {
            // The front panel appears only when joinHours is between 1 and 24. For example, 48
            // hides every panel and shows just the top line.
            if (isValidJoinHours(flashSaleModel.getJoinHours())) {
                boolean hasLink = !TextUtils.isEmpty(flashSaleModel.getDeepLink());
                ViewUtils.show(new View[]{clFlashFront, llRemind});
                ViewUtils.hide(rlThemeGeneral, rlFlashEnd, vTopLine);
                ivFrontMark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_goods_detail_flash_tag));
                ViewUtils.setBackgroundColorRes(clFlashFront, R.color.m_base_global_theme);
                String beforeTips = getContext().getString(R.string.goods_detail_flash_before_tips);
                ViewUtils.setText(tvThemeFrontDes, hasLink ? wrapWithDirection(beforeTips, ">") : beforeTips);
                GoodsDetailNavigator.bindFlashSaleInfo(getContext(), llRemind, flashSaleModel);
                // The remind row is always clickable; the front panel is clickable only when a
                // deep link exists.
                llRemind.setOnClickListener(clickListener);
                clFlashFront.setOnClickListener(hasLink ? clickListener : null);
                // The pending state passes the day views, so each tick updates the day value and
                // its label through bindLeftDays.
                startCountdown(flashSaleModel.getCountdown(), tvThemeFrontTime, tvFrontDayValue, tvFrontDayString);
            } else {
                ViewUtils.hide(clFlashFront, rlThemeGeneral, rlFlashEnd);
                ViewUtils.show(new View[]{vTopLine});
            }
        }

        /**
         * The image is loaded with Glide, tied to analyticsFragment. If loading fails, the tag is
         * hidden and the top line is shown again, so the header still has a separator.
         */
        private void bindFestivalTag(String festivalImageUrl) {
            if (!TextUtils.isEmpty(festivalImageUrl)) {
                ViewUtils.hide(rlThemeGeneral, clFlashFront,
                        rlFlashEnd, rlSecondFront, vTopLine);
                ViewUtils.show(new View[]{ivFestivalTag});
                GlideLoader.getInstance().load(festivalImageUrl).with(analyticsFragment)
                        .into(new DrawableImageViewTarget(ivFestivalTag) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ViewUtils.hide(ivFestivalTag);
                                ViewUtils.show(new View[]{vTopLine});
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } else {
                ViewUtils.hide(ivFestivalTag);
            }
        }

        /**
         * Nulling countdownTimer lets the next startCountdown register a new countdown; removing
         * the old key stops the manager from driving the previous one.
         */
        private void clearCountdown() {
            countdownTimer = null;
            if (!TextUtils.isEmpty(countdownKey)) {
                CountdownManager.getInstance().remove(countdownKey);
            }
        }

        /**
         * Used when no theme applies; leaves only the top line among these views.
         */
        private void hideFlashViews() {
            ViewUtils.hide(clFlashFront, ivFestivalTag, rlFlashEnd, rlThemeGeneral, llFreeGift);
            ViewUtils.show(new View[]{vTopLine});
        }

        private void bindSecKill(SecKillInfoModel secondModel) {
            ViewUtils.hide(ivFestivalTag,rlFlashEnd, clFlashFront,
                    vTopLine, llFreeGift);
            // Seckill type 0 shows just the seckill price strip; any other type shows the status
            // panel with title, description and countdown.
            if (secondModel.getType() == 0) {
                bindSecKillPrice(secondModel);
            } else {
                bindSecKillStatus(secondModel);
            }
        }

        private void bindSecKillPrice(SecKillInfoModel secondModel) {
            ViewUtils.hide(rlThemeGeneral);
            ViewUtils.show(new View[]{rlSecondFront});
            ViewUtils.bindClickListener(clickListener, new View[]{rlSecondFront});
            // The price is formatted with the seckill's own currency, not the model's currency.
            ViewUtils.setText(tvSecKillPrice, PriceManager.getInstance().getShowPriceWithSymbol(secondModel.getCurrency(),
                    secondModel.getSeckillPrice()));
        }

        /**
         * Stores 102 as the item type and the seckill status under key_item_tag. The Super Deals
         * title always carries the " >>" arrow.
         */
        private void bindSecKillStatus(SecKillInfoModel secondModel) {
            ViewUtils.hide(rlSecondFront);
            ViewUtils.show(new View[]{rlThemeGeneral,tvThemeDes});
            ViewUtils.bindClickListener(clickListener, new View[]{rlThemeGeneral});
            rlThemeGeneral.setTag(R.id.key_item_type, 102);
            rlThemeGeneral.setTag(R.id.key_item_tag, secondModel.getStatus());
            showSuperDealsTitle();
            // Status 0 counts down to the start, 1 counts down to the end, and 2 hides the
            // counter. Any other status leaves the earlier visibility as it was.
            switch (secondModel.getStatus()) {
                case 0:
                    bindSecKillNotStarted(secondModel);
                    break;
                case 1:
                    bindSecKillRunning(secondModel);
                    break;
                case 2:
                    bindSecKillEnded();
                    break;
                default:
                    break;
            }
        }

        private void bindSecKillNotStarted(SecKillInfoModel secondModel) {
            ViewUtils.setBackgroundColorRes(rlThemeGeneral, R.color.m_base_global_theme);
            ViewUtils.show(new View[]{llTimeCounter});
            ViewUtils.hide(tvSecondEnd);
            // The follower count is converted to a string and inserted into the
            // flash_sale_following format.
            ViewUtils.setText(tvThemeDes, getContext().getString(R.string.flash_sale_following,
                    String.valueOf(secondModel.getFollowCount())));
            ViewUtils.setText(tvEndIn, R.string.start_in);
            startCountdown(secondModel.getCountDown(), tvtThemeTime);
        }

        private void bindSecKillRunning(SecKillInfoModel secondModel) {
            // A stock status of 0 counts as sold out. The background and the countdown digits then
            // turn grey instead of the theme colour.
            boolean soldOut = secondModel.getStockStatus() == 0;
            ViewUtils.setBackgroundColorRes(rlThemeGeneral, soldOut ?
                    R.color.c_cccccc : R.color.m_base_global_theme);
            ViewUtils.setText(tvThemeDes, soldOut ? R.string.goods_detail_sold_out : R.string.sec_kill_limit_time);
            ViewUtils.show(new View[]{llTimeCounter});
            ViewUtils.hide(tvSecondEnd);
            ViewUtils.setText(tvEndIn, R.string.end_in);
            // The countdown is repainted with the grey or theme colour as the first colour and
            // white as the second, so it matches the panel background.
            tvtThemeTime.resetPaintColor(ContextCompat.getColor(getContext(), soldOut ?
                    R.color.c_cccccc : R.color.m_base_global_theme), ContextCompat.getColor(getContext(), R.color.white));
            startCountdown(secondModel.getCountDown(), tvtThemeTime);
        }

        private void bindSecKillEnded() {
            ViewUtils.setBackgroundColorRes(rlThemeGeneral, R.color.c_cccccc);
            ViewUtils.hide(llTimeCounter);
            ViewUtils.show(new View[]{tvSecondEnd});
            ViewUtils.setText(tvThemeDes, R.string.sec_kill_limit_time);
        }

        /**
         * Only the first call after the holder is created, or after clearCountdown, registers
         * anything. Later calls are ignored even if they pass a different duration or different
         * views.
         */
        private void startCountdown(int countdown, TextViewTime countdownView, TextView dayNum, TextView dayTip) {
            if (countdownTimer == null) {
                if (!TextUtils.isEmpty(countdownKey)) {
                    CountdownManager.getInstance().remove(countdownKey);
                }
                // A new UUID is used for each registration, and any previous key is removed first,
                // so the manager never holds two countdowns for this holder.
                countdownKey = AppUtils.generateUuid();
                countdownTimer = createCountdown(countdown, countdownView, dayNum, dayTip);
                CountdownManager.getInstance().register(countdownKey, countdownTimer);
            }
        }

        /**
         * Passes null for the day views, so onTick writes the remaining days into tvThemeLeftDay
         * instead.
         */
        private void startCountdown(int countdown, TextViewTime countdownView) {
            startCountdown(countdown, countdownView, null, null);
        }

        private CountdownItem createCountdown(int countdown, final TextViewTime countdownView,
                                              final TextView dayNum, final TextView dayTip) {
            return new CountdownItem(countdown) {

                @Override
                public ICountdownTimeView getTimeView() {
                    return countdownView;
                }

                @Override
                public boolean isActive() {
                    // The countdown reports itself inactive once the holder's context is gone.
                    return getContext() != null;
                }

                @Override
                public void onTick() {
                    // Remaining seconds are the duration minus the seconds elapsed since the start
                    // time. For example, a duration of 90000 started 3600 s ago leaves 86400. The
                    // first element of the split is used as the day count.
                    int[] dHms = DateUtils.splitDayDuration(getDuration() -
                            (System.currentTimeMillis() / 1000 - getStartTime()));
                    if (dayNum != null && dayTip != null) {
                        GoodsDetailNavigator.bindLeftDays(getContext(), dayNum, dayTip, dHms[0]);
                    } else {
                        // The text is blank when the day count is 0 or less, so only a multi-day
                        // countdown shows a day label.
                        ViewUtils.setText(tvThemeLeftDay, dHms[0] > 0 ?
                                getContext().getString(R.string.left_day, String.valueOf(dHms[0])) : "");
                    }
                }

                @Override
                public void onFinish() {
                    // Fires the listener only when one has been assigned.
                    if (timeOverListener != null) {
                        timeOverListener.doTimeOver();
                    }
                }
            };
        }

        /**
         * Price type 1 gives a yellow panel with black text, and 2 gives the new-price drawable
         * with white text. Type 3 shows only the free-gift strip, and any other type changes no
         * visibility. The click listener and tags after the switch are applied to every type.
         */
        private void bindUserGoodsInfo(PromotionAndEndorsementModel model) {
            UserGoodsInfoModel userGoodsInfoModel = model.getUserGoodsInfo();
            if (userGoodsInfoModel != null) {
                int iTextColor;
                int bgImage;
                boolean hasLink = !TextUtils.isEmpty(userGoodsInfoModel.getPriceTypeLink());
                switch (userGoodsInfoModel.getPriceType()) {
                    case 1:
                        ViewUtils.hide(rlSecondFront, rlFlashEnd, clFlashFront,
                                vTopLine, llFreeGift);
                        ViewUtils.show(new View[]{rlThemeGeneral});
                        iTextColor = R.color.black;
                        bgImage = R.color.c_ffc41a;
                        bindPriceTypeTheme(R.string.privi_price, R.drawable.ic_function32_channel_privi,
                                bgImage, iTextColor, hasLink);
                        ViewUtils.hide(tvThemeDes);
                        bindSoldNum(model.getSaleCount(), R.color.black);
                        break;
                    case 2:
                        ViewUtils.hide(rlSecondFront, rlFlashEnd, clFlashFront,
                                vTopLine, llFreeGift);
                        ViewUtils.show(new View[]{rlThemeGeneral});
                        iTextColor = R.color.white;
                        bgImage = R.drawable.bg_goods_detail_new_price;
                        bindPriceTypeTheme(R.string.first_order_offer,
                                R.drawable.ic_function32_channel_free_gift, bgImage, iTextColor, hasLink);
                        ViewUtils.hide(tvThemeDes);
                        bindSoldNum(model.getSaleCount(), R.color.black);
                        break;
                    case 3:
                        ViewUtils.show(new View[]{llFreeGift});
                        ViewUtils.hide(rlSecondFront, rlFlashEnd, clFlashFront,
                                vTopLine, rlThemeGeneral);
                        break;
                    default:
                        break;
                }
                // The panel is clickable only when a price-type link exists.
                rlThemeGeneral.setOnClickListener(hasLink ? clickListener : null);
                rlThemeGeneral.setTag(R.id.key_item_tag, userGoodsInfoModel.getPriceType());
                rlThemeGeneral.setTag(R.id.key_item_tag, userGoodsInfoModel.getPriceTypeLink());
            }
        }

        /**
         * Hidden when the count is 0 or less. For example, 120 shows num_sold filled in with "120"
         * in the given colour.
         */
        private void bindSoldNum(int num, @ColorRes int color) {
            ViewUtils.setVisibility(num > 0 ? View.VISIBLE : View.GONE, new View[]{tvSoldNum});
            if (num > 0) {
                ViewUtils.setText(tvSoldNum, String.format(getContext().getResources()
                        .getString(R.string.num_sold), String.valueOf(num)));
                tvSoldNum.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        }

        /**
         * bgImage is passed to setBackgroundResource, so it may be either a drawable or a colour
         * resource; case 1 passes a colour.
         */
        private void bindPriceTypeTheme(@StringRes int themeName, @DrawableRes int imgLeft, @DrawableRes int bgImage,
                                        @ColorRes int iTextColor, boolean hasLink) {
            // Without a link, the string resource id goes straight to setText, with no arrow
            // added.
            ViewUtils.setText(tvThemeName, hasLink ?
                    wrapWithDirection(getContext().getString(themeName), " >>")
                    : themeName);
            tvThemeName.setCompoundDrawablesRelativeWithIntrinsicBounds(imgLeft, 0 ,0, 0);
            tvThemeName.setTextColor(ContextCompat.getColor(getContext(), iTextColor));
            ViewUtils.setBackgroundResource(rlThemeGeneral, bgImage);
        }

        /**
         * Wraps the text between a Unicode directional override and a pop-directional-formatting
         * mark. The override is U+202E (right-to-left) for RTL languages and U+202D
         * (left-to-right) otherwise. This keeps the text and its arrow laid out in one fixed
         * direction.
         */
        private String wrapWithDirection(String content, String rtlString) {
            return (LanguageManager.getInstance().isLanguageNeedRTL() ? "\u202E" : "\u202D") +
                    content + rtlString + "\u202C";
        }

        /**
         * Uses the same arrow rule as the ended flash-sale title, but writes into tvThemeName with
         * the flash-sale icon.
         */
        private void bindFlashSaleTitle(boolean hasLink) {
            String flashSale = hasLink ?
                    wrapWithDirection(getContext().getString(R.string.flash_sale), " >>") :
                    getContext().getString(R.string.flash_sale);
            ViewUtils.setText(tvThemeName, flashSale);
            tvThemeName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_function32_channel_flash_sale, 0 ,0, 0);
        }

        private void showSuperDealsTitle() {
            String superDeals = wrapWithDirection(getContext().getString(R.string.super_deals), " >>");
            ViewUtils.setText(tvThemeName, superDeals);
            tvThemeName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_function32_channel_second_sale, 0 ,0, 0);
        }

        private void bindPrices(PromotionAndEndorsementModel model) {
            // Returns early whenever the general panel is hidden, for example for seckill type 0,
            // price type 3, a festival tag or no theme.
            if (rlThemeGeneral.getVisibility() != View.VISIBLE) {
                return;
            }
            // Past this point, user goods info must be non-null, because it is dereferenced
            // without a check.
            UserGoodsInfoModel userGoodsInfoModel = model.getUserGoodsInfo();
            bindPriceColors(model);
            double promotePriceMin = userGoodsInfoModel.getPromotePriceMin();
            double promotePriceMax = userGoodsInfoModel.getPromotePriceMax();
            double shopPriceMin = userGoodsInfoModel.getShopPriceMin();
            // The exact double comparison selects a range whenever min and max differ. For
            // example, 10 and 15 give "10 - 15" with the currency symbol.
            boolean bPromotePriceRegion = Double.compare(promotePriceMin, promotePriceMax) != 0;
            if (bPromotePriceRegion) {
                bindPromotePriceRange(userGoodsInfoModel, model.getCurrency());
            } else {
                bindPromotePrice(userGoodsInfoModel, model.getCurrency());
            }
            bindShopPrice(shopPriceMin);
            bindDiscount(userGoodsInfoModel.getDiscountShow());
        }

        private void bindPriceColors(PromotionAndEndorsementModel model) {
            UserGoodsInfoModel userGoodsInfoModel = model.getUserGoodsInfo();
            // Black text is used only for price type 1 with no flash sale and no seckill. Every
            // other case uses white text over the theme-coloured panel.
            boolean bPrivilegePriceType = 1 == userGoodsInfoModel.getPriceType() &&
                    model.getFlashSaleInfo() == null && model.getSeckillInfo() == null;
            ViewUtils.setTextColorRes(getContext(), bPrivilegePriceType ? R.color.black : R.color.white,
                    tvPromotePrice, tvPriceDiscount);
            ViewUtils.setTextColorRes(getContext(), bPrivilegePriceType ? R.color.c_80000000 : R.color.c_80ffffff,
                    tvShopPrice);
        }

        private void bindPromotePriceRange(UserGoodsInfoModel userGoodsInfoModel, String currency) {
            String promotePriceMin = PriceManager.getInstance().getShowPriceNoSymbol(currency, userGoodsInfoModel.getPromotePriceMin());
            String promotePriceMax = PriceManager.getInstance().getShowPriceNoSymbol(currency, userGoodsInfoModel.getPromotePriceMax());
            String promotePriceMinMax = promotePriceMin + " - " + promotePriceMax;
            // Each bound is formatted without a symbol, then the symbol is added once to the
            // combined range string.
            ViewUtils.setText(tvPromotePrice, PriceManager.getInstance().getShowPriceWithSymbol(currency, promotePriceMinMax));
        }

        private void bindPromotePrice(UserGoodsInfoModel userGoodsInfoModel, String currency) {
            ViewUtils.setText(tvPromotePrice, PriceManager.getInstance().getShowPriceWithSymbol(currency, userGoodsInfoModel.getPromotePriceMin()));
        }

        /**
         * The original price is shown as the raw String.valueOf of the double with a
         * strikethrough, not through PriceManager. For example, 60.0 shows "60.0". It is hidden
         * when the price is 0 or less.
         */
        private void bindShopPrice(double shopPrice) {
            if (DoubleUtil.isGreaterThan(shopPrice, 0.0)) {
                tvShopPrice.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString(String.valueOf(shopPrice));
                StrikethroughSpan ssp = new StrikethroughSpan();
                ss.setSpan(ssp, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ViewUtils.setText(tvShopPrice, ss);
            } else {
                tvShopPrice.setVisibility(View.GONE);
            }
        }

        /**
         * The discount string is shown exactly as received; null or empty hides the view.
         */
        private void bindDiscount(String discount) {
            if (!TextUtils.isEmpty(discount)) {
                tvPriceDiscount.setVisibility(View.VISIBLE);
                ViewUtils.setText(tvPriceDiscount, discount);
            } else {
                tvPriceDiscount.setVisibility(View.GONE);
            }
        }

        private boolean isValidJoinHours(int joinHours) {
            // The bounds are inclusive: 24 is valid, while 0 and 25 are not.
            return joinHours > 0 && joinHours <= 24;
        }

    }

    //-------------------------------------------------------------Constructor-------------------------------------------------------------------

    protected AdapterGoodsThemeInfoNew() {
        // Passes null for the fragment and the data list. bindMainInfo draws nothing until
        // getDataList() returns a non-empty list.
        super((FragmentAnalyticsBase)null, (List)null, 0);
    }

}
