// Stands in for the shopping server's answers to the promotion screens (see StandInServer): super
// deals (seckill) time groups, their goods and reminders; group buys, their goods, reservations and
// the user's groups; the flash-sale page (its tab texts, top banner, time sessions and each session's
// goods, its theme sales and categories) and the reminders (follows) set on flash-sale goods. Seeded from stubs/server/data/promo.json; the groups' times count from the
// moment the server started, the reminders and reservations made are kept in memory.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class PromoHandler extends Handler {

    private final JSONObject seed = data("promo");
    private final JSONObject seckill = seed.getJSONObject("seckill");
    /** The seckill groups' times are offsets (seconds) from this moment. */
    private final long startedAt = System.currentTimeMillis() / 1000;
    /** Seckill goods ids (not goods ids) the user asked to be reminded of. */
    private final Set<Integer> followed = new LinkedHashSet<>();
    private final JSONObject groupBuy = seed.getJSONObject("groupBuy");
    /** Group-buy sale ids the user reserved. */
    private final Set<Integer> reserved = new LinkedHashSet<>();
    private final JSONObject flashSale = seed.getJSONObject("flashSale");
    /** Flash-sale ids the user follows (is reminded of). */
    private final Set<Integer> flashFollowed = new LinkedHashSet<>();

    public PromoHandler() {
        for (Object id : seckill.getJSONArray("followed")) {
            followed.add((Integer) id);
        }
        for (Object id : flashSale.getJSONArray("followed")) {
            flashFollowed.add((Integer) id);
        }
    }

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/seckill/getTimeTabs.do", this::secKillTimeTabs)
                .on("/seckill/getBottomIcon.do", this::secKillBottomIcons)
                .on("/seckill/getGoodsList.do", this::secKillGoods)
                .on("/seckill/follow.do", this::secKillFollow)
                .on("/seckill/getReminderList.do", this::secKillReminders)
                .on("/groupBuy/main", this::groupBuyMain)
                .on("/groupBuy/reservation", this::groupBuyReserve)
                .on("/groupBuy/self", this::groupBuyMine)
                .on("/flashsale/getFlashSaleGoodsList.do", this::flashSaleGoods)
                .on("/flashsale/followGoodsList.do", this::flashSaleFollowedGoods)
                .on("/flashsale/follow.do", this::flashSaleFollow)
                .on("/flashsale/getTabInfo.do", this::flashSaleTabInfo)
                .on("/flashsale/getTabs.do", this::flashSaleTabs)
                .on("/flashsale/getTopBanner.do", this::flashSaleTopBanner)
                .on("/flashsale/getFlashSpecialList.do", this::flashSaleThemes)
                .on("/flashsale/tab/list.do", this::flashCategoryTabs)
                .on("/flashsale/tab/goods/list.do", this::flashCategoryGoods);
    }

    /** Whether the user is reminded of the seckill goods (its seckill id). */
    public boolean isFollowed(int secKillGoodsId) {
        return followed.contains(secKillGoodsId);
    }

    /** Whether the user reserved the group-buy goods (its sale id). */
    public boolean isReserved(int saleId) {
        return reserved.contains(saleId);
    }

    /** Whether the user follows the flash-sale goods (its flash-sale id). */
    public boolean isFlashFollowed(int flashSaleId) {
        return flashFollowed.contains(flashSaleId);
    }

    // Seckill --------------------------------------------------------------------------------

    /**
     * The time groups in order, each with its state now (0 not started, 1 going, 2 ended) and the
     * seconds left until it starts (not started) or ends (going), -1 once ended. The group asked for
     * (groupCode) is the selected one, else the first one going.
     */
    private Reply secKillTimeTabs(Call call) {
        String groupCode = call.param("groupCode", "");
        JSONArray list = new JSONArray();
        int selected = -1;
        for (Object o : seckill.getJSONArray("groups")) {
            JSONObject group = group((JSONObject) o);
            if (selected < 0 && (groupCode.isEmpty() ? group.getIntValue("rudeStatus") == 1
                    : groupCode.equals(group.getString("code")))) {
                selected = list.size();
            }
            list.add(group);
        }
        if (selected >= 0) {
            list.getJSONObject(selected).put("selected", true);
        }
        return Reply.ok().put("list", list);
    }

    /** The icons of the bar at the bottom of the super-deals page (links to the other sales). */
    private Reply secKillBottomIcons(Call call) {
        JSONArray list = new JSONArray();
        for (Object o : seckill.getJSONArray("icons")) {
            JSONObject icon = (JSONObject) ((JSONObject) o).clone();
            icon.put("icon", server().url() + icon.getString("icon"));
            icon.put("selectedIcon", server().url() + icon.getString("selectedIcon"));
            list.add(icon);
        }
        return Reply.ok().put("list", list);
    }

    /** One page (pageNum from 1) of the goods of a group (groupCode); an unknown group has none. */
    private Reply secKillGoods(Call call) {
        String groupCode = call.param("groupCode", "");
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : seckill.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            if (groupCode.equals(item.getString("group"))) {
                goods.add(item);
            }
        }
        return page(goods, call.intParam("pageNum", 1));
    }

    /**
     * Sets (type 1) or cancels (type 0) the reminder of a seckill goods (seckillGoodsId); only a
     * goods whose group has not started takes a reminder.
     */
    private Reply secKillFollow(Call call) {
        int id = call.intParam("seckillGoodsId", 0);
        int type = call.intParam("type", 1);
        JSONObject goods = secKillGoods(id);
        if (goods == null) {
            return Reply.error("This deal is no longer available");
        }
        if (type == 1) {
            if (group(groupOf(goods)).getIntValue("rudeStatus") != 0) {
                return Reply.error("This deal has already started");
            }
            followed.add(id);
        } else {
            followed.remove(id);
        }
        return Reply.ok().put("id", id).put("remind", type == 1);
    }

    /** One page of the goods the user is reminded of, by their group's start time. */
    private Reply secKillReminders(Call call) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : seckill.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            if (followed.contains(item.getIntValue("id"))) {
                goods.add(item);
            }
        }
        goods.sort((a, b) -> Long.compare(groupOf(a).getLongValue("startOffset"), groupOf(b).getLongValue("startOffset")));
        return page(goods, call.intParam("pageNum", 1));
    }

    private Reply page(List<JSONObject> goods, int pageNum) {
        int size = seckill.getIntValue("pageSize");
        int page = Math.max(1, pageNum);
        int from = Math.min(goods.size(), (page - 1) * size);
        int to = Math.min(goods.size(), from + size);
        JSONArray list = new JSONArray();
        for (JSONObject item : goods.subList(from, to)) {
            JSONObject row = (JSONObject) item.clone();
            row.remove("group");
            row.put("wholeImgLink", server().url() + item.getString("wholeImgLink"));
            row.put("followed", followed.contains(item.getIntValue("id")));
            row.put("group", group(groupOf(item)));
            list.add(row);
        }
        return Reply.ok().put("list", list).put("isLastPage", to >= goods.size() ? 1 : 0)
                .put("currency", seed.getString("currency"));
    }

    /** A seed group as the app reads it, with its state at this moment. */
    private JSONObject group(JSONObject seedGroup) {
        long now = System.currentTimeMillis() / 1000;
        long start = startedAt + seedGroup.getLongValue("startOffset");
        long end = start + seedGroup.getLongValue("duration");
        int status = now < start ? 0 : now < end ? 1 : 2;
        JSONObject group = new JSONObject(true);
        group.put("code", seedGroup.getString("code"));
        group.put("startTime", start);
        group.put("endTime", end);
        group.put("rudeStatus", status);
        group.put("countDownTime", status == 0 ? start - now : status == 1 ? end - now : -1);
        group.put("selected", false);
        return group;
    }

    private JSONObject groupOf(JSONObject goods) {
        for (Object o : seckill.getJSONArray("groups")) {
            if (((JSONObject) o).getString("code").equals(goods.getString("group"))) {
                return (JSONObject) o;
            }
        }
        throw new IllegalStateException("no group " + goods.getString("group"));
    }

    private JSONObject secKillGoods(int id) {
        return withInt(seckill.getJSONArray("goods"), "id", id);
    }

    /** The first item whose key holds value, else null. */
    private static JSONObject withInt(JSONArray items, String key, int value) {
        for (Object o : items) {
            if (((JSONObject) o).getIntValue(key) == value) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // Group buy ------------------------------------------------------------------------------

    /**
     * The group-buy tabs (each group with its state: 1 running, 0 coming, 2 ended) and one group
     * with a page (pageNum) of its goods: the one asked for (groupBuyId), or with -1 the running
     * one, else the first.
     */
    private Reply groupBuyMain(Call call) {
        int groupBuyId = call.intParam("groupBuyId", -1);
        JSONArray tabs = new JSONArray();
        JSONObject current = null;
        for (Object o : groupBuy.getJSONArray("groups")) {
            JSONObject group = (JSONObject) o;
            int status = groupStatus(group);
            if (status == 2) {
                continue;
            }
            JSONObject tab = new JSONObject(true);
            tab.put("groupBuyId", group.getIntValue("groupBuyId"));
            tab.put("groupStatus", status);
            tabs.add(tab);
            if (groupBuyId == group.getIntValue("groupBuyId") || (groupBuyId == -1 && status == 1 && current == null)) {
                current = group;
            }
        }
        if (current == null && groupBuyId == -1 && !tabs.isEmpty()) {
            current = groupBuyGroup(tabs.getJSONObject(0).getIntValue("groupBuyId"));
        }
        if (current == null) {
            return Reply.error("This group buy has ended");
        }
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : current.getJSONArray("goods")) {
            goods.add((JSONObject) o);
        }
        int size = groupBuy.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min(goods.size(), (page - 1) * size);
        int to = Math.min(goods.size(), from + size);
        JSONObject group = new JSONObject(true);
        group.put("groupBuyId", current.getIntValue("groupBuyId"));
        group.put("countDown", groupCountDown(current));
        int reservations = 0;
        int sales = 0;
        int stock = 0;
        for (JSONObject item : goods) {
            reservations += reservationNum(item);
            sales += item.getIntValue("saleNum");
            stock += item.getIntValue("stockNum");
        }
        group.put("totalReservationNum", reservations);
        group.put("totalSaleNum", sales);
        group.put("totalStockNum", stock);
        group.put("nameList", groupBuy.getJSONArray("names"));
        group.put("isLastPage", to >= goods.size() ? 1 : 0);
        group.put("goodsList", groupBuyGoods(goods.subList(from, to), groupStatus(current)));
        return Reply.ok().put("groupBuyTabList", tabs).put("currentGroupBuy", group);
    }

    /** Reserves a coming group-buy goods (saleId) for the user. */
    private Reply groupBuyReserve(Call call) {
        int saleId = call.intParam("saleId", 0);
        for (Object o : groupBuy.getJSONArray("groups")) {
            JSONObject group = (JSONObject) o;
            for (Object g : group.getJSONArray("goods")) {
                if (((JSONObject) g).getIntValue("saleId") == saleId) {
                    if (groupStatus(group) != 0) {
                        return Reply.error("This group buy has already started");
                    }
                    reserved.add(saleId);
                    return Reply.ok();
                }
            }
        }
        return Reply.error("This group buy has ended");
    }

    /** The groups holding goods the user reserved, each with those goods; one page (pageNum). */
    private Reply groupBuyMine(Call call) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : groupBuy.getJSONArray("groups")) {
            JSONObject group = (JSONObject) o;
            List<JSONObject> goods = new ArrayList<>();
            for (Object g : group.getJSONArray("goods")) {
                if (reserved.contains(((JSONObject) g).getIntValue("saleId"))) {
                    goods.add((JSONObject) g);
                }
            }
            if (!goods.isEmpty()) {
                JSONObject item = new JSONObject(true);
                item.put("groupBuyId", group.getIntValue("groupBuyId"));
                item.put("countDown", groupCountDown(group));
                item.put("groupStatus", groupStatus(group));
                item.put("goodsList", groupBuyGoods(goods, groupStatus(group)));
                mine.add(item);
            }
        }
        int size = groupBuy.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min(mine.size(), (page - 1) * size);
        int to = Math.min(mine.size(), from + size);
        return Reply.ok().put("groupBuyList", new JSONArray(new ArrayList<>(mine.subList(from, to))))
                .put("isLastPage", to >= mine.size() ? 1 : 0);
    }

    private JSONArray groupBuyGoods(List<JSONObject> goods, int status) {
        JSONArray list = new JSONArray();
        for (JSONObject item : goods) {
            JSONObject row = (JSONObject) item.clone();
            row.put("wholeImgLink", server().url() + item.getString("wholeImgLink"));
            row.put("currency", seed.getString("currency"));
            row.put("groupStatus", status);
            row.put("reservationNum", reservationNum(item));
            row.put("reservationStatus", reserved.contains(item.getIntValue("saleId")) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    private int reservationNum(JSONObject goods) {
        return goods.getIntValue("reservationNum") + (reserved.contains(goods.getIntValue("saleId")) ? 1 : 0);
    }

    /** 0 coming, 1 running, 2 ended, at this moment. */
    private int groupStatus(JSONObject group) {
        long now = System.currentTimeMillis() / 1000;
        long start = startedAt + group.getLongValue("startOffset");
        long end = start + group.getLongValue("duration");
        return now < start ? 0 : now < end ? 1 : 2;
    }

    /** Seconds until a coming group starts or a running one ends. */
    private long groupCountDown(JSONObject group) {
        long now = System.currentTimeMillis() / 1000;
        long start = startedAt + group.getLongValue("startOffset");
        return groupStatus(group) == 0 ? start - now : Math.max(0, start + group.getLongValue("duration") - now);
    }

    private JSONObject groupBuyGroup(int groupBuyId) {
        return withInt(groupBuy.getJSONArray("groups"), "groupBuyId", groupBuyId);
    }

    // Flash sale -----------------------------------------------------------------------------

    /**
     * One page (pageNum) of the flash-sale goods, of one session (groupId) when it is given; then
     * with the session's state (isStart, seconds until it starts or ends, overdue once ended) and
     * the categories shown among its goods.
     */
    private Reply flashSaleGoods(Call call) {
        int groupId = call.intParam("groupId", 0);
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : flashSale.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            if (groupId == 0 || item.getIntValue("groupId") == groupId) {
                goods.add(item);
            }
        }
        Reply reply = flashPage(goods, call.intParam("pageNum", 1));
        JSONObject session = flashSession(groupId);
        if (session != null) {
            JSONObject tab = flashTab(session);
            reply.put("groupId", groupId).put("isStart", tab.getIntValue("isStart"))
                    .put("countdown", tab.getLongValue("countdown"))
                    .put("overdue", tab.getLongValue("countdown") < 0 ? 1 : 0)
                    .put("tabListType", 0).put("tabList", flashSale.getJSONArray("categories"));
        }
        return reply;
    }

    /** The texts of the flash-sale and theme-sale tabs of the page (no icons: the app's own). */
    private Reply flashSaleTabInfo(Call call) {
        return Reply.ok().put("flashSaleTabInfo", flashSale.getJSONObject("tabInfo"));
    }

    /**
     * The sessions not yet ended, in order, each with its start (tabTime), whether it started, the
     * seconds until it starts or ends, and the first running one selected.
     */
    private Reply flashSaleTabs(Call call) {
        JSONArray tabs = new JSONArray();
        boolean selected = false;
        for (Object o : flashSale.getJSONArray("sessions")) {
            JSONObject tab = flashTab((JSONObject) o);
            if (tab.getLongValue("countdown") < 0) {
                continue;
            }
            if (!selected && tab.getIntValue("isStart") == 1) {
                tab.put("isSelect", 1);
                selected = true;
            }
            tabs.add(tab);
        }
        if (!selected && !tabs.isEmpty()) {
            tabs.getJSONObject(0).put("isSelect", 1);
        }
        return Reply.ok().put("tabList", tabs);
    }

    /** The special sale shown above the sessions, with its goods. */
    private Reply flashSaleTopBanner(Call call) {
        JSONObject seedBanner = flashSale.getJSONObject("topBanner");
        JSONObject banner = (JSONObject) seedBanner.clone();
        banner.remove("goods");
        banner.put("listImgUrl", server().url() + seedBanner.getString("listImgUrl"));
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : flashSale.getJSONArray("goods")) {
            if (seedBanner.getJSONArray("goods").contains(((JSONObject) o).getIntValue("flashSaleId"))) {
                goods.add((JSONObject) o);
            }
        }
        banner.put("goodsList", flashRows(goods));
        return Reply.ok().put("topBanner", banner).put("bannerImgUrl", banner.getString("listImgUrl"));
    }

    /**
     * The theme sales (one page, pageNum): each special with its goods, whether its session started
     * and the seconds until it starts or ends.
     */
    private Reply flashSaleThemes(Call call) {
        List<JSONObject> themes = new ArrayList<>();
        for (Object o : flashSale.getJSONArray("themes")) {
            JSONObject seedTheme = (JSONObject) o;
            JSONObject theme = (JSONObject) seedTheme.clone();
            theme.remove("goods");
            theme.put("bannerImgUrl", server().url() + seedTheme.getString("bannerImgUrl"));
            JSONObject session = flashSession(seedTheme.getIntValue("groupId"));
            if (session != null) {
                JSONObject tab = flashTab(session);
                theme.put("isStart", tab.getIntValue("isStart"));
                theme.put("countdown", tab.getLongValue("countdown"));
            }
            List<JSONObject> goods = new ArrayList<>();
            for (Object g : flashSale.getJSONArray("goods")) {
                if (seedTheme.getJSONArray("goods").contains(((JSONObject) g).getIntValue("flashSaleId"))) {
                    goods.add((JSONObject) g);
                }
            }
            theme.put("goodsList", flashRows(goods));
            themes.add(theme);
        }
        int size = flashSale.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min(themes.size(), (page - 1) * size);
        int to = Math.min(themes.size(), from + size);
        return Reply.ok().put("specialList", new JSONArray(new ArrayList<>(themes.subList(from, to))))
                .put("isLastPage", to >= themes.size() ? 1 : 0);
    }

    /** The flash-sale categories, the one asked for (tabId) marked selected. */
    private Reply flashCategoryTabs(Call call) {
        String tabId = call.param("tabId", "");
        JSONArray tabs = new JSONArray();
        for (Object o : flashSale.getJSONArray("categories")) {
            JSONObject tab = (JSONObject) ((JSONObject) o).clone();
            tab.put("selected", tabId.equals(tab.getString("id")));
            tabs.add(tab);
        }
        return Reply.ok().put("tabList", tabs);
    }

    /**
     * One page (pageNum) of the flash-sale goods of a category (tabId), their prices under the
     * names this list reads (shopPrice before, promotePrice in the sale).
     */
    private Reply flashCategoryGoods(Call call) {
        String tabId = call.param("tabId", "");
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : flashSale.getJSONArray("goods")) {
            if (tabId.equals(((JSONObject) o).getString("catId"))) {
                goods.add((JSONObject) o);
            }
        }
        int size = flashSale.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min(goods.size(), (page - 1) * size);
        int to = Math.min(goods.size(), from + size);
        JSONArray rows = flashRows(goods.subList(from, to));
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            row.put("shopPrice", row.getDoubleValue("goodsPrice"));
            row.put("promotePrice", row.getDoubleValue("flashSalePrice"));
        }
        return Reply.ok().put("goodsList", rows).put("isLastPage", to >= goods.size() ? 1 : 0);
    }

    /** A seed session as a time tab at this moment; countdown is -1 once it ended. */
    private JSONObject flashTab(JSONObject session) {
        long now = System.currentTimeMillis() / 1000;
        long start = startedAt + session.getLongValue("startOffset");
        long end = start + session.getLongValue("duration");
        JSONObject tab = new JSONObject(true);
        tab.put("groupId", session.getIntValue("groupId"));
        tab.put("tabTime", start);
        tab.put("isStart", now < start ? 0 : 1);
        tab.put("countdown", now < start ? start - now : now < end ? end - now : -1);
        tab.put("isSelect", 0);
        return tab;
    }

    private JSONObject flashSession(int groupId) {
        return withInt(flashSale.getJSONArray("sessions"), "groupId", groupId);
    }

    /** One page (pageNum) of the flash-sale goods the user follows. */
    private Reply flashSaleFollowedGoods(Call call) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : flashSale.getJSONArray("goods")) {
            if (flashFollowed.contains(((JSONObject) o).getIntValue("flashSaleId"))) {
                goods.add((JSONObject) o);
            }
        }
        return flashPage(goods, call.intParam("pageNum", 1));
    }

    /** Follows (type 1) or stops following (type 0) a flash-sale goods (flashSaleId). */
    private Reply flashSaleFollow(Call call) {
        int flashSaleId = call.intParam("flashSaleId", 0);
        for (Object o : flashSale.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("flashSaleId") == flashSaleId) {
                if (call.intParam("type", 1) == 1) {
                    flashFollowed.add(flashSaleId);
                } else {
                    flashFollowed.remove(flashSaleId);
                }
                return Reply.ok();
            }
        }
        return Reply.error("This flash sale has ended");
    }

    private Reply flashPage(List<JSONObject> goods, int pageNum) {
        int size = flashSale.getIntValue("pageSize");
        int page = Math.max(1, pageNum);
        int from = Math.min(goods.size(), (page - 1) * size);
        int to = Math.min(goods.size(), from + size);
        return Reply.ok().put("goodsList", flashRows(goods.subList(from, to)))
                .put("isLastPage", to >= goods.size() ? 1 : 0);
    }

    private JSONArray flashRows(List<JSONObject> goods) {
        long now = System.currentTimeMillis() / 1000;
        JSONArray list = new JSONArray();
        for (JSONObject item : goods) {
            JSONObject row = (JSONObject) item.clone();
            long start = startedAt + item.getLongValue("startOffset");
            row.remove("startOffset");
            row.put("wholeImgLink", server().url() + item.getString("wholeImgLink"));
            row.put("currency", seed.getString("currency"));
            row.put("startTime", start);
            row.put("countdown", Math.max(0, start - now));
            row.put("status", now < start ? 0 : 1);
            boolean follows = flashFollowed.contains(item.getIntValue("flashSaleId"));
            row.put("isFollow", follows ? 1 : 0);
            row.put("followNum", item.getIntValue("followNum") + (follows ? 1 : 0));
            list.add(row);
        }
        return list;
    }
}
