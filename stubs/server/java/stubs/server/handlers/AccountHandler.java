// Stands in for the shopping server's account answers (see StandInServer): log-in and registration
// by e-mail or phone (password or SMS code, with the security code after repeated wrong
// passwords), social log-in, area codes, SMS codes, password recovery, the user's info, country,
// log-out, member entries, languages, push settings, feedback, the help pages, and for the account
// tab the order counts (of the orders the order handler keeps), the panel entries and the unread
// message flag and the message boxes; profile edits (birth, gender, display name, password, avatar,
// the mail confirming a new e-mail address).
// Accounts, countries, languages and push settings are seeded from stubs/server/data/account.json;
// the accounts, the tokens handed out and the SMS codes sent are kept in memory. A call whose user
// token is not the one handed out is answered with messageCode "0114" (token expired).
package stubs.server.handlers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class AccountHandler extends Handler {

    /** Key of the signed-in user's id in {@link StandInServer#shared()} (an Integer), for other handlers. */
    public static final String SIGNED_IN = "account.userId";

    /** Wrong passwords in a row after which a log-in asks for the security code. */
    static final int WRONG_PASSWORDS_BEFORE_CHECK = 3;

    private final JSONObject seed = data("account");
    private final List<JSONObject> accounts = new ArrayList<>();
    /** userId -> the token handed out at its last log-in. */
    private final Map<Integer, String> tokens = new LinkedHashMap<>();
    /** "countryNumber|phone" -> the last SMS code sent there. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** user name -> wrong passwords in a row. */
    private final Map<String, Integer> wrongPasswords = new LinkedHashMap<>();
    /** user name -> the security code it was asked for. */
    private final Map<String, String> securityCodes = new LinkedHashMap<>();
    /** Push settings per device (registerId); a device not seen yet has the seeded ones. */
    private final Map<String, JSONArray> pushSettings = new LinkedHashMap<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final List<String> resetMails = new ArrayList<>();
    /** "userId|address" of each mail sent to confirm a new e-mail address -> the code it holds. */
    private final Map<String, String> bindMails = new LinkedHashMap<>();
    /** orderId -> the identity given for that (high-value) order. */
    private final Map<String, JSONObject> identities = new LinkedHashMap<>();
    private int nextUserId = 2001;
    private int lastSignedIn;
    private int codeSeq = 1000;

    public AccountHandler() {
        for (Object o : seed.getJSONArray("accounts")) {
            accounts.add((JSONObject) ((JSONObject) o).clone());
        }
    }

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/user/loginNew.do", this::login)
                .on("/user/register.do", this::register)
                .on("/user/socialLogin.do", this::socialLogin)
                .on("/user/emailExists.do", this::emailExists)
                .on("/user/phoneExists.do", this::phoneExists)
                .on("/address/getAreaCodeList.do", this::areaCodes)
                .on("/user/refreshLoginCode.do", this::refreshLoginCode)
                .on("/user/getLastLoginInfo.do", this::lastLoginInfo)
                .on("/user/sendSmsCode.do", this::sendSmsCode)
                .on("/user/phoneRegister.do", this::phoneRegister)
                .on("/user/forgetPassword.do", this::forgetPassword)
                .on("/user/setNewPasswordByPhone.do", this::setNewPasswordByPhone)
                .on("/user/getAppealFunction.do", call -> Reply.ok().putAll(seed.getJSONObject("appeal")))
                .on("/user/getUserInfo.do", this::userInfo)
                .on("/user/changeCountry.do", this::changeCountry)
                .on("/user/logout.do", this::logout)
                .on("/other/showMember.do", call -> Reply.ok().putAll(seed.getJSONObject("member")))
                .on("/other/getSupportLanguage.do", call -> Reply.ok().put("languageList", seed.getJSONArray("languages")))
                .on("/sendmsg/getPushSettingList.do", this::pushSettingList)
                .on("/sendmsg/setPushSetting.do", this::setPushSetting)
                .on("/help/feedBackNew.do", this::feedback)
                .on("/other/uploadPicturesBat.do", this::feedbackPictures)
                .on("/user/getUnPaidCount.do", this::orderCounts)
                .on("/personal/panel.do", call -> Reply.ok().put("items", seed.getJSONArray("panel")))
                .on("/msgbox/getHasNewMessage.do", this::hasNewMessage)
                .on("/msgbox/getUnreadMessageNum.do", this::unreadMessageNum)
                .on("/msgbox/getPushMessageList.do", this::pushMessageList)
                .on("/msgbox/setAllMsgHaveRead.do", this::setAllMessagesRead)
                .on("/lbs/isRemindOpenLbs.do", call -> Reply.ok().put("popFlag", 0))
                .on("/user/editUserInfo.do", this::editUserInfo)
                .on("/user/editAlias.do", this::editAlias)
                .on("/user/changeUserPwd.do", this::changePassword)
                .on("/user/uploadAvatar.do", this::uploadAvatar)
                .on("/user/sendBindEmail.do", this::sendBindEmail)
                .on("/user/bindPhone.do", this::bindPhone)
                .on("/user/bindEmail.do", this::bindEmail)
                .on("/user/verifyCurrentPhone.do", this::verifyCurrentPhone)
                .on("/address/getHighValueInfo.do", this::highValueInfo)
                .on("/address/editHighValueInfo.do", this::editHighValueInfo);
        for (String page : seed.getJSONObject("pages").keySet()) {
            routes.on(page, call -> Reply.text("<html><body><h1>" + seed.getJSONObject("pages").getString(page)
                    + "</h1></body></html>"));
        }
    }

    // ---------------------------------------------------------------- state, for tests and handlers

    /** The account with this e-mail or phone (country number + number), or null. */
    public JSONObject account(String userName) {
        for (JSONObject a : accounts) {
            if (userName != null && (userName.equalsIgnoreCase(a.getString("email"))
                    || userName.equals(a.getString("countryNumber") + a.getString("phone")))) {
                return a;
            }
        }
        return null;
    }

    public JSONObject account(int userId) {
        for (JSONObject a : accounts) {
            if (a.getIntValue("userId") == userId) {
                return a;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String countryNumber, String phone) {
        return smsCodes.get(countryNumber + "|" + phone);
    }

    /** Ends every session of the user: its calls are then answered "0114". */
    public void expireToken(int userId) {
        tokens.put(userId, "expired-" + userId);
    }

    public List<JSONObject> feedbacks() {
        return feedbacks;
    }

    public List<String> resetMails() {
        return resetMails;
    }

    /** The code in the last mail sent to confirm this address for the user, or null. */
    public String bindMailCode(int userId, String email) {
        return bindMails.get(userId + "|" + email);
    }

    /** The identity given for the order, or null. */
    public JSONObject identity(String orderId) {
        return identities.get(orderId);
    }

    /** The push settings of a device as last saved. */
    public JSONArray pushSettings(String registerId) {
        return pushSettings.computeIfAbsent(String.valueOf(registerId),
                k -> (JSONArray) seed.getJSONArray("pushSettings").clone());
    }

    // ---------------------------------------------------------------- log-in and registration

    private Reply login(Call call) {
        String userName = call.param("userName", "");
        JSONObject account = account(userName);
        if (account == null) {
            return Reply.error("This account does not exist.");
        }
        if (call.intParam("loginType", 0) == 0) {
            if (!account.getString("password").equals(call.param("password"))) {
                int wrong = wrongPasswords.merge(userName, 1, Integer::sum);
                Reply reply = Reply.error("The account or password is wrong.");
                if (wrong >= WRONG_PASSWORDS_BEFORE_CHECK) {
                    String code = newSecurityCode(userName);
                    reply.put("validCode", code);
                }
                return reply;
            }
        } else {
            String sent = smsCode(account.getString("countryNumber"), account.getString("phone"));
            if (sent == null || !sent.equals(call.param("validCode"))) {
                return Reply.error("The verification code is wrong.");
            }
        }
        wrongPasswords.remove(userName);
        return signIn(account);
    }

    private Reply register(Call call) {
        String email = call.param("userName", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error("Please enter a valid e-mail address.");
        }
        if (account(email) != null) {
            return Reply.error("This e-mail is already registered.");
        }
        String password = call.param("password", "");
        if (password.length() < 6) {
            return Reply.error("The password must have at least 6 characters.");
        }
        JSONObject account = newAccount();
        account.put("email", email);
        account.put("password", password);
        account.put("alias", email.substring(0, email.indexOf('@')));
        accounts.add(account);
        return signIn(account);
    }

    private Reply phoneRegister(Call call) {
        String countryNumber = call.param("countryNumber", "");
        String phone = call.param("phone", "");
        if (country(countryNumber) == null) {
            return Reply.error("This area code is not served.");
        }
        if (account(countryNumber + phone) != null) {
            return Reply.error("This phone number is already registered.");
        }
        String sent = smsCode(countryNumber, phone);
        if (sent == null || !sent.equals(call.param("validCode"))) {
            return Reply.error("The verification code is wrong.");
        }
        JSONObject account = newAccount();
        account.put("countryNumber", countryNumber);
        account.put("phone", phone);
        account.put("password", call.param("password", ""));
        account.put("countryId", country(countryNumber).getIntValue("regionId"));
        accounts.add(account);
        return signIn(account);
    }

    /**
     * Social log-in: the social service's account (its id or e-mail) becomes an account here at
     * its first log-in.
     */
    private Reply socialLogin(Call call) {
        String email = call.param("email", "");
        String socialId = call.param("socialAcountId", "");
        if (email.isEmpty() && socialId.isEmpty()) {
            return Reply.error("The social account was not given.");
        }
        String key = email.isEmpty() ? "social-" + call.param("loginType", "") + "-" + socialId : email;
        JSONObject account = account(key);
        boolean first = account == null;
        if (first) {
            account = newAccount();
            account.put("email", key);
            account.put("password", "");
            account.put("alias", call.param("alias", ""));
            accounts.add(account);
        }
        // an account with no phone yet is asked to bind one (loginType 2)
        return signIn(account).put("isSocialRegister", first ? 1 : 0)
                .put("loginType", account.getString("phone") == null ? 2 : first ? 1 : 0);
    }

    private Reply emailExists(Call call) {
        return Reply.ok().put("isExists", account(call.param("email", "")) != null ? 1 : 0);
    }

    private Reply phoneExists(Call call) {
        String countryNumber = call.param("countryNumber", "");
        String phone = call.param("phone", "");
        JSONObject account = account(countryNumber + phone);
        return Reply.ok().put("isExists", account != null ? 1 : 0)
                .put("isPwdExist", account != null && !account.getString("password").isEmpty() ? 1 : 0)
                .put("countryCode", countryNumber).put("phone", phone);
    }

    /** The account that signed in last on this server (none before the first log-in). */
    private Reply lastLoginInfo(Call call) {
        JSONObject account = lastSignedIn == 0 ? null : account(lastSignedIn);
        if (account == null) {
            return Reply.ok();
        }
        return Reply.ok().put("email", account.getString("email"))
                .put("mobilePhone", account.getString("phone"))
                .put("countryPhoneCode", account.getString("countryNumber"));
    }

    private Reply refreshLoginCode(Call call) {
        return Reply.ok().put("verifyCode", newSecurityCode(call.param("userName", "")));
    }

    private Reply sendSmsCode(Call call) {
        String countryNumber = call.param("countryNumber", "");
        JSONObject country = country(countryNumber);
        String phone = call.param("phone", "");
        if (country == null) {
            return Reply.error("This area code is not served.");
        }
        if (!country.getJSONArray("phoneLength").contains(phone.length())) {
            return Reply.error("Please enter a valid phone number.");
        }
        String code = String.valueOf(100000 + (codeSeq++ * 7919) % 900000);
        smsCodes.put(countryNumber + "|" + phone, code);
        return Reply.ok().put("sendStatus", 1).put("canDoNext", 1);
    }

    private Reply forgetPassword(Call call) {
        String email = call.param("email", "");
        if (account(email) == null) {
            return Reply.error("This e-mail is not registered.");
        }
        resetMails.add(email);
        // the page shows the second line as the address the mail went to
        return Reply.ok().put("message", "A link to reset your password was sent to\n" + email);
    }

    private Reply setNewPasswordByPhone(Call call) {
        String countryNumber = call.param("countryNumber", "");
        String phone = call.param("phone", "");
        JSONObject account = account(countryNumber + phone);
        if (account == null) {
            return Reply.error("This phone number is not registered.");
        }
        String sent = smsCode(countryNumber, phone);
        if (sent == null || !sent.equals(call.param("validCode"))) {
            return Reply.error("The verification code is wrong.");
        }
        account.put("password", call.param("password", ""));
        smsCodes.remove(countryNumber + "|" + phone);
        return Reply.ok();
    }

    private Reply areaCodes(Call call) {
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (Object o : seed.getJSONArray("countries")) {
            JSONObject c = (JSONObject) o;
            byLetter.computeIfAbsent(c.getString("countryName").substring(0, 1), k -> new JSONArray()).add(c);
        }
        JSONArray groups = new JSONArray();
        byLetter.forEach((letter, list) -> {
            JSONObject group = new JSONObject(true);
            group.put("firstAlpha", letter);
            group.put("countryList", list);
            groups.add(group);
        });
        return Reply.ok().put("countryCodeList", groups).put("current", seed.getJSONArray("countries").get(0));
    }

    // ---------------------------------------------------------------- the signed-in user

    /** The account the call's user id and token name, or null when none is signed in. */
    private JSONObject user(Call call) {
        int userId = call.intParam("userId", 0);
        return userId == 0 ? null : account(userId);
    }

    /** Null when the call's token is the one handed out, else the answer to give. */
    private Reply checkToken(Call call) {
        JSONObject user = user(call);
        if (user == null) {
            return Reply.error("Please log in first.");
        }
        String token = tokens.get(user.getIntValue("userId"));
        return token != null && token.equals(call.param("userToken")) ? null : Reply.tokenExpired();
    }

    private Reply userInfo(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        JSONObject country = countryById(a.getIntValue("countryId"));
        String phone = a.getString("phone");
        return Reply.ok().put("userId", a.getIntValue("userId"))
                .put("userName", a.getString("email") != null ? a.getString("email") : a.getString("countryNumber") + phone)
                .put("balance", a.getDoubleValue("balance"))
                .put("country", country == null ? "" : country.getString("countryName"))
                .put("birth", a.getString("birth"))
                .put("gender", a.getIntValue("gender"))
                .put("userPic", a.getString("userPic"))
                .put("alias", a.getString("alias"))
                .put("isMembership", a.getIntValue("isMembership"))
                .put("chicCoins", a.getIntValue("chicCoins"))
                .put("email", a.getString("email"))
                .put("wholeMobilePhone", phone == null ? "" : a.getString("countryNumber") + phone)
                .put("countryNumber", a.getString("countryNumber"))
                .put("phone", phone)
                .put("isSetPassword", a.getString("password") == null || a.getString("password").isEmpty() ? 0 : 1)
                .put("refundAccount", a.getString("refundAccount"))
                .put("showRefundAccount", a.getIntValue("showRefundAccount"));
    }

    /** The signed-in user's orders counted by state (the orders the order handler keeps), and coins. */
    private Reply orderCounts(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        Map<String, Integer> counts = new TreeMap<>();
        for (JSONObject order : server().handler(OrderHandler.class).orders()) {
            counts.merge(order.getString("status"), 1, Integer::sum);
        }
        return Reply.ok().put("unpaidCount", counts.getOrDefault("unpaid", 0))
                .put("unshippedcount", counts.getOrDefault("processing", 0))
                .put("shippedCount", counts.getOrDefault("shipped", 0))
                .put("deliveredCount", counts.getOrDefault("received", 0))
                .put("chicCoins", user(call).getIntValue("chicCoins"));
    }

    /** 1 while a message of a message box is unread (status 0). */
    private Reply hasNewMessage(Call call) {
        int unread = 0;
        for (Object o : messages()) {
            if (((JSONObject) o).getIntValue("status") == 0) {
                unread = 1;
            }
        }
        return Reply.ok().put("hasNewMessage", unread);
    }

    /**
     * The message boxes (mainType 0: all of them), each with its unread count and latest title;
     * also the older home's unread count (LegacyHandler's /sendmsg path).
     */
    Reply unreadMessageNum(Call call) {
        int wanted = call.intParam("mainType", 0);
        JSONArray boxes = new JSONArray();
        for (Object o : seed.getJSONArray("messageBoxes")) {
            JSONObject box = (JSONObject) ((JSONObject) o).clone();
            if (wanted != 0 && box.getIntValue("mainType") != wanted) {
                continue;
            }
            int unread = 0;
            JSONObject latest = null;
            for (Object m : messages()) {
                JSONObject message = (JSONObject) m;
                if (message.getIntValue("mainType") != box.getIntValue("mainType")) {
                    continue;
                }
                unread += message.getIntValue("status") == 0 ? 1 : 0;
                if (latest == null || message.getIntValue("addTime") > latest.getIntValue("addTime")) {
                    latest = message;
                }
            }
            box.put("countNum", unread);
            box.put("recentMessageTitle", latest == null ? "" : latest.getString("title"));
            boxes.add(box);
        }
        return Reply.ok().put("messageList", boxes);
    }

    /** The messages of one box, newest first, a page of 10. */
    private Reply pushMessageList(Call call) {
        int mainType = call.intParam("mainType", 0);
        int page = Math.max(1, call.intParam("pageNum", 1));
        List<JSONObject> box = new ArrayList<>();
        for (Object m : messages()) {
            if (((JSONObject) m).getIntValue("mainType") == mainType) {
                box.add((JSONObject) m);
            }
        }
        box.sort((a, b) -> Integer.compare(b.getIntValue("addTime"), a.getIntValue("addTime")));
        int from = Math.min(box.size(), (page - 1) * 10);
        int to = Math.min(box.size(), from + 10);
        return Reply.ok().put("notificationList", new JSONArray(new ArrayList<>(box.subList(from, to))))
                .put("isLastPage", to >= box.size() ? 1 : 0);
    }

    /** Marks every message of the box read. */
    private Reply setAllMessagesRead(Call call) {
        int mainType = call.intParam("mainType", 0);
        for (Object m : messages()) {
            if (((JSONObject) m).getIntValue("mainType") == mainType) {
                ((JSONObject) m).put("status", 1);
            }
        }
        return Reply.ok();
    }

    /** The messages of the message boxes (status 0 unread). */
    public JSONArray messages() {
        return seed.getJSONArray("messages");
    }

    /** Saves the profile fields sent (birth, gender) on the signed-in user. */
    private Reply editUserInfo(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        if (call.param("birth") != null) {
            a.put("birth", call.param("birth"));
        }
        if (call.param("gender") != null) {
            a.put("gender", call.intParam("gender", 0));
        }
        return Reply.ok();
    }

    /** A display name no other user has is saved; a taken one is refused with a free one offered. */
    private Reply editAlias(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        String alias = call.param("alias", "").trim();
        if (alias.isEmpty()) {
            return Reply.error("Please enter a display name.");
        }
        if (aliasTaken(alias, a)) {
            String offered = alias;
            for (int n = 1; aliasTaken(offered, a); n++) {
                offered = alias + n;
            }
            return Reply.error("This display name is taken.").put("repeatText", "This display name is taken.")
                    .put("recommendAlias", offered);
        }
        a.put("alias", alias);
        return Reply.ok();
    }

    private boolean aliasTaken(String alias, JSONObject self) {
        for (JSONObject other : accounts) {
            if (other != self && alias.equalsIgnoreCase(other.getString("alias"))) {
                return true;
            }
        }
        return false;
    }

    /** The new password is saved when the current one sent is right. */
    private Reply changePassword(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        if (!call.param("OriginalPwd", "").equals(a.getString("password"))) {
            return Reply.error("The current password is wrong.");
        }
        a.put("password", call.param("password", ""));
        return Reply.ok();
    }

    /** Sends the mail that confirms a new address, unless another account has the address. */
    private Reply sendBindEmail(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        String email = call.param("email", "").trim();
        if (!email.contains("@")) {
            return Reply.error("Please enter a valid e-mail address.");
        }
        JSONObject other = account(email);
        if (other != null && other != user(call)) {
            return Reply.error("This e-mail is already registered.");
        }
        bindMails.put(user(call).getIntValue("userId") + "|" + email, String.valueOf(100000 + (codeSeq++ * 7919) % 900000));
        return Reply.ok();
    }

    /**
     * Binds the phone to the user (its id sent as userId) when the SMS code sent to it is given
     * and no other account has the number.
     */
    private Reply bindPhone(Call call) {
        JSONObject a = account(call.intParam("userId", 0));
        if (a == null) {
            return Reply.error("Please log in first.");
        }
        String countryNumber = call.param("countryNumber", "");
        String phone = call.param("phone", "");
        JSONObject other = account(countryNumber + phone);
        if (other != null && other != a) {
            return Reply.error("This phone number is already registered.");
        }
        String sent = smsCode(countryNumber, phone);
        if (sent == null || !sent.equals(call.param("validCode"))) {
            return Reply.error("The verification code is wrong.");
        }
        a.put("countryNumber", countryNumber);
        a.put("phone", phone);
        smsCodes.remove(countryNumber + "|" + phone);
        return Reply.ok().put("message", "Your phone number is bound.");
    }

    // ---------------------------------------------------------------- identity for customs (E6)

    /** The order (of the order handler) with its ship-to and amount, and the identity given so far. */
    private Reply highValueInfo(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        OrderHandler orders = server().handler(OrderHandler.class);
        JSONObject order = orders.order(call.param("orderId", ""));
        if (order == null) {
            return Reply.error("This order does not exist.");
        }
        double amount = order.getDoubleValue("shippingFee");
        for (Object o : order.getJSONArray("goods")) {
            amount += ((JSONObject) o).getDoubleValue("goodsPrice") * ((JSONObject) o).getIntValue("goodsNumber");
        }
        JSONObject orderSeed = data("orders");
        JSONObject orderInfo = new JSONObject(true);
        orderInfo.put("shipTo", orderSeed.getJSONObject("address").getString("consignee"));
        orderInfo.put("currency", orderSeed.getString("currency"));
        orderInfo.put("orderAmount", String.valueOf(amount));
        JSONObject pageInfo = new JSONObject(true);
        pageInfo.put("headNotice", "Customs ask for the identity of the receiver of this order.");
        pageInfo.put("endNoticeList", JSON.parseArray("[\"Give the name as on the ID card.\",\"The ID must not have expired.\"]"));
        JSONObject identity = identities.get(order.getString("orderId"));
        if (identity == null) {
            identity = new JSONObject(true);
            identity.put("countryId", user(call).getIntValue("countryId"));
            identity.put("name", "");
            identity.put("idNumber", "");
            identity.put("expirationTime", 0);
            identity.put("idCardPic", "");
            identity.put("shortIdCardPic", "");
        }
        return Reply.ok().put("pageInfo", pageInfo).put("orderInfo", orderInfo).put("highValueInfo", identity);
    }

    /**
     * Keeps the identity when the name is given, the ID number fits the country's rule (as the
     * page checks it) and the ID has not expired; else highValueErrorType names the field (1 name,
     * 2 ID number, 3 expiry date).
     */
    private Reply editHighValueInfo(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        String orderId = call.param("orderId", "");
        if (server().handler(OrderHandler.class).order(orderId) == null) {
            return Reply.error("This order does not exist.");
        }
        int countryId = user(call).getIntValue("countryId");
        String idNumber = call.param("idNumber", "");
        String idRule = countryId == 1868 ? ".{11}" : countryId == 1876 || countryId == 1879 ? ".{10}" : "[a-zA-Z0-9*]{7,16}";
        long expires;
        try {
            expires = Long.parseLong(call.param("expirationTime", "0"));
        } catch (NumberFormatException e) {
            expires = 0;
        }
        int error = call.param("name", "").trim().isEmpty() ? 1 : !idNumber.matches(idRule) ? 2
                : expires <= System.currentTimeMillis() / 1000 ? 3 : 0;
        if (error != 0) {
            return Reply.ok().put("highValueErrorType", error);
        }
        JSONObject identity = new JSONObject(true);
        identity.put("countryId", countryId);
        identity.put("name", call.param("name"));
        identity.put("idNumber", idNumber);
        identity.put("expirationTime", expires);
        String pic = call.param("idCardPic", "");
        identity.put("idCardPic", pic.isEmpty() ? "" : server().url() + pic);
        identity.put("shortIdCardPic", pic);
        identities.put(orderId, identity);
        return Reply.ok().put("highValueErrorType", 0);
    }

    /** The address becomes the user's e-mail when the code of the mail sent to it is given. */
    private Reply bindEmail(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        String email = call.param("email", "").trim();
        String sent = bindMailCode(a.getIntValue("userId"), email);
        if (sent == null || !sent.equals(call.param("validCode"))) {
            return Reply.error("The verification code is wrong.");
        }
        JSONObject other = account(email);
        if (other != null && other != a) {
            return Reply.error("This e-mail is already registered.");
        }
        a.put("email", email);
        bindMails.remove(a.getIntValue("userId") + "|" + email);
        return Reply.ok();
    }

    /** Checks the SMS code sent to the user's current phone (before it is changed). */
    private Reply verifyCurrentPhone(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        String sent = smsCode(a.getString("countryNumber"), a.getString("phone"));
        if (sent == null || !sent.equals(call.param("validCode"))) {
            return Reply.error("The verification code is wrong.");
        }
        return Reply.ok();
    }

    /** The picture sent becomes the user's avatar; its path is answered. */
    private Reply uploadAvatar(Call call) {
        Reply refused = checkToken(call);
        if (refused != null) {
            return refused;
        }
        JSONObject a = user(call);
        if (call.params().keySet().stream().noneMatch(k -> k.startsWith("file:"))) {
            return Reply.error("No picture was sent.");
        }
        String path = "/avatar/" + a.getIntValue("userId") + "-" + (codeSeq++) + ".jpg";
        a.put("userPic", path);
        return Reply.ok().put("uploadPath", path);
    }

    private Reply changeCountry(Call call) {
        JSONObject country = countryById(call.intParam("countryId", 0));
        if (country == null) {
            return Reply.error("This country is not served.");
        }
        JSONObject user = user(call);
        if (user != null) {
            Reply refused = checkToken(call);
            if (refused != null) {
                return refused;
            }
            user.put("countryId", country.getIntValue("regionId"));
        }
        return Reply.ok().put("countryInfo", countryInfo(country));
    }

    private Reply logout(Call call) {
        JSONObject user = user(call);
        if (user != null) {
            tokens.remove(user.getIntValue("userId"));
            server().shared().remove(SIGNED_IN);
        }
        return Reply.ok();
    }

    // ---------------------------------------------------------------- push settings, feedback

    private Reply pushSettingList(Call call) {
        return Reply.ok().put("settingList", pushSettings(call.param("registerId")));
    }

    /** Saves the switches sent (catId, switchFlag) over the device's settings, sub settings too. */
    private Reply setPushSetting(Call call) {
        JSONArray sent = JSON.parseArray(call.param("settingList", "[]"));
        JSONArray settings = pushSettings(call.param("registerId"));
        for (Object o : sent) {
            JSONObject s = (JSONObject) o;
            apply(settings, s.getIntValue("catId"), s.getIntValue("switchFlag"));
        }
        return Reply.ok();
    }

    private static void apply(JSONArray settings, int catId, int flag) {
        if (settings == null) {
            return;
        }
        for (Object o : settings) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("catId") == catId) {
                s.put("switchFlag", flag);
            }
            apply(s.getJSONArray("subSettingList"), catId, flag);
        }
    }

    private Reply feedback(Call call) {
        if (call.param("msgContent", "").trim().isEmpty()) {
            return Reply.error("Please tell us what happened.");
        }
        JSONObject f = new JSONObject(true);
        f.put("feedbackId", feedbacks.size() + 1);
        f.put("type", call.param("type"));
        f.put("msgContent", call.param("msgContent"));
        f.put("contactInfo", call.param("contactInfo"));
        f.put("mobileDevice", call.param("mobileDevice"));
        f.put("pictures", new JSONArray());
        feedbacks.add(f);
        return Reply.ok().put("feedbackId", f.getIntValue("feedbackId"));
    }

    /** The screenshots of a feedback (associateId): the multipart files' names are kept with it. */
    private Reply feedbackPictures(Call call) {
        int id = call.intParam("associateId", 0);
        for (JSONObject f : feedbacks) {
            if (f.getIntValue("feedbackId") == id) {
                call.params().forEach((k, v) -> {
                    if (k.startsWith("file:")) {
                        f.getJSONArray("pictures").add(v);
                    }
                });
                return Reply.ok();
            }
        }
        return Reply.error("No such feedback.");
    }

    // ---------------------------------------------------------------- helpers

    private Reply signIn(JSONObject account) {
        int userId = account.getIntValue("userId");
        String token = "t" + userId + "-" + (codeSeq++);
        tokens.put(userId, token);
        lastSignedIn = userId;
        server().shared().put(SIGNED_IN, userId);
        JSONObject country = countryById(account.getIntValue("countryId"));
        String phone = account.getString("phone");
        return Reply.ok().put("userId", userId)
                .put("userToken", token)
                .put("tokenNew", token)
                .put("token", token)
                .put("loginType", account.getString("email") != null ? 0 : 1)
                .put("timestamp", System.currentTimeMillis())
                .put("alias", account.getString("alias"))
                .put("avatar", account.getString("userPic"))
                .put("email", account.getString("email"))
                .put("userName", account.getString("email") != null ? account.getString("email")
                        : account.getString("countryNumber") + phone)
                .put("wholeMobilePhone", phone == null ? "" : account.getString("countryNumber") + phone)
                .put("gender", String.valueOf(account.getIntValue("gender")))
                .put("countryInfo", country == null ? null : countryInfo(country))
                .put("showDialog", false)
                .put("showBindPhoneDialog", false);
    }

    private JSONObject newAccount() {
        JSONObject account = new JSONObject(true);
        account.put("userId", nextUserId++);
        account.put("gender", 0);
        account.put("balance", 0);
        account.put("chicCoins", 0);
        account.put("countryId", seed.getJSONArray("countries").getJSONObject(0).getIntValue("regionId"));
        return account;
    }

    private String newSecurityCode(String userName) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        int n = (codeSeq++) * 7 + userName.length();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt((n >> (i * 3)) % letters.length()));
        }
        securityCodes.put(userName, code.toString());
        return code.toString();
    }

    private JSONObject country(String phoneCode) {
        for (Object o : seed.getJSONArray("countries")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("countryPhoneCode").equals(phoneCode)) {
                return c;
            }
        }
        return null;
    }

    private JSONObject countryById(int regionId) {
        for (Object o : seed.getJSONArray("countries")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("regionId") == regionId) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject countryInfo(JSONObject country) {
        JSONObject info = new JSONObject(true);
        info.put("countryId", country.getIntValue("regionId"));
        info.put("countryCode", country.getString("isoCode"));
        info.put("countryName", country.getString("countryName"));
        info.put("currency", country.getString("currency"));
        return info;
    }
}
