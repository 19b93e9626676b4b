package com.selritix.jollychic.ui.account.cart.shoppingbag;

import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.AdapterShoppingBag;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.CollectionUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.cart.discount.model.CartDiscountViewParams;
import com.selritix.jollychic.ui.account.cart.entity.CartCouponEntranceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.TitleSelectRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditGoodRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The bag page's rules on its lists: which goods are selected (the cart ids left out of the
 * order), which seller areas (groups) are ticked in edit mode, the request params the bag sends,
 * and the quantity limits.
 */
public class ShoppingBagHelper2 {

    /**
     * The type of goods bound to another item (e.g. a gift): they follow their main item and are
     * never selected on their own.
     */
    private static final int TYPE_BOUND_GOODS = 16;
    private static final int MAX_GOODS_NUM = 999;

    // ---- params ------------------------------------------------------------------------------

    /**
     * The goods in the order for the analytics event: sku ids, prices and quantities, each
     * joined by commas ("sku", "prc", "qty").
     */
    @NonNull
    public Map<String, String> buildPopParams(@Nullable CartContainerModel model) {
        List<String> skus = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> quantities = new ArrayList<>();
        if (model != null && model.getAllCartInfo() != null) {
            for (BaseSellerModel item : model.getAllCartInfo()) {
                ShoppingGoodModel good = goodOf(item);
                if (good != null && item instanceof SellerGoodModel && ((SellerGoodModel) item).isSelected()) {
                    skus.add(String.valueOf(good.getSkuId()));
                    prices.add(String.valueOf(good.getShopPrice()));
                    quantities.add(String.valueOf(good.getGoodsNumber()));
                }
            }
        }
        Map<String, String> map = new HashMap<>(3);
        map.put("sku", TextUtils.join(",", skus));
        map.put("prc", TextUtils.join(",", prices));
        map.put("qty", TextUtils.join(",", quantities));
        return map;
    }

    @NonNull
    public DeleteGoodsParamModel buildDeleteParams(@Nullable String cartId, @Nullable List<String> cartIds) {
        DeleteGoodsParamModel params = new DeleteGoodsParamModel();
        params.setCartId(cartId == null ? "" : cartId);
        params.setCartIds(cartIds == null ? "" : TextUtils.join(",", cartIds));
        return params;
    }

    @NonNull
    public MoveToWishParamModel buildMoveToWishParams(@Nullable String cartId, @Nullable List<String> cartIds) {
        MoveToWishParamModel params = new MoveToWishParamModel();
        params.setCartId(cartId == null ? "" : cartId);
        params.setCartIds(cartIds == null ? "" : TextUtils.join(",", cartIds));
        return params;
    }

    /**
     * The request that sets the quantity of a bag line to goodNum.
     */
    @NonNull
    public AddOrEditCartRequestParams buildAddOrEditParams(int goodNum, @NonNull ShoppingGoodModel good) {
        AddOrEditCartRequestParams params = new AddOrEditCartRequestParams(good.getSkuId(), goodNum, good.getGoodsId(), "");
        params.setCartId(good.getCartId());
        params.setSkuValue(good.getSkuValue());
        return params;
    }

    /**
     * What the coupon dialog of the bag shows: the coupons, their notice, the selection it applies to.
     */
    @NonNull
    public CartDiscountViewParams buildDiscountParams(@Nullable CartContainerModel model, @Nullable List<String> unSelectCartIds,
                                                      @Nullable ViewTraceModel viewTraceModel) {
        CartDiscountViewParams params = new CartDiscountViewParams();
        if (model != null) {
            params.setBonusList(model.getBonusList());
            params.setInvalidBonusList(model.getInvalidBonusList());
            params.setCouponIds(model.getCouponIds());
            params.setBonusNotice(model.getBonusNotice());
            params.setAvailable(CollectionUtil.isNotEmpty(model.getBonusList()));
        }
        params.setUnSelectedCartIds(unSelectCartIds == null ? new ArrayList<>() : new ArrayList<>(unSelectCartIds));
        return params;
    }

    // ---- quantities --------------------------------------------------------------------------

    /**
     * The quantity asked for: the number typed in the dialog, else one more or one less.
     */
    public int getEditGoodNum(@NonNull EditGoodRecordModel record, @NonNull ShoppingGoodModel good) {
        if (record.isDialogEdit()) {
            return record.getDialogEditNum();
        }
        int num = good.getGoodsNumber() + (record.isAdd() ? 1 : -1);
        return Math.max(1, Math.min(MAX_GOODS_NUM, num));
    }

    /**
     * The most that may be bought: the stock, the goods' own limit when it has one, and never
     * more than 999.
     */
    public int getMaxBuyCount(@NonNull ShoppingGoodModel good) {
        int max = good.getStockNum() > 0 ? good.getStockNum() : MAX_GOODS_NUM;
        if (good.getMaxCount() > 0) {
            max = Math.min(max, good.getMaxCount());
        }
        return Math.min(max, MAX_GOODS_NUM);
    }

    public boolean isExceedingLimit(int goodNum, int maxBuy) {
        return goodNum > maxBuy;
    }

    /**
     * 1 while the bag is in edit mode, else 0 (sent with the analytics events).
     */
    public int getSellerEditType(@Nullable SellerRecordModel record) {
        return record != null && record.isEdit() ? 1 : 0;
    }

    // ---- selection (cart ids left out of the order) ------------------------------------------

    /**
     * Ticking a goods removes its cart id from the left-out ids, unticking adds it.
     */
    @NonNull
    public List<String> toggleCartId(@Nullable List<String> unSelectCartIds, boolean isChecked, @Nullable String cartId) {
        List<String> ids = unSelectCartIds == null ? new ArrayList<>() : unSelectCartIds;
        if (cartId == null) {
            return ids;
        }
        if (isChecked) {
            ids.remove(cartId);
        } else if (!ids.contains(cartId)) {
            ids.add(cartId);
        }
        return ids;
    }

    /**
     * Ticking a seller area selects all its goods except the bound ones (type 16), which follow
     * their main goods.
     */
    @NonNull
    public List<String> removeGroupCartIdsExceptType16(@NonNull CartContainerModel model, @NonNull SellerTitleNameModel title,
                                                       @Nullable List<String> unSelectCartIds) {
        List<String> ids = unSelectCartIds == null ? new ArrayList<>() : unSelectCartIds;
        for (SellerGoodModel good : groupGoods(model.getAllCartInfo(), title.getGroupId())) {
            if (good.getType() != TYPE_BOUND_GOODS && good.getShoppingBag() != null) {
                ids.remove(good.getShoppingBag().getCartId());
            }
        }
        return ids;
    }

    /**
     * Unticking a seller area leaves all its goods out.
     */
    @NonNull
    public List<String> collectGroupCartIds(@NonNull CartContainerModel model, @NonNull SellerTitleNameModel title,
                                            @Nullable List<String> unSelectCartIds) {
        List<String> ids = unSelectCartIds == null ? new ArrayList<>() : unSelectCartIds;
        for (SellerGoodModel good : groupGoods(model.getAllCartInfo(), title.getGroupId())) {
            String cartId = good.getShoppingBag() == null ? null : good.getShoppingBag().getCartId();
            if (cartId != null && !ids.contains(cartId)) {
                ids.add(cartId);
            }
        }
        if (title.getGroupNonActivityCartIdsList() != null) {
            for (String cartId : title.getGroupNonActivityCartIdsList()) {
                if (!ids.contains(cartId)) {
                    ids.add(cartId);
                }
            }
        }
        return ids;
    }

    /**
     * Bound goods follow their main goods: a bound line is left out exactly when its main line
     * is.
     */
    @NonNull
    public List<String> adjustBindCartIds(@Nullable CartContainerModel model, @Nullable List<String> unSelectCartIds) {
        List<String> ids = unSelectCartIds == null ? new ArrayList<>() : unSelectCartIds;
        if (model == null || model.getAllCartInfo() == null) {
            return ids;
        }
        for (BaseSellerModel item : model.getAllCartInfo()) {
            ShoppingGoodModel good = goodOf(item);
            if (good == null || TextUtils.isEmpty(good.getBindCartId())) {
                continue;
            }
            boolean mainLeftOut = ids.contains(good.getBindCartId());
            if (mainLeftOut && !ids.contains(good.getCartId())) {
                ids.add(good.getCartId());
            } else if (!mainLeftOut) {
                ids.remove(good.getCartId());
            }
        }
        return ids;
    }

    /**
     * The left-out ids without the bound lines (the server works those out from their main
     * lines).
     */
    @NonNull
    public List<String> filterOutBindCartIds(@Nullable List<String> unSelectCartIds, @Nullable CartContainerModel model) {
        List<String> ids = unSelectCartIds == null ? new ArrayList<>() : new ArrayList<>(unSelectCartIds);
        if (model == null || model.getAllCartInfo() == null) {
            return ids;
        }
        for (BaseSellerModel item : model.getAllCartInfo()) {
            ShoppingGoodModel good = goodOf(item);
            if (good != null && !TextUtils.isEmpty(good.getBindCartId())) {
                ids.remove(good.getCartId());
            }
        }
        return ids;
    }

    /**
     * The area ids of the bag joined by commas.
     */
    @NonNull
    public String joinAllAreaIds(@Nullable CartContainerModel model) {
        return model == null || model.getAllAreaIds() == null ? "" : TextUtils.join(",", model.getAllAreaIds());
    }

    // ---- edit mode: ticked areas and goods ---------------------------------------------------

    /**
     * Drops null entries, so the ticked lists hold only real ids.
     */
    public void checkListsNotNull(@Nullable List<TitleSelectRecordModel> areas, @Nullable List<String> cartIds,
                                  @Nullable List<String> goodsIds) {
        removeNulls(areas);
        removeNulls(cartIds);
        removeNulls(goodsIds);
    }

    public boolean isGroupSelected(@NonNull SellerTitleNameModel title, @Nullable List<TitleSelectRecordModel> areas) {
        return containsGroupId(title.getGroupId(), areas);
    }

    public boolean isAreaChecked(@NonNull SellerTitleNameModel title, @Nullable List<TitleSelectRecordModel> areas) {
        return isGroupSelected(title, areas);
    }

    public boolean containsGroupId(int groupId, @Nullable List<TitleSelectRecordModel> areas) {
        if (areas == null) {
            return false;
        }
        for (TitleSelectRecordModel area : areas) {
            if (area != null && area.getGroupId() == groupId) {
                return true;
            }
        }
        return false;
    }

    public void removeGroupSelect(@NonNull SellerTitleNameModel title, @Nullable List<TitleSelectRecordModel> areas) {
        removeGroupId(title.getGroupId(), areas);
    }

    public void removeGroupId(int groupId, @Nullable List<TitleSelectRecordModel> areas) {
        if (areas == null) {
            return;
        }
        Iterator<TitleSelectRecordModel> it = areas.iterator();
        while (it.hasNext()) {
            TitleSelectRecordModel area = it.next();
            if (area != null && area.getGroupId() == groupId) {
                it.remove();
            }
        }
    }

    /**
     * Ticking an area in edit mode ticks all its goods (edit mode lists every goods line).
     */
    @NonNull
    public List<String> addInactiveGroupCartIds(@Nullable List<BaseSellerModel> editList, @NonNull SellerTitleNameModel title,
                                                @Nullable List<String> checkedCartIds) {
        List<String> ids = checkedCartIds == null ? new ArrayList<>() : checkedCartIds;
        for (SellerGoodModel good : groupGoods(editList, title.getGroupId())) {
            String cartId = good.getShoppingBag() == null ? null : good.getShoppingBag().getCartId();
            if (cartId != null && !ids.contains(cartId)) {
                ids.add(cartId);
            }
        }
        return ids;
    }

    @NonNull
    public List<String> removeGroupCartIds(@NonNull CartContainerModel model, @NonNull SellerTitleNameModel title,
                                           @Nullable List<String> checkedCartIds) {
        List<String> ids = checkedCartIds == null ? new ArrayList<>() : checkedCartIds;
        for (SellerGoodModel good : groupGoods(model.getAllCartInfo(), title.getGroupId())) {
            if (good.getShoppingBag() != null) {
                ids.remove(good.getShoppingBag().getCartId());
            }
        }
        return ids;
    }

    /**
     * True when every goods line of the area groupId is ticked.
     */
    public boolean containsAllGroupCartIds(@Nullable List<BaseSellerModel> list, @Nullable List<String> checkedCartIds, int groupId) {
        List<SellerGoodModel> goods = groupGoods(list, groupId);
        if (goods.isEmpty() || checkedCartIds == null) {
            return false;
        }
        for (SellerGoodModel good : goods) {
            if (good.getShoppingBag() == null || !checkedCartIds.contains(good.getShoppingBag().getCartId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every goods line of the edit list is ticked.
     */
    public boolean hasAllInactiveGoods(@Nullable List<BaseSellerModel> editList, @Nullable List<String> checkedCartIds) {
        List<String> all = getInactiveCartIds(editList);
        return !all.isEmpty() && checkedCartIds != null && checkedCartIds.containsAll(all);
    }

    /**
     * The cart ids of every goods line of the edit list (valid and invalid ones).
     */
    @NonNull
    public List<String> getInactiveCartIds(@Nullable List<BaseSellerModel> editList) {
        List<String> ids = new ArrayList<>();
        if (editList != null) {
            for (BaseSellerModel item : editList) {
                ShoppingGoodModel good = goodOf(item);
                if (good != null && good.getCartId() != null) {
                    ids.add(good.getCartId());
                }
            }
        }
        return ids;
    }

    @NonNull
    public List<String> getInactiveGoodsIds(@Nullable List<BaseSellerModel> editList) {
        List<String> ids = new ArrayList<>();
        if (editList != null) {
            for (BaseSellerModel item : editList) {
                ShoppingGoodModel good = goodOf(item);
                if (good != null) {
                    ids.add(String.valueOf(good.getGoodsId()));
                }
            }
        }
        return ids;
    }

    // ---- list --------------------------------------------------------------------------------

    /**
     * Areas that show the coupon entrance are those the server named.
     */
    public void updateCouponEntrance(@Nullable List<BaseSellerModel> list, @Nullable CartCouponEntranceBean entrance) {
        if (list == null) {
            return;
        }
        List<Integer> popIds = entrance == null ? null : entrance.getShowPopIds();
        for (BaseSellerModel item : list) {
            if (item instanceof SellerTitleNameModel) {
                ((SellerTitleNameModel) item).setShowCouponEntrance(popIds != null && popIds.contains(item.getPopId()));
            }
        }
    }

    /**
     * Rows before startIndex (the bag) take the full width; the recommended goods after it take
     * one column each.
     */
    public void setGridSpanByPosition(@NonNull RecyclerView recyclerView, final int startIndex) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < startIndex ? manager.getSpanCount() : 1;
            }
        });
    }

    @Nullable
    public GoodsGeneralModel getRecommendGood2(@Nullable BaseSellerModel item) {
        return item instanceof SellerRecommendGoodModel ? ((SellerRecommendGoodModel) item).getRecommendGood() : null;
    }

    /**
     * The goods id of a bag line or a recommended goods, 0 for other rows.
     */
    public int getGoodsIdOf(@Nullable BaseSellerModel item) {
        ShoppingGoodModel good = goodOf(item);
        if (good != null) {
            return good.getGoodsId();
        }
        GoodsGeneralModel recommend = getRecommendGood2(item);
        return recommend == null ? 0 : recommend.getGoodsId();
    }

    /**
     * The goods line at the adapter position, or null when the row is not a goods line.
     */
    @Nullable
    public ShoppingGoodModel getGoodModelAt(int position, @NonNull AdapterShoppingBag adapter) {
        List<?> list = adapter.getList();
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        Object item = list.get(position);
        return item instanceof BaseSellerModel ? goodOf((BaseSellerModel) item) : null;
    }

    /**
     * Select all in edit mode: every group title of the cart is recorded as selected.
     */
    @NonNull
    public List<TitleSelectRecordModel> collectGroupSelectRecords(@Nullable CartContainerModel model,
                                                                  @Nullable List<TitleSelectRecordModel> records) {
        List<TitleSelectRecordModel> result = records != null ? records : new ArrayList<>();
        result.clear();
        if (model != null && model.getPopList() != null) {
            for (BaseSellerModel item : model.getPopList()) {
                if (item instanceof SellerTitleNameModel) {
                    result.add(new TitleSelectRecordModel(((SellerTitleNameModel) item).getGroupId()));
                }
            }
        }
        return result;
    }

    // ---- private -----------------------------------------------------------------------------

    @Nullable
    private static ShoppingGoodModel goodOf(@Nullable BaseSellerModel item) {
        if (item instanceof SellerGoodModel) {
            return ((SellerGoodModel) item).getShoppingBag();
        }
        if (item instanceof SellerInvalidItemModel) {
            return ((SellerInvalidItemModel) item).getShoppingBag();
        }
        return null;
    }

    @NonNull
    private static List<SellerGoodModel> groupGoods(@Nullable List<BaseSellerModel> list, int groupId) {
        List<SellerGoodModel> goods = new ArrayList<>();
        if (list != null) {
            for (BaseSellerModel item : list) {
                if (item instanceof SellerGoodModel && ((SellerGoodModel) item).getGroupId() == groupId) {
                    goods.add((SellerGoodModel) item);
                }
            }
        }
        return goods;
    }

    private static void removeNulls(@Nullable List<?> list) {
        if (list != null) {
            list.removeIf(x -> x == null);
        }
    }
}
