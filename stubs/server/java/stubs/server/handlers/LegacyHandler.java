// Stands in for the shopping server's answers to the older screens' Volley calls that no other
// handler answers (see StandInServer): the pay methods the app keeps for its pay pages, and the
// change of the device's push registration id. Seeded from stubs/server/data/legacy.json.
package stubs.server.handlers;

import com.alibaba.fastjson.JSONObject;

import stubs.server.Call;
import stubs.server.Handler;
import stubs.server.Reply;
import stubs.server.StandInServer;

public class LegacyHandler extends Handler {

    private final JSONObject seed = data("legacy");

    @Override
    public void register(StandInServer.Routes routes) {
        routes.on("/order/getPayInfo.do", this::payInfo)
                .on("/sendmsg/changeRegisterId.do", this::changeRegisterId);
    }

    /** The pay methods on offer (payId, payName, discount), the same for every order. */
    private Reply payInfo(Call call) {
        return Reply.ok().put("paymentList", seed.getJSONArray("paymentList"));
    }

    /**
     * A new registration id for the device registered at start: the old one must be the one the
     * server holds (registerId or fcmId of the registration); the new one replaces it.
     */
    private Reply changeRegisterId(Call call) {
        JSONObject device = server().handler(StartHandler.class).device();
        JSONObject registration = device.getJSONObject("fcm");
        String oldId = call.param("oldRegisterId", "");
        String newId = call.param("newRegisterId", "");
        if (newId.isEmpty()) {
            return Reply.error("The new register id is empty.");
        }
        if (registration == null || oldId.isEmpty()
                || !(oldId.equals(registration.getString("registerId")) || oldId.equals(registration.getString("fcmId")))) {
            return Reply.error("This device is not registered.");
        }
        JSONObject changed = new JSONObject(true);
        changed.putAll(registration);
        changed.put("registerId", newId);
        device.put("fcm", changed);
        return Reply.ok();
    }
}
