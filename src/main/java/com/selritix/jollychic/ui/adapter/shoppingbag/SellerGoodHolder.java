/*
 * Fills one item row under a seller in the shopping bag. refreshHolderView casts the model to
 * SellerGoodModel, reads its ShoppingBag and the SellerRecordModel, then runs a fixed chain of
 * steps: listeners, edit-mode layouts, checkbox, gift badge and countdown, image, flash and offer
 * marks, title, SKU text, quantity, price and stock tip. The click and check listeners come in
 * through the constructor. Each row tags its views with its group position. Free-gift rows
 * register a TickerManager action under the GiftTimeOutListener's tag, which refreshes the
 * countdown each tick and, once time runs out, hides it and reports the timeout.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerGoodModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.SellerRecordModel;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.List;
import java.util.Map;

/**
 * 店铺下商品的holder
 */
public class SellerGoodHolder extends BaseShoppingBagViewHolder {
    @BindView(R.id.rl_shop_bag_good_type)
    RelativeLayout rlGoodType;
    @BindView(R.id.iv_shop_bag_good_type_icon)
    ImageView ivGoodTypeIcon;
    @BindView(R.id.tv_shop_bag_good_type_name)
    TextView tvGoodTypeName;//商品类型左上角标文字
    @BindView(R.id.tv_shopping_bag_count_down)
    TextViewTime tvFreeGiftCountDown;//倒计时
    @BindView(R.id.ivGoodsIco)
    NetworkImageView ivGoodImg;//商品图标
    @BindView(R.id.ivMark)
    ImageView ivFlashMark;//秒杀标志
    @BindView(R.id.tvSpecialOffer)
    TextView tvSpecialOffer;//限时特惠标志
    @BindView(R.id.rlGoodImg)
    LinearLayout rlGoodImg;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;//商品title
    @BindView(R.id.llSku)
    LinearLayout llSku;//SKU容器,只在非编辑模式下展示
    @BindView(R.id.tvQty)
    TextView tvQty;//商品数量
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;//商品价格
    @BindView(R.id.llSkuEdit)
    LinearLayout llSkuEdit;//SKU容器,只在编辑模式下展示
    @BindView(R.id.tvStockTip)
    TextView tvStockTip;//商品库存提示
    @BindView(R.id.cbShoppingBag)
    AppCompatCheckBox cbBag;//商品选中框
    @BindView(R.id.layoutBagEdit)
    LinearLayout layoutBagEdit;//编辑模式
    @BindView(R.id.layoutBagNormal)
    RelativeLayout layoutBagNormal;//非编辑模式
    @BindView(R.id.iv_shop_bag_decrease)
    ImageView ivDecrease;
    @BindView(R.id.iv_shop_bag_increase)
    ImageView ivIncrease;
    @BindView(R.id.tv_shop_bag_edit_qty)
    TextView tvEditQty;

    /**
     * Passed to BusinessSku.showSkuTvs for every SKU text view built in showSkuInfo.
     */
    private static final float TEXT_SIZE = 14;//SKU信息字体大小
    private static final int MARGIN_TOP = 0;//SKU的上边距

    /**
     * Resolved once in initVariable. showGoodPrice uses them for plain and promotional prices.
     */
    private int mFontColorRed;
    private int mFontColorBlack;
    private View.OnClickListener mOnClickListener;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    /**
     * May be null. startCountDown then returns without starting a countdown, and
     * doStopCountDownThing checks for null again.
     */
    private GiftTimeOutListener mGiftTimeOutListener;

    /**
     * getTag is the key for the ticker action, isFragmentDeprecated is checked on every tick to
     * drop that action, and giftTimeOut is called once the remaining time goes negative.
     */
    public interface GiftTimeOutListener{
        String getTag();
        boolean isFragmentDeprecated();
        void giftTimeOut();
    }

    public SellerGoodHolder(Context context, View rootView
            , View.OnClickListener onClickListener
            , CompoundButton.OnCheckedChangeListener checkedChangeListener
            , GiftTimeOutListener giftTimeOutListener) {

        super(context, rootView);

        // Must run before any refresh, because every @BindView field stays null until this call.
        ButterKnife.bind(this, rootView);

        this.mOnClickListener = onClickListener;
        this.mCheckedChangeListener = checkedChangeListener;
        this.mGiftTimeOutListener = giftTimeOutListener;

        initVariable(context);
    }

    private void initVariable(Context context) {
        mFontColorRed = context.getResources().getColor(R.color.red);
        mFontColorBlack = context.getResources().getColor(R.color.grey_font3);
    }

    @Override
    public void refreshHolderView(int groupPosition, BaseSellerModel baseModel) {

        // The cast throws ClassCastException for any other BaseSellerModel subtype, so only
        // SellerGoodModel items may reach this holder.
        SellerGoodModel goodModel = (SellerGoodModel) baseModel;

        ShoppingBag shoppingBag = goodModel.getShoppingBag();
        SellerRecordModel recordModel = goodModel.getSellerRecordModel();

        //监听
        setCommListener(groupPosition);
        // Uses the same limit test as setPlusAndMinusIsGrey, so a button's grey image and its
        // missing listener always agree for the same item.
        setPlusAndCutListener(groupPosition, shoppingBag);

        //编辑状态
        showIsEditStatus(recordModel);

        //设置增加的数量至极值时则灰
        setPlusAndMinusIsGrey(shoppingBag);

        //商品选中框
        showIsCheck(goodModel, recordModel);

        //判断不同的商品类型，显示不同的view
        showDifferentGoodTypeView(shoppingBag, recordModel);

        //商品图片
        initGoodsImg(shoppingBag);

        //秒杀／特价标志
        showSpecialIcon4Good(shoppingBag);

        //商品title
        showTitleName(shoppingBag);

        //SKU信息
        showSkuInfo(shoppingBag, recordModel.isEdit());

        //商品数量
        showGoodQty(shoppingBag, recordModel);

        //商品价格
        showGoodPrice(shoppingBag);

        //库存信息
        showStockInfo(shoppingBag);
    }

    /**
     * 公共监听器
     */
    private void setCommListener(int groupPosition) {
        // Stores the group position as the tag on each view that uses a shared listener, so the
        // listener can tell from the view alone which row was touched.
        cbBag.setTag(groupPosition);
        layoutBagEdit.setTag(groupPosition);
        tvEditQty.setTag(groupPosition);

        // The listener is attached before showIsCheck calls setChecked, so a change of checked
        // state during refresh also reaches this listener.
        cbBag.setOnCheckedChangeListener(mCheckedChangeListener);
        ToolView.setViewsOnClickListener(mOnClickListener, layoutBagEdit, tvEditQty);
    }

    /**
     * 设置编辑模式或非编辑模式下加减数量的监听
     */
    private void setPlusAndCutListener(int groupPosition, ShoppingBag shoppingBag) {
        //加减按钮记录位置
        ivDecrease.setTag(groupPosition);
        ivIncrease.setTag(groupPosition);

        // The upper limit depends on the item type: isEqualStockNum applies when isStock is true,
        // and isEqualMaxGoodNum applies otherwise.
        boolean isEqualMax = shoppingBag.isStock() ? shoppingBag.isEqualStockNum()
                : shoppingBag.isEqualMaxGoodNum();
        View.OnClickListener onClickListener = null;
        // A button at its limit gets a null listener, so taps on it do nothing. For example, at
        // the minimum quantity the decrease button loses its listener, while the increase button
        // keeps the shared one unless it is also at its limit.
        ivDecrease.setOnClickListener(shoppingBag.isEqualMinGoodNum() ? onClickListener : mOnClickListener);
        ivIncrease.setOnClickListener(isEqualMax ? onClickListener : mOnClickListener);
    }

    /**
     * 设置编辑模式或非编辑模式
     */
    private void showIsEditStatus(SellerRecordModel recordModel) {
        //bag左边checkbox的显示与否
        cbBag.setVisibility(recordModel.isEdit() ? View.VISIBLE : View.GONE);

        //bag编辑时显示的视图
        layoutBagEdit.setVisibility(recordModel.isEdit() ? View.VISIBLE : View.GONE);

        //bag非编辑时显示的布局
        layoutBagNormal.setVisibility(recordModel.isEdit() ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置加减变灰
     */
    private void setPlusAndMinusIsGrey(ShoppingBag shoppingBag) {
        //减减变灰
        int resourceId = shoppingBag.isEqualMinGoodNum() ? R.drawable.btn_dialog_size_color_reduce_enable
                : R.drawable.btn_dialog_size_color_reduce;
        // The drawables named with _enable are chosen exactly when the button is at its limit,
        // under the same conditions that remove its listener.
        ivDecrease.setImageResource(resourceId);

        //加加至极值时也变灰
        boolean isEqualMax = shoppingBag.isStock() ? shoppingBag.isEqualStockNum()
                : shoppingBag.isEqualMaxGoodNum();
        resourceId = isEqualMax ? R.drawable.btn_dialog_size_color_add_enable
                : R.drawable.btn_dialog_size_color_add;
        ivIncrease.setImageResource(resourceId);
    }

    /**
     * 当前商品是否选中
     */
    private void showIsCheck(SellerGoodModel goodModel, SellerRecordModel recordModel) {

        ShoppingBag shoppingBag = goodModel.getShoppingBag();
        boolean isChecked = false;

        // Every entry is converted with Integer.valueOf and compared with this item's cart id. The
        // loop does not stop at a match, so duplicate ids are harmless, and an empty list leaves
        // isChecked false.
        for (int i = 0; i < ToolList.getSize(recordModel.getCheckedCartIdsList()); i++) {
            int cartId = Integer.valueOf(recordModel.getCheckedCartIdsList().get(i));
            if (cartId == shoppingBag.getCartId()) {
                isChecked = true;
            }
        }

        // The state is set both ways, so false is written explicitly when no id matches.
        cbBag.setChecked(isChecked);
    }

    /**
     * 判断不同的商品类型，显示不同的view
     */
    private void showDifferentGoodTypeView(ShoppingBag shoppingBag, SellerRecordModel recordModel) {
        // Only normal gifts show the type badge and may start a countdown. For other goods the
        // badge is hidden and the countdown view is left untouched.
        if(shoppingBag.isNormalGift()){
            rlGoodType.setVisibility(View.VISIBLE);
            tvGoodTypeName.setText(getContext().getResources().getString(R.string.text_free_gift_title_name));
            //展示倒计时
            showCountDown(shoppingBag, recordModel);
        }else {
            rlGoodType.setVisibility(View.GONE);
        }
    }

    /**
     * 商品图片
     */
    private void initGoodsImg(ShoppingBag shoppingBag) {
        // TextUtils.isEmpty is true for both null and "", and in either case the image view is
        // left as it was.
        if (!TextUtils.isEmpty(shoppingBag.getWholeImgUrl())) {
            ToolView.setNetworkImage(ivGoodImg, shoppingBag.getWholeImgUrl());
        }
    }

    /**
     * 秒杀标志
     */
    private void showSpecialIcon4Good(ShoppingBag bag) {
        ivFlashMark.setVisibility(bag.isFlashGood() ? View.VISIBLE : View.GONE);
        setSpecialOff(bag);
    }

    /**
     * 特价标志
     */
    private void setSpecialOff(ShoppingBag shoppingBag) {

        // Out of stock is checked first, so it hides the offer label even for special-offer goods.
        if (shoppingBag.isOutOfStock()) {
            tvSpecialOffer.setVisibility(View.GONE);
        }else if (shoppingBag.isSpecialOfferGood()) {
            // Fake bold is set on the view's paint only in this branch, and nothing shown here
            // turns it off again.
            tvSpecialOffer.getPaint().setFakeBoldText(true);
            tvSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            tvSpecialOffer.setVisibility(View.GONE);
        }
    }

    /**
     * 商品title
     */
    private void showTitleName(ShoppingBag shoppingBag) {
        tvGoodsName.setText(shoppingBag.getGoodsName());
    }

    /**
     * SKU信息
     */
    private void showSkuInfo(ShoppingBag shoppingBag, boolean isEdit) {
        List<Map<String, Object>> mapList = shoppingBag.getBriefSkuList();
        // Only the container for the current mode is cleared before showSkuTvs fills it. The other
        // container is left as it is.
        if (isEdit) {
            llSkuEdit.removeAllViews();
        } else {
            llSku.removeAllViews();
        }

        BusinessSku.showSkuTvs(getContext(), mapList, isEdit? llSkuEdit : llSku
                , TEXT_SIZE, R.color.grey_font3, MARGIN_TOP);
    }

    /**
     * 商品数量
     */
    private void showGoodQty(ShoppingBag shoppingBag, SellerRecordModel recordModel) {

        if (recordModel.isEdit()) {
            tvEditQty.setText(String.valueOf(shoppingBag.getGoodsNumber()));
        } else {
            // For example, a quantity of 3 gives "3 X " in an RTL language and " X 3" otherwise.
            String qtyStr = BusinessLanguage.isLanguageNeedRTL()
                    ? shoppingBag.getGoodsNumber() + " X "
                    : " X " + shoppingBag.getGoodsNumber();
            tvQty.setText(qtyStr);
        }
    }

    /**
     * 商品价格
     */
    private void showGoodPrice(ShoppingBag shoppingBag) {
        double promotePrice = shoppingBag.getPromotePrice();
        double shopPrice = shoppingBag.getShopPrice();

        // A promotional price is shown only when both prices are positive and the shop price is
        // higher. For example, shop 20 and promote 15 give the styled text. Shop 15 and promote
        // 15, or any promote of 0, give the plain shop price in black. The negated > test also
        // sends NaN to this branch.
        if(ToolsMath.lessEquals(shopPrice, 0.0)
                || ToolsMath.lessEquals(promotePrice, 0.0)
                || !(promotePrice > 0.0)
                || !(shopPrice > promotePrice)){

            tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
            tvGoodsPrice.setTextColor(mFontColorBlack);
        }else {
            SpannableString mspPrice = BusinessLanguage.getSSPromotePrice(promotePrice, shopPrice, mFontColorRed, mFontColorBlack, 16, 14, true);
            tvGoodsPrice.setText(mspPrice);
        }
    }

    /**
     * 库存信息
     */
    private void showStockInfo(ShoppingBag shoppingBag) {
        // Only stock-limited items show a tip. For example, 3 wanted with 2 in stock gives the
        // edit tip with "2" and a red quantity. 2 wanted with 8 in stock gives the in-stock tip
        // with "8". Any stock above 10 that covers the quantity hides the tip.
        if (shoppingBag.isStock()) {
            if (shoppingBag.getGoodsNumber() > shoppingBag.getStockNum()) {
                tvStockTip.setVisibility(View.VISIBLE);
                tvStockTip.setText(String.format(getContext().getResources()
                        .getString(R.string.shopbag_in_stock_edit_tip), shoppingBag.getStockNum() + ""));
                tvQty.setTextColor(getContext().getResources().getColor(R.color.red));
            } else {
                if (shoppingBag.getStockNum() <= 10) {
                    tvStockTip.setVisibility(View.VISIBLE);
                    tvStockTip.setText(String.format(getContext().getResources()
                            .getString(R.string.shopbag_in_stock_tip), shoppingBag.getStockNum() + ""));
                } else {
                    tvStockTip.setVisibility(View.GONE);
                }
                tvQty.setTextColor(getContext().getResources().getColor(R.color.grey_font2));
            }
        } else {
            tvStockTip.setVisibility(View.GONE);
            tvQty.setTextColor(getContext().getResources().getColor(R.color.grey_font2));
        }
    }

    /**
     * 展示倒计时
     */
    private void showCountDown(ShoppingBag shoppingBag, SellerRecordModel recordModel) {
        // A countdown of zero or less hides the view and starts nothing.
        if (shoppingBag.getCountDown() > 0) {
            tvFreeGiftCountDown.setVisibility(View.VISIBLE);
            startCountDown(shoppingBag.getCountDown(), recordModel);
        } else {
            tvFreeGiftCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 开始赠品倒计时
     * @param countDown 倒计时（单位：秒数）
     * @param recordModel 记录倒计时开始时间的model
     */
    private void startCountDown(final int countDown, final SellerRecordModel recordModel) {
        // Returns when there is no listener or the recorded start time equals zero. In that case
        // the countdown view stays visible but this holder never refreshes it.
        if (mGiftTimeOutListener == null
                || ToolsMath.compareTo(recordModel.getStartCountDownTime(), 0.0F) == 0) {
            return;
        }

        // The remaining time is recomputed on every tick from the start time stored in
        // recordModel, not counted down inside this holder.
        TickerManager.addAction(mGiftTimeOutListener.getTag(), new AbsTickerHook() {
            @Override
            public void onTick() {

                // When the listener reports its fragment is deprecated, the action is removed
                // without hiding the view or calling giftTimeOut.
                if (mGiftTimeOutListener.isFragmentDeprecated()) {
                    TickerManager.removeAction(mGiftTimeOutListener.getTag());
                } else {
                    // For example, with countDown 60 and a start 15,500 ms ago, the integer
                    // division gives 15 s, so remainTime is 45 and getHourMinSecond(44) is shown.
                    // Once more than 60 s have passed, remainTime turns negative and the countdown
                    // stops.
                    long interValTime = System.currentTimeMillis() - recordModel.getStartCountDownTime();
                    long remainTime = countDown - interValTime / 1000L;
                    if (remainTime >= 0L) {
                        int[] times = ToolDate.getHourMinSecond(remainTime - 1L);
                        tvFreeGiftCountDown.refreshTime(times[0]
                                , times[1]
                                , times[2]);
                    } else {
                        doStopCountDownThing();
                    }
                }
            }
        });
    }

    private void doStopCountDownThing() {
        // The view is hidden first, then giftTimeOut runs, then the ticker action under the tag is
        // removed so no further ticks call this method.
        tvFreeGiftCountDown.setVisibility(View.GONE);
        if (mGiftTimeOutListener != null) {
            mGiftTimeOutListener.giftTimeOut();
            TickerManager.removeAction(mGiftTimeOutListener.getTag());
        }
    }
}
