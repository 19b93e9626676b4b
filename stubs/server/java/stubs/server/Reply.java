// Part of the stand-in shopping server (see StandInServer).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;

/**
 * An answer in the app server's envelope: {@code result} 0 for success (1 error), {@code message},
 * {@code messageCode} ("0114" = token expired) and the payload fields at top level beside them.
 */
public final class Reply {

    private final JSONObject body;
    private final int status;
    private final String text;
    private byte[] bytes;
    private String contentType;

    private Reply(JSONObject body, int status, String text) {
        this.body = body;
        this.status = status;
        this.text = text;
    }

    /** A file (e.g. a picture) of the given content type. */
    public static Reply bytes(String contentType, byte[] bytes) {
        Reply reply = new Reply(null, 200, "");
        reply.contentType = contentType;
        reply.bytes = bytes;
        return reply;
    }

    public static Reply ok() {
        JSONObject body = new JSONObject(true);
        body.put("result", 0);
        body.put("message", "");
        body.put("messageCode", "");
        return new Reply(body, 200, null);
    }

    public static Reply error(String message) {
        return error("", message);
    }

    public static Reply error(String messageCode, String message) {
        JSONObject body = new JSONObject(true);
        body.put("result", 1);
        body.put("message", message);
        body.put("messageCode", messageCode);
        return new Reply(body, 200, null);
    }

    /** The answer to a call whose user token is no longer valid. */
    public static Reply tokenExpired() {
        return error("0114", "Your session has expired, please sign in again.");
    }

    /** Any other body (another envelope, e.g. the payment SDK's code/msg). */
    public static Reply json(JSONObject body) {
        return new Reply(body, 200, null);
    }

    /** A page (H5) or other text. */
    public static Reply text(String text) {
        return new Reply(null, 200, text);
    }

    public Reply put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public Reply putAll(Map<String, ?> values) {
        body.putAll(values);
        return this;
    }

    public JSONObject toJson() {
        return body;
    }

    int status() {
        return status;
    }

    byte[] bytes() {
        return bytes;
    }

    String contentType() {
        return contentType;
    }

    String body() {
        return text != null ? text : JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
