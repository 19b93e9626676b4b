// Stands in for the live rooms' chat socket server (the room socket LiveSocketManager opens): a
// WebSocket server on 127.0.0.1 on a free port, which the setting "live.socket" points the app's
// LiveSocketClient at. A socket's room is the channel of its URL
// (/ws/<key>/<channel>/<seconds>/<language>/<country>). Each chat line (a "message" event) goes to
// every socket of the room with its sender's name (not the sender's id or token); a "like" adds
// to the room's likes and the room is told the new count; when a socket joins or leaves, the room
// is told how many watch. The events the app sends are kept per room for tests.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LiveSocketServer {

    /** The setting the app's socket client reads (see LiveSocketClient). */
    public static final String SOCKET_SETTING = "live.socket";

    private static LiveSocketServer forApp;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<WebSocket>> rooms = new HashMap<>();
    private final Map<String, Integer> likes = new HashMap<>();
    private final Map<String, List<JSONObject>> received = new HashMap<>();

    /** The socket server of this run, started on first use, with the setting pointing at it. */
    public static synchronized LiveSocketServer forApp() {
        if (forApp == null) {
            forApp = new LiveSocketServer();
            System.setProperty(SOCKET_SETTING, forApp.url());
        }
        return forApp;
    }

    private LiveSocketServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String[] parts = request.getPath().split("/");
                if (parts.length < 4 || !"ws".equals(parts[1])) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().withWebSocketUpgrade(new RoomSocket(parts[3]));
            }
        });
        try {
            server.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the live socket stand-in", e);
        }
    }

    /** e.g. ws://127.0.0.1:40125 */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    /** The events the app's sockets of this room sent, in order. */
    public List<JSONObject> received(int roomId) {
        synchronized (rooms) {
            return new ArrayList<>(received.getOrDefault(String.valueOf(roomId), new ArrayList<>()));
        }
    }

    /** The names of the events the app's sockets of this room sent, in order. */
    public List<String> events(int roomId) {
        List<String> events = new ArrayList<>();
        for (JSONObject event : received(roomId)) {
            events.add(event.getString("event"));
        }
        return events;
    }

    private void sendToRoom(String room, String text) {
        synchronized (rooms) {
            for (WebSocket socket : rooms.getOrDefault(room, new ArrayList<>())) {
                socket.send(text);
            }
        }
    }

    private void tellViewCount(String room) {
        JSONObject event = new JSONObject();
        event.put("event", "viewCount");
        synchronized (rooms) {
            event.put("viewCount", rooms.getOrDefault(room, new ArrayList<>()).size());
            sendToRoom(room, event.toJSONString());
        }
    }

    private final class RoomSocket extends WebSocketListener {

        private final String room;

        RoomSocket(String room) {
            this.room = room;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (rooms) {
                rooms.computeIfAbsent(room, k -> new ArrayList<>()).add(socket);
            }
            tellViewCount(room);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (text.isEmpty()) {
                return; // heartbeat
            }
            JSONObject event = JSON.parseObject(text);
            synchronized (rooms) {
                received.computeIfAbsent(room, k -> new ArrayList<>()).add(event);
            }
            String name = event.getString("event");
            if ("message".equals(name)) {
                JSONObject line = new JSONObject();
                line.put("event", "message");
                line.put("name", event.getString("name"));
                line.put("message", event.getString("message"));
                sendToRoom(room, line.toJSONString());
            } else if ("like".equals(name)) {
                JSONObject count = new JSONObject();
                count.put("event", "like");
                synchronized (rooms) {
                    count.put("likeCount", likes.merge(room, 1, Integer::sum));
                }
                sendToRoom(room, count.toJSONString());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
            leave(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            leave(socket);
        }

        private void leave(WebSocket socket) {
            boolean left;
            synchronized (rooms) {
                left = rooms.getOrDefault(room, new ArrayList<>()).remove(socket);
            }
            if (left) {
                tellViewCount(room);
            }
        }
    }
}
