// Stand-in for the payment cashier and wallet servers of the com.velsavik.pay SDK. It answers the
// SDK's calls in the SDK's envelope ({"code": "00000000", "msg": ..., payload beside}) from state
// kept in memory (bound cards, phone, payment password, SMS codes sent, trades), seeded from
// stubs/server/data/pay/pay-seed.json. Every trade stays unpaid ("P") unless a test calls markPaid.
package stubs.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class PayServer {
    public static final String OK = "00000000";
    /** Wrong or missing SMS code. */
    public static final String WRONG_CODE = "ECA000001107";
    /** No payment password set, or a trade or card that does not exist. */
    public static final String REFUSED = "ECA000000380";
    /** No phone bound to the account. */
    public static final String NO_PHONE = "ECA000000382";
    /** Balance below the amount due. */
    public static final String NO_BALANCE = "ECA000000374";

    private static final String ICON =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC";
    private static final String SEED = "stubs/server/data/pay/pay-seed.json";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<JSONObject, JSONObject>> routes = new HashMap<>();

    private final JSONObject seed;
    private final List<JSONObject> cards = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> trades = new LinkedHashMap<>();
    private final Map<String, String> vouchers = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> lastBodies = new HashMap<>();
    private String phoneCountry;
    private String phoneNo;
    private boolean passwordSet;
    private boolean showResultType;
    private String balance;
    private int nextId = 1;

    private PayServer(JSONObject seed) throws IOException {
        this.seed = seed;
        for (Object card : seed.getJSONArray("cards")) {
            cards.add((JSONObject) card);
        }
        JSONObject account = seed.getJSONObject("account");
        phoneCountry = account.getString("phoneCountry");
        phoneNo = account.getString("phoneNo");
        passwordSet = account.getBooleanValue("paymentPasswordSet");
        balance = seed.getJSONObject("balance").getString("availableBalance");
        cashierRoutes();
        walletRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 on a free port, seeded from the data file. */
    public static PayServer start() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        return new PayServer(JSON.parseObject(text));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- what a test may read or set ----

    /** The account already has a payment password. */
    public synchronized void givenPasswordSet() {
        passwordSet = true;
    }

    /** The account already has this phone bound. */
    public synchronized void givenPhone(String country, String phone) {
        phoneCountry = country;
        phoneNo = phone;
    }

    /** The cashier shows its own result page before returning to the host. */
    public synchronized void givenResultPage() {
        showResultType = true;
    }

    public synchronized void markPaid(String tradeNo) {
        trade(tradeNo).put("status", "S");
    }

    public synchronized String lastTradeNo() {
        String last = null;
        for (String no : trades.keySet()) {
            last = no;
        }
        return last;
    }

    public synchronized String tradeStatus(String tradeNo) {
        return trade(tradeNo).getString("status");
    }

    /** The code last sent by SMS to the phone, as the user would read it. */
    public synchronized String smsCode(String country, String phone) {
        return smsCodes.get(country + "-" + phone);
    }

    public synchronized String boundPhone() {
        return phoneNo == null || phoneNo.isEmpty() ? null : phoneCountry + "-" + phoneNo;
    }

    public synchronized boolean passwordSet() {
        return passwordSet;
    }

    public synchronized List<String> cardIds() {
        List<String> ids = new ArrayList<>();
        for (JSONObject card : cards) {
            ids.add(card.getString("bankcardId"));
        }
        return ids;
    }

    public synchronized String defaultCardId() {
        for (JSONObject card : cards) {
            if ("DEFAULT".equals(card.getString("defaultCardFlag"))) {
                return card.getString("bankcardId");
            }
        }
        return null;
    }

    /** Paths called so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Body of the last call to the path, or null. */
    public synchronized JSONObject lastBody(String path) {
        return lastBodies.get(path);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if (path.startsWith("//")) {
            path = path.substring(1);
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8);
        calls.add(path);
        String contentType = "application/json; charset=UTF-8";
        String out;
        Function<JSONObject, JSONObject> route = routes.get(path);
        if (route != null) {
            JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : query(uri.getRawQuery());
            JSONObject reply;
            synchronized (this) {
                lastBodies.put(path, body);
                reply = route.apply(body);
            }
            out = reply.toJSONString();
        } else if (path.startsWith("/api/client/page/") || path.startsWith("/api/client/trade/localPayment")
                || path.startsWith("/wallet-h5/")) {
            contentType = "text/html; charset=UTF-8";
            out = "<html><body><p>" + path + "</p></body></html>";
        } else if (path.startsWith("/logo/")) {
            // Pay-method icons: one small grey square.
            byte[] png = java.util.Base64.getDecoder().decode(ICON);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(png);
            }
            return;
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static JSONObject query(String raw) {
        JSONObject params = new JSONObject();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JSONObject ok() {
        JSONObject reply = new JSONObject();
        reply.put("code", OK);
        reply.put("msg", "success");
        return reply;
    }

    private static JSONObject error(String code, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private JSONObject trade(String tradeNo) {
        JSONObject trade = trades.get(tradeNo);
        if (trade == null) {
            throw new IllegalArgumentException("no trade " + tradeNo);
        }
        return trade;
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    private boolean codeMatches(JSONObject body) {
        String code = body.getString("smsCode");
        String sent = smsCodes.get(body.getString("phoneCountry") + "-" + body.getString("phoneNo"));
        return code != null && code.equals(sent);
    }

    private JSONObject sendSms(JSONObject body) {
        String phone = body.getString("phoneNo");
        if (phone == null || phone.isEmpty()) {
            return error(REFUSED, "no phone number");
        }
        // The four-digit code is only stored for smsCode to read; no SMS goes out to the phone,
        // unlike the real service.
        smsCodes.put(body.getString("phoneCountry") + "-" + phone, String.format("%04d", random.nextInt(10000)));
        return ok();
    }

    private JSONObject bindPhone(JSONObject body) {
        if (!codeMatches(body)) {
            return error(WRONG_CODE, "wrong verification code");
        }
        phoneCountry = body.getString("phoneCountry");
        phoneNo = body.getString("phoneNo");
        return ok();
    }

    /**
     * The password in the body is never read or stored: only the flag flips, and
     * validateUserPaymentCode then accepts any code, where a real payment server would check the
     * code against the one that was set.
     */
    private JSONObject setPassword(JSONObject body) {
        passwordSet = true;
        return ok();
    }

    private JSONObject payCodeStatus(JSONObject body) {
        JSONObject reply = ok();
        reply.put("payCodeIsSet", passwordSet ? "Y" : "N");
        // Both lock flags are fixed at "N", so wrong tries never lock the payment password or the
        // SMS code here.
        reply.put("payCodeIsLock", "N");
        reply.put("smsCodeIsLock", "N");
        return reply;
    }

    private JSONObject card(String id) {
        for (JSONObject card : cards) {
            if (id != null && (id.equals(card.getString("bankcardId")))) {
                return card;
            }
        }
        return null;
    }

    private JSONObject addCard(String bankCode, String bankName) {
        JSONObject card = new JSONObject();
        card.put("bankcardId", newId("C"));
        card.put("bankCode", bankCode);
        card.put("bankName", bankName == null ? bankCode : bankName);
        // Every added card gets the same masked number; no card number from the request is read.
        card.put("bankcardNo", "************");
        card.put("defaultCardFlag", cards.isEmpty() ? "DEFAULT" : "NORMAL");
        cards.add(card);
        return card;
    }

    private JSONObject removeCard(JSONObject body) {
        JSONObject card = card(body.getString("bankcardId"));
        if (card == null) {
            return error(REFUSED, "no such card");
        }
        cards.remove(card);
        return ok();
    }

    /** Status of the trade as the payment calls report it: "P" until markPaid. */
    private JSONObject tradeReply(JSONObject trade) {
        JSONObject reply = ok();
        reply.put("tradeNo", trade.getString("tradeNo"));
        reply.put("tradeStatus", trade.getString("status"));
        return reply;
    }

    private void cashierRoutes() {
        String api = "/api/client/";
        routes.put(api + "cashier/initCheckOut", body -> {
            // The sign is only checked for being present and non-empty; its value is never
            // verified, so any non-empty sign passes.
            if (!seed.getString("partnerId").equals(body.getString("partnerId"))
                    || body.getString("sign") == null || body.getString("sign").isEmpty()) {
                return error("ECA000100129", "merchant check failed");
            }
            JSONObject order = query(body.getString("bizContent"));
            JSONObject trade = new JSONObject();
            trade.put("tradeNo", newId("T"));
            trade.put("orderNo", order.getString("orderNo"));
            trade.put("amount", order.getString("orderAmt"));
            trade.put("currency", order.getString("orderCurType"));
            trade.put("status", "P");
            trades.put(trade.getString("tradeNo"), trade);
            JSONObject reply = cashierInfo(trade.getString("amount"), trade.getString("currency"));
            reply.put("tradeNo", trade.getString("tradeNo"));
            reply.put("token", newId("S"));
            reply.put("aesPassword", "");
            return reply;
        });
        routes.put(api + "cashier/queryPayMethodList",
                body -> cashierInfo(body.getString("payAmount"), body.getString("currency")));
        routes.put(api + "coupon/queryCouponList", body -> {
            JSONObject reply = ok();
            reply.put("couponList", seed.getJSONArray("coupons"));
            return reply;
        });
        routes.put(api + "user/queryPhoneCodeList", body -> {
            JSONObject reply = ok();
            reply.put("phoneCodes", seed.getJSONArray("phoneCodes"));
            return reply;
        });
        routes.put(api + "user/queryPhoneNo", body -> {
            if (boundPhone() == null) {
                return error(NO_PHONE, "no phone bound");
            }
            JSONObject reply = ok();
            reply.put("phoneCountry", phoneCountry);
            reply.put("phoneNo", phoneNo);
            return reply;
        });
        routes.put(api + "user/sendSms", this::sendSms);
        routes.put(api + "user/validateSmsCode",
                body -> codeMatches(body) ? ok() : error(WRONG_CODE, "wrong verification code"));
        routes.put(api + "user/bindPhoneNo", this::bindPhone);
        routes.put(api + "user/checkUserPaymentCode", this::payCodeStatus);
        routes.put(api + "user/setUserPaymentCode", this::setPassword);
        routes.put(api + "order/paymentStatus", body -> {
            String tradeNo = vouchers.get(body.getString("paymentVoucherNo"));
            if (tradeNo == null) {
                return error(REFUSED, "no such payment");
            }
            JSONObject trade = trade(tradeNo);
            JSONObject reply = ok();
            reply.put("tradeNo", tradeNo);
            reply.put("status", trade.getString("status"));
            reply.put("realPayAmt", trade.getString("amount"));
            reply.put("realPayCurrency", trade.getString("currency"));
            return reply;
        });
        routes.put(api + "trade/quickPayment", body -> {
            JSONObject trade = trades.get(body.getString("tradeNo"));
            if (trade == null || !passwordSet || card(body.getString("bankcardId")) == null) {
                return error(REFUSED, "payment refused");
            }
            return tradeReply(trade);
        });
        routes.put(api + "trade/balancePay", body -> {
            JSONObject trade = trades.get(body.getString("tradeNo"));
            if (trade == null || !passwordSet) {
                return error(REFUSED, "payment refused");
            }
            // Only the check is made: a successful balance payment never debits the balance, so
            // repeated payments see the same balance each time.
            if (Double.parseDouble(balance) < Double.parseDouble(trade.getString("amount"))) {
                return error(NO_BALANCE, "balance not enough");
            }
            return tradeReply(trade);
        });
        routes.put(api + "trade/bankcardPayment", body -> {
            JSONObject trade = trades.get(body.getString("tradeNo"));
            if (trade == null) {
                return error(REFUSED, "no such trade");
            }
            String voucher = newId("V");
            vouchers.put(voucher, trade.getString("tradeNo"));
            trade.put("bankCode", body.getString("bankCode"));
            JSONObject reply = tradeReply(trade);
            reply.put("paymentVoucherNo", voucher);
            return reply;
        });
        // Echoes the amount and currency it was given, with no rate applied, unlike a real
        // currency conversion.
        routes.put(api + "exchangeRate/exchangeCurrency", body -> {
            JSONObject reply = ok();
            reply.put("amount", body.getString("amount"));
            reply.put("currency", body.getString("currency"));
            return reply;
        });
        routes.put(api + "bank/getCooperationBankList", body -> {
            JSONObject reply = ok();
            reply.put("bankInfoList", seed.getJSONArray("banks"));
            return reply;
        });
        routes.put(api + "user/queryThirdAccount", body -> {
            JSONObject reply = ok();
            reply.put("accountName", seed.getString("sadadAccount"));
            return reply;
        });
        routes.put(api + "bankcard/queryBankcardList", body -> {
            JSONObject reply = ok();
            reply.put("bankcardList", new JSONArray(new ArrayList<>(cards)));
            return reply;
        });
        routes.put(api + "bankcard/addBankcard", body -> {
            JSONObject reply = ok();
            reply.put("bankcardId", addCard(body.getString("bankCode"), body.getString("bankName")).getString("bankcardId"));
            return reply;
        });
        routes.put(api + "bankcard/removeBankcard", this::removeCard);
        // Only checks that the card exists; none of its fields change.
        routes.put(api + "bankcard/modifyBankcard", body -> {
            JSONObject card = card(body.getString("bankcardId"));
            if (card == null) {
                return error(REFUSED, "no such card");
            }
            JSONObject reply = ok();
            reply.put("bankcardId", card.getString("bankcardId"));
            return reply;
        });
        // Accepted and discarded; nothing is kept beyond what calls() and lastBody record.
        routes.put("/ct/observationPoint/addCashierRecode", body -> ok());
    }

    private JSONObject cashierInfo(String amount, String currency) {
        JSONObject reply = ok();
        reply.put("payAmount", amount);
        reply.put("payCurrency", currency);
        reply.put("payMethodList", seed.getJSONArray("payMethods"));
        reply.put("availableBalance", balance);
        reply.put("balanceCurrency", seed.getJSONObject("balance").getString("balanceCurrency"));
        reply.put("showResultType", showResultType);
        return reply;
    }

    private void walletRoutes() {
        String api = "/api/client/wallet/";
        routes.put(api + "initRequest", body -> {
            if (!seed.getString("partnerId").equals(body.getString("partnerId"))) {
                return error("ECA100000001", "merchant check failed");
            }
            JSONObject reply = ok();
            reply.put("token", newId("W"));
            reply.put("sk", seed.getString("walletSk"));
            reply.put("hasBindPhone", boundPhone() != null);
            reply.put("hasSetPayPassword", passwordSet);
            reply.put("phoneCountry", phoneCountry);
            reply.put("phoneNo", phoneNo);
            return reply;
        });
        routes.put(api + "user/queryPhoneCodeList", body -> {
            JSONObject reply = ok();
            reply.put("phoneCodes", seed.getJSONArray("phoneCodes"));
            return reply;
        });
        routes.put(api + "user/sendSms", this::sendSms);
        routes.put(api + "user/validateSmsCode",
                body -> codeMatches(body) ? ok() : error(WRONG_CODE, "wrong verification code"));
        routes.put(api + "user/bindPhoneNo", this::bindPhone);
        routes.put(api + "user/setUserPaymentCode", this::setPassword);
        routes.put(api + "user/checkUserPaymentCode", this::payCodeStatus);
        routes.put(api + "user/validateUserPaymentCode",
                body -> passwordSet ? ok() : error(REFUSED, "no payment password"));
        routes.put(api + "bankcard/queryBankcardList", body -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : cards) {
                JSONObject walletCard = new JSONObject(card);
                walletCard.put("bankCardId", card.getString("bankcardId"));
                list.add(walletCard);
            }
            JSONObject reply = ok();
            reply.put("bankcardList", list);
            return reply;
        });
        routes.put(api + "bankcard/addBankcard", body -> {
            if (!passwordSet) {
                return error(REFUSED, "no payment password");
            }
            addCard(body.getString("bankCode"), body.getString("bankName"));
            return ok();
        });
        routes.put(api + "bankcard/removeBankcard", this::removeCard);
        routes.put(api + "bankcard/updateDefaultBankcard", body -> {
            JSONObject chosen = card(body.getString("bankcardId"));
            if (chosen == null) {
                return error(REFUSED, "no such card");
            }
            for (JSONObject card : cards) {
                card.put("defaultCardFlag", card == chosen ? "DEFAULT" : "NORMAL");
            }
            return ok();
        });
    }
}
