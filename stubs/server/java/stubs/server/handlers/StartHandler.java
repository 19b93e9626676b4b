// Stands in for the shopping server's answers to the calls the app makes at start (see
// StandInServer): server properties, the start-up advert, exchange rates, phone rules, the
// deferred deep link, time zone, the FCM token register, the update check and the pictures of the
// image host.
// Seeded from stubs/server/data/start.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class StartHandler extends Handler {

    private final JSONObject seed = data("start");
    /** What the app reported: time zone, FCM token, location. */
    private final JSONObject device = new JSONObject(true);
    private int propertiesAsked;
    /** The latest version of the app (a test may set it). */
    private String latestVersion = seed.getJSONObject("upgrade").getString("latestVersion");

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/other/getProperties.do", this::properties)
                .on("/goods/homeAdInfo.do", this::adverts)
                .on("/other/getExchangeRate.do", this::exchangeRates)
                .on("/address/getCountryPhoneRules.do", this::phoneRules)
                .on("/other/getGoogleDeferredDeepLink.do", this::deferredDeepLink)
                .on("/other/setUserTimeZone.do", this::timeZone)
                .on("/sendmsg/registerId.do", this::registerToken)
                .on("/user/updateLocation.do", this::location)
                .on("/other/getVersionUpgrade.do", this::versionUpgrade)
                .onPrefix("/img/", this::picture);
    }

    /** Every picture of the image host: a placeholder of one colour, made from its path. */
    private Reply picture(Call call) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (call.path().hashCode() & 0x3f3f3f);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("image/png", out.toByteArray());
    }

    /** The properties as the app reads them: a list of {key, value}. */
    private Reply properties(Call call) {
        propertiesAsked++;
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> e : seed.getJSONObject("properties").entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("key", e.getKey());
            item.put("value", String.valueOf(e.getValue()));
            list.add(item);
        }
        return Reply.ok().put("properties", list);
    }

    /** The adverts of the asked type (4 = the start-up advert), image links on this server. */
    private Reply adverts(Call call) {
        JSONArray seeded = seed.getJSONObject("adverts").getJSONArray(call.param("type", ""));
        JSONArray list = new JSONArray();
        if (seeded != null) {
            for (int i = 0; i < seeded.size(); i++) {
                JSONObject ad = (JSONObject) seeded.getJSONObject(i).clone();
                ad.put("imgUrl", server().url() + ad.getString("imgUrl"));
                list.add(ad);
            }
        }
        return Reply.ok().put("homeAdList", list).put("bgImage", "");
    }

    private Reply exchangeRates(Call call) {
        return Reply.ok().put("currencyList", seed.getJSONArray("currencies"));
    }

    private Reply phoneRules(Call call) {
        return Reply.ok().put("phoneRuleList", seed.getJSONArray("phoneRules"));
    }

    /** No install referrer is known to this server: an empty deep link. */
    private Reply deferredDeepLink(Call call) {
        return Reply.ok().put("deeplink", "").put("resultType", "0");
    }

    private Reply timeZone(Call call) {
        device.put("timeZone", call.params());
        return Reply.ok();
    }

    private Reply registerToken(Call call) {
        device.put("fcm", call.params());
        return Reply.ok();
    }

    private Reply location(Call call) {
        device.put("location", call.params());
        return Reply.ok();
    }

    /**
     * The update check: an upgrade (isUpgrade 1, with the latest version's note, store link and
     * package) when the app's appVersion comes before the latest version, else none.
     */
    private Reply versionUpgrade(Call call) {
        JSONObject upgrade = seed.getJSONObject("upgrade");
        JSONObject info = new JSONObject(true);
        info.put("isUpgrade", before(call.param("appVersion", ""), latestVersion) ? 1 : 0);
        info.put("isUpgradeForced", 0);
        info.put("upgradeNote", upgrade.getString("note").replace("{version}", latestVersion));
        info.put("appUpdateUrl", "market://details?id=" + upgrade.getString("packName"));
        info.put("packName", upgrade.getString("packName"));
        return Reply.ok().put("upgradeInfo", info);
    }

    /** Whether version a ("5.7.1") comes before version b, compared number by number. */
    private static boolean before(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets the latest version of the app the update check compares with. */
    public void latestVersion(String version) {
        latestVersion = version;
    }

    /** What the app reported about the device so far (time zone, FCM token, location). */
    public JSONObject device() {
        return device;
    }

    public int propertiesAsked() {
        return propertiesAsked;
    }
}
