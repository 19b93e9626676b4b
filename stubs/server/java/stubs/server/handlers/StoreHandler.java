// Stands in for the shopping server's answers to the store front (see StandInServer): a store's
// edition (header with tabs, follow state and coupon offers, recommended goods), its goods by
// category, sort and page, its new arrivals by day, its categories, following or unfollowing it,
// the stores followed (the wishlist's stores) and the goods detail's store row. Seeded from
// stubs/server/data/store.json; the stores followed are kept in memory.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class StoreHandler extends Handler {

    private final JSONObject seed = data("store");
    /** Ids of the stores the user follows. */
    private final Set<Integer> followed = new LinkedHashSet<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/store/getEdtionInfo.do", this::edition)
                .on("/store/getGoodsList.do", this::goodsList)
                .on("/store/getNewGoods.do", this::newGoods)
                .on("/store/getCategoryList.do", this::categories)
                .on("/store/followStore.do", this::follow)
                .on("/store/getStoreCollect.do", this::followedStores)
                .on("/goods/v2/detail/shopRecommend.do", this::shopRecommend);
    }

    /** Whether the user follows the store. */
    public boolean isFollowing(int storeId) {
        return followed.contains(storeId);
    }

    /**
     * The store page: status 1 with its modules (a header, then the recommended goods), or status
     * 0 for a closed store. Modules go as JSON texts, one per module.
     */
    private Reply edition(Call call) {
        JSONObject store = store(call.intParam("storeId", 0));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        if (store.getBooleanValue("closed")) {
            return Reply.ok().put("status", 0).put("imgeShowType", 2).put("modules", new JSONArray());
        }
        int storeId = store.getIntValue("storeId");
        JSONObject header = new JSONObject(true);
        header.put("code", "storeHeader");
        header.put("moduleId", 1);
        header.put("storeName", store.getString("storeName"));
        header.put("logoImg", server().url() + store.getString("logoImg"));
        header.put("bgImg", server().url() + store.getString("bgImg"));
        header.put("liked", isFollowing(storeId) ? 1 : 0);
        header.put("followers", String.valueOf(followers(store)));
        header.put("score", store.getString("score"));
        header.put("scoreTips", store.getString("scoreTips"));
        header.put("tabList", store.getJSONArray("tabs"));
        header.put("couponList", coupons(store));
        JSONObject recommend = new JSONObject(true);
        recommend.put("code", "storeGoodsRecommend");
        recommend.put("moduleId", 2);
        recommend.put("moduleTitle", store.getString("recommendTitle"));
        JSONArray goods = new JSONArray();
        for (Object id : store.getJSONArray("recommend")) {
            goods.add(goodsItem(goods(store, (Integer) id)));
        }
        recommend.put("goodsList", goods);
        JSONArray modules = new JSONArray();
        modules.add(header.toJSONString());
        modules.add(recommend.toJSONString());
        JSONObject baseInfo = new JSONObject();
        baseInfo.put("liveChatStatus", store.getIntValue("liveChat"));
        return Reply.ok().put("status", 1).put("imgeShowType", 2).put("baseInfo", baseInfo)
                .put("modules", modules).put("currency", seed.getString("currency"));
    }

    /**
     * One page (pageNum from 1) of a store's goods in a category (catIds; "0" or none is every
     * goods, a parent category takes its children's goods). Sort value 2 orders by price, up for
     * sortType 1 and down for 2; otherwise the store's own order.
     */
    private Reply goodsList(Call call) {
        JSONObject store = store(call.intParam("storeId", 0));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        String catId = call.param("catIds", "0");
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : store.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            if (catId.isEmpty() || "0".equals(catId) || item.getString("catId").startsWith(catId)) {
                goods.add(item);
            }
        }
        if (call.intParam("sort", 0) == 2) {
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(g -> g.getDoubleValue("promotePrice"));
            goods.sort(call.intParam("sortType", 1) == 2 ? byPrice.reversed() : byPrice);
        }
        int pageSize = seed.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(goods.size(), page * pageSize); i++) {
            list.add(goodsItem(goods.get(i)));
        }
        return Reply.ok().put("goodsList", list).put("isLastPage", page * pageSize >= goods.size() ? 1 : 0)
                .put("sortTypeList", seed.getJSONArray("sorts")).put("imgeShowType", 2);
    }

    /** A store's new goods grouped by the day they came (dateTime in seconds), newest day first. */
    private Reply newGoods(Call call) {
        JSONObject store = store(call.intParam("storeId", 0));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        TreeMap<Integer, JSONArray> byDay = new TreeMap<>();
        for (Object o : store.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            byDay.computeIfAbsent(item.getIntValue("newDay"), d -> new JSONArray()).add(goodsItem(item));
        }
        JSONArray days = new JSONArray();
        byDay.forEach((daysAgo, goods) -> {
            JSONObject day = new JSONObject(true);
            day.put("dateTime", today - daysAgo * 86400L);
            day.put("goodsList", goods);
            days.add(day);
        });
        return Reply.ok().put("dataList", days).put("imgeShowType", 2);
    }

    /** A store's categories with their sub-categories. */
    private Reply categories(Call call) {
        JSONObject store = store(call.intParam("storeId", 0));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        JSONArray list = new JSONArray();
        for (Object o : store.getJSONArray("categories")) {
            JSONObject cat = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("catId", cat.getString("catId"));
            item.put("catName", cat.getString("catName"));
            item.put("childrenList", cat.getJSONArray("children"));
            list.add(item);
        }
        return Reply.ok().put("catList", list);
    }

    /**
     * Follows (optType 1) or unfollows (2) stores (storeIdStr, one id or several joined by commas,
     * as the wishlist sends them).
     */
    private Reply follow(Call call) {
        List<JSONObject> stores = new ArrayList<>();
        for (String id : call.param("storeIdStr", "").split(",")) {
            JSONObject store = id.trim().matches("\\d+") ? store(Integer.parseInt(id.trim())) : null;
            if (store == null) {
                return Reply.error("This store does not exist");
            }
            stores.add(store);
        }
        boolean unfollow = call.intParam("optType", 1) == 2;
        for (JSONObject store : stores) {
            if (unfollow) {
                followed.remove(store.getIntValue("storeId"));
            } else {
                followed.add(store.getIntValue("storeId"));
            }
        }
        String name = stores.size() == 1 ? stores.get(0).getString("storeName") : stores.size() + " stores";
        return Reply.ok().put("message", (unfollow ? "You no longer follow " : "You follow ") + name);
    }

    /** The stores the user follows (the wishlist's stores), all on page 1, each with its link. */
    private Reply followedStores(Call call) {
        JSONArray list = new JSONArray();
        if (call.intParam("pageNum", 1) <= 1) {
            for (int storeId : followed) {
                JSONObject store = store(storeId);
                JSONObject item = new JSONObject(true);
                item.put("storeId", String.valueOf(storeId));
                item.put("storeName", store.getString("storeName"));
                item.put("storeLogoImage", store.containsKey("logoImg") ? server().url() + store.getString("logoImg") : "");
                item.put("status", store.getBooleanValue("closed") ? 0 : 1);
                item.put("deepLink", "shopapp://storefront?storeid=" + storeId);
                list.add(item);
            }
        }
        return Reply.ok().put("storeList", list).put("isLastPage", 1);
    }

    /**
     * The goods detail's store row for a goods (goodsId) of the store (shopId): the store's name,
     * logo, score and link, how many goods it has and its goods; a closed store has none.
     */
    private Reply shopRecommend(Call call) {
        JSONObject store = store(call.intParam("shopId", 0));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        int storeId = store.getIntValue("storeId");
        boolean closed = store.getBooleanValue("closed");
        JSONArray goods = new JSONArray();
        for (Object o : closed ? new JSONArray() : store.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("goodsId") != call.intParam("goodsId", 0)) {
                goods.add(goodsItem((JSONObject) o));
            }
        }
        JSONObject shop = new JSONObject(true);
        shop.put("shopId", storeId);
        shop.put("shopName", store.getString("storeName"));
        shop.put("shopLogo", store.containsKey("logoImg") ? server().url() + store.getString("logoImg") : "");
        shop.put("deepLink", "shopapp://storefront?storeid=" + storeId);
        shop.put("shopGoodsCount", closed ? 0 : store.getJSONArray("goods").size());
        shop.put("goodsList", goods);
        shop.put("shopScore", store.getString("score"));
        shop.put("liveChatStatus", store.getIntValue("liveChat"));
        return Reply.ok().put("recommendShopGoods", shop).put("imgeShowType", 2)
                .put("currency", seed.getString("currency"));
    }

    /** A store's coupon offers as its header lists them: status 0 while the user may receive one, else 1. */
    private JSONArray coupons(JSONObject store) {
        JSONArray list = new JSONArray();
        for (Object o : store.getJSONArray("coupons") == null ? new JSONArray() : store.getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) ((JSONObject) o).clone();
            coupon.put("status", server().handler(CartHandler.class).leftTimes(couponOffer(coupon.getString("couponSn"))) > 0 ? 0 : 1);
            list.add(coupon);
        }
        return list;
    }

    /**
     * A store's coupon offer with this sn in the form the cart's handler receives it (promoteSn,
     * discountType, discountValue, minGoodsAmount, startTime, endTime, desc, receiveTimes), or null.
     */
    public JSONObject couponOffer(String promoteSn) {
        for (Object s : seed.getJSONArray("stores")) {
            JSONArray coupons = ((JSONObject) s).getJSONArray("coupons");
            for (Object o : coupons == null ? new JSONArray() : coupons) {
                JSONObject c = (JSONObject) o;
                if (c.getString("couponSn").equals(promoteSn)) {
                    JSONObject offer = new JSONObject(true);
                    offer.put("promoteSn", promoteSn);
                    offer.put("discountType", c.getIntValue("couponType"));
                    offer.put("discountValue", c.getDoubleValue("couponValue"));
                    offer.put("minGoodsAmount", c.getDoubleValue("useCondition"));
                    offer.put("startTime", c.getLongValue("useStartTime"));
                    offer.put("endTime", c.getLongValue("useEndTime"));
                    offer.put("desc", c.getString("desc"));
                    offer.put("receiveTimes", c.getIntValue("receiveTimes"));
                    return offer;
                }
            }
        }
        return null;
    }

    private int followers(JSONObject store) {
        return store.getIntValue("followers") + (isFollowing(store.getIntValue("storeId")) ? 1 : 0);
    }

    private JSONObject store(int storeId) {
        for (Object o : seed.getJSONArray("stores")) {
            if (((JSONObject) o).getIntValue("storeId") == storeId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject goods(JSONObject store, int goodsId) {
        for (Object o : store.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("goodsId") == goodsId) {
                return (JSONObject) o;
            }
        }
        throw new IllegalStateException("store.json: goods " + goodsId + " is not in the store");
    }

    /** A goods of the store as the goods lists read it. */
    private JSONObject goodsItem(JSONObject goods) {
        JSONObject item = new JSONObject(true);
        String img = server().url() + "/img/" + goods.getIntValue("goodsId") + ".png";
        item.put("goodsId", goods.getIntValue("goodsId"));
        item.put("goodsName", goods.getString("goodsName"));
        item.put("goodsImg", img);
        item.put("wholeImgLink", img);
        item.put("shopPrice", goods.getDoubleValue("shopPrice"));
        item.put("promotePrice", goods.getDoubleValue("promotePrice"));
        item.put("inStock", 1);
        return item;
    }
}
