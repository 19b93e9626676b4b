// Stands in for the shopping server's answers to the browse, search and promotion screens (see
// StandInServer): the category menus, hot search words, edition pages, scanned codes, ... The catalogue comes from
// stubs/server/data/browse.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class BrowseHandler extends Handler {

    private final JSONObject seed = data("browse");
    /** The search coupons (their promoteSn) the user closed: they are not offered again. */
    private final Set<String> closedCoupons = new LinkedHashSet<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/other/getNavMenuNew.do", this::firstNavMenus)
                .on("/other/getNavMenuByParentId.do", this::navMenusByParent)
                .on("/search/getHotSearchWords.do", this::hotSearchWords)
                .on("/edtion/getNativeEdtion.do", this::nativeEdition)
                .on("/other/getScanResult.do", this::scanResult)
                .on("/goods/getPromoteGoodsList.do", this::promoteGoods)
                .on("/search/couponMedley.do", this::couponMedley)
                .on("/search/searchGoodsList.do", this::searchGoods)
                .on("/search/suggest", this::searchSuggest)
                .on("/search/setCouponStatus.do", this::setCouponStatus)
                .on("/goods/getHomeSimilarGoodsList.do", this::similarGoods)
                .on("/goods/getCurrentCategoryRelation.do", this::categoryRelation)
                .on("/goods/queryCatGoodsList.do", this::catGoodsList);
    }

    /**
     * The categories shown as tabs with a category (catId): it and the other categories of its
     * parent, it first; an unknown category is no longer there.
     */
    private Reply categoryRelation(Call call) {
        int catId = call.intParam("catId", 0);
        for (Object o : seed.getJSONArray("categories")) {
            for (Object s : ((JSONObject) o).getJSONArray("children")) {
                JSONArray thirds = ((JSONObject) s).getJSONArray("children");
                for (Object t : thirds) {
                    if (((JSONObject) t).getIntValue("id") == catId) {
                        JSONArray list = new JSONArray();
                        list.add(categoryInfo((JSONObject) t));
                        for (Object other : thirds) {
                            if (other != t) {
                                list.add(categoryInfo((JSONObject) other));
                            }
                        }
                        return Reply.ok().put("categoryList", list);
                    }
                }
            }
        }
        return Reply.error("This category is no longer available");
    }

    private static JSONObject categoryInfo(JSONObject category) {
        JSONObject info = new JSONObject(true);
        info.put("catId", category.getIntValue("id"));
        info.put("catName", category.getString("name"));
        return info;
    }

    /**
     * One page (pageNum from 1, rowsPerpage a page, 20 when not sent) of the goods of a category
     * (catId, its sub-categories too) or of a brand (brandId), kept by the filters sent
     * (filterInfoList: the fast-delivery suggest 60 keeps the fast goods, a category option its
     * goods; price "min-max") and ordered by sortType (3 price up, 4 price down, 2 newest
     * first). The fast-delivery suggest comes back checked when it was sent.
     */
    private Reply catGoodsList(Call call) {
        JSONObject body = call.json();
        String catId = body.getString("catId");
        int brandId = body.getIntValue("brandId");
        return goodsPage(body, goods -> (catId == null || catId.isEmpty() || inCategory(goods, catId))
                && (brandId <= 0 || goods.getIntValue("brandId") == brandId), true);
    }

    /** Whether a goods is in a category (catId) or one of its sub-categories (their ids start with it). */
    static boolean inCategory(JSONObject goods, String catId) {
        return String.valueOf(goods.getIntValue("catId")).startsWith(catId);
    }

    /** The catalogue's goods of a category (catId) and its sub-categories (the older category page's too). */
    List<JSONObject> categoryGoods(String catId) {
        List<JSONObject> kept = new ArrayList<>();
        for (Object o : seed.getJSONArray("goods")) {
            if (inCategory((JSONObject) o, catId)) {
                kept.add((JSONObject) o);
            }
        }
        return kept;
    }

    /**
     * One page of the catalogue's goods in scope, kept by the filters sent (filterInfoList: the
     * fast-delivery suggest 60 keeps the fast goods, a category option its goods; price
     * "min-max"), ordered by sortType and paged by pageNum / rowsPerpage; with the fast-delivery
     * suggest (checked when it was sent) when asked for. The older category page's list is paged
     * here too (LegacyHandler).
     */
    Reply goodsPage(JSONObject body, Predicate<JSONObject> scope, boolean withSuggest) {
        JSONArray filters = body.getJSONArray("filterInfoList");
        boolean fast = false;
        List<Integer> catFilters = new ArrayList<>();
        if (filters != null) {
            for (Object f : filters) {
                JSONObject filter = (JSONObject) f;
                if (filter.getIntValue("id") == 60) {
                    fast = true;
                } else if (filter.getIntValue("type") == 1) {
                    catFilters.add(filter.getIntValue("id"));
                }
            }
        }
        double min = 0;
        double max = Double.MAX_VALUE;
        String price = body.getString("price");
        if (price != null && price.contains("-")) {
            min = Double.parseDouble(price.substring(0, price.indexOf('-')));
            max = Double.parseDouble(price.substring(price.indexOf('-') + 1));
        }
        List<JSONObject> kept = new ArrayList<>();
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) o;
            double goodsPrice = price(goods);
            if (scope.test(goods)
                    && (!fast || goods.getBooleanValue("fast"))
                    && (catFilters.isEmpty() || catFilters.contains(goods.getIntValue("catId")))
                    && goodsPrice >= min && goodsPrice <= max) {
                kept.add(goods);
            }
        }
        int sortType = body.getIntValue("sortType");
        if (sortType == 3) {
            kept.sort(Comparator.comparingDouble(BrowseHandler::price));
        } else if (sortType == 4) {
            kept.sort(Comparator.comparingDouble(BrowseHandler::price).reversed());
        } else if (sortType == 2) {
            kept.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goodsId")).reversed());
        }
        int size = body.getIntValue("rowsPerpage") > 0 ? body.getIntValue("rowsPerpage") : 20;
        int page = Math.max(1, body.getIntValue("pageNum"));
        int from = Math.min(kept.size(), (page - 1) * size);
        int to = Math.min(kept.size(), from + size);
        JSONArray goodsList = new JSONArray();
        for (JSONObject goods : kept.subList(from, to)) {
            goodsList.add(goodsItem(goods));
        }
        JSONObject fbj = new JSONObject(true);
        fbj.put("id", 60);
        fbj.put("name", "Fast delivery");
        fbj.put("type", 0);
        fbj.put("checked", fast ? 1 : 0);
        JSONArray suggests = new JSONArray();
        if (withSuggest) {
            suggests.add(fbj);
        }
        JSONObject priceFilter = new JSONObject(true);
        priceFilter.put("id", 70);
        priceFilter.put("name", "Price");
        priceFilter.put("type", 0);
        JSONArray filterInfoList = new JSONArray();
        filterInfoList.add(priceFilter);
        JSONObject pageInfo = new JSONObject(true);
        pageInfo.put("pageNum", page);
        pageInfo.put("pageSize", size);
        pageInfo.put("total", kept.size());
        pageInfo.put("pages", (kept.size() + size - 1) / size);
        return Reply.ok().put("goodsList", goodsList).put("isLastPage", to >= kept.size() ? 1 : 0)
                .put("pageInfo", pageInfo)
                .put("rowsCount", kept.size()).put("suggestInfoList", suggests)
                .put("filterInfoList", filterInfoList).put("imgeShowType", 0).put("showType", 0)
                .put("currency", "USD");
    }

    /** The price a goods sells at: its promotion price when it has one. */
    private static double price(JSONObject goods) {
        double promote = goods.getDoubleValue("promotePrice");
        return promote > 0 ? promote : goods.getDoubleValue("shopPrice");
    }

    /** The catalogue's first-level categories (id, name), the older home's tabs too. */
    JSONArray categories() {
        return seed.getJSONArray("categories");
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
     * (-1) and boutique (-2) tabs ask with: its base info and its modules, each a JSON string; a
     * goods module gets the catalogue's goods it names.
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
                    if (module.containsKey("goodsIds")) {
                        JSONArray goodsList = new JSONArray();
                        for (Object goodsId : (JSONArray) module.remove("goodsIds")) {
                            JSONObject goods = goods((Integer) goodsId);
                            if (goods != null) {
                                goodsList.add(goodsItem(goods));
                            }
                        }
                        module.put("goodsList", goodsList);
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

    /**
     * The goods found for a keyword: those whose name holds every word of it (any case), with the
     * same filters, sort and paging as a category's goods; a search narrowed to a category
     * (chooseId) keeps that category's goods too. Asked for the goods of one of the user's coupons
     * (promoteSn, its number), it keeps the goods the coupon is for (the seed's couponScopes: a
     * category; a coupon not named there is for every goods) and, with needPromoteInfo 1, tells
     * the coupon; a coupon the user does not hold has none.
     */
    private Reply searchGoods(Call call) {
        JSONObject body = call.json();
        String[] words = body.getString("keyword") == null ? new String[0]
                : body.getString("keyword").toLowerCase(Locale.ROOT).trim().split("\\s+");
        String chooseId = body.getString("chooseId");
        String promoteSn = body.getString("promoteSn");
        JSONObject coupon = null;
        if (promoteSn != null && !promoteSn.isEmpty()) {
            for (JSONObject c : server().handler(CartHandler.class).coupons()) {
                if (promoteSn.equals(c.getString("bonusNum"))) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return Reply.error("This coupon is not yours");
            }
        }
        String scope = coupon == null ? null : seed.getJSONObject("couponScopes").getString(promoteSn);
        Reply reply = goodsPage(body, goods -> {
            if (scope != null && !String.valueOf(goods.getIntValue("catId")).startsWith(scope)) {
                return false;
            }
            String name = goods.getString("goodsName").toLowerCase(Locale.ROOT);
            for (String word : words) {
                if (!name.contains(word)) {
                    return false;
                }
            }
            return chooseId == null || chooseId.isEmpty()
                    || String.valueOf(goods.getIntValue("catId")).startsWith(chooseId);
        }, false);
        if (coupon != null && body.getIntValue("needPromoteInfo") == 1) {
            JSONObject info = new JSONObject(true);
            info.put("promoteType", 2);
            info.put("discountType", coupon.getIntValue("discountType"));
            info.put("bonusNum", promoteSn);
            info.put("bonusValue", String.valueOf(coupon.getDoubleValue("typeMoney")));
            info.put("minGoodsAmount", coupon.getIntValue("minGoodsAmount"));
            info.put("startTime", coupon.getLongValue("startTime"));
            info.put("endTime", coupon.getLongValue("endTime"));
            reply.put("promoteInfo", info);
        }
        return reply;
    }

    /**
     * The words offered while typing (q): the hot words and goods names that start with it or
     * hold a word starting with it (any case), at most 10.
     */
    private Reply searchSuggest(Call call) {
        String q = call.param("q", "").toLowerCase(Locale.ROOT).trim();
        Set<String> tips = new LinkedHashSet<>();
        List<String> candidates = new ArrayList<>();
        for (Object word : seed.getJSONArray("hotWords")) {
            candidates.add((String) word);
        }
        for (Object o : seed.getJSONArray("goods")) {
            candidates.add(((JSONObject) o).getString("goodsName").toLowerCase(Locale.ROOT));
        }
        for (String candidate : candidates) {
            String lower = candidate.toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && tips.size() < 10 && (lower.startsWith(q) || lower.contains(" " + q))) {
                tips.add(candidate);
            }
        }
        return Reply.ok().put("data", new JSONArray(new ArrayList<>(tips)));
    }

    /**
     * The one path answers two pages: with a promoteSn, the goods of that promotion; with a
     * keyword, the coupons offered on a search for it (the seed's search coupons whose word the
     * keyword holds and the user has not closed), with how to offer them (listType 1 a bar, 2 a
     * dialog).
     */
    private Reply couponMedley(Call call) {
        if (call.param("promoteSn") != null) {
            return promoteGoods(call);
        }
        String keyword = call.param("keyword", "").toLowerCase(Locale.ROOT);
        JSONArray coupons = new JSONArray();
        int listType = 0;
        for (Object o : seed.getJSONArray("searchCoupons")) {
            JSONObject offer = (JSONObject) o;
            JSONObject coupon = offer.getJSONObject("coupon");
            if (keyword.contains(offer.getString("word")) && !closedCoupons.contains(coupon.getString("promoteSn"))) {
                coupons.add(coupon);
                listType = listType == 0 ? offer.getIntValue("listType") : listType;
            }
        }
        return Reply.ok().put("coupon", coupons).put("listType", listType).put("currency", "USD");
    }

    /** A search coupon the user closed (couponId, its promoteSn) is not offered again. */
    private Reply setCouponStatus(Call call) {
        closedCoupons.add(call.param("couponId", ""));
        return Reply.ok();
    }

    /** The search coupon with this promoteSn, or null (received by the cart's handler). */
    public JSONObject couponOffer(String promoteSn) {
        for (Object o : seed.getJSONArray("searchCoupons")) {
            JSONObject coupon = ((JSONObject) o).getJSONObject("coupon");
            if (coupon.getString("promoteSn").equals(promoteSn)) {
                return coupon;
            }
        }
        return null;
    }

    /** Whether the user closed the search coupon with this promoteSn. */
    public boolean isCouponClosed(String promoteSn) {
        return closedCoupons.contains(promoteSn);
    }

    /**
     * One page (pageNum, from 1) of the goods of a promotion (promoteSn), the promotion's own page
     * size, with its message; an unknown promotion has ended.
     */
    private Reply promoteGoods(Call call) {
        String promoteSn = call.param("promoteSn", "");
        JSONObject promotion = null;
        for (Object o : seed.getJSONArray("promotions")) {
            if (((JSONObject) o).getString("promoteSn").equals(promoteSn)) {
                promotion = (JSONObject) o;
            }
        }
        if (promotion == null) {
            return Reply.error("This promotion has ended");
        }
        JSONArray all = new JSONArray();
        for (Object o : seed.getJSONArray("goods")) {
            if (promoteSn.equals(((JSONObject) o).getString("promoteSn"))) {
                all.add(goodsItem((JSONObject) o));
            }
        }
        int size = promotion.getIntValue("pageSize");
        int page = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pageCount = (all.size() + size - 1) / size;
        return Reply.ok().put("goodsList", new JSONArray(all.subList(from, to)))
                .put("pageCount", pageCount).put("isLastPage", page >= pageCount ? 1 : 0)
                .put("promoteMsg", promotion.getString("promoteMsg")).put("imgeShowType", 0);
    }

    /**
     * The goods like a goods (goodsId): the other goods of its second-level category, at most
     * limitNum; an unknown goods is no longer sold.
     */
    private Reply similarGoods(Call call) {
        int goodsId = call.intParam("goodsId", 0);
        JSONObject root = goods(goodsId);
        if (root == null) {
            return Reply.error("This goods is no longer sold");
        }
        int limit = call.intParam("limitNum", 24);
        JSONArray similar = new JSONArray();
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) o;
            if (goods != root && goods.getIntValue("catId") / 10 == root.getIntValue("catId") / 10
                    && similar.size() < limit) {
                similar.add(goodsItem(goods));
            }
        }
        return Reply.ok().put("rootGoodsDetail", goodsItem(root)).put("goodsList", similar)
                .put("size", similar.size()).put("imgeShowType", 0);
    }

    /** The goods of the catalogue with this id, or null. */
    private JSONObject goods(int goodsId) {
        for (Object o : seed.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("goodsId") == goodsId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A goods of the catalogue as the goods lists read it. */
    private JSONObject goodsItem(JSONObject goods) {
        JSONObject item = new JSONObject(true);
        item.put("goodsId", goods.getIntValue("goodsId"));
        item.put("goodsName", goods.getString("goodsName"));
        item.put("goodsImg", server().url() + goods.getString("goodsImg"));
        item.put("shopPrice", goods.getDoubleValue("shopPrice"));
        item.put("promotePrice", goods.getDoubleValue("promotePrice"));
        item.put("inStock", 1);
        return item;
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
