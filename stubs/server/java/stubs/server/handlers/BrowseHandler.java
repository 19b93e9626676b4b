// Stands in for the shopping server's answers to the browse, search and promotion screens (see
// StandInServer): the category menus, hot search words, edition pages, scanned codes, ... The catalogue comes from
// stubs/server/data/browse.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class BrowseHandler extends Handler {

    private final JSONObject seed = data("browse");

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/other/getNavMenuNew.do", this::firstNavMenus)
                .on("/other/getNavMenuByParentId.do", this::navMenusByParent)
                .on("/search/getHotSearchWords.do", this::hotSearchWords)
                .on("/edtion/getNativeEdtion.do", this::nativeEdition)
                .on("/other/getScanResult.do", this::scanResult);
    }

    /** The first-level categories (the left column of the category tab). */
    private Reply firstNavMenus(Call call) {
        JSONArray list = new JSONArray();
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject category = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", category.getIntValue("id"));
            item.put("showName", category.getString("name"));
            item.put("cornerMarkIcon", category.getString("cornerMarkIcon"));
            list.add(item);
        }
        return Reply.ok().put("navMenuList", list).put("bgColor", "#FFFFFF");
    }

    /**
     * The second-level categories of a first-level one, each with its children; an unknown parent
     * has none.
     */
    private Reply navMenusByParent(Call call) {
        int parentId = call.intParam("parentId", 0);
        JSONArray list = new JSONArray();
        JSONObject parent = category(parentId);
        if (parent != null) {
            for (Object o : parent.getJSONArray("children")) {
                JSONObject second = (JSONObject) o;
                JSONObject menu = new JSONObject(true);
                menu.put("id", second.getIntValue("id"));
                menu.put("showName", second.getString("name"));
                menu.put("contentCode", String.valueOf(second.getIntValue("id")));
                menu.put("targetType", 1);
                JSONArray children = new JSONArray();
                for (Object c : second.getJSONArray("children")) {
                    JSONObject third = (JSONObject) c;
                    JSONObject child = new JSONObject(true);
                    child.put("id", third.getIntValue("id"));
                    child.put("targetId", String.valueOf(third.getIntValue("id")));
                    child.put("targetType", 1);
                    child.put("targetName", third.getString("name"));
                    child.put("targetImg", server().url() + third.getString("img"));
                    child.put("targetStyle", third.getIntValue("style"));
                    child.put("trackCode", "cat_" + third.getIntValue("id"));
                    children.add(child);
                }
                menu.put("childNavMenuList", children);
                list.add(menu);
            }
        }
        return Reply.ok().put("navMenuList", list).put("isSecondNavSuctionTop", 0);
    }

    /** The hot words under the search box, and the default hint. */
    private Reply hotSearchWords(Call call) {
        JSONArray hotWords = new JSONArray();
        for (Object o : seed.getJSONArray("hotWords")) {
            JSONObject word = new JSONObject(true);
            word.put("text", o);
            word.put("mark", false);
            hotWords.add(word);
        }
        JSONObject config = new JSONObject(true);
        config.put("hotWords", hotWords);
        JSONArray labels = new JSONArray();
        labels.add(seed.getString("defaultLabel"));
        return Reply.ok().put("defaultLabel", seed.getString("defaultLabel"))
                .put("newDefaultLabel", labels).put("hotWordsConfig", config);
    }

    /**
     * An edition page (home, boutique or campaign page) by its id or by the entry number the home
     * (-1) and boutique (-2) tabs ask with: its base info and its modules, each a JSON string.
     */
    private Reply nativeEdition(Call call) {
        int id = call.intParam("edtionId", 0);
        for (Object o : seed.getJSONArray("editions")) {
            JSONObject edition = (JSONObject) o;
            if (edition.getIntValue("id") == id || (edition.containsKey("entry") && edition.getIntValue("entry") == id)) {
                JSONObject baseInfo = new JSONObject(true);
                baseInfo.put("edtionId", edition.getIntValue("id"));
                baseInfo.put("edtionName", edition.getString("name"));
                baseInfo.put("bgColor", edition.getString("bgColor"));
                JSONArray modules = new JSONArray();
                for (Object m : edition.getJSONArray("modules")) {
                    JSONObject module = (JSONObject) ((JSONObject) m).clone();
                    if (module.containsKey("dataList")) {
                        JSONArray data = new JSONArray();
                        for (Object item : module.getJSONArray("dataList")) {
                            JSONObject copy = (JSONObject) ((JSONObject) item).clone();
                            copy.put("imgUrl", server().url() + copy.getString("imgUrl"));
                            data.add(copy);
                        }
                        module.put("dataList", data);
                    }
                    modules.add(module.toJSONString());
                }
                return Reply.ok().put("baseInfo", baseInfo).put("modules", modules).put("currency", "USD");
            }
        }
        return Reply.error("This page is no longer available");
    }

    /**
     * What a scanned code leads to: a code of the seed's list gives its page (and whether the user
     * must log in or a pay SDK opens it); a link of the app is opened as it is; anything else is
     * not a code of the shop.
     */
    private Reply scanResult(Call call) {
        String content = call.param("content", "").trim();
        for (Object o : seed.getJSONArray("scanCodes")) {
            JSONObject code = (JSONObject) o;
            if (code.getString("code").equals(content)) {
                return Reply.ok().put("link", code.getString("link"))
                        .put("goLogin", code.getBooleanValue("goLogin"))
                        .put("goSDKType", code.getIntValue("goSDKType"));
            }
        }
        if (content.startsWith("shopapp://")) {
            return Reply.ok().put("link", content).put("goLogin", false).put("goSDKType", 0);
        }
        return Reply.error("This code does not belong to the shop");
    }

    /** The first-level category of the catalogue with this id, or null. */
    private JSONObject category(int id) {
        for (Object o : seed.getJSONArray("categories")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
