// Stands in for the shopping server's answers to the web pages, links and older screens (see
// StandInServer): the H5 pages the web view opens (terms, privacy, return policy, help centre),
// which talk to the app through its JS bridge (window.jolychicTheme.setWebViewJavascriptBridge);
// the H5 resource-package check; the conversion of an http link into an app deep link; and the
// push messages that open the app (marked read in the account's message box when opened); and the
// pick-up times a return page asks for through the bridge (showpickuptime). Pages, link rules and
// pick-up cities and periods are seeded from stubs/server/data/web.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class WebHandler extends Handler {

    /** The app's language id for Arabic; every other id gets the English page. */
    private static final int LANG_ARABIC = 1;

    private final JSONObject seed = data("web");

    @Override
    public void register(StandInServer.Routes routes) {
        for (String path : seed.getJSONObject("pages").keySet()) {
            routes.on(path, call -> page(path, call));
        }
        routes.on("/other/getResourcesync.do", this::resourceSync)
                .on("/other/generateDeepLink.do", this::generateDeepLink)
                .on("/sendmsg/editNotification.do", this::markRead)
                .on("/orderReturn/getPickUpDate.do", this::pickupTime);
    }

    /**
     * The days (from tomorrow, as many as the seed's pickup.days) on which a courier picks up
     * returned goods in the city (cityId), each with the seed's periods; an error for a city the
     * seed lists no pick-up in. The answer carries them as the date -> periods map the web page's
     * request reads (pickupTime) and as the plain date list the return form reads (pickUpDateList).
     */
    private Reply pickupTime(Call call) {
        JSONObject pickup = seed.getJSONObject("pickup");
        int cityId = call.intParam("cityId", 0);
        if (!pickup.getJSONArray("cities").contains(cityId)) {
            return Reply.error("No pick-up in this city");
        }
        Map<String, List<String>> times = pickupTimes();
        return Reply.ok().put("pickupTime", times).put("pickUpDateList", new ArrayList<>(times.keySet()));
    }

    /** The pick-up dates (yyyy-MM-dd, from tomorrow) with their periods, in date order. */
    public Map<String, List<String>> pickupTimes() {
        JSONObject pickup = seed.getJSONObject("pickup");
        List<String> periods = pickup.getJSONArray("periods").toJavaList(String.class);
        Map<String, List<String>> times = new LinkedHashMap<>();
        LocalDate day = LocalDate.now();
        for (int i = 0; i < pickup.getIntValue("days"); i++) {
            day = day.plusDays(1);
            times.put(day.toString(), periods);
        }
        return times;
    }

    /**
     * The app opened the push message (id): the message of the account's message box with that
     * id is read (status 1) from now on.
     */
    private Reply markRead(Call call) {
        String id = call.param("id", "");
        for (Object o : server().handler(AccountHandler.class).messages()) {
            JSONObject message = (JSONObject) o;
            if (id.equals(message.getString("id"))) {
                message.put("status", 1);
                return Reply.ok();
            }
        }
        return Reply.error("no message " + id);
    }

    /**
     * An H5 page in the language the app asks for (lang). On load it sets the page title through
     * the bridge and asks the app for the signed-in user, whose alias it then shows.
     */
    private Reply page(String path, Call call) {
        String lang = call.intParam("lang", 0) == LANG_ARABIC ? "ar" : "en";
        JSONObject content = seed.getJSONObject("pages").getJSONObject(path).getJSONObject(lang);
        String title = content.getString("title");

        // The bridge takes "key=value&key=value" with URL-encoded values.
        String changeTitle = "module=changetitle&title=" + urlEncode(title);
        String userInfo = "userInfo=1&callback=onUserInfo";

        String html = "<!DOCTYPE html>\n<html lang=\"" + lang + "\"" + ("ar".equals(lang) ? " dir=\"rtl\"" : "") + ">\n"
                + "<head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n"
                + "<body>\n<h1>" + escape(title) + "</h1>\n<p>" + escape(content.getString("text")) + "</p>\n"
                + "<p id=\"user\"></p>\n"
                + "<script>\n"
                + "var getWebViewJavascriptBridge = {\n"
                + "  onUserInfo: function (info) { document.getElementById('user').textContent = info.alias || ''; }\n"
                + "};\n"
                + "function bridge(message) {\n"
                + "  if (window.jolychicTheme) { window.jolychicTheme.setWebViewJavascriptBridge(message); }\n"
                + "}\n"
                + "bridge('" + changeTitle + "');\n"
                + "bridge('" + userInfo + "');\n"
                + "</script>\n</body>\n</html>\n";
        return Reply.text(html);
    }

    /**
     * The H5 resource package check: a package URL when the app's resourceVersion is older than
     * the server's, none when it is up to date.
     */
    private Reply resourceSync(Call call) {
        int appVersion = call.intParam("resourceVersion", 0);
        int serverVersion = seed.getIntValue("resourceVersion");
        JSONObject info = new JSONObject();
        info.put("recId", serverVersion);
        info.put("recType", 1);
        info.put("recUrl", appVersion < serverVersion ? server().url() + seed.getString("resourcePackage") : "");
        return Reply.ok().put("resourceInfo", info);
    }

    /**
     * The app deep link (scheme://module/id) of an http link of the shop (mUrl), by the link
     * rules of the seed: the id is taken from the link's path, or is the whole link in Base64 for
     * pages the web view shows; an error when no rule matches.
     */
    private Reply generateDeepLink(Call call) {
        String link = call.param("mUrl", "");
        String path;
        try {
            path = new URI(link).getPath();
        } catch (Exception e) {
            return Reply.error("not a link: " + link);
        }
        for (Object o : seed.getJSONArray("deepLinks")) {
            JSONObject rule = (JSONObject) o;
            Matcher m = Pattern.compile(rule.getString("pattern")).matcher(path == null ? "" : path);
            if (m.matches()) {
                String id = "link".equals(rule.getString("id"))
                        ? urlEncode(Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8)))
                        : m.replaceFirst(rule.getString("id"));
                return Reply.ok().put("deepUrl", "jollychic://" + rule.getString("module") + "/" + id);
            }
        }
        return Reply.error("no deep link for " + link);
    }

    private static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
