// Stands in for the shopping app's server (every host the app calls: the Volley Urls/NetUrls
// requests, the Retrofit requests through base/net/http/AppHost and the H5 pages): a small HTTP
// server on 127.0.0.1 that answers in the server's envelope, computed from the request and from
// state it keeps in memory, seeded from stubs/server/data/*.json.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The stand-in server. Each part of the app adds its own {@link Handler} class and lists it in
 * {@link Handlers#ALL}; a handler maps paths to the functions that answer them.
 *
 * <pre>
 *   StandInServer server = StandInServer.forApp();  // the server of this run, on the port of the
 *                                                   // setting "shop.server" every host reads
 *   server.down(); ... server.up();                 // the server unreachable, then back
 *   server.calls();                                 // the paths the app asked
 * </pre>
 */
public final class StandInServer {

    /** The setting (system property) that points every host of the app at a server. */
    public static final String HOST_SETTING = "shop.server";

    /** The server of this test run (see {@link #forApp()}). */
    private static StandInServer forApp;

    private HttpServer http;
    private ExecutorService executor;
    private int port;
    private final Map<String, Function<Call, Reply>> routes = new LinkedHashMap<>();
    private final Map<String, Function<Call, Reply>> prefixRoutes = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> shared = Collections.synchronizedMap(new LinkedHashMap<>());

    private StandInServer() {
        for (Class<? extends Handler> type : Handlers.ALL) {
            try {
                Handler handler = type.getDeclaredConstructor().newInstance();
                handler.attach(this);
                handler.register(new Routes(type.getSimpleName()));
                handlers.add(handler);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create handler " + type.getName(), e);
            }
        }
    }

    /** Starts a server on a free port with every handler of {@link Handlers#ALL}, seeded from its data files. */
    public static StandInServer start() {
        StandInServer server = new StandInServer();
        server.listen(0);
        return server;
    }

    /**
     * The server the app of this run talks to, started on first use: on the port of the
     * {@link #HOST_SETTING} setting when it names 127.0.0.1 (the build reserves one for the test
     * run), else on a free port that the setting is then set to. The setting must not change
     * within a run: the app reads its hosts once.
     */
    public static synchronized StandInServer forApp() {
        if (forApp == null) {
            String setting = System.getProperty(HOST_SETTING);
            int port = 0;
            if (setting != null && setting.startsWith("http://127.0.0.1:")) {
                port = Integer.parseInt(setting.substring("http://127.0.0.1:".length()).replaceAll("/.*", ""));
            }
            forApp = new StandInServer();
            forApp.listen(port);
            System.setProperty(HOST_SETTING, forApp.url());
        } else if (forApp.http == null) {
            forApp.up();
        }
        return forApp;
    }

    /** The same as {@link #forApp()}: the server of this run, the setting pointing at it. */
    public static StandInServer startForApp() {
        return forApp();
    }

    private void listen(int wanted) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + wanted, e);
        }
        executor = Executors.newFixedThreadPool(4);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        port = http.getAddress().getPort();
    }

    /** Stops answering: the port is closed, so the app's calls fail to connect. State is kept. */
    public void down() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Answers again on the same port, with the state it had. */
    public void up() {
        if (http == null) {
            listen(port);
        }
    }

    public boolean isUp() {
        return http != null;
    }

    public void stop() {
        down();
        if (this == forApp) {
            forApp = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Paths asked so far, in order (normalized, without the query). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** State several handlers read (e.g. the signed-in user), kept for the server's life. */
    public Map<String, Object> shared() {
        return shared;
    }

    @SuppressWarnings("unchecked")
    public <T extends Handler> T handler(Class<T> type) {
        for (Handler handler : handlers) {
            if (type.isInstance(handler)) {
                return (T) handler;
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not listed in Handlers.ALL");
    }

    /** Reads stubs/server/data/name.json (fresh on every call, so each server starts from it). */
    static JSONObject readData(String name) {
        Path file = dataDir().resolve(name + ".json");
        try {
            return JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static Path dataDir() {
        String dir = System.getProperty("stubs.data");
        if (dir != null) {
            return Paths.get(dir);
        }
        // The project root, also when run from a sub folder.
        Path base = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path p = base; p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/server/data"))) {
                return p.resolve("stubs/server/data");
            }
        }
        return base.resolve("stubs/server/data");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call;
        try {
            call = Call.read(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, Reply.error("bad request: " + e.getMessage()).body());
            return;
        }
        calls.add(call.path());
        Function<Call, Reply> route = routes.get(call.path());
        if (route == null) {
            for (Map.Entry<String, Function<Call, Reply>> prefix : prefixRoutes.entrySet()) {
                if (call.path().startsWith(prefix.getKey())) {
                    route = prefix.getValue();
                    break;
                }
            }
        }
        if (route == null) {
            System.err.println("[stand-in server] no handler for " + call.method() + " " + call.path());
            send(exchange, 404, Reply.error("no handler for " + call.path()).body());
            return;
        }
        Reply reply;
        try {
            reply = route.apply(call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Reply.error(String.valueOf(e)).body());
            return;
        }
        if (reply.bytes() != null) {
            send(exchange, reply.status(), reply.contentType(), reply.bytes());
        } else {
            send(exchange, reply.status(), reply.body());
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.startsWith("<") ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Where a handler lists its paths. */
    public final class Routes {
        private final String owner;

        private Routes(String owner) {
            this.owner = owner;
        }

        /** Answers path (as the app writes it, e.g. "/other/getProperties.do") with answer. */
        public Routes on(String path, Function<Call, Reply> answer) {
            String key = Call.normalize(path);
            if (routes.containsKey(key)) {
                throw new IllegalStateException(owner + ": " + key + " is already answered by another handler");
            }
            routes.put(key, answer);
            return this;
        }

        /** Answers every path that starts with prefix (and has no exact route), e.g. "/img/". */
        public Routes onPrefix(String prefix, Function<Call, Reply> answer) {
            if (prefixRoutes.containsKey(prefix)) {
                throw new IllegalStateException(owner + ": " + prefix + " is already answered by another handler");
            }
            prefixRoutes.put(prefix, answer);
            return this;
        }
    }

    /** Runs the server until the process is stopped, for trying the app by hand. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println("stand-in server at " + server.url() + " (set -D" + HOST_SETTING + "=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
