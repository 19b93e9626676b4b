// Stands in for the shopping server's answers to the promotion screens (see StandInServer): super
// deals (seckill) time groups, their goods and reminders. Seeded from stubs/server/data/promo.json;
// the groups' times count from the moment the server started, the reminders set are kept in memory.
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

    public PromoHandler() {
        for (Object id : seckill.getJSONArray("followed")) {
            followed.add((Integer) id);
        }
    }

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/seckill/getTimeTabs.do", this::secKillTimeTabs)
                .on("/seckill/getBottomIcon.do", this::secKillBottomIcons)
                .on("/seckill/getGoodsList.do", this::secKillGoods)
                .on("/seckill/follow.do", this::secKillFollow)
                .on("/seckill/getReminderList.do", this::secKillReminders);
    }

    /** Whether the user is reminded of the seckill goods (its seckill id). */
    public boolean isFollowed(int secKillGoodsId) {
        return followed.contains(secKillGoodsId);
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
        for (Object o : seckill.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
