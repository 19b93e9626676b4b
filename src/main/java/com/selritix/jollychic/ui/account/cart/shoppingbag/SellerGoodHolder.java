/*
 * Fills one shopping-bag row for a seller's good into one of three layouts: a normal item with
 * quantity controls, an "active" item for special-free or global-redemption goods, or a bundle
 * gift. bindData runs a fixed sequence of bind steps, and each step checks the same flags on
 * ShoppingGoodModel in the same order to decide which layout's views it touches. The holder shares
 * one click listener across its controls and tags those controls with the adapter position.
 * Countdowns run through CountdownManager under a tag unique to this holder, and that tag is also
 * recorded in the SellerRecordModel. The quantity-increase limit combines the model's max-number
 * flag with a lazily created ShoppingBagHelper2.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.AdapterShoppingBag;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.BaseShoppingBagViewHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：卖家 商品(正常商品和加购赠品商品)
 */

public class SellerGoodHolder extends BaseShoppingBagViewHolder{

    /**
     * Callbacks from the holder to its host: giftTimeOut is called when a countdown finishes, and
     * isFragmentDeprecated decides whether the countdown task is still active.
     */
    public interface GiftTimeOutListener{
        void giftTimeOut();
        boolean isFragmentDeprecated();
        String getTag();
    }

    /**
     * One listener for the checkbox, SKU texts and quantity controls; the listener can tell rows
     * apart from the position tag set on those views.
     */
    private View.OnClickListener clickListener;
    private GiftTimeOutListener timeOutListener;
    /**
     * Countdown task created by this holder; while CountdownManager still holds it, rebinding
     * updates this task instead of creating a new one.
     */
    private CountdownItem countDownTask;
    /**
     * Key for this holder's countdown in CountdownManager and in the record model's tag list; it
     * is built once per holder, so a recycled holder keeps the same key for its new row.
     */
    private String countDownTag;
    //此处缓存价格格式化文本
    private String cutPriceTipFormat;

    //缓存商品库存限制器
    private ShoppingBagHelper2 stockLimiter;


    //common
    @BindView(R.id.v_minus)
    View vMinus;
    @BindView(R.id.iv_shop_bag_decrease)
    ImageView ivDecrease;
    @BindView(R.id.v_add)
    View vAdd;
    @BindView(R.id.iv_shop_bag_increase)
    ImageView ivIncrease;
    @BindView(R.id.tv_shop_bag_qty)
    TextView tvQty;
    @BindView(R.id.cb_shopping_bag)
    AppCompatCheckBox cbBag;


    //普通商品
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_goods_price)
    AppCompatTextView tvGoodsPrice;
    @BindView(R.id.tv_cart_cut_price)
    TextView tvCutPrice;
    @BindView(R.id.tvStockTip)
    TextView tvStockTip;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;
    @BindView(R.id.iv_shopping_bag_goods)
    ImageView ivGoodImg;
    @BindView(R.id.tv_cart_good_count_down)
    TextViewTime tvCountDown;
    @BindView(R.id.rl_normal_cart_goods_item)
    RelativeLayout rlGoodsItem;
    @BindView(R.id.fl_shopping_bag_tag)
    FlexboxLayout flTag;
    @BindView(R.id.fl_shopping_bag_goods_fast_delivery)
    FrameLayout flFastDelivery;

    //活动商品
    @BindView(R.id.tv_active_sku)
    TextView tvActiveSku;
    @BindView(R.id.tv_active_good_price)
    AppCompatTextView tvActiveGoodsPrice;
    @BindView(R.id.tv_active_good_ame)
    TextView tvActiveGoodsName;
    @BindView(R.id.tv_active_goods_number)
    TextView tvActiveGoodsNumber;
    @BindView(R.id.tv_active_good_type)
    TextView tvActiveGoodType;
    @BindView(R.id.iv_cart_active_good)
    ImageView ivActiveGoodImg;
    @BindView(R.id.tv_active_stock_tip)
    TextView tvActiveStockTip;
    @BindView(R.id.tv_active_cart_cut_price)
    TextView tvActiveCutPrice;
    @BindView(R.id.tv_cart_active_good_count_down)
    TextViewTime tvActiveCountDown;
    @BindView(R.id.rl_cart_active_goods_item)
    RelativeLayout rlActiveItem;
    @BindView(R.id.fl_active_good_fast_delivery)
    FrameLayout flActiveFastDelivery;

    //捆绑赠品
    @BindView(R.id.iv_item_cart_bundle_gift)
    ImageView ivBindGift;
    @BindView(R.id.tv_sku_item_cart_bundle_gift)
    TextView tvBindGiftSku;
    @BindView(R.id.tv_name_item_cart_bundle_gift)
    TextView tvBindGiftName;
    @BindView(R.id.tv_number_item_cart_bundle_gift)
    TextView tvBindGiftNumber;
    @BindView(R.id.fl_goods_bundle_gift_fast_delivery)
    FrameLayout flBundleGiftFastDelivery;
    @BindView(R.id.frame_count_down)
    FrameLayout flCountDown;
    @BindView(R.id.ll_bind_gift)
    LinearLayout llBindGift;


    /**
     * Views are bound by ButterKnife before any bind step runs, and the countdown tag is created
     * once here rather than on each bind.
     */
    public SellerGoodHolder(Context context, View itemView, View.OnClickListener clickListener, GiftTimeOutListener timeOutListener,
                            String cutPriceTipFormat, List<BaseSellerModel> modelList) {

        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        this.timeOutListener = timeOutListener;
        this.cutPriceTipFormat = cutPriceTipFormat;

        initCountDownTag();
    }


    private void initCountDownTag() {
        // Example: "AdapterShoppingBag-" followed by a fresh UUID, so two holders never share a
        // countdown slot.
        countDownTag = AdapterShoppingBag.class.getSimpleName() + "-" + AppUtils.generateUuid();
    }

    @Override
    public void bindData(int position, BaseSellerModel sellerModel) {

        // Any other model type is ignored, and the views keep whatever the previous bind left in
        // them.
        if (!(sellerModel instanceof SellerGoodModel)) {return;}

        SellerGoodModel goodsModel = (SellerGoodModel) sellerModel;
        ShoppingGoodModel goods = goodsModel.getShoppingBag();

        SellerRecordModel recordModel = getRecordModel();

        bindSkuViews(position);

        bindQtyViews(position, goods);

        bindItemVisibility(goodsModel);

        bindCheckBox(recordModel, goodsModel);

        bindQtyBackground(goods);

        // Must run after bindCheckBox: in edit mode it overwrites the checkbox with membership in
        // the checked cart id list, which unchecks the box when the list is empty.
        syncCheckedState(goodsModel, recordModel);

        bindCountDownView(goods, recordModel);

        bindImage(goods);

        bindGoodType(goods);

        bindGoodName(goods);

        bindSku(goods);

        bindNumber(goods);

        bindPrice(goods);

        bindCutPrice(goods);

        bindStockTip(goods);

        bindTags(goods);

    }

    /**
     * Stores the position on the checkbox and SKU texts so the shared click listener can find the
     * row.
     */
    private void bindSkuViews(int position) {
        ToolViewExt.setViewsTag(position, cbBag, tvSku, tvActiveSku);
        ViewUtils.bindClickListener(clickListener, tvSku, tvActiveSku, cbBag);
    }

    private void bindQtyViews(int position, ShoppingGoodModel goods) {
        ToolViewExt.setViewsTag(position, vMinus, ivDecrease, vAdd, ivIncrease, tvQty);
        // At the minimum quantity the listener is removed, so taps do nothing; bindQtyBackground
        // shows the disabled drawable under the same condition.
        vMinus.setOnClickListener(goods.isEqualMinGoodNum() ? null : clickListener);
        ivDecrease.setOnClickListener(goods.isEqualMinGoodNum() ? null : clickListener);
        vAdd.setOnClickListener(isAddDisabled(goods) ? null : clickListener);
        ivIncrease.setOnClickListener(isAddDisabled(goods) ? null : clickListener);
        // Quantity text is not tappable for special-offer goods; bindSpecialStyle also gives it a
        // faded colour for them.
        tvQty.setOnClickListener(!ShoppingBagHelper.isSpecialOfferGood(goods) ? clickListener : null);
    }

    /**
     * Increase is blocked at the model's max number or once isReachStockLimit is true, whichever
     * comes first.
     */
    private boolean isAddDisabled(ShoppingGoodModel goods) {
        return goods.isEqualMaxGoodNum() || isReachStockLimit(goods);
    }

    /**
     * The three layouts are exclusive; the special-free check comes first, so a good that also
     * reports bundle gift still gets the active layout.
     */
    private void bindItemVisibility(SellerGoodModel goodsModel) {
        if (goodsModel.getShoppingBag().isSpecialFreeOrGlobalRedem()) {
            ViewUtils.hide(rlGoodsItem, llBindGift);
            ViewUtils.show(rlActiveItem);
        } else if (goodsModel.getShoppingBag().isBundleGift()) {
            ViewUtils.hide(rlGoodsItem, rlActiveItem);
            ViewUtils.show(llBindGift);
        } else {
            ViewUtils.hide(rlActiveItem, llBindGift);
            ViewUtils.show(rlGoodsItem);
            bindSpecialStyle(goodsModel);
        }
    }

    private void bindSpecialStyle(SellerGoodModel goodsModel) {
        if (ShoppingBagHelper.isSpecialOfferGood(goodsModel.getShoppingBag())) {
            tvQty.setTextColor(ContextCompat.getColor(getContext(), R.color.c_1A000000));
        } else {
            tvQty.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
        }
    }

    /**
     * Gift and active rows return before touching the checkbox, so it keeps the state from an
     * earlier bind.
     */
    private void bindCheckBox(SellerRecordModel recordModel, SellerGoodModel goodsModel) {
        if (goodsModel.getShoppingBag().isSpecialFreeOrGlobalRedem() || goodsModel.getShoppingBag().isBundleGift()) {
            return;
        }
        if (isSpecialGood(goodsModel)) {
            ViewUtils.setVisibility(View.INVISIBLE, cbBag);
            return;
        }
        cbBag.setClickable(true);
        // While editing, goods with a non-zero type use isSelect4Edit; outside edit mode, or for
        // type 0, the normal isSelected flag decides.
        if (recordModel.isEdit() && goodsModel.getShoppingBag().getGoodsType() != 0) {
            if (recordModel.isEdit()) {
                cbBag.setChecked(goodsModel.isSelect4Edit());
            }
        } else {
            cbBag.setChecked(goodsModel.isSelected());
        }
        //编辑模式下cbBag须与checkedCartIds中保存的状态同步
        if (recordModel.isEdit() && CollectionUtil.isNotEmpty(recordModel.getCheckedCartIdsList())) {
            // A non-empty saved id list takes priority over the model flags for the checked state.
            cbBag.setChecked(recordModel.getCheckedCartIdsList().contains(goodsModel.getShoppingBag().getCartId()));
        }
    }

    private boolean isSpecialGood(SellerGoodModel goodsModel) {
        return goodsModel.getShoppingBag() != null && goodsModel.getShoppingBag().isSpecialFreeOrGlobalRedem();
    }

    /**
     * Chooses enabled or disabled drawables with the same conditions that attach or remove the
     * click listeners in bindQtyViews.
     */
    private void bindQtyBackground(ShoppingGoodModel goods) {
        ivDecrease.setBackgroundResource(goods.isEqualMinGoodNum() ?
                R.drawable.btn_cart_num_minus_disable : R.drawable.btn_cart_num_minus);
        ivIncrease.setBackgroundResource(isAddDisabled(goods) ?
                R.drawable.btn_cart_num_add_disable : R.drawable.btn_cart_num_add);
    }

    //编辑模式下cbBag须与checkedCartIds中保存的状态同步
    private void syncCheckedState(SellerGoodModel goodsModel, SellerRecordModel recordModel) {
        if (!recordModel.isEdit()) {return;}
        ShoppingGoodModel goods = goodsModel.getShoppingBag();
        boolean isChecked = false;
        // The loop does not stop at a match; the result is true if any saved id equals this cart
        // id, and TextUtils.equals also treats two nulls as equal.
        for (int i = 0; i < CollectionUtil.size(recordModel.getCheckedCartIdsList()) ; i++) {
            String cartId = recordModel.getCheckedCartIdsList().get(i);
            if (TextUtils.equals(cartId, goods.getCartId())) {
                isChecked = true;
            }
        }
        cbBag.setChecked(isChecked);
    }

    private void bindCountDownView(ShoppingGoodModel goods, SellerRecordModel recordModel) {
        bindCountDown(goods, recordModel);
    }

    /**
     * Loads the image into the view of whichever layout bindItemVisibility showed.
     */
    private void bindImage(ShoppingGoodModel goods) {
        if (goods.isSpecialFreeOrGlobalRedem()) {
            ShoppingBagHelper.loadGoodsImage(getFragment(), ivActiveGoodImg, goods.getWholeImgLink());
        } else if (goods.isBundleGift()) {
            ShoppingBagHelper.loadGoodsImage(getFragment(), ivBindGift, goods.getWholeImgLink());
        } else {
            ShoppingBagHelper.loadGoodsImage(getFragment(), ivGoodImg, goods.getWholeImgLink());
        }
    }

    /**
     * The type label is visible only for promotion goods; bundle gifts only recolour the active
     * label.
     */
    private void bindGoodType(ShoppingGoodModel goods) {
        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActiveGoodType.setVisibility(ShoppingBagHelper.isPromotionGood(goods) ? View.VISIBLE : View.GONE);
            tvActiveGoodType.setText(ShoppingBagHelper.getGoodTypeLabel(getContext(), goods));
            tvActiveGoodType.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
        } else if (goods.isBundleGift()) {
            tvActiveGoodType.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
        } else {
            tvGoodType.setVisibility(ShoppingBagHelper.isPromotionGood(goods) ? View.VISIBLE : View.GONE);
            tvGoodType.setText(ShoppingBagHelper.getGoodTypeLabel(getContext(), goods));
        }
    }

    private void bindGoodName(ShoppingGoodModel goods) {
        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActiveGoodsName.setText(goods.getGoodsName());
        } else if (goods.isBundleGift()) {
            tvBindGiftName.setText(goods.getGoodsName());
        } else {
            tvGoodsName.setText(goods.getGoodsName());
        }
    }

    private void bindSku(ShoppingGoodModel goods) {

        List<Map<String, Object>> skuList = goods.getBriefSkuList();
        if (goods.isSpecialFreeOrGlobalRedem()) {
            SkuViewUtils.setSemicolonJoinedText(skuList, tvActiveSku);
        } else if (goods.isBundleGift()) {
            SkuViewUtils.setSemicolonJoinedText(skuList, tvBindGiftSku);
        } else {
            SkuViewUtils.setSemicolonJoinedText(skuList, tvSku);
        }
    }

    private void bindFastDelivery(ShoppingGoodModel goods) {
        if (goods.isSpecialFreeOrGlobalRedem()) {
            bindFastDeliveryIcon(goods,flActiveFastDelivery);
        } else if(!goods.isBundleGift()){
            bindFastDeliveryIcon(goods,flFastDelivery);
        } else{
            bindFastDeliveryIcon(goods,flBundleGiftFastDelivery);
        }
    }

    /**
     * Old children are removed first because the holder is recycled; without this, icons would
     * build up across binds.
     */
    private void bindFastDeliveryIcon(ShoppingGoodModel goods, FrameLayout flIcon) {
        flIcon.removeAllViews();
        // The container is hidden when the icon link is empty; otherwise it gets a new ImageView
        // 14dp high with wrap-content width.
        if (!StringUtils.isNotEmpty(goods.getFbjIcon())) {
            ViewUtils.hide(flIcon);
        } else {
            ImageView iv = new ImageView(getContext());
            flIcon.addView(iv, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 14));
            Glide.with(getFragment())
                    .load(goods.getFbjIcon()).into(iv);
            ViewUtils.show(flIcon);
        }
    }

    /**
     * Gift layouts show a count label, for example "x3", or "3x" for right-to-left languages;
     * normal goods show only the digits in the quantity box.
     */
    private void bindNumber(ShoppingGoodModel goods) {
        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActiveGoodsNumber.setText(LanguageManager.getInstance().isLanguageNeedRTL() ?
                    goods.getGoodsNumber() + "x" : "x" + goods.getGoodsNumber());
        } else if (goods.isBundleGift()) {
            tvBindGiftNumber.setText(LanguageManager.getInstance().isLanguageNeedRTL() ?
                    goods.getGoodsNumber() + "x" : "x" + goods.getGoodsNumber());
        } else {
            tvQty.setText(String.valueOf(goods.getGoodsNumber()));
        }
    }

    /**
     * Bundle gifts get no price text or colour change; in the active layout, free-offer goods hide
     * the price entirely.
     */
    private void bindPrice(ShoppingGoodModel goods) {
        double promotePrice = goods.getPromotePrice();
        setPriceText(goods, tvActiveGoodsPrice, tvGoodsPrice, promotePrice);
        if (!goods.isBundleGift()) {
            if (goods.isSpecialFreeOrGlobalRedem()) {
                tvActiveGoodsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.m_base_global_theme));
                ViewUtils.setVisibility(goods.isFreeOfferGood() ? View.GONE : View.VISIBLE, tvActiveGoodsPrice);
            } else {
                tvGoodsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.m_base_global_theme));
            }
        }
    }

    /**
     * Writes the promote price with its currency symbol into the price view of the current layout.
     */
    private void setPriceText(ShoppingGoodModel goods,AppCompatTextView tvActivePrice,AppCompatTextView tvPrice, double promotePrice) {
        if (goods.isBundleGift()) {
            return;
        }
        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActivePrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(goods.getCurrency(), promotePrice));
        } else {
            tvPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(goods.getCurrency(), promotePrice));
        }
    }

    private void bindCutPrice(ShoppingGoodModel goods) {
        // Rounds to two decimals before the compare and subtract, for example a promote price of
        // 19.996 becomes 20.0.
        double priceDouble = DoubleUtil.round(goods.getPromotePrice(), 2);
        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActiveCutPrice.setVisibility(View.GONE);
        } else if (goods.isBundleGift()) {
            return;
        } else {
            // Shown only when the add price is positive and above the rounded price; for an add
            // price of 25.0 and a price of 20.0 it shows the tip with a cut of 5.0.
            tvCutPrice.setVisibility(DoubleUtil.isGreaterThan(goods.getAddPrice(), 0) &&
                    DoubleUtil.isGreaterThan(goods.getAddPrice(), priceDouble) ?
                    View.VISIBLE : View.GONE);
            String cutPrice = PriceManager.getInstance().getShowPriceWithSymbol(goods.getCurrency(),
                    DoubleUtil.sub(goods.getAddPrice(), priceDouble));
            // The format is cached in the field, falling back to the cart_cut_price_tip string
            // when empty, so later binds skip the lookup.
            cutPriceTipFormat = StringUtils.isEmpty(cutPriceTipFormat)
                    ? getContext().getString(R.string.cart_cut_price_tip) : cutPriceTipFormat;
            // If formatting throws, the previous tip text stays in place.
            try {
                tvCutPrice.setText(String.format(cutPriceTipFormat, cutPrice));
            } catch (Exception e) {
                //missing cut price
            }
            return;
        }
    }

    private void bindStockTip(ShoppingGoodModel goods) {

        // The tip is built for every layout, but only the normal layout displays it.
        String stockTip = buildStockTip(goods);

        if (goods.isSpecialFreeOrGlobalRedem()) {
            tvActiveStockTip.setVisibility(View.GONE);
            // Count text turns red only when stock is tracked and the quantity is above stock, for
            // example 5 items against 3 in stock.
            tvActiveGoodsNumber.setTextColor(goods.isStock() && goods.getGoodsNumber() > goods.getStockNum() ?
                    ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.grey_font2));
        } else if(goods.isBundleGift()) {
            return;
        } else {
            tvStockTip.setVisibility(goods.isStock() && !TextUtils.isEmpty(stockTip) ?
                    View.VISIBLE : View.GONE);
            // Seckill goods never show the tip, even though its text is still set below.
            if (goods.isSecondKillGoods()) {
                tvStockTip.setVisibility(View.GONE);
            }
            tvStockTip.setText(stockTip);
            // Same red rule as the active layout, applied to the quantity box.
            tvQty.setTextColor(goods.isStock() && goods.getGoodsNumber() > goods.getStockNum() ?
                    ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.grey_font2));
        }
    }

    /**
     * Example: 5 wanted against 3 in stock gives the edit tip with "3"; 2 wanted against 8 in
     * stock gives the low-stock tip with "8"; 2 wanted against 20 in stock gives an empty string,
     * which hides the tip.
     */
    private String buildStockTip(ShoppingGoodModel goods){

        String stockTip = "";

        if (goods.getGoodsNumber() > goods.getStockNum()) {
            stockTip = String.format(getContext()
                    .getString(R.string.shopbag_in_stock_edit_tip), "" + goods.getStockNum());
        } else if (goods.getStockNum() <= 10) {
            stockTip = String.format(getContext()
                    .getString(R.string.shopbag_in_stock_tip), "" + goods.getStockNum());
        }
        return stockTip;
    }

    //商品数量是否已达到可购买的上限
    private boolean isReachStockLimit(ShoppingGoodModel model){

        // True once the count meets the limiter's maximum, for example 4 in the bag with a maximum
        // of 4, which disables increase.
        return DoubleUtil.isGreaterOrEqual(
                model.getGoodsNumber(),
                getStockLimiter().getMaxBuyCount(model)
        );
    }

    /**
     * 显示和启动倒计时
     */
    private void bindCountDown(ShoppingGoodModel goods, SellerRecordModel recordModel) {
        // Both the frame and the text are shown only when the good asks for a countdown and has
        // time left above zero.
        if (goods.isNeedShowCountDown() && goods.getCountDown() > 0) {
            ViewUtils.show(flCountDown);
            tvCountDown.setVisibility(View.VISIBLE);
            startCountDown(goods, recordModel);
        } else {
            ViewUtils.hide(flCountDown);
            tvCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountDown(ShoppingGoodModel goods, SellerRecordModel recordModel) {

        long countDown = goods.getCountDown();
        // With no listener or a zero start time, the countdown views stay visible but no task is
        // created or updated.
        if (timeOutListener == null || Float.compare(recordModel.getStartCountDownTime(), 0) == 0) {return;}

        //记住当前正在执行的倒计时的tag
        if (!hasCountDownTag(recordModel)) {
            recordModel.getCountDownTagList().add(countDownTag);
        }

        //如果countDownTask还存在, 并且已经在 CountdownManager 中存在, 那么只改变它的最新时间
        if (countDownTask != null && CountdownManager.getInstance().contains(countDownTag)) {
            // The existing task gets the new duration and start time, so the holder never
            // registers two tasks.
            countDownTask.setDuration(countDown);
            countDownTask.setStartTime(recordModel.getStartCountDownTime() / 1000);
            return;
        }

        // Clears any entry left under this tag before registering the new task in its place.
        CountdownManager.getInstance().remove(countDownTag);

        //创建一个倒计时task,并交给CountdownManager管理
        countDownTask = new CountdownItem(countDown, recordModel.getStartCountDownTime()) {

            // The time view is read from the holder on each call, so ticks go to whatever row the
            // holder currently shows.
            @Override
            public ICountdownTimeView getTimeView() {
                return getCountDownView();
            }

            public TextViewTime getCountDownView() {return tvCountDown;}

            @Override
            public boolean isActive() {
                // The task counts as active only while the host reports its fragment as not
                // deprecated.
                return !timeOutListener.isFragmentDeprecated();
            }

            @Override
            public void onFinish() {
                onCountDownFinished();
            }
        };
        CountdownManager.getInstance().register(countDownTag, countDownTask);
    }

    private boolean hasCountDownTag(SellerRecordModel recordModel) {
        for(int i = 0; recordModel != null && i < CollectionUtil.size(recordModel.getCountDownTagList()); i++) {
            String tempTag = recordModel.getCountDownTagList().get(i);
            if(!TextUtils.isEmpty(countDownTag) && countDownTag.equals(tempTag)){
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the timer, then lets the host react, for example by refreshing the bag.
     */
    private void onCountDownFinished() {
        tvCountDown.setVisibility(View.GONE);
        if (timeOutListener != null) {
            timeOutListener.giftTimeOut();
        }
    }

    /**
     * Created on first use and then kept for the life of the holder.
     */
    private ShoppingBagHelper2 getStockLimiter(){
        if (stockLimiter == null) {
            stockLimiter = new ShoppingBagHelper2();
        }
        return stockLimiter;
    }


    private void bindTags(ShoppingGoodModel goods) {
        // Cleared on every bind because the holder is recycled; gift and active rows end with no
        // flex tags.
        flTag.removeAllViews();
        if (goods.isSpecialFreeOrGlobalRedem() || goods.isBundleGift()) {
        } else {
            // Delivery tag first, then the price type tag; either can be null and is skipped when
            // added.
            ArrayList<View> viewList = new ArrayList<>(3);
            viewList.add(createDeliveryTag(goods.getGoodsDeliveryMsg()));
            viewList.add(createPriceTypeTag(goods));

            addTagViews(flTag, viewList);
        }

        //first handle all other tags, then handle fast delivery bottom tag
        bindFastDelivery(goods);

        // A 12dp bottom margin is added only when the row has neither a fast-delivery icon nor a
        // flex tag; otherwise the margin is zero.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flTag.getLayoutParams();
        boolean hasFbjIcon = StringUtils.isNotEmpty(goods.getFbjIcon());
        boolean hasFlexTag = flTag.getChildCount() > 0;

        if (!hasFbjIcon && !hasFlexTag) {
            params.bottomMargin = DensityUtil.dp2px(getContext(), 12.0f);
        } else {
            params.bottomMargin = 0;
        }

        flTag.setLayoutParams(params);
    }

    private void addTagViews(FlexboxLayout flexboxLayout,@NonNull List<View> viewList) {
        // ofNullable tolerates a null list, and withoutNulls drops tags that were not created,
        // keeping the others in order.
        com.annimon.stream.Stream.ofNullable(viewList).withoutNulls().forEach(flexboxLayout::addView);
    }

    @Nullable
    private View createDeliveryTag(String message) {
        // An empty delivery message gives no tag.
        if(TextUtils.isEmpty(message)) {return null;}
        return createTextTag(message, R.color.white, R.color.m_base_global_theme);
    }

    @Nullable
    private View createPriceTypeTag(ShoppingGoodModel shoppingBag) {

        // Only price types 2, 3 and 7 produce a tag; any other value returns null, which
        // addTagViews skips.
        switch (shoppingBag.getPriceType()){
            case 2:
                return createTextTag(getContext().getString(R.string.new_user_offer), R.color.c_ff3bb97b, R.color.c_333bb97b);
            case 3:
                return createTextTag(getContext().getString(R.string.privi_offer), R.color.black, R.color.c_ffc41a);
            case 7:
                return createExclusiveTag();
        }
        return null;
    }

    private TextView createTagView(int width, int height) {
        TextView textView = new TextView(getContext());
        // Size 10 is in sp, the default unit of setTextSize.
        textView.setTextSize(10);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        //必须设置宽高, 因为设置了padding, 如果无宽高, 添加到父布局的时候, 就会显示不全
        textView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return textView;
    }

    /**
     * Uses wrap-content for both sides and the red rectangle drawable with italic white text.
     */
    private View createExclusiveTag() {
        TextView textView = createTagView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_red_good_type));
        textView.setText(getContext().getString(R.string.shopping_bag_exclusive_price));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView.setTypeface(null, Typeface.ITALIC);
        return textView;
    }

    /**
     * Callers pass colour resources as bgDrawable, and getDrawable turns them into solid colour
     * backgrounds; the tag is 16dp high.
     */
    private View createTextTag(String title, int textColor, int bgDrawable) {
        TextView textView = createTagView(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 16));
        // Applied as 6dp left and right padding, with no vertical padding.
        int botPadding = DensityUtil.dp2px(getContext(), 6);
        textView.setPadding(botPadding, 0, botPadding, 0);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        textView.setBackground(ContextCompat.getDrawable(getContext(), bgDrawable));
        return textView;
    }

}
