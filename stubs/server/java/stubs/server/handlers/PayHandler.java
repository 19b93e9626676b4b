// Stands in for the shopping server's pay calls (see StandInServer): the cashier's pay info, balance
// and cash-on-delivery payment with its SMS/voice code, the BrivaNor SDK preparation and pay
// status, card payment, the payment result page (result, coupons, COD phone binding, WhatsApp
// number), reload cards and the wallet entry. Seeded from stubs/server/data/pay.json; orders live in
// the server's shared store under "orders" (a list of orders, each with its "orderId"), where the
// checkout's handler puts the orders it makes. No payment is ever taken here: an order stays unpaid
// until a test calls markPaid.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

/**
 * Each route looks up its order in the shared list that orders() fills with copies of the seeded
 * orders. It answers from the seed and from this handler's own account, codes, wrong-try counts
 * and redeemed cards, which stay changed until reset() is called. Once a test calls markPaid on an
 * order, the balance, SDK, card and 3-D Secure routes report it as paid, and only then does the
 * coupon route return coupons.
 */
public class PayHandler extends Handler {

    /** Key of the orders in {@link StandInServer#shared()}: a {@code List<JSONObject>}. */
    public static final String ORDERS = "orders";

    private JSONObject seed = data("pay");
    private JSONObject account = seed.getJSONObject("account");
    /** SMS codes sent, by order id. */
    private final Map<String, String> codCodes = new HashMap<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();
    /** Reload-card codes already redeemed. */
    private final List<String> redeemed = new ArrayList<>();
    private int nextTrans = 1;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/payment/getOrderPayInfo.do", this::payInfo)
                .on("/payment/payBalance.do", this::payBalance)
                .on("/payment/prepareSdk.do", this::prepareSdk)
                .on("/payment/getSdkPayStatus.do", this::sdkPayStatus)
                .on("/payment/payCod.do", this::payCod)
                .on("/payment/sendCodSmsCode.do", this::sendCodCode)
                .on("/payment/verifyCodSmsCode.do", this::verifyCodCode)
                .on("/payment/getOrderPayStatus.do", this::orderPayStatus)
                .on("/payment/getInstallmentsInfo.do", this::cardPayInfo)
                .on("/payment/getPaymentFingerprint.do", this::fingerprint)
                .on("/payment/payCreditCard.do", this::payCard)
                .on("/payment/payCreditCardEncrypted.do", this::payCard)
                .on("/payment/getPayStatus.do", this::cardPayStatus)
                .on("/payment/threeDSecure.html", this::threeDSecurePage)
                .on("/order/getOrderPayResult.do", this::payResult)
                .on("/order/getCodAuditResult.do", this::codAuditResult)
                .on("/order/showAuthTel.do", this::showAuthTel)
                .on("/order/confirmAuthTel.do", this::confirmAuthTel)
                .on("/coupon/getCouponByOrderId.do", this::couponsOfOrder)
                .on("/user/checkCodBindPhone.do", this::checkCodBindPhone)
                .on("/user/phoneBindCod.do", this::phoneBindCod)
                .on("/payment/prePaidCard/recharge.do", this::recharge)
                .on("/payment/showMyWallet.do", this::showWallet)
                .on("/payment/prepareWallet.do", this::prepareWallet);
    }

    // ---- state a test reads or sets -----------------------------------------------------------

    /** The orders of the shared store; the seeded ones are added on first use. */
    @SuppressWarnings("unchecked")
    public List<JSONObject> orders() {
        Map<String, Object> shared = server().shared();
        synchronized (shared) {
            List<JSONObject> orders = (List<JSONObject>) shared.computeIfAbsent(ORDERS, k -> new ArrayList<JSONObject>());
            for (Object o : seed.getJSONArray("orders")) {
                JSONObject seeded = (JSONObject) o;
                if (find(orders, seeded.getString("orderId")) == null) {
                    orders.add((JSONObject) seeded.clone());
                }
            }
            return orders;
        }
    }

    /**
     * Back to the seed (a test's own call, as the server lives for the whole test run): the account,
     * the seeded orders, the codes sent and the reload cards used.
     */
    public synchronized void reset() {
        seed = data("pay");
        account = seed.getJSONObject("account");
        codCodes.clear();
        wrongCodes.clear();
        redeemed.clear();
        List<JSONObject> orders = orders();
        synchronized (server().shared()) {
            for (Object o : seed.getJSONArray("orders")) {
                JSONObject seeded = (JSONObject) o;
                orders.remove(find(orders, seeded.getString("orderId")));
                orders.add((JSONObject) seeded.clone());
            }
        }
    }

    public JSONObject order(String orderId) {
        return find(orders(), orderId);
    }

    /** A test's own call: the order counts as paid from now on. */
    public void markPaid(String orderId) {
        order(orderId).put("payStatus", 1);
    }

    /** The signed-in account: currency, balance, allowance, bound mobile. */
    public JSONObject account() {
        return account;
    }

    public double balance() {
        return account.getDoubleValue("balance");
    }

    /** The SMS/voice code last sent for the order, or null. */
    public String codCode(String orderId) {
        return codCodes.get(orderId);
    }

    private static JSONObject find(List<JSONObject> orders, String orderId) {
        for (JSONObject o : orders) {
            if (String.valueOf(o.get("orderId")).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private static boolean paid(JSONObject order) {
        return order.getIntValue("payStatus") == 1;
    }

    private static Reply noOrder() {
        return Reply.error("The order does not exist.");
    }

    private String img(String path) {
        return path == null || path.startsWith("http") ? path : server().url() + path;
    }

    // ---- cashier --------------------------------------------------------------------------------

    /** The order and how it may be paid: cashDeskType 1 = balance only, 2 = COD only, else the list. */
    private Reply payInfo(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        double amount = order.getDoubleValue("orderAmount");
        String currency = order.getString("currency");
        Reply reply = Reply.ok()
                .put("orderAmount", amount)
                .put("balance", balance())
                .put("showCurrency", currency)
                .put("payStatusQueryWaitSeconds", 1)
                .put("orderInfo", orderInfo(order));
        if (paid(order)) {
            return reply.put("errorType", 1).put("message", "This order has been paid.");
        }
        int deskType = call.intParam("cashDeskType", 0);
        boolean cod = !"cod".equals(order.getString("payType"));
        reply.put("shouldPayBalance", deskType == 1 && balance() >= amount ? 1 : 0)
                .put("shouldPayCod", deskType == 2 ? 1 : 0)
                .put("switchCod", deskType == 0 && cod ? 1 : 0)
                .put("enabled", 1);
        JSONArray payments = new JSONArray();
        for (Object o : seed.getJSONArray("payments")) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            p.put("enabled", 1);
            p.put("currency", currency);
            p.put("paymentAmount", amount + p.getDoubleValue("additionFee"));
            if ("cod".equals(p.getString("payCode"))) {
                p.put("codConfig", codConfig(order));
            }
            payments.add(p);
        }
        if (deskType == 1) {
            JSONObject p = new JSONObject(true);
            p.put("payId", 9);
            p.put("payCode", "balance");
            p.put("payName", "Use Balance");
            p.put("useBalance", 1);
            p.put("currency", currency);
            p.put("paymentAmount", amount);
            p.put("amountDetailList", amountDetails(order));
            payments.add(p);
        }
        return reply.put("paymentList", payments);
    }

    private JSONObject orderInfo(JSONObject order) {
        JSONObject info = new JSONObject(true);
        info.put("orderSn", order.getString("orderSn"));
        info.put("orderTime", order.getIntValue("orderTime"));
        info.put("orderCountdown", paid(order) ? 0 : order.getIntValue("countdown"));
        JSONObject user = new JSONObject(true);
        for (String key : new String[]{"consignee", "mobile", "email", "address", "cityName", "provinceName", "countryName"}) {
            user.put(key, order.getString(key));
        }
        user.put("district", 0);
        user.put("districtName", "");
        info.put("orderUserInfo", user);
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) ((JSONObject) o).clone();
            g.put("wholeImgLink", img(g.getString("wholeImgLink")));
            goods.add(g);
        }
        info.put("orderGoodsList", goods);
        return info;
    }

    private JSONArray amountDetails(JSONObject order) {
        JSONArray list = new JSONArray();
        list.add(amountLine("Goods", order.getDoubleValue("goodsAmount"), order.getString("currency")));
        list.add(amountLine("Shipping", order.getDoubleValue("shippingFee"), order.getString("currency")));
        return list;
    }

    private static JSONObject amountLine(String name, double amount, String currency) {
        JSONObject line = new JSONObject(true);
        line.put("name", name);
        line.put("amount", amount);
        line.put("realAmount", amount);
        line.put("currency", currency);
        return line;
    }

    private JSONObject codConfig(JSONObject order) {
        JSONObject cod = seed.getJSONObject("cod");
        JSONObject config = new JSONObject(true);
        config.put("codText1", cod.getJSONArray("codText1"));
        config.put("rejectMsg", cod.getString("rejectMsg"));
        config.put("aidMessage", cod.getString("aidMessage"));
        config.put("aidNumber", cod.getString("aidNumber"));
        config.put("aidNumberInfo", cod.getString("aidNumberInfo"));
        config.put("showAid", 0);
        JSONObject tel = new JSONObject(true);
        tel.put("countryCode", "+" + account.getString("countryCode"));
        tel.put("telNum", order.getString("mobile"));
        tel.put("telNumPrefix", "");
        tel.put("telNumFirstValues", cod.getString("telNumPrefix"));
        tel.put("telNumLenValues", cod.getJSONArray("telNumLenValues"));
        config.put("orderTelInfo", tel);
        return config;
    }

    /** Pays from the account balance; it is taken only for an order a test has marked paid. */
    private Reply payBalance(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        double amount = order.getDoubleValue("orderAmount");
        if (balance() < amount) {
            return Reply.error("Your balance is not enough to pay this order.");
        }
        if (!paid(order)) {
            return Reply.error("The balance payment is not confirmed yet.");
        }
        if (!"balance".equals(order.getString("payType"))) {
            account.put("balance", balance() - amount);
            order.put("payType", "balance");
        }
        return Reply.ok();
    }

    /** What the BrivaNor cashier SDK is started with for the order and the chosen method. */
    private Reply prepareSdk(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        if (paid(order)) {
            return Reply.error("This order has been paid.");
        }
        JSONObject sdk = seed.getJSONObject("sdk");
        String currency = call.param("payCurrency", order.getString("currency"));
        String biz = "orderNo=" + order.getString("orderSn")
                + "&orderAmt=" + String.format(java.util.Locale.US, "%.2f", order.getDoubleValue("orderAmount"))
                + "&orderCurType=" + currency
                + "&goodsName=" + order.getString("orderSn")
                + "&payMethod=" + call.param("brivaNorCode", "");
        order.put("payType", "sdk");
        return Reply.ok()
                .put("partnerId", sdk.getString("partnerId"))
                .put("bizContent", biz)
                .put("sign", sdk.getString("sign"))
                .put("signType", sdk.getString("signType"))
                .put("env", sdk.getIntValue("env"))
                .put("highRisk", "0");
    }

    /** The SDK payment of the order (asked by its order number): 1 paid, 0 not yet. */
    private Reply sdkPayStatus(Call call) {
        JSONObject order = bySn(call.param("orderNo", ""));
        if (order == null) {
            return noOrder();
        }
        return paid(order) ? Reply.ok().put("status", 1)
                : Reply.ok().put("status", 0).put("message", "Your payment is being processed.");
    }

    private JSONObject bySn(String orderSn) {
        for (JSONObject o : orders()) {
            if (orderSn.equals(o.getString("orderSn")) || orderSn.equals(String.valueOf(o.get("orderId")))) {
                return o;
            }
        }
        return null;
    }

    // ---- cash on delivery -----------------------------------------------------------------------

    /** Places the order as cash on delivery (nothing is paid now). */
    private Reply payCod(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        order.put("payType", "cod");
        order.put("codStatus", 1);
        return Reply.ok().put("status", 1);
    }

    /** Sends a code to the phone (validType 0 SMS, 1 voice call); the number must fit the rules. */
    private Reply sendCodCode(Call call) {
        String orderId = call.param("orderId", "");
        JSONObject order = order(orderId);
        if (order == null) {
            return noOrder();
        }
        JSONObject cod = seed.getJSONObject("cod");
        String tel = call.param("telNum", "").replaceAll("\\D", "");
        boolean valid = tel.startsWith(cod.getString("telNumPrefix"))
                && cod.getJSONArray("telNumLenValues").contains(tel.length());
        Reply reply = Reply.ok().put("verifyCodeLen", cod.getIntValue("verifyCodeLen")).put("sendEabled", 1);
        if (!valid) {
            return reply.put("sendStatus", 0).put("mobileStatus", 0).put("message", "Please enter a valid mobile number.");
        }
        String code = String.valueOf(1000 + codCodes.size() * 1111 % 9000);
        codCodes.put(orderId, code);
        wrongCodes.put(orderId, 0);
        order.put("codTel", tel);
        return reply.put("sendStatus", 1).put("mobileStatus", 1).put("message", "The verification code has been sent.");
    }

    /** Checks the code sent for the order: verifyResult 1 right, 0 wrong, 2 too many wrong tries. */
    private Reply verifyCodCode(Call call) {
        String orderId = call.param("orderId", "");
        JSONObject order = order(orderId);
        if (order == null) {
            return noOrder();
        }
        String sent = codCodes.get(orderId);
        int wrong = wrongCodes.getOrDefault(orderId, 0);
        if (wrong >= seed.getJSONObject("cod").getIntValue("maxWrongTries")) {
            return Reply.ok().put("verifyResult", "2").put("message", "Too many wrong codes, please try later.");
        }
        if (sent == null || !sent.equals(call.param("verifyCode", ""))) {
            wrongCodes.put(orderId, wrong + 1);
            return Reply.ok().put("verifyResult", "0").put("message", "The verification code is wrong.");
        }
        codCodes.remove(orderId);
        order.put("payType", "cod");
        order.put("codStatus", 0);
        return Reply.ok().put("verifyResult", "1").put("message", "Your cash on delivery order is confirmed.");
    }

    /** The order's pay state as the COD pages read it (status 1 when the COD order is confirmed). */
    private Reply orderPayStatus(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        boolean confirmed = "cod".equals(order.getString("payType")) && order.getIntValue("codStatus") == 0;
        return Reply.ok().put("status", paid(order) || confirmed ? 1 : 0)
                .put("payName", order.getString("payType"));
    }

    // ---- card ---------------------------------------------------------------------------------------

    private JSONObject payment(String payCode) {
        for (Object o : seed.getJSONArray("payments")) {
            if (payCode.equals(((JSONObject) o).getString("payCode"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The card method and amount for a card bin (installments are not offered). */
    private Reply cardPayInfo(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        JSONObject card = payment("creditcard");
        return Reply.ok().put("payId", card.getIntValue("payId")).put("payCode", card.getString("payCode"))
                .put("masaOrgId", card.getString("masaOrgId"))
                .put("masaFingerprintId", "fp-" + call.param("orderId", ""))
                .put("realPaymentAmount", order.getDoubleValue("orderAmount"));
    }

    private Reply fingerprint(Call call) {
        return Reply.ok().put("masaOrgId", payment("creditcard").getString("masaOrgId"))
                .put("masaFingerprintId", "fp-" + call.param("orderId", ""));
    }

    /**
     * A card payment: a number that fails the Luhn check is refused (payStatus 1 with the errors);
     * otherwise the payment is in progress (payStatus 2) with a trans number to poll.
     */
    private Reply payCard(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        List<String> errors = new ArrayList<>();
        String number = call.param("cardNumber");
        if (number != null && !luhn(number.replaceAll("\\D", ""))) {
            errors.add("The card number is not valid.");
        }
        if (!errors.isEmpty()) {
            return Reply.ok().put("payStatus", 1).put("errorList", errors);
        }
        String trans = "T" + (nextTrans++);
        order.put("transNumber", trans);
        order.put("payType", "card");
        if (number != null && number.replaceAll("\\D", "").startsWith("5")) {
            // Mastercard asks for 3-D Secure: the app opens the bank's page (payStatus 5)
            return Reply.ok().put("payStatus", 5).put("transNumber", trans)
                    .put("redirectUrl", server().url() + "/payment/threeDSecure.html?transNumber=" + trans)
                    .put("redirectTitle", "3-D Secure");
        }
        return Reply.ok().put("payStatus", 2).put("transNumber", trans);
    }

    static boolean luhn(String digits) {
        if (digits.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Reply cardPayStatus(Call call) {
        String trans = call.param("transNumber", "");
        for (JSONObject o : orders()) {
            if (trans.equals(o.getString("transNumber"))) {
                // 1 paid, 3 still paying
                return Reply.ok().put("payStatus", paid(o) ? 1 : 3);
            }
        }
        return Reply.error("The payment does not exist.");
    }

    /**
     * The bank's 3-D Secure page: it reports the payment to the app's payCallback bridge, 1 when
     * the order is paid, 3 while it is still in progress.
     */
    private Reply threeDSecurePage(Call call) {
        String trans = call.param("transNumber", "");
        int status = 3;
        for (JSONObject o : orders()) {
            if (trans.equals(o.getString("transNumber")) && paid(o)) {
                status = 1;
            }
        }
        return Reply.text("<html><body><p>3-D Secure</p><script>"
                + "window.payCallback.onPayResultBack('" + status + "', '');</script></body></html>");
    }

    // ---- payment result ---------------------------------------------------------------------------

    private Reply payResult(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        boolean cod = "cod".equals(order.getString("payType"));
        JSONObject line = new JSONObject(true);
        line.put("orderId", order.getString("orderId"));
        line.put("orderSn", order.getString("orderSn"));
        int count = 0;
        for (Object g : order.getJSONArray("goods")) {
            count += ((JSONObject) g).getIntValue("goodsNumber");
        }
        line.put("goodsNumber", count);
        line.put("orderTotal", order.getDoubleValue("orderAmount"));
        line.put("sellerName", order.getString("sellerName"));
        line.put("areaName", order.getString("cityName"));
        line.put("codStatus", cod ? order.getIntValue("codStatus") : 0);
        if (cod) {
            line.put("paymentAmount", order.getString("currency") + " " + order.getDoubleValue("orderAmount"));
        }
        JSONArray list = new JSONArray();
        list.add(line);
        return Reply.ok().put("orderPayResultList", list)
                .put("amountDetailList", amountDetails(order))
                .put("sourceOrderId", Integer.parseInt(order.getString("orderId")))
                .put("payResultMsg", cod ? "Please keep your phone on: the courier calls before delivery." : "")
                .put("isShowAuditButton", 0)
                .put("isCodOrderInReview", 0)
                .put("coinMsg", "");
    }

    private Reply codAuditResult(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        return Reply.ok().put("sysAuditResultMsg", "Your cash on delivery order has been checked.")
                .put("isShowAuditButton", 1);
    }

    /** The coupons a paid order earned: those whose minimum the order amount reaches. */
    private Reply couponsOfOrder(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        JSONArray coupons = new JSONArray();
        if (paid(order)) {
            for (Object o : seed.getJSONArray("coupons")) {
                JSONObject c = (JSONObject) o;
                if (order.getDoubleValue("orderAmount") >= c.getDoubleValue("minimum")) {
                    JSONObject coupon = new JSONObject(true);
                    coupon.put("discountType", c.getIntValue("discountType"));
                    coupon.put("discountValue", c.getDoubleValue("discountValue"));
                    coupon.put("minGoodsAmount", c.getDoubleValue("minimum"));
                    coupon.put("desc", c.getString("couponName"));
                    coupon.put("startTime", c.getString("startTime"));
                    coupon.put("endTime", c.getString("endTime"));
                    coupons.add(coupon);
                }
            }
        }
        Reply reply = Reply.ok().put("currency", order.getString("currency"))
                .put("titles", coupons.isEmpty() ? "" : "You got " + coupons.size() + " coupon(s) for this order")
                .put("couponInfos", coupons);
        if (!coupons.isEmpty()) {
            // the banner on the result page that opens the coupons
            JSONObject ad = new JSONObject(true);
            ad.put("imgUrl", img("/img/pay/coupon-banner.png"));
            ad.put("name", "coupons");
            reply.put("adDetail", ad);
        }
        return reply;
    }

    private Reply checkCodBindPhone(Call call) {
        boolean bound = account.getString("mobile") != null && !account.getString("mobile").isEmpty();
        return Reply.ok().put("isPhoneBindCod", bound ? 0 : 1);
    }

    /** Binds the COD order's confirmed phone to the account when the user agreed (isPhoneBindCod 1). */
    private Reply phoneBindCod(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        if (!"1".equals(call.param("isPhoneBindCod", ""))) {
            return Reply.ok().put("isPhoneBindCod", 0);
        }
        String tel = order.getString("codTel") != null ? order.getString("codTel") : order.getString("mobile");
        account.put("mobile", tel);
        return Reply.ok().put("isPhoneBindCod", 1).put("phoneNum", "+" + account.getString("countryCode") + " " + tel);
    }

    private Reply showAuthTel(Call call) {
        JSONObject order = order(call.param("orderId", ""));
        if (order == null) {
            return noOrder();
        }
        return Reply.ok().put("showModule", 1).put("telephone", order.getString("mobile"))
                .put("countryPhoneCode", "+" + account.getString("countryCode"))
                .put("phoneLength", seed.getJSONObject("cod").getJSONArray("telNumLenValues"));
    }

    private Reply confirmAuthTel(Call call) {
        String tel = call.param("telephone", "").replaceAll("\\D", "");
        if (!seed.getJSONObject("cod").getJSONArray("telNumLenValues").contains(tel.length())) {
            return Reply.error("0125", "Please enter a valid WhatsApp number.");
        }
        account.put("whatsapp", tel);
        return Reply.ok().put("message", "Your WhatsApp number is confirmed.");
    }

    // ---- reload card and wallet -----------------------------------------------------------------

    /** Redeems a reload card (sent as "password"): rechargeStatus 0 adds its amount to the balance. */
    private Reply recharge(Call call) {
        return redeem(call.param("password", ""));
    }

    /** Redeems the card as the app's recharge call does (a test's own call may use it too). */
    public synchronized Reply redeem(String password) {
        String code = password.trim();
        for (Object o : seed.getJSONArray("reloadCards")) {
            JSONObject card = (JSONObject) o;
            if (card.getString("code").equalsIgnoreCase(code)) {
                if (redeemed.contains(card.getString("code"))) {
                    return Reply.ok().put("rechargeStatus", "1").put("rechargeErrorCode", 2)
                            .put("message", "This reload card has already been used.");
                }
                redeemed.add(card.getString("code"));
                account.put("balance", balance() + card.getDoubleValue("amount"));
                return Reply.ok().put("rechargeStatus", "0")
                        .put("message", "Your balance was topped up by " + account.getString("currency") + " " + card.getDoubleValue("amount"));
            }
        }
        return Reply.ok().put("rechargeStatus", "1").put("rechargeErrorCode", 1)
                .put("message", "The reload card code is not valid.");
    }

    private Reply showWallet(Call call) {
        return Reply.ok().put("currency", account.getString("currency"))
                .put("balance", balance())
                .put("allowance", account.getDoubleValue("allowance"))
                .put("editionUrl", server().url() + "/help/balance.html")
                .put("showPaymentCard", account.getIntValue("showPaymentCard"));
    }

    /** What the wallet SDK is opened with (the same partner and signing as the cashier). */
    private Reply prepareWallet(Call call) {
        JSONObject sdk = seed.getJSONObject("sdk");
        return Reply.ok().put("partnerId", sdk.getString("partnerId"))
                .put("bizContent", "userMobile=" + account.getString("mobile") + "&currency=" + account.getString("currency"))
                .put("sign", sdk.getString("sign"))
                .put("signType", sdk.getString("signType"));
    }
}
