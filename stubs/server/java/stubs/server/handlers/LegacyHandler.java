// Stands in for the shopping server's answers to the older screens' Volley calls that no other
// handler answers (see StandInServer): the pay methods the app keeps for its pay pages, the change
// of the device's push registration id, and what the older home container's tabs ask at first
// show (the home page's flash-sale module, free-shipping line and unread-message counts; the
// trending tabs; the home's goods tabs, on the cart handler's path), the older wish tap on a goods, and the BI pixels the older screens send to the
// analysis and app-push hosts (which the app points at this server's root); the older goods detail
// page's goods; the older category page's goods and its colour/size filters. Seeded from
// stubs/server/data/legacy.json (the goods' colours and sizes); the flash sales are promo.json's,
// the messages the account handler's, the bag the cart handler's, the categories' goods the
// browse handler's catalogue.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class LegacyHandler extends Handler {

    private final JSONObject seed = data("legacy");
    private final JSONObject flashSale = data("promo").getJSONObject("flashSale");
    private final JSONObject cart = data("cart");
    /** The time (s) the flash-sale sessions' offsets count from. */
    private final long startedAt = System.currentTimeMillis() / 1000;
    private final List<Map<String, String>> biEvents = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/order/getPayInfo.do", this::payInfo)
                .on("/sendmsg/changeRegisterId.do", this::changeRegisterId)
                .on("/flashsale/homeFlashSaleInfoV2.do", this::homeFlashSale)
                .on("/address/getFreeShippingInfo.do", this::freeShippingInfo)
                .on("/sendmsg/getUnreadMessageNum.do", call -> server().handler(AccountHandler.class).unreadMessageNum(call))
                .on("/goods/getTrendingTabList.do", this::trendingTabs)
                .on("/goods/addLikeAndCollectGoods.do", this::likeAndCollect)
                .on("/goods/getGoodsByIdNew.do", this::goodsDetail)
                .on("/goods/fetchCatGoodsList.do", this::catGoodsList)
                .on("/goods/fetchCatSkuList.do", this::catSkuList)
                .on("/", this::biEvent);
    }

    /** The BI pixels received, oldest first: the fields of each (page views, push events). */
    public List<Map<String, String>> biEvents() {
        synchronized (biEvents) {
            return new ArrayList<>(biEvents);
        }
    }

    /** The pay methods on offer (payId, payName, discount), the same for every order. */
    private Reply payInfo(Call call) {
        return Reply.ok().put("paymentList", seed.getJSONArray("paymentList"));
    }

    /**
     * A new registration id for the device registered at start: the old one must be the one the
     * server holds (registerId or fcmId of the registration); the new one replaces it.
     */
    private Reply changeRegisterId(Call call) {
        JSONObject device = server().handler(StartHandler.class).device();
        JSONObject registration = device.getJSONObject("fcm");
        String oldId = call.param("oldRegisterId", "");
        String newId = call.param("newRegisterId", "");
        if (newId.isEmpty()) {
            return Reply.error("The new register id is empty.");
        }
        if (registration == null || oldId.isEmpty()
                || !(oldId.equals(registration.getString("registerId")) || oldId.equals(registration.getString("fcmId")))) {
            return Reply.error("This device is not registered.");
        }
        JSONObject changed = new JSONObject(true);
        changed.putAll(registration);
        changed.put("registerId", newId);
        device.put("fcm", changed);
        return Reply.ok();
    }

    /**
     * The home page's flash-sale module: the session going now (type 0: its goods, each with the
     * seconds until the session ends), else the next one (type 1: seconds until it starts), else
     * none (type 2). flashOff is the largest discount (%) of the goods shown.
     */
    private Reply homeFlashSale(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject going = null;
        JSONObject next = null;
        for (Object o : flashSale.getJSONArray("sessions")) {
            JSONObject session = (JSONObject) o;
            long start = startedAt + session.getLongValue("startOffset");
            long end = start + session.getLongValue("duration");
            if (start <= now && now < end && going == null) {
                going = session;
            } else if (now < start && (next == null || start < startedAt + next.getLongValue("startOffset"))) {
                next = session;
            }
        }
        JSONObject shown = going != null ? going : next;
        JSONArray goods = new JSONArray();
        int flashOff = 0;
        if (shown != null) {
            long start = startedAt + shown.getLongValue("startOffset");
            long countdown = going != null ? start + shown.getLongValue("duration") - now : start - now;
            for (Object o : flashSale.getJSONArray("goods")) {
                JSONObject item = (JSONObject) o;
                if (item.getIntValue("groupId") != shown.getIntValue("groupId")) {
                    continue;
                }
                double price = item.getDoubleValue("goodsPrice");
                double salePrice = item.getDoubleValue("flashSalePrice");
                JSONObject row = new JSONObject(true);
                row.put("goodsId", item.getIntValue("goodsId"));
                row.put("goodsName", item.getString("goodsName"));
                row.put("goodsPrice", price);
                row.put("flashSalePrice", salePrice);
                row.put("wholeImgUrl", server().url() + item.getString("wholeImgLink"));
                row.put("countdown", countdown);
                row.put("status", going != null ? 0 : 1);
                goods.add(row);
                if (price > 0) {
                    flashOff = Math.max(flashOff, (int) Math.round((price - salePrice) * 100 / price));
                }
            }
        }
        Reply reply = Reply.ok().put("flashSaleGoodsList", goods).put("flashOff", flashOff)
                .put("severDownRecTimeSec", now);
        if (going != null) {
            return reply.put("type", goods.isEmpty() ? 2 : 0);
        }
        if (next != null) {
            long start = startedAt + next.getLongValue("startOffset");
            return reply.put("type", 1).put("notBeginTabTime", start).put("notBeginCountDown", start - now);
        }
        return reply.put("type", 2);
    }

    /** The free-shipping line: how much the bag still lacks for free shipping, or that it ships free. */
    private Reply freeShippingInfo(Call call) {
        double over = cart.getDoubleValue("freeShippingOver");
        double total = 0;
        List<JSONObject> bag = server().handler(CartHandler.class).bag();
        synchronized (bag) {
            for (JSONObject line : bag) {
                double price = line.getDoubleValue("promotePrice") > 0 ? line.getDoubleValue("promotePrice")
                        : line.getDoubleValue("shopPrice");
                total += price * Math.max(1, line.getIntValue("goodsNumber"));
            }
        }
        String currency = cart.getString("currency");
        String text = total >= over ? "Your bag ships free."
                : String.format(java.util.Locale.US, "Free shipping on orders over %s %.2f: add %s %.2f more.",
                currency, over, currency, over - total);
        return Reply.ok().put("freeShipingInfo", text);
    }

    /** The trending page's tabs (tabCode, tabTitle). */
    private Reply trendingTabs(Call call) {
        return Reply.ok().put("tabList", seed.getJSONArray("trendingTabs"));
    }

    /**
     * The older wish tap: optType 1 puts the goods (goodsId) in the wishlist the cart handler keeps
     * (name and its first size's prices from the goods handler's catalogue when it knows the goods), 0 takes it out.
     */
    private Reply likeAndCollect(Call call) {
        int goodsId = call.intParam("goodsId", 0);
        if (goodsId <= 0) {
            return Reply.error("The goods is unknown.");
        }
        List<JSONObject> wishlist = server().handler(CartHandler.class).wishlist();
        synchronized (wishlist) {
            wishlist.removeIf(w -> w.getIntValue("goodsId") == goodsId);
            if (call.intParam("optType", 1) == 1) {
                JSONObject known = server().handler(GoodsHandler.class).goods(goodsId);
                JSONArray skus = known == null ? null : known.getJSONArray("skus");
                JSONObject sku = skus == null || skus.isEmpty() ? new JSONObject() : skus.getJSONObject(0);
                JSONObject w = new JSONObject(true);
                w.put("goodsId", goodsId);
                w.put("goodsName", known == null ? "Goods " + goodsId : known.getString("goodsName"));
                w.put("shopPrice", sku.getDoubleValue("shopPrice"));
                w.put("promotePrice", sku.getDoubleValue("promotePrice"));
                wishlist.add(0, w);
            }
        }
        return Reply.ok();
    }

    /** A BI pixel: its fields are kept (see biEvents). */
    private Reply biEvent(Call call) {
        biEvents.add(new LinkedHashMap<>(call.params()));
        return Reply.ok();
    }

    /**
     * The older goods detail page's goods (goodsId) from the goods handler's catalogue: prices
     * (single, min and max) from its sizes, in stock (0) while any size has stock, liked while it
     * is in the wishlist, its pictures, its properties as description lines; an unknown goods is
     * an error.
     */
    private Reply goodsDetail(Call call) {
        int goodsId = call.intParam("goodsId", 0);
        JSONObject g = server().handler(GoodsHandler.class).goods(goodsId);
        if (g == null) {
            return Reply.error("This goods is no longer on sale.");
        }
        double shopMin = Double.MAX_VALUE, shopMax = 0, promoteMin = Double.MAX_VALUE, promoteMax = 0;
        int stock = 0;
        for (Object o : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            stock += sku.getIntValue("stockNum");
            shopMin = Math.min(shopMin, sku.getDoubleValue("shopPrice"));
            shopMax = Math.max(shopMax, sku.getDoubleValue("shopPrice"));
            promoteMin = Math.min(promoteMin, sku.getDoubleValue("promotePrice"));
            promoteMax = Math.max(promoteMax, sku.getDoubleValue("promotePrice"));
        }
        if (shopMin == Double.MAX_VALUE) {
            shopMin = 0;
            promoteMin = 0;
        }
        boolean liked = false;
        List<JSONObject> wishlist = server().handler(CartHandler.class).wishlist();
        synchronized (wishlist) {
            for (JSONObject w : wishlist) {
                liked |= w.getIntValue("goodsId") == goodsId;
            }
        }
        JSONArray gallery = new JSONArray();
        for (Object o : g.getJSONArray("gallery")) {
            JSONObject picture = new JSONObject(true);
            picture.put("imgUrl", server().url() + o);
            gallery.add(picture);
        }
        JSONArray desc = new JSONArray();
        for (Object o : g.getJSONArray("props")) {
            JSONObject prop = (JSONObject) o;
            StringBuilder values = new StringBuilder();
            for (Object v : prop.getJSONArray("values")) {
                values.append(values.length() == 0 ? "" : ", ").append(((JSONObject) v).getString("propValueName"));
            }
            JSONObject line = new JSONObject(true);
            line.put("key", prop.getString("propName"));
            line.put("value", values.toString());
            desc.add(line);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("goodsId", goodsId);
        detail.put("goodsSn", "SN" + goodsId);
        detail.put("goodsName", g.getString("goodsName"));
        detail.put("likeCount", g.getIntValue("likeCount") + (liked ? 1 : 0));
        detail.put("isLike", liked ? 1 : 0);
        detail.put("shopPrice", shopMin);
        detail.put("shopPriceMin", shopMin);
        detail.put("shopPriceMax", shopMax);
        detail.put("promotePrice", promoteMin);
        detail.put("promotePriceMin", promoteMin);
        detail.put("promotePriceMax", promoteMax);
        detail.put("inStock", stock > 0 ? 0 : 1);
        detail.put("goodsURL", server().url() + "/goods/" + goodsId + ".html");
        detail.put("goodsGallery", gallery);
        detail.put("goodsDescList", desc);
        return Reply.ok().put("goodsDetail", detail);
    }

    /**
     * The older home's goods (asked on CartHandler's path, see there): its four tabs (homeTabList:
     * the first, with no type, for all the browse handler's catalogue, then the catalogue's first
     * three first-level categories, tabType their id) and one page (pageNum) of the goods of the
     * tab asked (type; none: all), with the tab's index sent (seq) back.
     */
    Reply homeGoods(Call call) {
        BrowseHandler browse = server().handler(BrowseHandler.class);
        JSONArray tabs = new JSONArray();
        tabs.add(homeTab("", seed.getString("homeFirstTab")));
        for (Object o : browse.categories().subList(0, 3)) {
            tabs.add(homeTab(((JSONObject) o).getString("id"), ((JSONObject) o).getString("name")));
        }
        String type = call.param("type", "");
        JSONObject body = new JSONObject(true);
        body.put("pageNum", call.intParam("pageNum", 1));
        JSONObject page = browse.goodsPage(body, g -> BrowseHandler.inCategory(g, type), false).toJson();
        JSONArray goods = page.getJSONArray("goodsList");
        for (Object o : goods) {
            ((JSONObject) o).put("goodsThumb", ((JSONObject) o).getString("goodsImg"));
        }
        return Reply.ok().put("homeTabList", tabs).put("goodsList", goods)
                .put("isLastPage", page.getIntValue("isLastPage")).put("seq", call.intParam("seq", 0));
    }

    private static JSONObject homeTab(String tabType, String tabName) {
        JSONObject tab = new JSONObject(true);
        tab.put("tabType", tabType);
        tab.put("tabName", tabName);
        return tab;
    }

    /**
     * The older category page's filters for a category (catId): skuList, by group (Color, Size),
     * the values (id, name) that goods of the category (and its sub-categories) come in.
     */
    private Reply catSkuList(Call call) {
        Set<Integer> goodsIds = new HashSet<>();
        for (JSONObject g : server().handler(BrowseHandler.class).categoryGoods(call.param("catId", ""))) {
            goodsIds.add(g.getIntValue("goodsId"));
        }
        JSONObject skuList = new JSONObject(true);
        for (Object o : seed.getJSONArray("catSkuValues")) {
            JSONObject value = (JSONObject) o;
            if (!Collections.disjoint(goodsIds, value.getJSONArray("goodsIds").toJavaList(Integer.class))) {
                JSONObject item = new JSONObject(true);
                item.put("id", value.getIntValue("id"));
                item.put("name", value.getString("name"));
                item.put("value", value.getString("name"));
                JSONArray group = skuList.getJSONArray(value.getString("group"));
                if (group == null) {
                    skuList.put(value.getString("group"), group = new JSONArray());
                }
                group.add(item);
            }
        }
        return Reply.ok().put("skuList", skuList);
    }

    /**
     * One page (pageNum, rowsPerpage) of the older category page's goods of a category (catId, its
     * sub-categories too), from the browse handler's catalogue: kept by the price range (price,
     * "min-max" USD) and the colour/size values picked (skuId, ids joined by "-": a goods must
     * come in one of the values picked in each group), ordered by orderNum (040 price up, 041
     * price down) or grade (n newest first; otherwise the catalogue's order); with the count of
     * goods kept (count) and of pages (pageCount).
     */
    private Reply catGoodsList(Call call) {
        String catId = call.param("catId", "");
        List<String> skuIds = Arrays.asList(call.param("skuId", "").split("-"));
        Map<String, Set<Integer>> picked = new LinkedHashMap<>();
        for (Object o : seed.getJSONArray("catSkuValues")) {
            JSONObject value = (JSONObject) o;
            if (skuIds.contains(value.getString("id"))) {
                picked.computeIfAbsent(value.getString("group"), k -> new HashSet<>())
                        .addAll(value.getJSONArray("goodsIds").toJavaList(Integer.class));
            }
        }
        String orderNum = call.param("orderNum", "");
        JSONObject body = new JSONObject(true);
        body.put("pageNum", call.intParam("pageNum", 1));
        body.put("rowsPerpage", call.intParam("rowsPerpage", 12));
        body.put("price", call.param("price", ""));
        body.put("sortType", "040".equals(orderNum) ? 3 : "041".equals(orderNum) ? 4
                : "n".equals(call.param("grade")) ? 2 : 0);
        JSONObject page = server().handler(BrowseHandler.class).goodsPage(body, g -> BrowseHandler.inCategory(g, catId)
                && picked.values().stream().allMatch(goods -> goods.contains(g.getIntValue("goodsId"))), false).toJson();
        return Reply.ok().put("goodsList", page.getJSONArray("goodsList")).put("count", page.getIntValue("rowsCount"))
                .put("pageCount", page.getJSONObject("pageInfo").getIntValue("pages"));
    }
}
