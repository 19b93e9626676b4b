// Stands in for the shopping server's answers to the calls the app makes at start (see
// StandInServer): server properties, the start-up advert, exchange rates, time zone and the FCM
// token register.
package stubs.server.handlers;

import stubs.server.Handler;
import stubs.server.StandInServer;

public class StartHandler extends Handler {

    @Override
    public void register(StandInServer.Routes routes) {
    }
}
