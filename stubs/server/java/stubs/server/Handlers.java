// Part of the stand-in shopping server (see StandInServer).
package stubs.server;

import java.util.Arrays;
import java.util.List;

import stubs.server.handlers.AccountHandler;
import stubs.server.handlers.BackgroundHandler;
import stubs.server.handlers.BrowseHandler;
import stubs.server.handlers.CartHandler;
import stubs.server.handlers.GoodsHandler;
import stubs.server.handlers.LegacyHandler;
import stubs.server.handlers.OrderHandler;
import stubs.server.handlers.PayHandler;
import stubs.server.handlers.PromoHandler;
import stubs.server.handlers.StartHandler;
import stubs.server.handlers.StoreHandler;
import stubs.server.handlers.WebHandler;

/** Every handler the stand-in server runs: each part adds its own class here. */
public final class Handlers {

    public static final List<Class<? extends Handler>> ALL = Arrays.asList(
            StartHandler.class,
            AccountHandler.class,
            GoodsHandler.class,
            BrowseHandler.class,
            PayHandler.class,
            WebHandler.class,
            CartHandler.class,
            OrderHandler.class,
            BackgroundHandler.class,
            PromoHandler.class,
            StoreHandler.class,
            LegacyHandler.class
    );

    private Handlers() {
    }
}
