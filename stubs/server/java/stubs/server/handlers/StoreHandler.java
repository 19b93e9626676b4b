// Stands in for the shopping server's answers to the store front (see StandInServer): a store's
// edition (header with tabs and follow state, recommended goods), its goods by category, sort and
// page, its new arrivals by day, its categories, and following or unfollowing it. Seeded from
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
                .on("/store/followStore.do", this::follow);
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
        header.put("couponList", new JSONArray());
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
                .put("modules", modules);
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

    /** Follows (optType 1) or unfollows (2) a store (storeIdStr). */
    private Reply follow(Call call) {
        JSONObject store = store(Integer.parseInt(call.param("storeIdStr", "0")));
        if (store == null) {
            return Reply.error("This store does not exist");
        }
        int storeId = store.getIntValue("storeId");
        if (call.intParam("optType", 1) == 2) {
            followed.remove(storeId);
            return Reply.ok().put("message", "You no longer follow " + store.getString("storeName"));
        }
        followed.add(storeId);
        return Reply.ok().put("message", "You follow " + store.getString("storeName"));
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
