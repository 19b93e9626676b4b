// Part of the stand-in shopping server (see StandInServer).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

/**
 * One part's answers. A subclass has a no-argument constructor, is listed in
 * {@link Handlers#ALL} and maps its paths in {@link #register}:
 *
 * <pre>
 *   public class CartHandler extends Handler {
 *       private final JSONObject cart = data("cart");      // stubs/server/data/cart.json
 *       public void register(StandInServer.Routes routes) {
 *           routes.on("/cart/add.do", this::add);
 *       }
 *       private Reply add(Call call) { ... return Reply.ok().put("count", n); }
 *   }
 * </pre>
 */
public abstract class Handler {

    private StandInServer server;

    final void attach(StandInServer server) {
        this.server = server;
    }

    public abstract void register(StandInServer.Routes routes);

    protected StandInServer server() {
        return server;
    }

    /** The seed data in stubs/server/data/name.json, a fresh copy for this server. */
    protected static JSONObject data(String name) {
        return StandInServer.readData(name);
    }
}
