// Stands in for the shopping server's order, after-sale, review and live answers (see
// StandInServer): the order list and detail, cancel reasons, cancelling, confirming receipt, the
// invoice flag, recommendations and the live-chat link of an order; after-sale: the types a goods
// item can apply for, return applications (kept on the order under "returns") and repair
// applications (under "repairs") with their record lists; live shows: the rooms of the live list
// (seeded under "liveRooms"), following a room, whether a room is still live, a room's last
// broadcast and the goods it shows (the room's chat runs on LiveSocketServer). Reviews: the goods
// of an order to review, the review form's options, submitting a review (kept in the shared store
// under "reviews", seeded from "reviews", and on its order's goods line) and the photo uploads
// (multipart) a review or after-sale application attaches. A late order's delay coupons (seeded
// on the order under "delayCoupons") are listed and received (receiveFlag 1). A goods item's
// review list (by tag, a page of 10) and liking a review (the shopper's likes are kept in the
// shared store under "likedReviews"). The older review list of a goods item (the single review
// page) answers from the same reviews. The newer write-review page asks for an order's goods still
// to review and submits the rated ones in one call.
// Orders are seeded from stubs/server/data/orders.json and kept in the server's shared store under
// "orders" (a list of orders), where checkout's handler adds the orders it places (addOrder).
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

public class OrderHandler extends Handler {

    /** Key of the orders in {@link StandInServer#shared()}: a {@code List<JSONObject>}. */
    public static final String ORDERS = "orders";

    /** Orders per page of the order list. */
    static final int PAGE_SIZE = 10;

    private final JSONObject seed = data("orders");

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/order/getOrderList.do", this::orderList)
                .on("/order/getOrderDetailV3.do", this::orderDetail)
                .on("/order/getCancelReason.do", this::cancelReasons)
                .on("/order/cancelOrder.do", this::cancel)
                .on("/v1/order/confirmOrder.do", this::confirm)
                .on("/order/getInvoiceFlag.do", this::invoiceFlag)
                .on("/order/getRecommendGoods.do", this::recommendGoods)
                .on("/other/getLiveChatGroupInfo.do", this::liveChatLink)
                .on("/order/repair/getOrderGoodsAfterSaleType.do", this::afterSaleTypes)
                .on("/orderReturn/getReturnInfo.do", this::returnInfo)
                .on("/orderReturn/submitReturnOrderGoods.do", this::submitReturn)
                .on("/orderReturn/getReturnOrderList.do", this::returnList)
                .on("/order/repair/checkRepairCountry.do", call -> Reply.ok().put("showTab", 1))
                .on("/order/repair/initRepairOrderInfo.do", this::repairInfo)
                .on("/order/repair/submitRepairOrderInfo.do", this::submitRepair)
                .on("/order/repair/getRepairOrderList.do", this::repairList)
                .on("/chat/room/info", this::liveRooms)
                .on("/chat/room/follow", this::followRoom)
                .on("/chat/room/checkLive", this::checkLive)
                .on("/chat/room/lastBroadcast", this::lastBroadcast)
                .on("/edtion/getSimpleGoodsList.do", this::roomGoods)
                .on("/livechat/chat.html", call -> Reply.text("<html><body>Live chat</body></html>"))
                .on("/comment/getOrderReviewGoods.do", this::reviewGoods)
                .on("/comment/getReviewOption.do", call -> Reply.ok().putAll(seed.getJSONObject("reviewOptions")))
                .on("/goods/addGoodsComment.do", this::submitReview)
                .on("/other/uploadFile.do", this::uploadFile)
                .on("/comment/getCommentedGoodsList.do", this::reviewedGoods)
                .on("/coupon/getCompensateDelayCoupon.do", this::delayCoupons)
                .on("/coupon/receiveCompensateDelayCoupon.do", this::receiveDelayCoupon)
                .on("/comment/getCommentList.do", this::goodsReviews)
                .on("/comment/follow.do", this::likeReview)
                .on("/goods/getGoodsComment.do", this::goodsComments)
                .on("/comment/getUnReviewedOrderInfo.do", this::unReviewedGoods)
                .on("/comment/submitUnReviewedOrderInfo.do", this::submitUnReviewed);
    }

    // ------------------------------------------------------------------ state

    /** The orders kept in the shared store, seeded on first use, newest first. */
    @SuppressWarnings("unchecked")
    public List<JSONObject> orders() {
        Map<String, Object> shared = server().shared();
        synchronized (shared) {
            return (List<JSONObject>) shared.computeIfAbsent(ORDERS, k -> {
                List<JSONObject> list = new ArrayList<>();
                for (Object o : seed.getJSONArray("orders")) {
                    list.add((JSONObject) o);
                }
                return list;
            });
        }
    }

    /**
     * Adds an order placed elsewhere (checkout). It needs orderId, orderSn, status ("unpaid",
     * "processing", "shipped", "received" or "cancelled"), addTime (seconds) and goods (each with
     * id, goodsId, goodsName, skuId, skuValue, goodsNumber, goodsPrice, wholeImgLink).
     */
    public void addOrder(JSONObject order) {
        List<JSONObject> orders = orders();
        synchronized (orders) {
            orders.add(0, order);
        }
    }

    /** The order with this id, or null. */
    public JSONObject order(String orderId) {
        for (JSONObject o : orders()) {
            if (o.getString("orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private String url(String path) {
        return path == null || path.startsWith("http") ? path : server().url() + path;
    }

    // ------------------------------------------------------------------ order status

    private static String status(JSONObject order) {
        return order.getString("status");
    }

    /** 1 once paid, else 0. */
    static int payStatus(JSONObject order) {
        String s = status(order);
        return s.equals("unpaid") || s.equals("cancelled") && !order.containsKey("payTime") ? 0 : 1;
    }

    /** 0 not shipped, 1 shipped, 2 received. */
    static int shippingStatus(JSONObject order) {
        switch (status(order)) {
            case "shipped":
                return 1;
            case "received":
                return 2;
            default:
                return 0;
        }
    }

    /** 2 for a cancelled order, else 1 (confirmed). */
    static int orderStatus(JSONObject order) {
        return status(order).equals("cancelled") ? 2 : 1;
    }

    private static String stateText(JSONObject order) {
        switch (status(order)) {
            case "unpaid":
                return "Unpaid";
            case "processing":
                return "Processing";
            case "shipped":
                return "Shipped";
            case "received":
                return "Received";
            default:
                return "Cancelled";
        }
    }

    /**
     * The order's buttons, one flag a button: pay, cancel, track, buy again, confirm receipt,
     * refund.
     */
    static String actionSwitch(JSONObject order) {
        switch (status(order)) {
            case "unpaid":
                return "110000";
            case "processing":
                return "010100";
            case "shipped":
                return "001110";
            case "received":
                return "001100";
            default:
                return "000100";
        }
    }

    /** Whether the order belongs to the order list's tab orderType (6 all). */
    static boolean inTab(JSONObject order, int orderType) {
        switch (orderType) {
            case 0:
                return status(order).equals("unpaid");
            case 1:
                return status(order).equals("processing");
            case 2:
                return status(order).equals("shipped");
            case 4:
                return status(order).equals("received") && order.getIntValue("isComment") == 0;
            default:
                return true;
        }
    }

    private double goodsTotal(JSONObject order) {
        double total = 0;
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            total += g.getDoubleValue("goodsPrice") * g.getIntValue("goodsNumber");
        }
        return total;
    }

    private int goodsCount(JSONObject order) {
        int count = 0;
        for (Object o : order.getJSONArray("goods")) {
            count += ((JSONObject) o).getIntValue("goodsNumber");
        }
        return count;
    }

    private JSONArray goodsBeans(JSONObject order) {
        JSONArray list = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", g.getIntValue("id"));
            b.put("goodsId", g.getIntValue("goodsId"));
            b.put("goodsName", g.getString("goodsName"));
            b.put("goodsNumber", g.getIntValue("goodsNumber"));
            b.put("goodsPrice", g.getDoubleValue("goodsPrice"));
            b.put("skuId", g.getString("skuId"));
            b.put("skuValue", g.getString("skuValue"));
            b.put("briefSku", g.getString("skuValue"));
            JSONObject sku = new JSONObject(true);
            sku.put("sku", g.getString("skuValue"));
            JSONArray briefSkuList = new JSONArray();
            briefSkuList.add(sku);
            b.put("briefSkuList", briefSkuList);
            b.put("wholeImgLink", url(g.getString("wholeImgLink")));
            b.put("wholeImgUrl", url(g.getString("wholeImgLink")));
            b.put("isGift", 0);
            b.put("returnRecId", g.getIntValue("returnRecId"));
            if ("received".equals(order.getString("status"))) {
                b.put("afterSaleBtnName", g.getIntValue("returnRecId") == 0 ? "Return or repair" : "After-sale");
            }
            b.put("currency", currency());
            list.add(b);
        }
        return list;
    }

    private String currency() {
        return seed.getString("currency");
    }

    // ------------------------------------------------------------------ answers

    private Reply orderList(Call call) {
        int orderType = call.intParam("orderType", 6);
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject o : orders()) {
            if (inTab(o, orderType)) {
                matching.add(o);
            }
        }
        int from = Math.min((pageNum - 1) * PAGE_SIZE, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JSONArray list = new JSONArray();
        for (JSONObject o : matching.subList(from, to)) {
            JSONObject b = new JSONObject(true);
            b.put("orderId", o.getString("orderId"));
            b.put("orderSn", o.getString("orderSn"));
            b.put("orderStatus", orderStatus(o));
            b.put("payStatus", payStatus(o));
            b.put("shippingStatus", shippingStatus(o));
            b.put("isShiped", shippingStatus(o) > 0 ? 1 : 0);
            b.put("orderState", stateText(o));
            b.put("actionSwitch", actionSwitch(o));
            b.put("addTimeInt", o.getLongValue("addTime"));
            b.put("totalNum", goodsCount(o));
            b.put("totalPrice", goodsTotal(o) + o.getDoubleValue("shippingFee"));
            b.put("orderPayableAmountFact", String.valueOf(goodsTotal(o) + o.getDoubleValue("shippingFee")));
            b.put("isComment", o.getIntValue("isComment"));
            b.put("packagesNum", 1);
            b.put("currency", currency());
            b.put("orderGoods", goodsBeans(o));
            list.add(b);
        }
        return Reply.ok()
                .put("orderList", list)
                .put("pageCount", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE)
                .put("isLastPage", to >= matching.size() ? 1 : 0)
                .put("callBack", String.valueOf(pageNum));
    }

    private Reply orderDetail(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("This order does not exist.");
        }
        double goodsTotal = goodsTotal(o);
        double shipping = o.getDoubleValue("shippingFee");
        JSONObject fee = new JSONObject(true);
        fee.put("productTotal", goodsTotal);
        fee.put("shippingFee", shipping);
        fee.put("orderTotal", goodsTotal + shipping);
        fee.put("paymentAmount", goodsTotal + shipping);
        fee.put("paidAmount", payStatus(o) == 1 ? goodsTotal + shipping : 0);

        JSONArray feeList = new JSONArray();
        feeList.add(feeLine("Subtotal", goodsTotal));
        feeList.add(feeLine("Shipping", shipping));
        feeList.add(feeLine("Total", goodsTotal + shipping));

        JSONObject d = new JSONObject(true);
        d.put("orderId", o.getString("orderId"));
        d.put("orderSn", o.getString("orderSn"));
        d.put("orderStatus", orderStatus(o));
        d.put("payStatus", payStatus(o));
        d.put("shippingStatus", shippingStatus(o));
        d.put("isShiped", shippingStatus(o) > 0 ? 1 : 0);
        d.put("addTime", o.getIntValue("addTime"));
        d.put("payTime", o.getIntValue("payTime"));
        d.put("actionSwitch", actionSwitch(o));
        d.put("isComment", o.getIntValue("isComment"));
        d.put("currency", currency());
        d.put("orderFeeInfo", fee);
        d.put("orderDiscountInfo", new JSONObject());
        d.put("orderGoodsList", goodsBeans(o));
        d.put("orderUserInfo", seed.getJSONObject("address"));
        d.put("orderFeeList", feeList);
        d.put("reason", o.getString("cancelReason"));
        d.put("compensateForDelay", o.getIntValue("compensateForDelay"));
        return Reply.ok().put("orderDetail", d).put("shippingNotice", null);
    }

    private JSONObject feeLine(String name, double value) {
        JSONObject line = new JSONObject(true);
        line.put("feeName", name);
        line.put("englishName", name);
        line.put("feeValue", String.format(java.util.Locale.US, "%s %.2f", currency(), value));
        return line;
    }

    private Reply cancelReasons(Call call) {
        return Reply.ok()
                .put("reasonList", seed.getJSONArray("cancelReasons"))
                .put("notes", "Tell us why you cancel this order.")
                .put("beforePaymentNotesContent", "Nothing was paid for this order yet.")
                .put("afterPaymentNotesContent", "The amount paid goes back to your balance.");
    }

    private Reply cancel(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("This order does not exist.");
        }
        String s = status(o);
        if (!s.equals("unpaid") && !s.equals("processing")) {
            return Reply.error("This order can no longer be cancelled.");
        }
        int reasonId = call.intParam("cancelReason", 0);
        JSONObject reason = null;
        for (Object r : seed.getJSONArray("cancelReasons")) {
            if (((JSONObject) r).getIntValue("reasonId") == reasonId) {
                reason = (JSONObject) r;
            }
        }
        if (reason == null) {
            return Reply.error("Please choose a reason.");
        }
        o.put("status", "cancelled");
        o.put("cancelReason", reason.getIntValue("isEnterReason") == 1
                ? call.param("enterReason", reason.getString("reasonName")) : reason.getString("reasonName"));
        return Reply.ok();
    }

    private Reply confirm(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("This order does not exist.");
        }
        if (!status(o).equals("shipped")) {
            return Reply.error("Only a shipped order can be confirmed.");
        }
        o.put("status", "received");
        return Reply.ok();
    }

    private Reply invoiceFlag(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        return Reply.ok().put("showAccess", o != null && payStatus(o) == 1 ? 1 : 0);
    }

    private Reply recommendGoods(Call call) {
        JSONArray goods = new JSONArray();
        for (Object o : seed.getJSONArray("recommendGoods")) {
            JSONObject g = (JSONObject) ((JSONObject) o).clone();
            g.put("wholeImgLink", url(g.getString("wholeImgLink")));
            g.put("currency", currency());
            goods.add(g);
        }
        return Reply.ok().put("goods", goods).put("isLastPage", 1);
    }

    private Reply liveChatLink(Call call) {
        return Reply.ok().put("link", server().url() + "/livechat/chat.html?group=order").put("showAccess", 1);
    }

    // ------------------------------------------------------------------ after-sale

    /** The goods line of an order with this id, or null. */
    private static JSONObject goodsLine(JSONObject order, int orderGoodsId) {
        for (Object o : order.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("id") == orderGoodsId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Records of one kind ("returns" or "repairs") kept on an order. */
    private static JSONArray records(JSONObject order, String kind) {
        JSONArray list = order.getJSONArray(kind);
        if (list == null) {
            list = new JSONArray();
            order.put(kind, list);
        }
        return list;
    }

    /** Next record id: one past every return and repair record so far. */
    private int nextRecordId() {
        int max = 7000;
        for (JSONObject o : orders()) {
            for (String kind : new String[]{"returns", "repairs"}) {
                for (Object r : records(o, kind)) {
                    max = Math.max(max, ((JSONObject) r).getIntValue("recId"));
                }
            }
        }
        return max + 1;
    }

    /** Returns and repairs are for received goods not yet under another application. */
    private static String afterSaleRefusal(JSONObject order, JSONObject line) {
        if (order == null || line == null) {
            return "This item is not in the order.";
        }
        if (!status(order).equals("received")) {
            return "After-sale opens once the order is received.";
        }
        if (line.getIntValue("returnRecId") != 0) {
            return "This item already has an after-sale application.";
        }
        return null;
    }

    private Reply afterSaleTypes(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        int orderGoodsId = call.intParam("orderGoodsId", 0);
        String refusal = afterSaleRefusal(o, o == null ? null : goodsLine(o, orderGoodsId));
        JSONArray types = new JSONArray();
        for (int type : new int[]{1, 3}) {
            JSONObject t = new JSONObject(true);
            t.put("afterSaleType", type);
            t.put("canApply", refusal == null ? 1 : 0);
            t.put("afterSaleNoticeMsg", refusal);
            t.put("orderId", o == null ? 0 : o.getIntValue("orderId"));
            t.put("orderGoodsId", orderGoodsId);
            types.add(t);
        }
        return Reply.ok().put("afterSaleTypeList", types);
    }

    /** A goods line as the after-sale pages read it, with the reasons of the given kind. */
    private JSONObject afterSaleGoods(JSONObject line, String reasons) {
        JSONObject g = (JSONObject) goodsBeans(lineOrder(line)).get(0);
        g.put("canBeReturnGoodsNum", line.getIntValue("goodsNumber"));
        g.put("editNum", line.getIntValue("goodsNumber"));
        g.put("returnReasonList", seed.getJSONArray(reasons));
        g.put("maxRefundableAmount", line.getDoubleValue("goodsPrice") * line.getIntValue("goodsNumber"));
        g.put("singleOrderGoodsPayAmount", line.getDoubleValue("goodsPrice"));
        return g;
    }

    /** An order holding just this goods line, for {@link #goodsBeans}. */
    private static JSONObject lineOrder(JSONObject line) {
        JSONObject one = new JSONObject();
        JSONArray goods = new JSONArray();
        goods.add(line);
        one.put("goods", goods);
        return one;
    }

    private Reply returnInfo(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("This order does not exist.");
        }
        JSONArray goods = new JSONArray();
        for (Object l : o.getJSONArray("goods")) {
            if (afterSaleRefusal(o, (JSONObject) l) == null) {
                goods.add(afterSaleGoods((JSONObject) l, "returnReasons"));
            }
        }
        if (goods.isEmpty()) {
            return Reply.error("Nothing in this order can be returned.");
        }
        return Reply.ok()
                .put("orderId", o.getString("orderId"))
                .put("currency", currency())
                .put("notice", "Returns are accepted within 15 days of receipt.")
                .put("needBindRefundAccount", 0)
                .put("showRefundAmount", 1)
                .put("sendMethodInfo", selfSend(2))
                .put("orderGoodsList", goods);
    }

    /** The way back of after-sale goods: sent by the shopper (no pickup here). */
    private static JSONObject selfSend(int sendMethod) {
        JSONObject send = new JSONObject(true);
        send.put("isSupportPickUp", 0);
        send.put("sendMethod", sendMethod);
        send.put("returnByMyselfBtnMsg", "Send it back yourself");
        return send;
    }

    private Reply submitReturn(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("This order does not exist.");
        }
        String sent = call.param("orderGoodsList", "[]");
        JSONArray lines = sent.trim().startsWith("[") ? JSONArray.parseArray(sent) : new JSONArray();
        if (lines.isEmpty()) {
            return Reply.error("Please choose the items to return.");
        }
        for (Object l : lines) {
            JSONObject sentLine = (JSONObject) l;
            String refusal = afterSaleRefusal(o, goodsLine(o, sentLine.getIntValue("orderGoodsId")));
            if (refusal != null) {
                return Reply.error(refusal);
            }
            if (reason(seed.getJSONArray("returnReasons"), sentLine.getIntValue("reasonId")) == null) {
                return Reply.error("Please choose a reason.");
            }
        }
        int recId = nextRecordId();
        JSONObject record = new JSONObject(true);
        record.put("recId", recId);
        record.put("applyTime", System.currentTimeMillis() / 1000);
        record.put("goods", lines);
        records(o, "returns").add(record);
        for (Object l : lines) {
            goodsLine(o, ((JSONObject) l).getIntValue("orderGoodsId")).put("returnRecId", recId);
        }
        return Reply.ok().put("returnRecId", recId);
    }

    private static JSONObject reason(JSONArray reasons, int reasonId) {
        for (Object r : reasons) {
            if (((JSONObject) r).getIntValue("reasonId") == reasonId) {
                return (JSONObject) r;
            }
        }
        return null;
    }

    private Reply returnList(Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject o : orders()) {
            for (Object r : records(o, "returns")) {
                JSONObject record = (JSONObject) r;
                JSONObject one = new JSONObject();
                JSONArray goods = new JSONArray();
                for (Object l : record.getJSONArray("goods")) {
                    goods.add(goodsLine(o, ((JSONObject) l).getIntValue("orderGoodsId")));
                }
                one.put("goods", goods);
                JSONObject b = new JSONObject(true);
                b.put("returnedRecId", record.getIntValue("recId"));
                b.put("applyTime", record.getLongValue("applyTime"));
                b.put("returnStatusMsg", "Waiting for review");
                b.put("returnedOrderId", o.getString("orderSn"));
                b.put("returnedOrderGoodsList", goodsBeans(one));
                list.add(b);
            }
        }
        return page(call, list);
    }

    /** One page (pageNum) of a record list, newest first. */
    private static Reply page(Call call, JSONArray all) {
        java.util.Collections.reverse(all);
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int from = Math.min((pageNum - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        return Reply.ok()
                .put("orderList", new JSONArray(all.subList(from, to)))
                .put("isLastPage", to >= all.size() ? 1 : 0);
    }

    private Reply repairInfo(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        JSONObject line = o == null ? null : goodsLine(o, call.intParam("orderGoodsId", 0));
        String refusal = afterSaleRefusal(o, line);
        if (refusal != null) {
            return Reply.error(refusal);
        }
        return Reply.ok()
                .put("repairOrderGoods", afterSaleGoods(line, "repairReasons"))
                .put("repairQty", 1)
                .put("repairType", call.intParam("repairType", 3))
                .put("sendMethodInfo", selfSend(0))
                .put("reasonList", seed.getJSONArray("repairReasons"));
    }

    private Reply submitRepair(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        JSONObject line = o == null ? null : goodsLine(o, call.intParam("orderGoodsId", 0));
        String refusal = afterSaleRefusal(o, line);
        if (refusal != null) {
            return Reply.error(refusal);
        }
        if (reason(seed.getJSONArray("repairReasons"), call.intParam("reasonId", 0)) == null) {
            return Reply.error("Please choose a reason.");
        }
        int recId = nextRecordId();
        JSONObject record = new JSONObject(true);
        record.put("recId", recId);
        record.put("orderGoodsId", line.getIntValue("id"));
        record.put("updateTime", System.currentTimeMillis() / 1000);
        records(o, "repairs").add(record);
        line.put("returnRecId", recId);
        return Reply.ok().put("repairRecId", String.valueOf(recId));
    }

    private Reply repairList(Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject o : orders()) {
            for (Object r : records(o, "repairs")) {
                JSONObject record = (JSONObject) r;
                JSONObject goods = (JSONObject) goodsBeans(lineOrder(goodsLine(o, record.getIntValue("orderGoodsId")))).get(0);
                goods.put("recId", record.getIntValue("recId"));
                JSONObject b = new JSONObject(true);
                b.put("repairRecId", record.getString("recId"));
                b.put("updateTime", record.getLongValue("updateTime"));
                b.put("repairStatus", 1);
                b.put("repairStatusMsg", "Waiting for pickup");
                b.put("repairOrderGoods", goods);
                b.put("actionSwitch", "0");
                list.add(b);
            }
        }
        return page(call, list);
    }

    // ------------------------------------------------------------------ live

    /** Key of the followed live rooms in {@link StandInServer#shared()}: a {@code Set<Integer>}. */
    public static final String FOLLOWED_ROOMS = "liveFollowedRooms";

    @SuppressWarnings("unchecked")
    public java.util.Set<Integer> followedRooms() {
        return (java.util.Set<Integer>) server().shared().computeIfAbsent(FOLLOWED_ROOMS,
                k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<Integer>()));
    }

    private JSONObject room(int roomId) {
        for (Object r : seed.getJSONArray("liveRooms")) {
            if (((JSONObject) r).getIntValue("roomId") == roomId) {
                return (JSONObject) r;
            }
        }
        return null;
    }

    /** A room as the app reads it: its follow status for the shopper and full picture/stream URLs. */
    private JSONObject roomInfo(JSONObject seeded) {
        JSONObject room = (JSONObject) seeded.clone();
        room.remove("goods");
        room.put("followStatus", followedRooms().contains(room.getIntValue("roomId")) ? 1 : 0);
        for (String key : new String[]{"imgUrl", "headImgUrl", "pullLiveUrl", "lastHistoryUrl"}) {
            room.put(key, url(room.getString(key)));
        }
        return room;
    }

    /** The rooms by their state (1 live, 0 coming, 2 past); followStatus 1 asks for followed rooms only. */
    private Reply liveRooms(Call call) {
        boolean followedOnly = call.intParam("followStatus", 0) == 1;
        JSONArray living = new JSONArray();
        JSONArray coming = new JSONArray();
        JSONArray past = new JSONArray();
        for (Object r : seed.getJSONArray("liveRooms")) {
            JSONObject room = roomInfo((JSONObject) r);
            if (followedOnly && room.getIntValue("followStatus") == 0) {
                continue;
            }
            int state = room.getIntValue("liveStatus");
            (state == 1 ? living : state == 0 ? coming : past).add(room);
        }
        return Reply.ok()
                .put("livingBroadcastList", living)
                .put("preBroadcastList", coming)
                .put("historyBroadcastList", past);
    }

    private Reply followRoom(Call call) {
        int roomId = call.intParam("roomId", 0);
        if (room(roomId) == null) {
            return Reply.error("This live room does not exist.");
        }
        if (call.intParam("followStatus", 1) == 1) {
            followedRooms().add(roomId);
        } else {
            followedRooms().remove(roomId);
        }
        return Reply.ok();
    }

    private Reply checkLive(Call call) {
        JSONObject room = room(call.intParam("roomId", 0));
        return Reply.ok().put("liveStatus", room != null && room.getIntValue("liveStatus") == 1 ? 1 : 0);
    }

    /** A room's last broadcast (the room page from a link): liveStatus 1 while live, else 0 (its recording). */
    private Reply lastBroadcast(Call call) {
        JSONObject room = room(call.intParam("roomId", 0));
        if (room == null) {
            return Reply.error("This live room does not exist.");
        }
        JSONObject broadcast = roomInfo(room);
        broadcast.put("liveStatus", room.getIntValue("liveStatus") == 1 ? 1 : 0);
        return Reply.ok().put("broadcast", broadcast);
    }

    /** The goods a room shows (its edition, edtionId being the room id). */
    private Reply roomGoods(Call call) {
        JSONObject room = room(call.intParam("edtionId", 0));
        JSONArray goods = new JSONArray();
        if (room != null && room.containsKey("goods")) {
            for (Object o : room.getJSONArray("goods")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("goodsImg", url(g.getString("goodsImg")));
                g.put("currency", currency());
                goods.add(g);
            }
        }
        return Reply.ok().put("edtionGoodsList", goods);
    }

    // ------------------------------------------------------------------ reviews

    /** Key of the reviews in {@link StandInServer#shared()}: a {@code List<JSONObject>}. */
    public static final String REVIEWS = "reviews";

    private final List<String> uploads = java.util.Collections.synchronizedList(new ArrayList<>());

    /** All reviews, seeded ones first. */
    @SuppressWarnings("unchecked")
    public List<JSONObject> reviews() {
        return (List<JSONObject>) server().shared().computeIfAbsent(REVIEWS, k -> {
            List<JSONObject> list = java.util.Collections.synchronizedList(new ArrayList<>());
            for (Object r : seed.getJSONArray("reviews")) {
                list.add((JSONObject) ((JSONObject) r).clone());
            }
            return list;
        });
    }

    /** The paths of the files uploaded so far. */
    public List<String> uploads() {
        return uploads;
    }

    /** The goods of an order with status 1 once reviewed. */
    private Reply reviewGoods(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("No such order.");
        }
        JSONArray list = new JSONArray();
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            list.add(new JSONObject()
                    .fluentPut("orderGoodsId", line.getIntValue("id"))
                    .fluentPut("goodsId", line.getIntValue("goodsId"))
                    .fluentPut("goodsName", line.getString("goodsName"))
                    .fluentPut("imgUrl", url(line.getString("wholeImgLink")))
                    .fluentPut("goodsPrice", line.getDoubleValue("goodsPrice"))
                    .fluentPut("gmtCreated", o.getLongValue("addTime") * 1000)
                    .fluentPut("status", line.containsKey("commentId") ? 1 : 0));
        }
        return Reply.ok().put("orderGoodsList", list);
    }

    private Reply submitReview(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        JSONObject line = o == null ? null : goodsLine(o, call.intParam("orderGoodsId", 0));
        int star = call.intParam("star", 0);
        if (line == null) {
            return Reply.error("No such goods in this order.");
        }
        if (line.containsKey("commentId")) {
            return Reply.error("This goods item is already reviewed.");
        }
        if (star < 1 || star > 5) {
            return Reply.error("Please rate the goods with 1 to 5 stars.");
        }
        JSONObject review = new JSONObject()
                .fluentPut("commentId", 600 + reviews().size())
                .fluentPut("goodsId", line.getIntValue("goodsId"))
                .fluentPut("orderId", o.getString("orderId"))
                .fluentPut("orderGoodsId", line.getIntValue("id"))
                .fluentPut("alias", "Sara")
                .fluentPut("star", star)
                .fluentPut("content", call.param("content", ""))
                .fluentPut("tagIds", call.param("tagIds", ""))
                .fluentPut("imgList", paths(call.param("imgList")))
                .fluentPut("addTime", System.currentTimeMillis() / 1000)
                .fluentPut("likeCount", 0);
        reviews().add(review);
        line.put("commentId", review.getIntValue("commentId"));
        return Reply.ok().put("promptMsg", "Thanks for your review!");
    }

    /** The imgList the app sends: a JSON list of {imgUrl}, or nothing. */
    private static JSONArray paths(String imgList) {
        JSONArray paths = new JSONArray();
        if (imgList != null && imgList.trim().startsWith("[")) {
            for (Object img : JSONArray.parseArray(imgList)) {
                paths.add(img instanceof JSONObject ? ((JSONObject) img).getString("imgUrl") : String.valueOf(img));
            }
        }
        return paths;
    }

    /** A multipart upload of one file under "file"; answers the path it is kept at. */
    private Reply uploadFile(Call call) {
        String name = call.param("file:file");
        if (name == null) {
            return Reply.error("No file was sent.");
        }
        String path = "/upload/" + (uploads.size() + 1) + "-" + name;
        uploads.add(path);
        return Reply.ok().put("basePath", path).put("uploadPath", url(path))
                .put("fileTag", Long.parseLong(call.param("fileTag", "0")));
    }

    /** The shopper's reviews (those of the orders in the store), newest first, a page of 10. */
    private Reply reviewedGoods(Call call) {
        List<JSONObject> mine = new ArrayList<>();
        synchronized (reviews()) {
            for (JSONObject r : reviews()) {
                if (order(r.getString("orderId")) != null) {
                    mine.add(0, r);
                }
            }
        }
        int page = Math.max(1, call.intParam("pageNum", 1));
        JSONArray list = new JSONArray();
        for (JSONObject r : mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE))) {
            JSONObject o = order(r.getString("orderId"));
            JSONObject line = goodsLine(o, r.getIntValue("orderGoodsId"));
            JSONArray images = new JSONArray();
            for (Object img : r.getJSONArray("imgList")) {
                images.add(url((String) img));
            }
            list.add(new JSONObject()
                    .fluentPut("commentInfo", new JSONObject().fluentPut("star", r.getIntValue("star"))
                            .fluentPut("content", r.getString("content")).fluentPut("imgList", images)
                            .fluentPut("likeCount", r.getIntValue("likeCount")).fluentPut("commentTime", r.getLongValue("addTime")))
                    .fluentPut("replyInfo", r.getString("replyMsg") == null ? null : new JSONObject()
                            .fluentPut("adminName", "Customer service").fluentPut("content", r.getString("replyMsg")))
                    .fluentPut("orderGoodsInfo", new JSONObject().fluentPut("orderId", o.getString("orderId"))
                            .fluentPut("orderGoodsId", String.valueOf(r.getIntValue("orderGoodsId")))
                            .fluentPut("goodsId", r.getIntValue("goodsId"))
                            .fluentPut("goodsName", line == null ? "" : line.getString("goodsName"))
                            .fluentPut("goodsAttr", line == null ? "" : line.getString("skuValue"))
                            .fluentPut("wholeImgLink", line == null ? null : url(line.getString("wholeImgLink")))));
        }
        return Reply.ok().put("goodsList", list).put("isLastPage", page * PAGE_SIZE >= mine.size() ? 1 : 0);
    }

    private Reply delayCoupons(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null || o.getJSONArray("delayCoupons") == null) {
            return Reply.error("This order has no delay coupons.");
        }
        return Reply.ok().put("couponList", o.getJSONArray("delayCoupons"));
    }

    private Reply receiveDelayCoupon(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        JSONArray coupons = o == null ? null : o.getJSONArray("delayCoupons");
        for (Object c : coupons == null ? new JSONArray() : coupons) {
            JSONObject coupon = (JSONObject) c;
            if (coupon.getString("promoteSn").equals(call.param("promoteSn"))) {
                if (coupon.getIntValue("receiveFlag") == 1) {
                    return Reply.error("This coupon is already received.");
                }
                coupon.put("receiveFlag", 1);
                return Reply.ok();
            }
        }
        return Reply.error("No such coupon for this order.");
    }

    /** Key of the ids of the reviews the shopper likes in {@link StandInServer#shared()}. */
    public static final String LIKED_REVIEWS = "likedReviews";

    @SuppressWarnings("unchecked")
    public java.util.Set<Integer> likedReviews() {
        return (java.util.Set<Integer>) server().shared().computeIfAbsent(LIKED_REVIEWS,
                k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<Integer>()));
    }

    /** The review with this id, or null. */
    public JSONObject review(int commentId) {
        synchronized (reviews()) {
            for (JSONObject r : reviews()) {
                if (r.getIntValue("commentId") == commentId) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A goods item's reviews, newest first. */
    private List<JSONObject> reviewsOf(int goodsId) {
        List<JSONObject> all = new ArrayList<>();
        synchronized (reviews()) {
            for (JSONObject r : reviews()) {
                if (r.getIntValue("goodsId") == goodsId) {
                    all.add(0, r);
                }
            }
        }
        return all;
    }

    /** The reviews that carry tagId; an empty tagId keeps them all. */
    private static List<JSONObject> withTag(List<JSONObject> reviews, String tagId) {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject r : reviews) {
            if (tagId.isEmpty() || java.util.Arrays.asList(r.getString("tagIds").split(",")).contains(tagId)) {
                shown.add(r);
            }
        }
        return shown;
    }

    private static double starSum(List<JSONObject> reviews) {
        double stars = 0;
        for (JSONObject r : reviews) {
            stars += r.getIntValue("star");
        }
        return stars;
    }

    /** Page page (from 1) of PAGE_SIZE reviews. */
    private static List<JSONObject> pageOf(List<JSONObject> reviews, int page) {
        return reviews.subList(Math.min(reviews.size(), (page - 1) * PAGE_SIZE), Math.min(reviews.size(), page * PAGE_SIZE));
    }

    /** The reviews of a goods item, newest first, with its tags; tagId narrows them to one tag. */
    private Reply goodsReviews(Call call) {
        int goodsId = call.intParam("goodsId", 0);
        String tagId = call.param("tagId", "");
        List<JSONObject> all = reviewsOf(goodsId);
        JSONArray tags = new JSONArray();
        for (Object t : seed.getJSONObject("reviewOptions").getJSONArray("tagList")) {
            JSONObject tag = (JSONObject) t;
            tags.add(new JSONObject().fluentPut("tagId", tag.getIntValue("id")).fluentPut("tagName", tag.getString("name"))
                    .fluentPut("tagNum", String.valueOf(withTag(all, tag.getString("id")).size())));
        }
        List<JSONObject> shown = withTag(all, tagId);
        double stars = starSum(all);
        int page = Math.max(1, call.intParam("pageNum", 1));
        JSONArray list = new JSONArray();
        for (JSONObject r : pageOf(shown, page)) {
            JSONArray images = new JSONArray();
            for (Object img : r.getJSONArray("imgList")) {
                images.add(url((String) img));
            }
            int id = r.getIntValue("commentId");
            list.add(new JSONObject().fluentPut("imgList", images).fluentPut("tagList", new JSONArray())
                    .fluentPut("commentInfo", new JSONObject().fluentPut("commentId", id)
                            .fluentPut("alias", r.getString("alias")).fluentPut("star", r.getIntValue("star"))
                            .fluentPut("content", r.getString("content")).fluentPut("replyMsg", r.getString("replyMsg"))
                            .fluentPut("isLike", likedReviews().contains(id) ? 1 : 0)
                            .fluentPut("likeCount", r.getIntValue("likeCount")).fluentPut("addTime", r.getLongValue("addTime"))));
        }
        return Reply.ok().put("commentAvg", all.isEmpty() ? 0 : stars / all.size()).put("tagList", tags)
                .put("sizeOptionList", new JSONArray()).put("commentList", list)
                .put("isLastPage", page * PAGE_SIZE >= shown.size() ? 1 : 0);
    }

    /** praise 1 likes the review, 0 takes the like back. */
    private Reply likeReview(Call call) {
        int id = call.intParam("commentId", 0);
        JSONObject r = review(id);
        if (r == null) {
            return Reply.error("No such review.");
        }
        boolean like = call.intParam("praise", 1) == 1;
        if (like ? likedReviews().add(id) : likedReviews().remove(id)) {
            r.put("likeCount", r.getIntValue("likeCount") + (like ? 1 : -1));
        }
        return Reply.ok();
    }

    /** The single review page's list: a goods item's reviews by tag, a page of 10, avg in percent. */
    private Reply goodsComments(Call call) {
        int goodsId = call.intParam("goodsId", 0);
        String tagId = call.param("tagId", "");
        List<JSONObject> all = reviewsOf(goodsId);
        JSONArray tags = new JSONArray();
        for (Object t : seed.getJSONObject("reviewOptions").getJSONArray("tagList")) {
            JSONObject tag = (JSONObject) t;
            tags.add(new JSONObject().fluentPut("id", tag.getIntValue("id")).fluentPut("name", tag.getString("name"))
                    .fluentPut("num", withTag(all, tag.getString("id")).size()));
        }
        List<JSONObject> shown = withTag(all, tagId);
        double stars = starSum(all);
        int page = Math.max(1, call.intParam("pageNum", 1));
        JSONArray list = new JSONArray();
        for (JSONObject r : pageOf(shown, page)) {
            JSONArray images = new JSONArray();
            for (Object img : r.getJSONArray("imgList")) {
                images.add(new JSONObject().fluentPut("imgUrl", url((String) img)));
            }
            list.add(new JSONObject().fluentPut("commentId", r.getIntValue("commentId")).fluentPut("userName", r.getString("alias"))
                    .fluentPut("star", r.getIntValue("star")).fluentPut("content", r.getString("content"))
                    .fluentPut("addTime", r.getLongValue("addTime")).fluentPut("imgList", images));
        }
        return Reply.ok().put("avg", all.isEmpty() ? 0 : Math.round(stars / all.size() * 20)).put("tagList", tags)
                .put("comments", list).put("rowsCount", shown.size()).put("isLastPage", page * PAGE_SIZE >= shown.size() ? 1 : 0);
    }

    /** The goods of an order not reviewed yet, with the tags to pick from. */
    private Reply unReviewedGoods(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        if (o == null) {
            return Reply.error("No such order.");
        }
        JSONArray tags = seed.getJSONObject("reviewOptions").getJSONArray("tagList");
        JSONArray list = new JSONArray();
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            if (!line.containsKey("commentId")) {
                list.add(new JSONObject().fluentPut("orderGoodsId", line.getIntValue("id"))
                        .fluentPut("goodsId", line.getIntValue("goodsId")).fluentPut("wholeImgLink", url(line.getString("wholeImgLink")))
                        .fluentPut("goodTagList", tags).fluentPut("badTagList", tags).fluentPut("isShowUserSize", 0));
            }
        }
        return Reply.ok().put("goodsList", list).put("sizeTagList", new JSONArray()).put("showLogistics", 0);
    }

    /** goodsList: a JSON list of {orderGoodsId, star, content, tagIds, imgList}; each line is reviewed. */
    private Reply submitUnReviewed(Call call) {
        JSONObject o = order(call.param("orderId", ""));
        String goods = call.param("goodsList", "");
        if (o == null || !goods.trim().startsWith("[")) {
            return Reply.error("No goods to review.");
        }
        for (Object g : JSONArray.parseArray(goods)) {
            JSONObject sent = (JSONObject) g;
            JSONObject line = goodsLine(o, sent.getIntValue("orderGoodsId"));
            int star = sent.getIntValue("star");
            if (line == null || line.containsKey("commentId") || star < 1 || star > 5) {
                return Reply.error("These goods cannot be reviewed.");
            }
            JSONObject review = new JSONObject().fluentPut("commentId", 600 + reviews().size())
                    .fluentPut("goodsId", line.getIntValue("goodsId")).fluentPut("orderId", o.getString("orderId"))
                    .fluentPut("orderGoodsId", line.getIntValue("id")).fluentPut("alias", "Sara").fluentPut("star", star)
                    .fluentPut("content", sent.getString("content") == null ? "" : sent.getString("content"))
                    .fluentPut("tagIds", sent.getString("tagIds") == null ? "" : sent.getString("tagIds"))
                    .fluentPut("imgList", paths(sent.getString("imgList"))).fluentPut("addTime", System.currentTimeMillis() / 1000)
                    .fluentPut("likeCount", 0);
            reviews().add(review);
            line.put("commentId", review.getIntValue("commentId"));
        }
        return Reply.ok().put("promptMsg", "Thanks for your review!");
    }
}
