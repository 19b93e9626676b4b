// Stands in for the shopping server's goods-detail answers (see StandInServer): the detail main
// info, promotions with the goods' coupon offers, the SKU list, recommendations, the brand's other
// goods, the share link, and adding a SKU to the bag.
// Goods are seeded from stubs/server/data/goods.json; the bag lives in the server's shared store
// under "bag" (a list of lines), where the shopping bag's handler reads it.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class GoodsHandler extends Handler {

    /** Key of the bag in {@link StandInServer#shared()}: a {@code List<JSONObject>} of lines. */
    public static final String BAG = "bag";

    private final JSONObject seed = data("goods");

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/goods/v2/detail/main.do", this::detailMain)
                .on("/goods/v2/detail/promotion.do", this::promotion)
                .on("/goods/getGoodsSkuNew.do", this::sku)
                .on("/goods/v2/detail/recommend.do", this::detailRecommend)
                .on("/goods/v2/detail/brandRecommend.do", this::brandRecommend)
                .on("/goods/getGoodsRelRecommend.do", this::relRecommend)
                .on("/goods/getShareUrl.do", this::shareUrl)
                .on("/v1/cart/addGoodsToCart.do", this::addToBag)
                .on("/v1/cart/addSeckillGoodsToCart.do", this::addToBag);
    }

    /** The goods with this id, or null. */
    public JSONObject goods(int goodsId) {
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("goodsId") == goodsId) {
                return g;
            }
        }
        return null;
    }

    /** The bag lines kept in the shared store (created empty on first use). */
    @SuppressWarnings("unchecked")
    public List<JSONObject> bag() {
        Map<String, Object> shared = server().shared();
        synchronized (shared) {
            return (List<JSONObject>) shared.computeIfAbsent(BAG, k -> new ArrayList<JSONObject>());
        }
    }

    private String img(String path) {
        return server().url() + path;
    }

    private Reply detailMain(Call call) {
        JSONObject g = goods(call.intParam("goodsId", 0));
        if (g == null) {
            return Reply.error("This item is no longer available.");
        }
        JSONArray skus = g.getJSONArray("skus");
        int stock = 0;
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Object o : skus) {
            JSONObject s = (JSONObject) o;
            stock += s.getIntValue("stockNum");
            min = Math.min(min, s.getDoubleValue("shopPrice"));
            max = Math.max(max, s.getDoubleValue("shopPrice"));
        }
        JSONObject info = new JSONObject(true);
        info.put("goodsId", g.getIntValue("goodsId"));
        info.put("goodsName", g.getString("goodsName"));
        info.put("catId", g.getIntValue("catId"));
        info.put("inStock", stock > 0 ? 0 : 1);
        info.put("warnStockNum", stock);
        info.put("shopPriceMin", min);
        info.put("shopPriceMax", max);
        info.put("likeCount", g.getIntValue("likeCount"));
        info.put("shareLink", shareLink(g.getIntValue("goodsId")));
        info.put("imgeRatio", g.getIntValue("imgeRatio"));
        JSONObject brand = new JSONObject(true);
        brand.put("brandId", g.getIntValue("brandId"));
        brand.put("brandName", g.getString("brandName"));
        JSONObject ext = new JSONObject(true);
        ext.put("shopId", g.getIntValue("shopId"));
        ext.put("isSizeGuide", g.getIntValue("isSizeGuide"));
        ext.put("salesCount", g.getIntValue("salesCount"));
        ext.put("isComment", 0);
        ext.put("isLike", 0);
        JSONArray gallery = new JSONArray();
        int imgId = 1;
        for (Object p : g.getJSONArray("gallery")) {
            JSONObject item = new JSONObject(true);
            item.put("imgId", imgId++);
            item.put("wholeImgLink", img((String) p));
            gallery.add(item);
        }
        return Reply.ok().put("currency", seed.getString("currency"))
                .put("goodsDetailInfo", info).put("brandInfo", brand).put("goodsDetailExtInfo", ext)
                .put("galleryList", gallery);
    }

    /** The coupon offer of goods.json with this promoteSn, or null (received by the cart's handler). */
    public JSONObject couponOffer(String promoteSn) {
        for (Object o : seed.getJSONArray("coupons")) {
            if (((JSONObject) o).getString("promoteSn").equals(promoteSn)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The goods' coupon offers (status 1 while the user may still receive one, else 0), and a
     * coupon tag listing them, which the detail's promotion row shows.
     */
    private Reply promotion(Call call) {
        JSONObject g = goods(call.intParam("goodsId", 0));
        if (g == null) {
            return Reply.error("This item is no longer available.");
        }
        CartHandler cart = server().handler(CartHandler.class);
        JSONArray coupons = new JSONArray();
        JSONArray lines = new JSONArray();
        for (Object sn : g.getJSONArray("coupons") == null ? new JSONArray() : g.getJSONArray("coupons")) {
            JSONObject offer = couponOffer((String) sn);
            JSONObject coupon = (JSONObject) offer.clone();
            coupon.put("status", cart.leftTimes(offer) > 0 ? 1 : 0);
            coupons.add(coupon);
            JSONObject line = new JSONObject(true);
            line.put("content", offer.getString("desc"));
            lines.add(line);
        }
        JSONArray tags = new JSONArray();
        if (!coupons.isEmpty()) {
            JSONObject tag = new JSONObject(true);
            tag.put("title", "Coupons");
            tag.put("showTitle", 1);
            tag.put("showType", 2);
            tag.put("biTrackingCode", "coupon");
            tag.put("promotionInfoList", lines);
            tags.add(tag);
        }
        return Reply.ok().put("currency", seed.getString("currency")).put("promotionTagList", tags)
                .put("couponList", coupons).put("serviceTagList", new JSONArray()).put("goodsTagList", new JSONArray());
    }

    private Reply sku(Call call) {
        JSONObject g = goods(call.intParam("goodsId", 0));
        if (g == null) {
            return Reply.error("This item is no longer available.");
        }
        JSONArray props = new JSONArray();
        for (Object o : g.getJSONArray("props")) {
            JSONObject p = (JSONObject) o;
            JSONObject prop = new JSONObject(true);
            prop.put("propId", p.getIntValue("propId"));
            prop.put("propName", p.getString("propName"));
            prop.put("showSizeGuide", p.getIntValue("showSizeGuide"));
            JSONArray values = new JSONArray();
            for (Object v : p.getJSONArray("values")) {
                JSONObject value = new JSONObject(true);
                value.putAll((JSONObject) v);
                if (value.containsKey("wholeImgLink")) {
                    value.put("wholeImgLink", img(value.getString("wholeImgLink")));
                }
                value.put("propId", p.getIntValue("propId"));
                value.put("propName", p.getString("propName"));
                values.add(value);
            }
            prop.put("propValueList", values);
            props.add(prop);
        }
        JSONArray skus = new JSONArray();
        double shopMin = Double.MAX_VALUE, shopMax = 0, promoteMin = Double.MAX_VALUE, promoteMax = 0;
        int stock = 0;
        for (Object o : g.getJSONArray("skus")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("stockNum") <= 0) {
                continue; // a sold-out combination is not offered, so the picker disables it
            }
            JSONObject sku = new JSONObject(true);
            sku.putAll(s);
            sku.put("isStock", 1); // stock is counted for every SKU
            sku.put("imgUrl", img((String) g.getJSONArray("gallery").get(0)));
            skus.add(sku);
            stock += s.getIntValue("stockNum");
            shopMin = Math.min(shopMin, s.getDoubleValue("shopPrice"));
            shopMax = Math.max(shopMax, s.getDoubleValue("shopPrice"));
            promoteMin = Math.min(promoteMin, s.getDoubleValue("promotePrice"));
            promoteMax = Math.max(promoteMax, s.getDoubleValue("promotePrice"));
        }
        return Reply.ok().put("currency", seed.getString("currency"))
                .put("goodsId", String.valueOf(g.getIntValue("goodsId"))).put("goodsName", g.getString("goodsName"))
                .put("imgUrl", img((String) g.getJSONArray("gallery").get(0))).put("catId", g.getIntValue("catId"))
                .put("inStock", stock > 0 ? 0 : 1).put("isSizeGuide", g.getIntValue("isSizeGuide"))
                .put("shopPriceMin", shopMin).put("shopPriceMax", shopMax)
                .put("promotePriceMin", promoteMin).put("promotePriceMax", promoteMax)
                .put("maxCount", 99).put("propList", props).put("skuList", skus);
    }

    /** Other goods of the same category first, then the rest; the goods itself is left out. */
    private JSONArray recommendFor(int goodsId) {
        JSONObject self = goods(goodsId);
        int catId = self == null ? -1 : self.getIntValue("catId");
        List<JSONObject> same = new ArrayList<>();
        List<JSONObject> other = new ArrayList<>();
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("goodsId") == goodsId) {
                continue;
            }
            (g.getIntValue("catId") == catId ? same : other).add(listItem(g));
        }
        JSONArray list = new JSONArray();
        list.addAll(same);
        list.addAll(other);
        return list;
    }

    /** A goods as the goods lists read it: id, name, first image, its first SKU's prices. */
    private JSONObject listItem(JSONObject g) {
        JSONObject item = new JSONObject(true);
        item.put("goodsId", g.getIntValue("goodsId"));
        item.put("goodsName", g.getString("goodsName"));
        item.put("goodsImg", img((String) g.getJSONArray("gallery").get(0)));
        JSONObject first = g.getJSONArray("skus").getJSONObject(0);
        item.put("shopPrice", first.getDoubleValue("shopPrice"));
        item.put("promotePrice", first.getDoubleValue("promotePrice"));
        return item;
    }

    /**
     * The detail's brand block for a goods (goodsId) of a brand (brandId): the brand's name, logo,
     * how many goods it has and its other goods, opening the brand's goods page (landPageType 0).
     * A brand with no goods here has no block.
     */
    private Reply brandRecommend(Call call) {
        int brandId = call.intParam("brandId", 0);
        JSONArray goods = new JSONArray();
        int count = 0;
        String brandName = null;
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (brandId == 0 || g.getIntValue("brandId") != brandId) {
                continue;
            }
            count++;
            brandName = g.getString("brandName");
            if (g.getIntValue("goodsId") != call.intParam("goodsId", 0)) {
                JSONObject item = listItem(g);
                item.put("wholeImgLink", item.getString("goodsImg"));
                goods.add(item);
            }
        }
        Reply reply = Reply.ok().put("currency", seed.getString("currency"));
        if (count == 0) {
            return reply;
        }
        JSONObject brand = new JSONObject(true);
        brand.put("brandId", brandId);
        brand.put("brandName", brandName);
        brand.put("brandLogo", img("/img/brand-" + brandId + ".png"));
        brand.put("brandGoodsCount", count);
        brand.put("goodsList", goods);
        brand.put("landPageType", 0);
        brand.put("landPageLink", "");
        return reply.put("recommendBrandGoods", brand).put("imgeShowType", 2);
    }

    private Reply detailRecommend(Call call) {
        return Reply.ok().put("goodsList", recommendFor(call.intParam("goodsId", 0))).put("isLastPage", 1);
    }

    private Reply relRecommend(Call call) {
        return Reply.ok().put("goodsList", recommendFor(call.intParam("goodsId", 0))).put("isLastPage", 1);
    }

    private String shareLink(int goodsId) {
        return server().url() + "/goods/" + goodsId + ".html";
    }

    private Reply shareUrl(Call call) {
        JSONObject g = goods(call.intParam("goodsId", 0));
        if (g == null) {
            return Reply.error("This item is no longer available.");
        }
        return Reply.ok().put("shareUrl", shareLink(g.getIntValue("goodsId")))
                .put("shareImgUrl", img((String) g.getJSONArray("gallery").get(0)))
                .put("shareText", g.getString("goodsName"))
                .put("shareDesc", g.getString("goodsName"))
                .put("panelTitle", "Share").put("channels", seed.getJSONArray("shareChannels"));
    }

    /**
     * Adds goodsNumber of the SKU skuId to the bag; overRide=1 sets the number instead. The total
     * of one SKU can't pass its stock.
     */
    private Reply addToBag(Call call) {
        JSONObject g = goods(call.intParam("goodsId", 0));
        int skuId = call.intParam("skuId", 0);
        int number = call.intParam("goodsNumber", 0);
        JSONObject sku = null;
        if (g != null) {
            for (Object o : g.getJSONArray("skus")) {
                if (((JSONObject) o).getIntValue("recId") == skuId) {
                    sku = (JSONObject) o;
                }
            }
        }
        if (sku == null) {
            return Reply.error("Please select a size and colour.");
        }
        if (number <= 0) {
            return Reply.error("Please enter a quantity.");
        }
        List<JSONObject> bag = bag();
        synchronized (bag) {
            JSONObject line = null;
            for (JSONObject l : bag) {
                if (l.getIntValue("skuId") == skuId) {
                    line = l;
                }
            }
            int total = line == null || call.intParam("overRide", 0) == 1 ? number : line.getIntValue("goodsNumber") + number;
            int stock = sku.getIntValue("stockNum");
            if (total > stock) {
                return Reply.error(stock == 0 ? "Out of stock" : "Only " + stock + " left in stock");
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("skuId", skuId);
                line.put("goodsId", g.getIntValue("goodsId"));
                line.put("goodsName", g.getString("goodsName"));
                line.put("skuValue", sku.getString("skuValue"));
                line.put("shopPrice", sku.getDoubleValue("shopPrice"));
                line.put("promotePrice", sku.getDoubleValue("promotePrice"));
                line.put("goodsImg", img((String) g.getJSONArray("gallery").get(0)));
                bag.add(line);
            }
            line.put("goodsNumber", total);
            JSONArray images = new JSONArray();
            for (JSONObject l : bag) {
                images.add(l.getString("goodsImg"));
            }
            int count = 0;
            for (JSONObject l : bag) {
                count += l.getIntValue("goodsNumber");
            }
            return Reply.ok().put("recommendGoodsImgList", images).put("cartGoodsNum", count);
        }
    }
}
