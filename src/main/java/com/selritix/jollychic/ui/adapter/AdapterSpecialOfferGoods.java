/*
 * RecyclerView adapter for a special-offer list in which position 0 is an intro header and every
 * other position is a goods card. Binding dispatches on both position and entity type. The header
 * registers a ticker action that recomputes the remaining seconds on each tick, redraws the
 * countdown and calls the time-over listener once the count goes negative. Goods cards show sale
 * progress, a sold-out overlay, price, image and discount. Each goods holder owns a two-stage 3D
 * flip of its discount frame, started by beginAnim, which swaps between the discount text and a
 * label image and then reports to the animation-end listener. mSpecialType chooses the tip text,
 * the button state and the ticker key.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.SpecialOfferGoodsEntity;
import com.selritix.jollychic.data.entity.serial.SpecialOfferInfoEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;
import com.selritix.jollychic.ui.fragment.FragmentSpecialOffer;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.animation.Animation3D;

import java.util.Date;
import java.util.List;

public class AdapterSpecialOfferGoods extends AdapterRecyclerBase<BaseViewHolder, BaseEntity> {


    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int INTRO_VIEW = 1;
    private static final int GOODS_VIEW = 2;

    private ISpecialTimeOverListener mTimeOverListener;
    private IAnimationEndListener mAnimationEndListener;

    private String mHeadImgUrl;
    private Resources mResources;
    /**
     * 0 shows the "end in" tip; 1 makes the buy button clickable but disabled; every other value
     * leaves it enabled but not clickable. It is also the suffix of the ticker key.
     */
    private int mSpecialType;

    public AdapterSpecialOfferGoods(Context context, List<BaseEntity> listData, int specialType){
        super(context, listData);
        mResources = context.getResources();
        this.mSpecialType = specialType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index decides the type, so the list must hold a SpecialOfferInfoEntity at index
        // 0 for the header to be filled.
        return (position == 0)?INTRO_VIEW:GOODS_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == INTRO_VIEW)
                ? new SpecialIntroViewHolder(getLayoutInflater().inflate(R.layout.item_grid_special_offer_intro, parent, false))
                : new SpecialGoodsViewHolder(getLayoutInflater().inflate(R.layout.item_grid_special_offer_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position){
        // The base binding runs first; the type-specific filling below only updates views.
        super.onBindViewHolder(viewHolder, position);
        BaseEntity entity = getList().get(position);

        // Both checks must agree; if the entity type does not match the position, the holder is
        // left as it was from its last bind.
        if (position == 0 && entity instanceof SpecialOfferInfoEntity
                && viewHolder instanceof SpecialIntroViewHolder) {
            processInfoItem((SpecialIntroViewHolder) viewHolder, (SpecialOfferInfoEntity) entity);
        } else if (position != 0 && entity instanceof SpecialOfferGoodsEntity
                && viewHolder instanceof SpecialGoodsViewHolder){
            processGoodsItem((SpecialGoodsViewHolder) viewHolder, (SpecialOfferGoodsEntity) entity);
        }
    }

    /**
     * Takes effect only the next time the header row is bound, so callers need to refresh that row
     * after setting it.
     */
    public void setHeadImgUrl(String imgUrl){
        this.mHeadImgUrl = imgUrl;
    }

    public void setAnimationEndListener(IAnimationEndListener animationEndListener){
        this.mAnimationEndListener = animationEndListener;
    }

    public void setTimeOverListener(ISpecialTimeOverListener timeOverListener) {
        this.mTimeOverListener = timeOverListener;
    }

    private void processInfoItem(SpecialIntroViewHolder viewHolder, final SpecialOfferInfoEntity infoEntity){
        //开始时间
        String beginTimeStr = ToolDate.getFormatDateTime(new Date(infoEntity.getStartTime() * 1000L), "HH:mm");
        viewHolder.tvBegin.setText(mResources.getString(R.string.special_offer_begin_time, beginTimeStr));

        //时间显示
        initTickerManager(viewHolder.tvtTime, infoEntity);
        viewHolder.tvTimeTip.setText((mSpecialType == 0)
                ? R.string.special_offer_end_in
                : R.string.special_offer_start_in
        );

        // A null or empty URL falls back to the default header background instead of a network
        // load.
        if (!TextUtils.isEmpty(mHeadImgUrl)){
            viewHolder.nivImg.setImageUrl(
                    mHeadImgUrl,
                    HttpVolley.getInstance(getContext()).getImageLoader()
            );
        } else {
            viewHolder.nivImg.setBackgroundResource(R.drawable.iv_special_header_default);
        }
    }

    private void initTickerManager(final TextViewTime tvtTime, final SpecialOfferInfoEntity infoEntity) {
        // The key is the fragment TAG plus the special type, and removing it first ensures that
        // rebinding the header replaces the tick hook rather than stacking a second one for the
        // same tab.
        TickerManager.removeAction(FragmentSpecialOffer.TAG + mSpecialType);
        TickerManager.addAction(FragmentSpecialOffer.TAG + mSpecialType, new AbsTickerHook() {
            @Override
            public void onTick() {
                // Remaining time equals the server countdown minus the seconds elapsed since it
                // was received; for example, with countdown 3600, received at second 1000 and now
                // 1060, tempTime is 60 and countDown is 3540.
                long currSec = System.currentTimeMillis()/1000;
                long tempTime = currSec - infoEntity.getSeverDownRecTimeSec();
                long countDown = infoEntity.getCountDown() - tempTime;

                // At exactly zero the display still updates; at the first negative value timeOver
                // fires once and the action removes itself, although rebinding the header would
                // register it again.
                if (countDown >= 0) {
                    // The three entries are passed to refreshTime in hour, minute, second order.
                    int[] times = ToolDate.getHourMinSecond(countDown);
                    tvtTime.refreshTime(times[0], times[1], times[2]);
                } else {
                    if (mTimeOverListener != null){
                        mTimeOverListener.timeOver();
                    }
                    TickerManager.removeAction(FragmentSpecialOffer.TAG + mSpecialType);
                }
            }
        });
    }

    private void processGoodsItem(SpecialGoodsViewHolder viewHolder, SpecialOfferGoodsEntity goodsEntity){
        // Runs first so that visibility of the progress bar and sold-out overlay is set from this
        // entity before the texts are filled.
        changeViewForSaleNum(viewHolder, goodsEntity.getMaxSaleNum(), goodsEntity.getRealSaleNum());

        //标题
        viewHolder.tvGoodsIntro.setText(goodsEntity.getGoodsDescription());

        //已售出多少件
        viewHolder.tvSoldNum.setText(mResources.getString(R.string.special_offer_sold_num,
                goodsEntity.getRealSaleNum()));

        //特惠价
        viewHolder.tvGoodsPrice.setText(
                BusinessLanguage.getSSPromotePrice(goodsEntity.getSpecialPrice(),
                        goodsEntity.getGoodsPrice(),
                        mResources.getColor(R.color.red_ff0000),
                        mResources.getColor(R.color.grey_font2),
                        18, 13, true
                )
        );

        //商品图片
        ToolView.setNetworkImage(viewHolder.nivGoodsImg,
                BusinessCommon.fixImageUrl(
                        SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew(),
                        goodsEntity.getImgUrl(),
                        "300x400x80")
        );

        //折扣
        viewHolder.tvOffNum.setText(goodsEntity.getDiscountShow());
        // Reset on every bind because a recycled holder may have been left showing the label image
        // by an earlier flip animation.
        viewHolder.llSpecialOffNum.setVisibility(View.VISIBLE);
        viewHolder.ivLabel.setVisibility(View.GONE);

        //是否可点击
        viewHolder.btnBuy.setEnabled((mSpecialType != 1));
        viewHolder.btnBuy.setClickable((mSpecialType == 1));
    }

    private void changeViewForSaleNum(SpecialGoodsViewHolder viewHolder, int maxSaleNum, int realSaleNum) {
        // A maximum of 0 means no progress bar. Otherwise the bar shows realSaleNum out of
        // maxSaleNum; for example, with max 50 and real 20 the bar shows 20/50.
        if (maxSaleNum == 0) {
            ToolView.showOrHideView(View.GONE, viewHolder.pbSold);
        } else {
            ToolView.showOrHideView(View.VISIBLE, viewHolder.pbSold);
            viewHolder.pbSold.setMax(maxSaleNum);
            viewHolder.pbSold.setProgress(realSaleNum);
        }

        // Sold out only on exact equality with a non-zero maximum, so max 50 with real 50 shows
        // the overlay, while max 0 or real above max does not.
        if (maxSaleNum != 0 && maxSaleNum == realSaleNum) {
            ToolView.showOrHideView(View.VISIBLE, viewHolder.rlSoldOut);
        } else {
            ToolView.showOrHideView(View.GONE, viewHolder.rlSoldOut);
        }
    }

    /**
     * Inner class with fields filled by ButterKnife.bind in the constructor; only instances
     * created for position 0 are filled by processInfoItem.
     */
    class SpecialIntroViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_item_special_offer_img)
        NetworkImageView nivImg;
        @BindView(R.id.tv_item_special_offer_begin)
        TextView tvBegin;
        @BindView(R.id.tvt_item_special_time)
        TextViewTime tvtTime;
        @BindView(R.id.tv_item_special_time_tip)
        TextView tvTimeTip;

        SpecialIntroViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SpecialGoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_special_offer_img)
        NetworkImageView nivGoodsImg;
        @BindView(R.id.tv_special_offer_goods_intro)
        TextView tvGoodsIntro;
        @BindView(R.id.tv_special_offer_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.pb_special_sold)
        ProgressBar pbSold;
        @BindView(R.id.tv_special_sold_num)
        TextView tvSoldNum;
        @BindView(R.id.ll_special_offer_off_num)
        LinearLayout llSpecialOffNum;
        @BindView(R.id.tv_special_offer_off_num)
        TextView tvOffNum;
        @BindView(R.id.iv_special_offer_label)
        ImageView ivLabel;
        @BindView(R.id.fl_special_offer_off_num)
        FrameLayout flSpecialOffNum;
        @BindView(R.id.rl_special_offer_sold_out)
        RelativeLayout rlSoldOut;
        @BindView(R.id.btn_special_offer_goods_buy)
        Button btnBuy;

        /**
         * Both animations are built once per holder and reused for every flip.
         */
        private Animation mFirstAnimation;
        private Animation mSecondAnimation;

        /**
         * False while the first of two flip cycles runs; set true when the second cycle starts, so
         * the end of the second cycle notifies the listener instead of looping.
         */
        private boolean mIsAnimEnd;
        /**
         * Duration in milliseconds of each half of a flip.
         */
        private final int ANIMATION_DURATION = 200;

        public SpecialGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The pivot is the centre of a 30 by 37 dp area, converted to pixels and halved; at a
            // density of 2 this gives 30 and 37 px.
            float centerX = ToolDisplay.dip2Px(AdapterSpecialOfferGoods.this.getContext(), 30) / 2f;
            float centerY = ToolDisplay.dip2Px(AdapterSpecialOfferGoods.this.getContext(), 37) / 2f;

            // The first stage is built with the range 0 to 90 and the second with -90 to 0; the
            // content swap happens between them in startSecondAnimation.
            mFirstAnimation = new Animation3D(0, 90, centerX, centerY, 0, true);
            mFirstAnimation.setAnimationListener(new MyAnimationListener(true));
            mFirstAnimation.setDuration(ANIMATION_DURATION);
            // Keeps the end transform applied after each stage finishes, so the frame does not
            // jump back before the next stage starts.
            mFirstAnimation.setFillAfter(true);
            mFirstAnimation.setInterpolator(new AccelerateInterpolator());

            mSecondAnimation = new Animation3D(-90, 0, centerX, centerY, 0, false);
            mSecondAnimation.setAnimationListener(new MyAnimationListener(false));
            mSecondAnimation.setDuration(ANIMATION_DURATION);
            mSecondAnimation.setFillAfter(true);
            mSecondAnimation.setInterpolator(new AccelerateInterpolator());
        }

        private class MyAnimationListener implements Animation.AnimationListener {
            private boolean mIsFirstAnim;

            MyAnimationListener(boolean isFirstAnim){
                this.mIsFirstAnim = isFirstAnim;
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Full sequence after beginAnim: first stage, then second stage (showing the
                // label), then first stage again with the flag set, then second stage (showing the
                // discount again), then animationEnd with this row's layout position.
                if (mIsFirstAnim) {
                    startSecondAnimation();
                } else {
                    if (!mIsAnimEnd){
                        startFirstAnimation();
                        mIsAnimEnd = true;
                    } else {
                        if (mAnimationEndListener != null){
                            mAnimationEndListener.animationEnd(getLayoutPosition());
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Restores the discount text, hides the label and stops any running or filled animation on
         * the frame.
         */
        public void clearAnim() {
            ToolView.showOrHideView(View.VISIBLE, llSpecialOffNum);
            ToolView.showOrHideView(View.GONE, ivLabel);
            flSpecialOffNum.clearAnimation();
        }

        public void beginAnim(){
            // Resets the flag and the visibility so every run starts from the discount text and
            // performs two flips.
            mIsAnimEnd = false;
            ToolView.showOrHideView(View.VISIBLE, llSpecialOffNum);
            ToolView.showOrHideView(View.GONE, ivLabel);
            startFirstAnimation();
        }

        private void startFirstAnimation(){
            // Clearing first drops any filled or running transform so the stage always starts from
            // its own start values.
            flSpecialOffNum.clearAnimation();
            flSpecialOffNum.startAnimation(mFirstAnimation);
        }

        private void startSecondAnimation(){
            // Toggles between the discount text and the label image, so two passes return to the
            // original view.
            if (llSpecialOffNum.getVisibility() != View.GONE){
                ToolView.showOrHideView(View.GONE, llSpecialOffNum);
                ToolView.showOrHideView(View.VISIBLE, ivLabel);
            } else {
                ToolView.showOrHideView(View.VISIBLE, llSpecialOffNum);
                ToolView.showOrHideView(View.GONE, ivLabel);
            }
            flSpecialOffNum.clearAnimation();
            flSpecialOffNum.startAnimation(mSecondAnimation);
        }
    }

    /**
     * Receives the holder's layout position when its two-flip sequence finishes.
     */
    public interface IAnimationEndListener {
        void animationEnd(int postion);
    }

    /**
     * Called from the ticker hook on the first tick where the countdown has gone negative.
     */
    public interface ISpecialTimeOverListener {
        void timeOver();
    }
}
