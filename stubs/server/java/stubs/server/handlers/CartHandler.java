// Stands in for the shopping server's bag, checkout, address book, coupon, allowance, wishlist and
// browsing-history answers (see StandInServer). State lives in the server's shared store so the
// other handlers see it: the bag under "bag" (lines added by the goods handler), the orders that
// checkout makes under "orders" (read by the orders and pay handlers), and the addresses,
// wishlist, followed stores, history and coupons under their own keys. Seeded from
// stubs/server/data/cart.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class CartHandler extends Handler {

    public static final String BAG = "bag";
    public static final String ORDERS = "orders";
    public static final String ADDRESSES = "addresses";
    public static final String WISHLIST = "wishlist";
    public static final String STORES = "followedStores";
    public static final String HISTORY = "history";
    public static final String COUPONS = "coupons";
    /** Key prefix of the bag a user's account keeps on the server, joined to this device's bag at sign-in. */
    public static final String USER_BAG = "userBag.";

    private final JSONObject seed = data("cart");
    /** The cart ids of the last checkout, which a cart order is made of. */
    private final List<String> checkoutCartIds = new ArrayList<>();
    private int nextAddressId = 1000;
    private int nextOrder = 5001;
    private int nextCouponId = 9001;

    @Override
    public void register(StandInServer.Routes routes) {
        // the bag (D1)
        routes.on("/v3/cart/getGoodsFromCartNew.do", this::cartDetail)
                .on("/v2/cart/getGoodsFromCartNew.do", this::cartDetail)
                .on("/v1/cart/getTotalNumAndTotalPrice.do", this::cartNumPrice)
                .on("/v1/cart/editGoodsFromCart.do", this::editGoods)
                .on("/v1/cart/delGoodsFromCart.do", this::deleteGoods)
                .on("/v1/cart/moveToWishList.do", this::moveToWish)
                .on("/v3/cart/getShowCouponFlag.do", this::showCouponFlag)
                .on("/v3/cart/getCartCouponList.do", this::cartCouponList)
                .on("/goods/getCartRecommendGoods.do", this::noGoods)
                // the home's bottom layer: a bag goods on discount (B1)
                .on("/suspension/discounted.do", this::discountedInBag)
                // the bag's sync at sign-in (E1)
                .on("/v1/cart/updateUserCart.do", this::syncUserBag)
                // checkout (D2)
                .on("/v2/order/checkout.do", this::checkout)
                .on("/order/checkout.do", this::checkout)
                .on("/v2/order/checkPromoteCode.do", this::checkout)
                .on("/v2/order/submit.do", this::submit)
                .on("/order/submit.do", this::submit)
                .on("/help/getHelpRule.do", this::helpRule)
                .on("/coupon/receiveCheckoutCoupon.do", this::receiveStayCoupon)
                // address book (E7)
                .on("/address/getUserAddressNew.do", this::addressList)
                .on("/address/editUserAddress.do", this::editAddress)
                .on("/address/delUserAddress.do", this::deleteAddress)
                .on("/address/setDefaultAddress.do", this::setDefaultAddress)
                .on("/address/getRegionByParentNew.do", this::regions)
                .on("/address/getAllCountryNew.do", this::countries)
                .on("/address/getCurrentUserCountry.do", this::currentCountry)
                .on("/address/getGoogleGeocodeByAddress.do", this::cityLatLng)
                .on("/address/getGoogleGeocodeByLatlng.do", this::addressByLatLng)
                .on("/address/getAddressRecommend.do", this::addressRecommend)
                // pick-up points (E8)
                .on("/address/pickupCities.do", this::pickupCities)
                .on("/address/getPickupLocations.do", this::pickupLocations)
                .on("/address/addPickupLocation.do", this::editAddress)
                // browsing history (E13)
                .on("/goods/history.do", this::historyPage)
                .on("/goods/deleteHistory.do", this::deleteHistory)
                .on("/goods/getGlobalRecommend.do", this::globalRecommend)
                // wishlist (E12)
                .on("/goods/getGoodsCollect.do", this::wishPage)
                .on("/goods/addGoodsCollectNew.do", this::collectGoods)
                .on("/goods/getWishRecommendGoods.do", this::wishGoodsByIds)
                // allowances (E10)
                .on("/user/getUserAllowance.do", this::allowances)
                // my coupons (E9)
                .on("/user/getAllBonusNew.do", this::myCoupons)
                .on("/user/getAllVirtualCoupons.do", this::virtualCoupons)
                .on("/promote/exchangeToCoupon.do", this::redeemCode)
                // coupon offers of the goods detail, a store's header and a search (C1, F5, B10)
                .on("/coupon/getCoupon.do", this::receiveOffer)
                // the address form's new-address coupon (E7) and its allowance dialog (E10)
                .on("/coupon/receiveDialogCoupon.do", this::receivePromotion)
                .on("/coupon/saveAddressCoupon.do", this::receivePromotion)
                .on("/goods/homeGoodsList.do", this::couponRecommend);
    }

    // ---- state a test reads or sets -----------------------------------------------------------

    /** The bag lines (shared with the goods handler, which adds to it). */
    @SuppressWarnings("unchecked")
    public List<JSONObject> bag() {
        Map<String, Object> shared = server().shared();
        synchronized (shared) {
            List<JSONObject> bag = (List<JSONObject>) shared.computeIfAbsent(BAG, k -> new ArrayList<JSONObject>());
            for (JSONObject line : bag) {
                if (!line.containsKey("cartId")) {
                    line.put("cartId", String.valueOf(line.getIntValue("skuId")));
                }
            }
            return bag;
        }
    }

    /** The orders checkout made (shared with the orders and pay handlers). */
    public List<JSONObject> orders() {
        return list(ORDERS, null);
    }

    /** The address book, seeded on first use. */
    public List<JSONObject> addresses() {
        List<JSONObject> addresses = list(ADDRESSES, seed.getJSONArray("addresses"));
        for (JSONObject a : addresses) {
            a.put("defaultAddress", a.getIntValue("isDefault") == 1);
        }
        return addresses;
    }

    /** The goods in the wishlist, seeded on first use. */
    public List<JSONObject> wishlist() {
        return list(WISHLIST, seed.getJSONArray("wishlist"));
    }

    /** The user's coupons (as checkout reads them), seeded on first use; a redeemed code adds one. */
    public List<JSONObject> coupons() {
        return list(COUPONS, seed.getJSONArray("coupons"));
    }

    /** The goods the user has looked at, latest first, seeded on first use. */
    public List<JSONObject> history() {
        return list(HISTORY, seed.getJSONArray("history"));
    }

    /** The goods the user's account keeps in its bag (put there on another device), not yet in this device's bag. */
    public List<JSONObject> userBag(int userId) {
        return list(USER_BAG + userId, null);
    }

    /** Puts a goods line in the bag as the goods detail's add-to-bag does. */
    public JSONObject addToBag(int goodsId, int skuId, String goodsName, String skuValue, double shopPrice,
                               double promotePrice, int number) {
        JSONObject line = newLine(goodsId, skuId, goodsName, skuValue, shopPrice, promotePrice, number);
        List<JSONObject> bag = bag();
        synchronized (bag) {
            bag.add(line);
        }
        return line;
    }

    /** Puts a goods line in the bag the user's account keeps (see {@link #userBag}). */
    public JSONObject addToUserBag(int userId, int goodsId, int skuId, String goodsName, String skuValue,
                                   double shopPrice, double promotePrice, int number) {
        JSONObject line = newLine(goodsId, skuId, goodsName, skuValue, shopPrice, promotePrice, number);
        List<JSONObject> kept = userBag(userId);
        synchronized (kept) {
            kept.add(line);
        }
        return line;
    }

    private JSONObject newLine(int goodsId, int skuId, String goodsName, String skuValue, double shopPrice,
                               double promotePrice, int number) {
        JSONObject line = new JSONObject(true);
        line.put("cartId", String.valueOf(skuId));
        line.put("skuId", skuId);
        line.put("goodsId", goodsId);
        line.put("goodsName", goodsName);
        line.put("skuValue", skuValue);
        line.put("shopPrice", shopPrice);
        line.put("promotePrice", promotePrice);
        line.put("goodsImg", server().url() + "/img/" + goodsId + ".png");
        line.put("goodsNumber", number);
        return line;
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> list(String key, JSONArray seeded) {
        Map<String, Object> shared = server().shared();
        synchronized (shared) {
            return (List<JSONObject>) shared.computeIfAbsent(key, k -> {
                List<JSONObject> list = new ArrayList<>();
                if (seeded != null) {
                    for (Object o : seeded) {
                        list.add((JSONObject) ((JSONObject) o).clone());
                    }
                }
                return list;
            });
        }
    }

    // ---- the bag ------------------------------------------------------------------------------

    private Reply cartDetail(Call call) {
        Set<String> unselected = ids(call.param("unselectedCartIds"));
        List<JSONObject> bag = bag();
        synchronized (bag) {
            JSONArray goodsList = new JSONArray();
            JSONArray goodsIds = new JSONArray();
            List<String> selectedIds = new ArrayList<>();
            int qty = 0;
            double total = 0;
            for (JSONObject line : bag) {
                goodsList.add(cartGood(line));
                goodsIds.add(line.getIntValue("goodsId"));
                if (!unselected.contains(line.getString("cartId"))) {
                    selectedIds.add(line.getString("cartId"));
                    qty += line.getIntValue("goodsNumber");
                    total += price(line) * line.getIntValue("goodsNumber");
                }
            }
            double shippingFee = shippingFee(total, qty);
            JSONObject goodsSet = new JSONObject(true);
            goodsSet.put("goodsList", goodsList);
            goodsSet.put("giftGoodsDetailList", new JSONArray());
            JSONObject area = new JSONObject(true);
            area.put("providerAreaId", 1);
            area.put("providerAreaName", "Local warehouse");
            area.put("wareHouseName", "Riyadh");
            area.put("goodsSet", bag.isEmpty() ? new JSONArray() : arr(goodsSet));
            area.put("areaNoticeInfo", new JSONArray());
            area.put("areaSummaryList", new JSONArray());
            area.put("shippingFee", shippingFee);
            JSONObject pop = new JSONObject(true);
            pop.put("popId", 1);
            pop.put("popName", "Shop");
            pop.put("providerAreaSet", bag.isEmpty() ? new JSONArray() : arr(area));
            pop.put("selectAreaIds", arr(1));

            JSONObject bagTotals = totals(qty, total, 0);
            Reply reply = Reply.ok()
                    .put("currency", seed.getString("currency"))
                    .put("popDataList", bag.isEmpty() ? new JSONArray() : arr(pop))
                    .put("totalCountInfo", bagTotals)
                    .put("invalidList", new JSONArray())
                    .put("goodsIdList", goodsIds)
                    .put("noticeInfoList", new JSONArray())
                    .put("isSupportSelect", 1)
                    .put("showCouponFlag", 0);
            bagCoupons(reply, bagTotals, total, selectedIds);
            JSONObject fee = new JSONObject(true);
            fee.put("shippingFee", shippingFee);
            fee.put("deliverMsg", shippingFee == 0 ? "Free shipping" : "Free shipping over "
                    + seed.getDoubleValue("freeShippingOver"));
            return reply.put("shippingFeeInfo", fee);
        }
    }

    /**
     * The bag's coupons (D1): those the selected goods reach, the best of them applied (its id in
     * couponIds, a notice saying so and its amount off the totals), and those still short of their
     * minimum with the amount missing; each covers the selected lines.
     */
    private void bagCoupons(Reply reply, JSONObject totals, double total, List<String> selectedIds) {
        JSONArray usable = new JSONArray();
        JSONArray unusable = new JSONArray();
        JSONObject best = null;
        for (JSONObject c : coupons()) {
            if (c.getIntValue("status") != 0) {
                continue;
            }
            JSONObject v = couponView(c);
            v.put("cartIdList", selectedIds);
            double missing = c.getDoubleValue("minGoodsAmount") - total;
            if (missing > 0) {
                v.put("avalid", false);
                v.put("promptAmount", missing);
                unusable.add(v);
            } else {
                usable.add(v);
                if (best == null || c.getDoubleValue("typeMoney") > best.getDoubleValue("typeMoney")) {
                    best = v;
                }
            }
        }
        reply.put("bonusList", usable).put("invalidBonusList", unusable)
                .put("couponIds", best == null ? new JSONArray() : arr(best.getIntValue("bonusId")));
        if (best != null) {
            reply.put("bonusNotice", "Coupon " + best.getString("bonusName") + " applied");
            double off = best.getDoubleValue("typeMoney");
            totals.put("bonus", off);
            totals.put("totalDeduction", off);
            totals.put("orderTotal", totals.getDoubleValue("orderTotal") - off);
        } else if (!unusable.isEmpty()) {
            reply.put("bonusNotice", "Add more items to use your coupons");
        }
    }

    /**
     * The home's bottom layer (B1): the bag line whose price is cut the most (its promote price
     * below its shop price), with its cart id, a line of text and its picture; no cart id when no
     * line in the bag is discounted.
     */
    private Reply discountedInBag(Call call) {
        JSONObject best = null;
        List<JSONObject> bag = bag();
        synchronized (bag) {
            for (JSONObject line : bag) {
                double cut = line.getDoubleValue("shopPrice") - price(line);
                if (cut > 0 && (best == null || cut > best.getDoubleValue("shopPrice") - price(best))) {
                    best = line;
                }
            }
        }
        if (best == null) {
            return Reply.ok();
        }
        return Reply.ok()
                .put("goodsId", best.getIntValue("goodsId"))
                .put("cartId", best.getString("cartId"))
                .put("text", best.getString("goodsName") + " in your bag is now "
                        + String.format(java.util.Locale.ROOT, "%.2f %s", price(best), seed.getString("currency")))
                // the app adds the picture's size and type to the link
                .put("wholeImageLink", best.getString("goodsImg").replaceFirst("\\.\\w+$", ""))
                .put("type", 1);
    }

    private Reply cartNumPrice(Call call) {
        List<JSONObject> bag = bag();
        synchronized (bag) {
            int qty = 0;
            double total = 0;
            for (JSONObject line : bag) {
                qty += line.getIntValue("goodsNumber");
                total += price(line) * line.getIntValue("goodsNumber");
            }
            return Reply.ok().put("totalNum", qty).put("totalPrice", total).put("currency", seed.getString("currency"));
        }
    }

    private Reply editGoods(Call call) {
        JSONObject line = line(call.param("cartId"));
        if (line == null) {
            return Reply.error("This item is no longer in your bag.");
        }
        int number = call.intParam("goodsNumber", 0);
        if (number <= 0) {
            return Reply.error("Please enter a quantity.");
        }
        int stock = stock(line);
        if (number > stock) {
            return Reply.error(stock == 0 ? "Out of stock" : "Only " + stock + " left in stock").put("stockNum", stock);
        }
        line.put("goodsNumber", number);
        return Reply.ok().put("stockNum", stock)
                .put("briefSkuList", arr(line.getString("skuValue")))
                .put("recommendGoodsImgList", new JSONArray());
    }

    private Reply deleteGoods(Call call) {
        Set<String> ids = ids(call.param("cartIds"));
        ids.addAll(ids(call.param("cartId")));
        if (ids.isEmpty()) {
            return Reply.error("Please select the items to delete.");
        }
        removeLines(ids);
        return Reply.ok();
    }

    private Reply moveToWish(Call call) {
        Set<String> ids = ids(call.param("cartIds"));
        ids.addAll(ids(call.param("cartId")));
        if (ids.isEmpty()) {
            return Reply.error("Please select the items to move.");
        }
        for (JSONObject line : removeLines(ids)) {
            addWish(line.getIntValue("goodsId"), line.getString("goodsName"), price(line), line.getString("goodsImg"));
        }
        return Reply.ok();
    }

    /**
     * The sync after a sign-in (E1): the goods the signed-in user's account keeps join this device's
     * bag (the one its cookieId held as a guest), a SKU already in it taking the kept number on top;
     * the device's bag is the user's from then on.
     */
    private Reply syncUserBag(Call call) {
        int userId = call.intParam("userId", 0);
        if (userId == 0) {
            return Reply.error("Please log in first.");
        }
        List<JSONObject> kept = userBag(userId);
        List<JSONObject> bag = bag();
        synchronized (bag) {
            synchronized (kept) {
                for (JSONObject k : kept) {
                    JSONObject line = line(k.getString("cartId"));
                    if (line == null) {
                        bag.add(k);
                    } else {
                        line.put("goodsNumber", line.getIntValue("goodsNumber") + k.getIntValue("goodsNumber"));
                    }
                }
                kept.clear();
            }
        }
        return Reply.ok();
    }

    private Reply showCouponFlag(Call call) {
        return Reply.ok().put("showCouponFlag", 0);
    }

    private Reply cartCouponList(Call call) {
        return Reply.ok().put("couponList", new JSONArray()).put("currency", seed.getString("currency"));
    }

    private Reply noGoods(Call call) {
        return Reply.ok().put("goodsList", new JSONArray()).put("isLastPage", 1);
    }

    // ---- checkout -----------------------------------------------------------------------------

    private Reply checkout(Call call) {
        List<JSONObject> lines = checkoutLines(call);
        if (lines.isEmpty()) {
            return Reply.error("Please select the items to check out.");
        }
        synchronized (checkoutCartIds) {
            checkoutCartIds.clear();
            for (JSONObject line : lines) {
                checkoutCartIds.add(line.getString("cartId"));
            }
        }
        JSONObject address = chosenAddress(call.intParam("addressId", 0));
        int qty = 0;
        double total = 0;
        JSONArray goods = new JSONArray();
        for (JSONObject line : lines) {
            qty += line.getIntValue("goodsNumber");
            total += price(line) * line.getIntValue("goodsNumber");
            goods.add(cartGood(line));
        }
        double shippingFee = shippingFee(total, qty);
        JSONObject bonus = bonus(call.intParam("bonusId", 0), total);
        double discount = bonus == null ? 0 : bonus.getDoubleValue("typeMoney");

        JSONObject area = new JSONObject(true);
        area.put("providerAreaId", 1);
        area.put("providerAreaName", "Local warehouse");
        area.put("warehouseName", "Riyadh");
        area.put("goodsList", goods);
        JSONArray shipping = new JSONArray();
        for (Object o : seed.getJSONArray("shipping")) {
            JSONObject s = (JSONObject) ((JSONObject) o).clone();
            if (s.getIntValue("shippingId") == 1) {
                s.put("shippingFee", shippingFee);
            }
            shipping.add(s);
        }
        area.put("shippingList", shipping);
        area.put("defaultShippingId", 1);
        area.put("subTotal", total);
        area.put("areaSummaryList", new JSONArray());
        JSONObject pop = new JSONObject(true);
        pop.put("popId", 1);
        pop.put("popName", "Shop");
        pop.put("providerAreaSet", arr(area));

        JSONObject addressData = new JSONObject(true);
        addressData.put("userAddress", address);
        addressData.put("isRequireIdNumber", 0);
        addressData.put("phoneRuleList", new JSONArray());
        JSONObject payment = new JSONObject(true);
        payment.put("isShowCod", 1);
        payment.put("codStatus", 1);
        payment.put("codShippingFee", 0);
        payment.put("detailList", new JSONArray());

        JSONObject totals = totals(qty, total, shippingFee);
        totals.put("bonus", discount);
        totals.put("orderTotal", Math.max(0, total + shippingFee - discount));
        Reply reply = Reply.ok();
        // the coupon refresh (checkPromoteCode) says whether the coupon it checks may be used
        int checked = call.intParam("checkCouponId", 0);
        if (checked > 0) {
            reply.put("couponResult", bonus(checked, total) != null ? 1 : 0);
        }
        // the coupon offered to stay while it is not the user's yet
        if (ownCoupon(seed.getJSONObject("stayCoupon").getJSONObject("coupon").getIntValue("bonusId")) == null) {
            reply.put("stayCoupon", seed.getJSONObject("stayCoupon"));
        }
        return reply
                .put("currency", seed.getString("currency"))
                .put("addressData", address == null ? null : addressData)
                .put("totalCountInfo", totals)
                .put("popDataList", arr(pop))
                .put("shipMentList", arr(pop))
                .put("paymentInfo", payment)
                .put("bonusList", availableBonus(total))
                .put("invalidBonusList", new JSONArray())
                .put("bonusId", bonus == null ? 0 : bonus.getIntValue("bonusId"))
                .put("skuId", call.param("skuId"))
                .put("goodsNum", call.intParam("goodsNum", 0))
                .put("seq", call.intParam("seq", 0));
    }

    /** The coupon offered to stay at checkout becomes the user's once. */
    private Reply receiveStayCoupon(Call call) {
        JSONObject offer = seed.getJSONObject("stayCoupon");
        if (!offer.getString("promoteSn").equals(call.param("promoteSn"))) {
            return Reply.error("This coupon is no longer offered.");
        }
        JSONObject coupon = offer.getJSONObject("coupon");
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            if (ownCoupon(coupon.getIntValue("bonusId")) != null) {
                return Reply.error("You already have this coupon.");
            }
            coupons.add(0, (JSONObject) coupon.clone());
        }
        return Reply.ok().put("recId", coupon.getString("bonusId"));
    }

    private JSONObject ownCoupon(int bonusId) {
        for (JSONObject c : coupons()) {
            if (c.getIntValue("bonusId") == bonusId) {
                return c;
            }
        }
        return null;
    }

    private Reply submit(Call call) {
        JSONObject address = address(call.intParam("addressId", 0));
        if (address == null) {
            return Reply.error("Please add a shipping address.");
        }
        List<JSONObject> lines;
        boolean fromBag = call.param("skuId") == null || call.param("skuId").isEmpty();
        if (fromBag) {
            Set<String> ids;
            synchronized (checkoutCartIds) {
                ids = new LinkedHashSet<>(checkoutCartIds);
            }
            lines = new ArrayList<>();
            for (JSONObject line : bag()) {
                if (ids.contains(line.getString("cartId"))) {
                    lines.add(line);
                }
            }
        } else {
            lines = checkoutLines(call);
        }
        if (lines.isEmpty()) {
            return Reply.error("Your bag is empty.");
        }
        int qty = 0;
        double goodsAmount = 0;
        JSONArray goods = new JSONArray();
        int id = 1;
        for (JSONObject line : lines) {
            int n = line.getIntValue("goodsNumber");
            if (n > stock(line)) {
                return Reply.error("Only " + stock(line) + " left of " + line.getString("goodsName"))
                        .put("title", "Some goods can't be ordered")
                        .put("invalidCartIds", arr(line.getString("cartId")));
            }
            qty += n;
            goodsAmount += price(line) * n;
            JSONObject g = new JSONObject(true);
            g.put("id", id++);
            g.put("goodsId", line.getIntValue("goodsId"));
            g.put("skuId", line.getIntValue("skuId"));
            g.put("goodsName", line.getString("goodsName"));
            g.put("goodsNumber", n);
            g.put("goodsPrice", price(line));
            g.put("briefSku", line.getString("skuValue"));
            g.put("wholeImgLink", line.getString("goodsImg"));
            goods.add(g);
        }
        double shippingFee = shippingFee(goodsAmount, qty);
        JSONObject bonus = bonus(call.intParam("bonusId", 0), goodsAmount);
        double discount = bonus == null ? 0 : bonus.getDoubleValue("typeMoney");
        double amount = Math.max(0, goodsAmount + shippingFee - discount);

        JSONObject order = new JSONObject(true);
        String orderId;
        synchronized (this) {
            orderId = String.valueOf(nextOrder++);
        }
        order.put("orderId", orderId);
        order.put("orderSn", "SO" + orderId);
        order.put("currency", seed.getString("currency"));
        order.put("orderAmount", amount);
        order.put("goodsAmount", goodsAmount);
        order.put("shippingFee", shippingFee);
        order.put("bonus", discount);
        order.put("orderTime", System.currentTimeMillis() / 1000);
        order.put("countdown", 1800);
        order.put("orderStatus", 0);
        order.put("payStatus", 0);
        order.put("payId", call.intParam("payId", 0));
        order.put("addressId", address.getIntValue("addressId"));
        order.put("consignee", address.getString("firstName") + " " + address.getString("lastName"));
        order.put("mobile", address.getString("mobile"));
        order.put("email", address.getString("email"));
        order.put("address", address.getString("address"));
        order.put("cityName", address.getString("cityName"));
        order.put("provinceName", address.getString("provinceName"));
        order.put("countryName", address.getString("countryName"));
        order.put("sellerName", "Shop");
        order.put("goods", goods);
        List<JSONObject> orders = orders();
        synchronized (orders) {
            orders.add(order);
        }
        if (fromBag) {
            Set<String> ids = new LinkedHashSet<>();
            for (JSONObject line : lines) {
                ids.add(line.getString("cartId"));
            }
            removeLines(ids);
        }
        return Reply.ok().put("orderId", orderId).put("orderAmount", amount)
                .put("title", "Order " + orderId).put("highValueStatus", 0);
    }

    private Reply helpRule(Call call) {
        String rule = seed.getJSONObject("helpRules").getString(call.param("type", "1"));
        return Reply.ok().put("content", rule == null ? "" : rule);
    }

    // ---- addresses ----------------------------------------------------------------------------

    private Reply addressList(Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject a : addresses()) {
            list.add(a);
        }
        return Reply.ok().put("userAddress", list);
    }

    private Reply editAddress(Call call) {
        JSONObject body = call.json();
        int addressId = call.intParam("addressId", 0);
        JSONObject address = addressId > 0 ? address(addressId) : null;
        if (addressId > 0 && address == null) {
            return Reply.error("This address no longer exists.");
        }
        String first = call.param("firstName");
        String line1 = call.param("address");
        if (address == null && (first == null || first.isEmpty() || line1 == null || line1.isEmpty())) {
            return Reply.error("Please fill in the name and the address.");
        }
        List<JSONObject> addresses = addresses();
        synchronized (addresses) {
            if (address == null) {
                address = new JSONObject(true);
                synchronized (this) {
                    address.put("addressId", nextAddressId++);
                }
                address.put("isDefault", addresses.isEmpty() ? 1 : 0);
                address.put("addressEnable", true);
                addresses.add(address);
            }
            for (String key : body.keySet()) {
                if (!"addressId".equals(key) && !COMMON.contains(key)) {
                    address.put(key, body.get(key));
                }
            }
            // the form sends picked regions by id only: their names come from the region list
            for (String level : new String[]{"country", "province", "city"}) {
                String name = regionName(address.getIntValue(level + "Id"));
                if (name != null) {
                    address.put(level + "Name", name);
                }
            }
            address.put("consignee", address.getString("firstName") + " " + address.getString("lastName"));
            address.putIfAbsent("phone", "");
            if (call.intParam("isDefault", 0) == 1) {
                makeDefault(address.getIntValue("addressId"));
            }
        }
        return Reply.ok().put("addressId", address.getIntValue("addressId"))
                .put("countryCode", address.getString("countryCode"));
    }

    /** The map point of a city of the seed's cityLatLng ("lat,lng"). */
    private Reply cityLatLng(Call call) {
        return Reply.ok().put("latlng", seed.getJSONObject("cityLatLng").getString(call.param("cityId", "0")));
    }

    /** The seeded city nearest to the point, as the form's address (seq says who asked). */
    private Reply addressByLatLng(Call call) {
        String[] point = call.param("latlng", "0,0").split(",");
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (java.util.Map.Entry<String, Object> city : seed.getJSONObject("cityLatLng").entrySet()) {
            String[] p = city.getValue().toString().split(",");
            double d = Math.pow(Double.parseDouble(p[0]) - Double.parseDouble(point[0]), 2)
                    + Math.pow(Double.parseDouble(p[1]) - Double.parseDouble(point[1]), 2);
            if (d < best) {
                best = d;
                nearest = city.getKey();
            }
        }
        JSONObject address = new JSONObject(true);
        for (Object o : seed.getJSONObject("regions").entrySet()) {
            java.util.Map.Entry<?, ?> level = (java.util.Map.Entry<?, ?>) o;
            for (Object r : (JSONArray) level.getValue()) {
                if (String.valueOf(((JSONObject) r).getIntValue("regionId")).equals(nearest)) {
                    int provinceId = Integer.parseInt(level.getKey().toString());
                    address.put("provinceId", provinceId);
                    address.put("provinceName", regionName(provinceId));
                    address.put("cityId", ((JSONObject) r).getIntValue("regionId"));
                    address.put("cityName", ((JSONObject) r).getString("regionName"));
                }
            }
        }
        if (address.containsKey("provinceId")) {
            JSONObject country = (JSONObject) seed.getJSONObject("regions").getJSONArray("0").get(0);
            address.put("countryId", country.getIntValue("regionId"));
            address.put("countryName", country.getString("regionName"));
        }
        address.put("latLng", call.param("latlng", ""));
        return Reply.ok().put("addressModel", address).put("seq", call.intParam("seq", 0));
    }

    /** The stored address offered back for checking, with a tip. */
    private Reply addressRecommend(Call call) {
        JSONObject address = address(call.intParam("addressId", 0));
        if (address == null) {
            return Reply.error("This address no longer exists.");
        }
        return Reply.ok().put("address", address).put("tips", "Please check your address.")
                .put("tipParam", new JSONArray());
    }

    private String regionName(int regionId) {
        for (Object level : seed.getJSONObject("regions").values()) {
            for (Object region : (JSONArray) level) {
                if (((JSONObject) region).getIntValue("regionId") == regionId) {
                    return ((JSONObject) region).getString("regionName");
                }
            }
        }
        return null;
    }

    private Reply deleteAddress(Call call) {
        int addressId = call.intParam("addressId", 0);
        List<JSONObject> addresses = addresses();
        synchronized (addresses) {
            JSONObject address = address(addressId);
            if (address == null) {
                return Reply.error("This address no longer exists.");
            }
            addresses.remove(address);
            if (address.getIntValue("isDefault") == 1 && !addresses.isEmpty()) {
                addresses.get(0).put("isDefault", 1);
            }
            return Reply.ok().put("countryCode", address.getString("countryCode"));
        }
    }

    private Reply setDefaultAddress(Call call) {
        int addressId = call.intParam("addressId", 0);
        if (address(addressId) == null) {
            return Reply.error("This address no longer exists.");
        }
        makeDefault(addressId);
        return Reply.ok().put("addressId", addressId);
    }

    private Reply regions(Call call) {
        return regionList(call.param("parentId", "0"));
    }

    private Reply countries(Call call) {
        return regionList("0");
    }

    private Reply regionList(String parentId) {
        JSONArray regions = seed.getJSONObject("regions").getJSONArray(parentId);
        JSONArray list = new JSONArray();
        if (regions != null) {
            for (Object o : regions) {
                JSONObject r = (JSONObject) ((JSONObject) o).clone();
                r.put("parentId", Integer.parseInt(parentId));
                list.add(r);
            }
        }
        return Reply.ok().put("regionList", list).put("seq", Integer.parseInt(parentId));
    }

    private Reply currentCountry(Call call) {
        JSONObject country = (JSONObject) seed.getJSONObject("regions").getJSONArray("0").get(0);
        JSONObject info = new JSONObject(true);
        info.put("countryId", country.getIntValue("regionId"));
        info.put("countryName", country.getString("regionName"));
        info.put("countryCode", country.getString("regionCode"));
        return Reply.ok().put("countryInfo", info).put("tips", "");
    }

    private Reply pickupCities(Call call) {
        int provinceId = call.intParam("provinceId", 0);
        String parent = provinceId > 0 ? String.valueOf(provinceId) : call.param("countryId", "0");
        JSONArray regions = seed.getJSONObject("regions").getJSONArray(parent);
        JSONArray list = new JSONArray();
        JSONObject locations = seed.getJSONObject("pickupLocations");
        if (regions != null) {
            for (Object o : regions) {
                JSONObject r = (JSONObject) o;
                // a province is listed when one of its cities has a pick-up point; a city when it has one
                boolean has = locations.containsKey(r.getString("regionId"));
                JSONArray cities = seed.getJSONObject("regions").getJSONArray(r.getString("regionId"));
                if (cities != null && provinceId == 0) {
                    for (Object c : cities) {
                        has |= locations.containsKey(((JSONObject) c).getString("regionId"));
                    }
                }
                if (has) {
                    JSONObject copy = (JSONObject) r.clone();
                    copy.put("parentId", Integer.parseInt(parent));
                    list.add(copy);
                }
            }
        }
        return Reply.ok().put("regionList", list).put("seq", Integer.parseInt(parent));
    }

    private Reply pickupLocations(Call call) {
        JSONArray locations = seed.getJSONObject("pickupLocations").getJSONArray(call.param("cityId", "0"));
        return Reply.ok().put("data", locations == null ? new JSONArray() : locations)
                .put("latlng", locations == null || locations.isEmpty() ? "" : ((JSONObject) locations.get(0)).getString("latlng"))
                .put("scope", 5000);
    }

    // ---- browsing history ---------------------------------------------------------------------

    private static final int HISTORY_PAGE = 12;

    private Reply historyPage(Call call) {
        int page = Math.max(1, call.intParam("pageNum", 1));
        List<JSONObject> history = history();
        JSONArray goods = new JSONArray();
        synchronized (history) {
            for (int i = (page - 1) * HISTORY_PAGE; i < Math.min(history.size(), page * HISTORY_PAGE); i++) {
                JSONObject g = (JSONObject) history.get(i).clone();
                g.put("wholeImgLink", server().url() + "/img/" + g.getIntValue("goodsId") + ".png");
                goods.add(g);
            }
            return Reply.ok().put("goodsList", goods).put("total", history.size()).put("pageNum", page)
                    .put("isLastPage", page * HISTORY_PAGE >= history.size() ? 1 : 0);
        }
    }

    private Reply deleteHistory(Call call) {
        Set<String> ids = new LinkedHashSet<>(java.util.Arrays.asList(call.param("goodsIdBat", "").split(",")));
        List<JSONObject> history = history();
        synchronized (history) {
            if (!history.removeIf(g -> ids.contains(g.getString("goodsId")))) {
                return Reply.error("These goods are not in your history.");
            }
        }
        return Reply.ok();
    }

    private Reply globalRecommend(Call call) {
        JSONArray goods = new JSONArray();
        if (call.intParam("pageNum", 1) <= 1) {
            for (Object o : seed.getJSONArray("recommend")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("goodsImg", server().url() + "/img/" + g.getIntValue("goodsId") + ".png");
                g.put("biTrackingCode", "rec-" + g.getIntValue("goodsId"));
                goods.add(g);
            }
        }
        return Reply.ok().put("goods", goods).put("isLastPage", 1);
    }

    // ---- my coupons ---------------------------------------------------------------------------

    private Reply myCoupons(Call call) {
        JSONArray list = new JSONArray();
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            for (JSONObject c : coupons) {
                list.add(couponView(c));
            }
        }
        return Reply.ok().put("userBonus", list);
    }

    private Reply virtualCoupons(Call call) {
        return Reply.ok().put("userBonus", new JSONArray());
    }

    /** A code of the seed's couponCodes becomes the user's coupon once. */
    private Reply redeemCode(Call call) {
        String code = call.param("couponCode", "").trim().toUpperCase(java.util.Locale.ROOT);
        JSONObject coupon = seed.getJSONObject("couponCodes").getJSONObject(code);
        if (coupon == null) {
            return Reply.error("This coupon code is not valid.");
        }
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            if (ownCoupon(coupon.getIntValue("bonusId")) != null) {
                return Reply.error("This coupon code has already been redeemed.");
            }
            coupons.add(0, (JSONObject) coupon.clone());
        }
        return Reply.ok().put("couponId", coupon.getIntValue("bonusId")).put("type", 1).put("coupon", couponView(coupon));
    }

    /** The coupon of a promotion of the seed's addressPromotions becomes the user's coupon once. */
    private Reply receivePromotion(Call call) {
        JSONObject coupon = seed.getJSONObject("addressPromotions").getJSONObject(call.param("promotionSn", ""));
        if (coupon == null) {
            return Reply.error("This offer has ended.");
        }
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            if (ownCoupon(coupon.getIntValue("bonusId")) != null) {
                return Reply.error("You already have this coupon.");
            }
            coupons.add(0, (JSONObject) coupon.clone());
        }
        return Reply.ok().put("message", "The coupon is in your account.");
    }

    /**
     * How many more coupons of an offer (see {@link #receiveOffer}) the user may receive: its
     * receiveTimes (1 when not given) less the coupons of it (bonusNum, its promoteSn) the user holds.
     */
    public int leftTimes(JSONObject offer) {
        int held = 0;
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            for (JSONObject c : coupons) {
                if (offer.getString("promoteSn").equals(c.getString("bonusNum"))) {
                    held++;
                }
            }
        }
        return Math.max(0, (offer.containsKey("receiveTimes") ? offer.getIntValue("receiveTimes") : 1) - held);
    }

    /**
     * A coupon offer (promoteSn) of the goods detail, a store or a search becomes the user's coupon
     * while receives are left (messageCode 0, with the receives left and the new coupon's id);
     * with none left it answers messageCode 66, an offer no screen lists 61 (expired).
     */
    private Reply receiveOffer(Call call) {
        String promoteSn = call.param("promoteSn", "");
        JSONObject offer = server().handler(GoodsHandler.class).couponOffer(promoteSn);
        if (offer == null) {
            offer = server().handler(StoreHandler.class).couponOffer(promoteSn);
        }
        if (offer == null) {
            offer = server().handler(BrowseHandler.class).couponOffer(promoteSn);
        }
        if (offer == null) {
            return Reply.error("61", "This coupon has expired.");
        }
        List<JSONObject> coupons = coupons();
        synchronized (coupons) {
            int left = leftTimes(offer);
            if (left <= 0) {
                return Reply.error("66", "You have already received this coupon.");
            }
            JSONObject coupon = new JSONObject(true);
            coupon.put("bonusId", nextCouponId++);
            coupon.put("bonusName", offer.getString("desc"));
            coupon.put("bonusNum", promoteSn);
            coupon.put("typeMoney", offer.getDoubleValue("discountValue"));
            coupon.put("minGoodsAmount", offer.getDoubleValue("minGoodsAmount"));
            coupon.put("discountType", offer.getIntValue("discountType"));
            coupon.put("bonusType", 1);
            coupon.put("startTime", offer.getLongValue("startTime"));
            coupon.put("endTime", offer.getLongValue("endTime"));
            coupon.put("status", 0);
            coupon.put("userType", 0);
            coupon.put("desc", offer.getString("desc"));
            coupons.add(0, coupon);
            return Reply.ok().put("messageCode", "0").put("leftTimes", left - 1)
                    .put("couponId", coupon.getIntValue("bonusId"));
        }
    }

    /**
     * The coupon page's recommended goods (none). The older home asks the same path with the index
     * of its tab (seq, which only it sends) and gets its tabs and goods (LegacyHandler.homeGoods).
     */
    private Reply couponRecommend(Call call) {
        if (call.param("seq") != null) {
            return server().handler(LegacyHandler.class).homeGoods(call);
        }
        return Reply.ok().put("goodsList", new JSONArray()).put("isLastPage", 1);
    }

    /** A coupon in the fields the coupon list reads (status 0 unused, 1 expired, 2 used). */
    private JSONObject couponView(JSONObject c) {
        JSONObject v = (JSONObject) c.clone();
        v.put("bonusValue", c.getDoubleValue("typeMoney"));
        v.put("statusInt", c.getIntValue("status"));
        v.put("currency", seed.getString("currency"));
        v.put("countryAvailable", 1);
        long now = System.currentTimeMillis() / 1000;
        v.put("remainTime", Math.max(0, c.getLongValue("endTime") - now));
        return v;
    }

    // ---- wishlist -----------------------------------------------------------------------------

    private static final int WISH_PAGE = 20;

    private Reply wishPage(Call call) {
        int page = Math.max(1, call.intParam("pageNum", 1));
        List<JSONObject> wishlist = wishlist();
        JSONArray goods = new JSONArray();
        synchronized (wishlist) {
            for (int i = (page - 1) * WISH_PAGE; i < Math.min(wishlist.size(), page * WISH_PAGE); i++) {
                goods.add(wishGoods(wishlist.get(i)));
            }
            int pages = (wishlist.size() + WISH_PAGE - 1) / WISH_PAGE;
            return Reply.ok().put("goods", goods).put("total", wishlist.size()).put("pageCount", pages)
                    .put("isLastPage", page >= pages ? 1 : 0);
        }
    }

    /** Adds (optType 1) or removes (optType 0) each goods of goodsList; answers the ids left. */
    private Reply collectGoods(Call call) {
        String sent = call.param("goodsList");
        JSONArray items = sent == null ? new JSONArray() : com.alibaba.fastjson.JSON.parseArray(sent);
        List<JSONObject> wishlist = wishlist();
        JSONArray left = new JSONArray();
        synchronized (wishlist) {
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                String goodsId = item.getString("goodsId");
                if (item.getIntValue("optType") == 0) {
                    wishlist.removeIf(w -> w.getString("goodsId").equals(goodsId));
                } else if (wishlist.stream().noneMatch(w -> w.getString("goodsId").equals(goodsId))) {
                    JSONObject w = new JSONObject(true);
                    w.put("goodsId", Integer.parseInt(goodsId));
                    w.put("goodsName", "Goods " + goodsId);
                    w.put("shopPrice", 0.0);
                    wishlist.add(w);
                }
            }
            for (JSONObject w : wishlist) {
                left.add(w.getString("goodsId"));
            }
        }
        return Reply.ok().put("goodsIdList", left);
    }

    /** The goods of recomendsGoodsIds (a signed-out user's local wishlist) as the wishlist shows them. */
    private Reply wishGoodsByIds(Call call) {
        Set<String> wanted = ids(call.param("recomendsGoodsIds"));
        JSONArray goods = new JSONArray();
        for (JSONObject w : wishlist()) {
            if (wanted.contains(w.getString("goodsId"))) {
                goods.add(wishGoods(w));
            }
        }
        return Reply.ok().put("goods", goods).put("total", goods.size()).put("pageCount", 1).put("isLastPage", 1);
    }

    private JSONObject wishGoods(JSONObject w) {
        JSONObject g = (JSONObject) w.clone();
        g.putIfAbsent("wholeImgLink", server().url() + "/img/" + g.getIntValue("goodsId"));
        g.putIfAbsent("isOnSale", 1);
        return g;
    }

    // ---- allowances ---------------------------------------------------------------------------

    /** The user's allowances, seeded on first use; status 0 unused, 1 used, 2 expired. */
    public List<JSONObject> allowances() {
        return list("allowances", seed.getJSONArray("allowances"));
    }

    /** type 1 unused, 2 used, 3 expired (0 all); totalAllowance is what the unused ones are worth. */
    private Reply allowances(Call call) {
        int type = call.intParam("type", 0);
        JSONArray list = new JSONArray();
        double total = 0;
        for (JSONObject a : allowances()) {
            int status = a.getIntValue("status");
            if (status == 0) {
                total += a.getDoubleValue("amount");
            }
            if (type == 0 || status == type - 1) {
                list.add(a);
            }
        }
        JSONObject page = new JSONObject(true);
        page.put("isLastPage", 1);
        return Reply.ok().put("totalAllowance", total).put("currency", seed.getString("currency"))
                .put("allowanceList", list).put("pageInfo", page);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The common fields every request carries, which are not the address's. */
    private static final Set<String> COMMON = new LinkedHashSet<>(java.util.Arrays.asList(
            "terminalType", "appVersion", "cookieId", "appTypeId", "appChannel", "userId", "userToken",
            "tokenNew", "currency", "countryCode", "lang", "deviceId", "seq"));

    private JSONObject cartGood(JSONObject line) {
        JSONObject g = new JSONObject(true);
        g.put("cartId", line.getString("cartId"));
        g.put("goodsId", line.getIntValue("goodsId"));
        g.put("goodsName", line.getString("goodsName"));
        g.put("goodsSn", "G" + line.getIntValue("goodsId"));
        g.put("skuId", line.getIntValue("skuId"));
        g.put("skuValue", line.getString("skuValue"));
        g.put("briefSku", line.getString("skuValue"));
        g.put("shopPrice", line.getDoubleValue("shopPrice"));
        g.put("promotePrice", line.getDoubleValue("promotePrice"));
        g.put("goodsNumber", line.getIntValue("goodsNumber"));
        int stock = stock(line);
        g.put("stockNum", stock);
        g.put("maxCount", stock);
        g.put("inStock", stock > 0 ? 1 : 0);
        g.put("isStock", stock > 0 ? 1 : 0);
        g.put("goodsType", 0);
        g.put("wholeImgLink", line.getString("goodsImg"));
        g.put("wholeImgUrl", line.getString("goodsImg"));
        g.put("goodsThumb", line.getString("goodsImg"));
        g.put("imgUrl", line.getString("goodsImg"));
        return g;
    }

    private JSONObject totals(int qty, double productTotal, double shippingFee) {
        JSONObject t = new JSONObject(true);
        t.put("totalQty", qty);
        t.put("productTotal", productTotal);
        t.put("shippingConst", shippingFee);
        t.put("orderTotal", productTotal + shippingFee);
        t.put("deduction", 0);
        t.put("orderDiscount", 0);
        t.put("bonus", 0);
        t.put("totalDeduction", 0);
        return t;
    }

    /** Standard delivery, free from the seeded amount on (and nothing to ship for an empty selection). */
    private double shippingFee(double total, int qty) {
        if (qty == 0 || total >= seed.getDoubleValue("freeShippingOver")) {
            return 0;
        }
        return ((JSONObject) seed.getJSONArray("shipping").get(0)).getDoubleValue("shippingFee");
    }

    private static double price(JSONObject line) {
        double promote = line.getDoubleValue("promotePrice");
        return promote > 0 ? promote : line.getDoubleValue("shopPrice");
    }

    /** The SKU's stock from the goods seed (the goods handler's), or what the line says. */
    private int stock(JSONObject line) {
        JSONObject goods = data("goods");
        for (Object o : goods.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("goodsId") == line.getIntValue("goodsId")) {
                for (Object s : g.getJSONArray("skus")) {
                    if (((JSONObject) s).getIntValue("recId") == line.getIntValue("skuId")) {
                        return ((JSONObject) s).getIntValue("stockNum");
                    }
                }
            }
        }
        return line.containsKey("stockNum") ? line.getIntValue("stockNum") : 99;
    }

    private JSONObject line(String cartId) {
        for (JSONObject line : bag()) {
            if (line.getString("cartId").equals(cartId)) {
                return line;
            }
        }
        return null;
    }

    private List<JSONObject> removeLines(Set<String> cartIds) {
        List<JSONObject> removed = new ArrayList<>();
        List<JSONObject> bag = bag();
        synchronized (bag) {
            for (Iterator<JSONObject> it = bag.iterator(); it.hasNext(); ) {
                JSONObject line = it.next();
                if (cartIds.contains(line.getString("cartId"))) {
                    removed.add(line);
                    it.remove();
                }
            }
        }
        return removed;
    }

    /** The bag lines of a cart checkout, or the one SKU of a buy-now checkout. */
    private List<JSONObject> checkoutLines(Call call) {
        List<JSONObject> lines = new ArrayList<>();
        String skuId = call.param("skuId");
        if (skuId != null && !skuId.isEmpty() && !"null".equals(skuId)) {
            JSONObject goods = data("goods");
            for (Object o : goods.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                for (Object s : g.getJSONArray("skus")) {
                    JSONObject sku = (JSONObject) s;
                    if (sku.getString("recId").equals(skuId)) {
                        JSONObject line = new JSONObject(true);
                        line.put("cartId", skuId);
                        line.put("skuId", sku.getIntValue("recId"));
                        line.put("goodsId", g.getIntValue("goodsId"));
                        line.put("goodsName", g.getString("goodsName"));
                        line.put("skuValue", sku.getString("skuValue"));
                        line.put("shopPrice", sku.getDoubleValue("shopPrice"));
                        line.put("promotePrice", sku.getDoubleValue("promotePrice"));
                        line.put("goodsImg", server().url() + g.getJSONArray("gallery").getString(0));
                        line.put("goodsNumber", Math.max(1, call.intParam("goodsNum", 1)));
                        lines.add(line);
                    }
                }
            }
            return lines;
        }
        Set<String> ids = ids(call.param("cartIds"));
        for (JSONObject line : bag()) {
            if (ids.isEmpty() || ids.contains(line.getString("cartId"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    private JSONObject address(int addressId) {
        for (JSONObject a : addresses()) {
            if (a.getIntValue("addressId") == addressId) {
                return a;
            }
        }
        return null;
    }

    /** The address asked for, else the default one, else the first; null without addresses. */
    private JSONObject chosenAddress(int addressId) {
        JSONObject chosen = address(addressId);
        if (chosen != null) {
            return chosen;
        }
        List<JSONObject> addresses = addresses();
        for (JSONObject a : addresses) {
            if (a.getIntValue("isDefault") == 1) {
                return a;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    private void makeDefault(int addressId) {
        for (JSONObject a : addresses()) {
            a.put("isDefault", a.getIntValue("addressId") == addressId ? 1 : 0);
            a.put("defaultAddress", a.getIntValue("addressId") == addressId);
        }
    }

    private JSONArray availableBonus(double total) {
        JSONArray list = new JSONArray();
        for (JSONObject c : coupons()) {
            if (c.getIntValue("status") == 0 && total >= c.getDoubleValue("minGoodsAmount")) {
                JSONObject v = couponView(c);
                v.put("canSelect", true);
                list.add(v);
            }
        }
        return list;
    }

    /** The chosen coupon when it may be used for this amount, else null. */
    private JSONObject bonus(int bonusId, double total) {
        if (bonusId <= 0) {
            return null;
        }
        for (Object o : availableBonus(total)) {
            if (((JSONObject) o).getIntValue("bonusId") == bonusId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private void addWish(int goodsId, String goodsName, double price, String image) {
        List<JSONObject> wishlist = wishlist();
        synchronized (wishlist) {
            for (JSONObject w : wishlist) {
                if (w.getIntValue("goodsId") == goodsId) {
                    return;
                }
            }
            JSONObject w = new JSONObject(true);
            w.put("goodsId", goodsId);
            w.put("goodsName", goodsName);
            w.put("shopPrice", price);
            w.put("goodsImg", image);
            wishlist.add(w);
        }
    }

    /** Ids sent as "a,b", "[a, b]" or a JSON array. */
    static Set<String> ids(String value) {
        Set<String> ids = new LinkedHashSet<>();
        if (value == null) {
            return ids;
        }
        String v = value.trim();
        if (v.startsWith("[") && v.endsWith("]")) {
            v = v.substring(1, v.length() - 1);
        }
        for (String part : v.split(",")) {
            String id = part.trim().replace("\"", "");
            if (!id.isEmpty() && !"null".equals(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        java.util.Collections.addAll(a, items);
        return a;
    }
}
