// Part of the stand-in shopping server (see StandInServer).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as a handler sees it: the fields the app sent, whether in the query, a form body
 * (Volley), a JSON body (Retrofit) or the text parts of a multipart body.
 */
public final class Call {

    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final JSONObject json;
    private final Map<String, String> headers;

    private Call(String method, String path, Map<String, String> params, JSONObject json, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.json = json;
        this.headers = headers;
    }

    /** A call made by a test or a handler, without HTTP. */
    public static Call of(String path, Map<String, String> params) {
        return new Call("POST", normalize(path), new LinkedHashMap<>(params), new JSONObject(new LinkedHashMap<>(params)),
                Collections.emptyMap());
    }

    static Call read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String type = headers.getOrDefault("content-type", "");
        Charset charset = charset(type);

        Map<String, String> params = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        parseForm(rawQuery, StandardCharsets.UTF_8, params);

        byte[] body = readAll(exchange.getRequestBody());
        JSONObject json = null;
        String text = new String(body, charset).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(text, type, params);
        } else if (text.startsWith("{")) {
            json = JSON.parseObject(text);
            json.forEach((k, v) -> params.put(k, v == null ? null : String.valueOf(v)));
        } else if (!text.isEmpty()) {
            parseForm(text, charset, params);
        }
        if (json == null) {
            json = new JSONObject(new LinkedHashMap<>(params));
        }
        return new Call(exchange.getRequestMethod(), normalize(exchange.getRequestURI().getRawPath()), params, json, headers);
    }

    /** "//goods//homeAdInfo.do" and "/goods/homeAdInfo.do" are the same path. */
    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A field's value, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The JSON body (or the form fields as a JSON object). */
    public JSONObject json() {
        return json;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    private static Charset charset(String contentType) {
        Matcher m = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
        return m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Charset charset, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, charset), URLDecoder.decode(value, charset));
        }
    }

    private static void parseMultipart(String text, String contentType, Map<String, String> into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (name.find() && !head.contains("filename=")) {
                into.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            } else if (head.contains("filename=")) {
                // a file part: its field is listed under "file:<field>" with the file's name
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                into.put("file:" + name.group(1), file.find() ? file.group(1) : "");
            }
        }
    }
}
