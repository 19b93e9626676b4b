/*
 * Static helpers for the shopping bag that turn seller rows into plain ShoppingGoodModel lists,
 * merge changed goods with the current list, collect cart ids and map goods to promotion labels.
 * They also build group add-to-bag request parameters, apply view effects (grayscale, image
 * loading, price highlighting) and open the bag screen. No state is kept here; each method works
 * on its arguments, calling out to the UserConfig, AppsFlyerManager, GlideLoader and PriceManager
 * singletons where needed.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.AddGoodsToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class ShoppingBagHelper {

    /**
     * Stores the cart id with a trailing comma as the pending deep link, so "123" is saved as
     * "123,". The context is only null-checked and not otherwise used; a null or empty id does
     * nothing.
     */
    public static void saveCartId(Context context, String cartId) {
        if (context == null || TextUtils.isEmpty(cartId)) {
            return;
        }
        UserConfig.getInstance().setPendingDeepLink(cartId + ",");
    }

    /**
     * Only reports a view-cart event to AppsFlyer with the given goods; nothing is added to any
     * list here, and it returns early when CollectionUtil reports the list as all empty.
     */
    public static void addGoodsToBag(Context context, List<ShoppingGoodModel> addedGoods) {
        if (CollectionUtil.isAllElementEmpty(addedGoods)) {
            return;
        }

        // AppsFlyer track view cart
        AppsFlyerManager.getInstance().trackViewCart(context, addedGoods);
    }

    /**
     * 拆分购物车商品
     * @param splitInvalid true 拆分[无效商品]<p>false 拆分[有效商品]
     * @return 购物车商品
     */
    public static List<ShoppingGoodModel> splitShoppingGoods(List<BaseSellerModel> data, boolean splitInvalid) {
        // Both lists are filled in one pass even though only the one picked by splitInvalid is
        // returned.
        List<ShoppingGoodModel> validGoods = new ArrayList<>();
        List<ShoppingGoodModel> invalidGoods = new ArrayList<>();
        if (CollectionUtil.isAllElementEmpty(data)) {
            return splitInvalid ? invalidGoods : validGoods;
        }

        for (int i = 0; i < CollectionUtil.size(data); i++) {
            BaseSellerModel model = data.get(i);
            // Null rows are skipped, and rows that are neither good type nor invalid-good type are
            // left out of both lists.
            if (model == null) {
                continue;
            }

            if (model.isGoodType()) {
                // The casts rely on isGoodType and isInvalidGoodType matching the row classes; a
                // row whose getShoppingBag returns null still adds a null entry.
                validGoods.add(((SellerGoodModel) model).getShoppingBag());
            } else if (model.isInvalidGoodType()) {
                invalidGoods.add(((SellerInvalidItemModel) model).getShoppingBag());
            }
        }

        return splitInvalid ? invalidGoods : validGoods;
    }

    /**
     * The result starts with the changed goods' bags in their order, then adds the bag of each
     * SellerGoodModel in targetList whose cart id is not in newCartIds. Example: changed [A],
     * target rows B (id 1) and C (id 2), newCartIds [2] gives [A, B]. If newCartIds is empty,
     * every target bag is kept.
     */
    public static List<ShoppingGoodModel> mergeGoods(List<SellerGoodModel> changedGoods,
                                                     List<BaseSellerModel> targetList, List<String> newCartIds) {
        List<ShoppingGoodModel> targetLit = new ArrayList<>();
        for (int i = 0; i < CollectionUtil.size(changedGoods); i++) {
            // Entries of changedGoods are not null-checked, so a null element throws here.
            targetLit.add(changedGoods.get(i).getShoppingBag());
        }

        for (int i = 0; i < CollectionUtil.size(targetList); i++) {
            if (!(targetList.get(i) instanceof SellerGoodModel)) {
                continue;
            }

            SellerGoodModel model = (SellerGoodModel) targetList.get(i);
            if (model == null || model.getShoppingBag() == null) {
                continue;
            }

            String cartId = model.getShoppingBag().getCartId();
            // No de-duplication is done between changed goods and kept target goods, so the same
            // good can appear twice if its id is missing from newCartIds.
            if (CollectionUtil.isAllElementEmpty(newCartIds) || !newCartIds.contains(cartId)) {
                targetLit.add(model.getShoppingBag());
            }
        }
        return targetLit;
    }

    /**
     * Returns one id per element in the same order, null ids included; the list is always a new
     * one, never null.
     */
    @NonNull
    public static List<String> getCartIds(List<ShoppingGoodModel> goods) {
        List<String> cartIds = new ArrayList<>();
        for (int i = 0; i < CollectionUtil.size(goods); i++) {
            cartIds.add(goods.get(i).getCartId());
        }
        return cartIds;
    }

    public static void setGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 drops all color; setting the filter replaces any color filter already on
        // the view.
        matrix.setSaturation(0f);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    /**
     * True when any of eight promotion flags is set; bundle gift and pre-sale goods are not
     * counted, although getGoodTypeLabel gives them labels.
     */
    public static boolean isPromotionGood(ShoppingGoodModel shoppingGood) {
        return shoppingGood.isNormalGiftGood() || shoppingGood.isFreeOfferGood()
                || shoppingGood.isSpecialDealGood() || shoppingGood.isFlashGood()
                || shoppingGood.isGlobalRedeem() || shoppingGood.isBrandsDeals()
                || shoppingGood.isSecondKillGoods() || shoppingGood.isGroup();
    }

    /**
     * The first matching check wins, so the order sets priority: a good that is both flash and
     * free offer gets the flash sale label. Returns an empty string when no flag matches.
     */
    public static String getGoodTypeLabel(Context context, ShoppingGoodModel shoppingGood) {
        String promotionLabel = "";
        if (shoppingGood.isFlashGood()) {
            promotionLabel = context.getResources().getString(R.string.flash_sale);
        } else if (shoppingGood.isFreeOfferGood()) {
            promotionLabel = context.getResources().getString(R.string.free_offer);
        } else if (shoppingGood.isSpecialDealGood() || shoppingGood.isGlobalRedeem()) {
            promotionLabel = context.getResources().getString(R.string.special_deal);
        } else if (shoppingGood.isNormalGiftGood()) {
            promotionLabel = context.getResources().getString(R.string.free_gift);
        } else if (shoppingGood.isBundleGift()) {
            promotionLabel = context.getResources().getString(R.string.cart_item_bundle_gift);
        } else if (shoppingGood.isPreSaleGoods()) {
            promotionLabel = context.getString(R.string.goods_type_pre_order);
        } else if (shoppingGood.isBrandsDeals()) {
            promotionLabel = context.getString(R.string.goods_type_brands_deals);
        } else if (shoppingGood.isSecondKillGoods()) {
            promotionLabel = context.getString(R.string.super_deals);
        } else if (shoppingGood.isGroup()) {
            promotionLabel = context.getString(R.string.group_list_title);
        }
        return promotionLabel;
    }

    /**
     * Same priority chain as getGoodTypeLabel for order goods, with the order gift label inserted
     * after free gift and the super-deals case driven by isSecKill.
     */
    public static String getOrderGoodTypeLabel(Context context, OrderGoodsModel orderGoods) {
        String promotionLabel = "";
        if (orderGoods.isFlashGood()) {
            promotionLabel = context.getResources().getString(R.string.flash_sale);
        } else if (orderGoods.isFreeOfferGood()) {
            promotionLabel = context.getResources().getString(R.string.free_offer);
        } else if (orderGoods.isSpecialDealGood() || orderGoods.isGlobalRedeem()) {
            promotionLabel = context.getResources().getString(R.string.special_deal);
        } else if (orderGoods.isNormalGiftGood()) {
            promotionLabel = context.getResources().getString(R.string.free_gift);
        } else if (orderGoods.isOrderGift()) {
            promotionLabel = context.getResources().getString(R.string.order_gift);
        } else if (orderGoods.isBundleGift()) {
            promotionLabel = context.getResources().getString(R.string.cart_item_bundle_gift);
        } else if (orderGoods.isPreSaleGoods()) {
            promotionLabel = context.getString(R.string.goods_type_pre_order);
        } else if (orderGoods.isBrandsDeals()) {
            promotionLabel = context.getString(R.string.goods_type_brands_deals);
        } else if (orderGoods.isSecKill()) {
            promotionLabel = context.getString(R.string.super_deals);
        } else if (orderGoods.isGroup()) {
            promotionLabel = context.getString(R.string.group_list_title);
        }
        return promotionLabel;
    }

    /**
     * Maps the codes 1, 8, 9 and 5 to their labels; every other code gives an empty string.
     */
    public static String getGoodTypeLabelByCode(Context context, int goodType) {
        String goodTypeLabel = "";
        switch (goodType) {
            case 1:
                goodTypeLabel = context.getResources().getString(R.string.free_gift);
                break;
            case 8:
                goodTypeLabel = context.getResources().getString(R.string.special_deal);
                break;
            case 9:
                goodTypeLabel = context.getResources().getString(R.string.free_offer);
                break;
            case 5:
                goodTypeLabel = context.getResources().getString(R.string.flash_sale);
                break;
        }
        return goodTypeLabel;
    }

    /**
     * The goods are converted by toAddGoodsParams, while action and groupNo are passed through
     * unchanged, groupNo as the promote sn.
     */
    public static GroupAddToBagParamModel buildGroupAddToBagParam(List<ShoppingGoodModel> goods, int action, String groupNo) {
        GroupAddToBagParamModel addToBagParam = new GroupAddToBagParamModel();
        addToBagParam.setGoodsCartList(toAddGoodsParams(goods));
        addToBagParam.setAction(action);
        addToBagParam.setPromoteSn(groupNo);
        return addToBagParam;
    }

    /**
     * Null goods are skipped; each remaining good copies only its sku id, goods id, quantity and
     * size type into the request entry.
     */
    private static List<AddGoodsToBagParamModel> toAddGoodsParams(List<ShoppingGoodModel> shoppingGoods) {
        List<AddGoodsToBagParamModel> addGoodsParams = new ArrayList<>();
        for (int i = 0; i < CollectionUtil.size(shoppingGoods); i++) {
            ShoppingGoodModel goods = shoppingGoods.get(i);
            if (goods == null) {
                continue;
            }
            AddGoodsToBagParamModel addGoodsParam = new AddGoodsToBagParamModel();
            addGoodsParam.setSkuId(goods.getSkuId());
            addGoodsParam.setGoodsId(goods.getGoodsId());
            addGoodsParam.setGoodsNumber(goods.getGoodsNumber());
            addGoodsParam.setSizeType(goods.getSizeType());

            addGoodsParams.add(addGoodsParam);
        }
        return addGoodsParams;
    }

    /**
     * A narrower check than isPromotionGood: only normal gift, free offer, special deal and
     * seckill goods count.
     */
    public static boolean isSpecialOfferGood(ShoppingGoodModel bagGood) {
        return bagGood.isNormalGiftGood()
                || bagGood.isFreeOfferGood()
                || bagGood.isSpecialDealGood()
                || bagGood.isSecondKillGoods();
    }

    public static void loadGoodsImage(Fragment context, ImageView ivImage, String goodsUrl) {
        if (ivImage == null || context == null) {
            return;
        }

        // A null or empty url is passed as "" so the loader always gets a string and shows the
        // placeholder built from the fragment's context.
        goodsUrl = TextUtils.isEmpty(goodsUrl) ? "" : goodsUrl;
        GlideLoader.getInstance().load(goodsUrl).with(context)
                .placeholder(PlaceHolderFactory.create(context.getContext()))
                .into(ivImage);

    }

    /**
     * Formats the price with its symbol through PriceManager, finds its first occurrence in the
     * label's current text and colors only that range. The label must already show the price in
     * that same format, otherwise it is left unchanged. Example: if the formatted price is "$5.00"
     * and the label reads "Add $5.00 more", index 4 gives the range 4 to 9.
     */
    public static void highlightPriceText(Context context, String symbol, double price, TextView label, int highlightColor) {
        String priceText = PriceManager.getInstance().getShowPriceWithSymbol(symbol, price);
        String labelText = label.getText().toString();
        if (StringUtils.isNotEmpty(labelText)) {
            int priceIndex = labelText.indexOf(priceText);
            if (priceIndex >= 0) {
                label.setText(new SpannableStringTool(labelText).setColor(ContextCompat.getColor(context, highlightColor),
                        priceIndex, priceIndex + priceText.length()));
            }
        }
    }

    public static void openShoppingBag(INavigator navigator) {
        // Opens the bag container screen with default view params, so no cart row is positioned.
        navigator.go("/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer", new CartViewParams());
    }

    public static void openShoppingBagAt(INavigator navigator, String cartId) {
        CartViewParams params = new CartViewParams();
        // The cart id travels as the positioned cart id in the params given to the bag container
        // screen.
        params.setPositionedCartId(cartId);
        navigator.go("/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer", params);
    }
}
