/*
 * Checks ParameterInterceptor, which merges default parameters into each outgoing OkHttp request.
 * It does this through the IParameterAction registered under that action's requestMethod(). send
 * builds a client whose last interceptor answers with an empty 200 response instead of going to
 * the network, and stores the request it received in sent; each test then reads what the
 * interceptor produced. The defaults callback gets the parameter map and the HTTP method name. The
 * cases cover a GET query, a form body, a JSON body, a plain-text PUT and a callback that throws.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.BiConsumer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The default parameters every app request gets, through the interceptor as OkHttpManager adds
 * it. The last interceptor answers in place of the network and keeps the request it saw.
 */
@RunWith(RobolectricTestRunner.class)
public class ParameterInterceptorTest {

    /**
     * Each send overwrites this field, so only the last call's request is kept.
     */
    private Request sent;

    private Request send(BiConsumer<Map<String, Object>, String> defaults, Request request) throws Exception {
        // Both actions share the same defaults callback. The map key comes from each action, so a
        // later action with the same requestMethod would replace an earlier one.
        Map<String, IParameterAction> actions = new HashMap<>();
        IParameterAction body = new BodyParameterAction(defaults);
        IParameterAction query = new QueryParameterAction(defaults);
        actions.put(body.requestMethod(), body);
        actions.put(query.requestMethod(), query);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParameterInterceptor(actions))
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                })
                .build();
        // Closing the response releases its body; by then the request has already been captured.
        client.newCall(request).execute().close();
        return sent;
    }

    /**
     * Writes the request body into a buffer so it can be read back as UTF-8 text.
     */
    private static String bodyOf(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void defaultsAreAddedPerMethod() throws Exception {
        BiConsumer<Map<String, Object>, String> defaults = (params, method) -> {
            params.put("lang", 1);
            params.put("method", method);
        };
        // The GET keeps its own id and gains lang and method in the query.
        Request get = send(defaults, new Request.Builder().url("http://127.0.0.1/goods?id=7").build());
        assertEquals("7", get.url().queryParameter("id"));
        assertEquals("1", get.url().queryParameter("lang"));
        assertEquals("GET", get.url().queryParameter("method"));

        Request form = send(defaults, new Request.Builder().url("http://127.0.0.1/cart")
                .post(new FormBody.Builder().add("goodsId", "5").add("lang", "9").build()).build());
        FormBody formBody = (FormBody) form.body();
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < formBody.size(); i++) {
            fields.put(formBody.name(i), formBody.value(i));
        }
        assertEquals("5", fields.get("goodsId"));
        // The defaults are applied after the form's own fields, so they win.
        assertEquals("1", fields.get("lang"));

        Request json = send(defaults, new Request.Builder().url("http://127.0.0.1/order")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"orderId\":3,\"lang\":9}")).build());
        JSONObject sentJson = JSON.parseObject(bodyOf(json));
        assertEquals(3, sentJson.getIntValue("orderId"));
        assertEquals(1, sentJson.getIntValue("lang"));
        assertTrue(json.body().contentType().toString().startsWith("application/json"));

        Request put = send(defaults, new Request.Builder().url("http://127.0.0.1/x")
                .put(RequestBody.create(MediaType.parse("text/plain"), "raw")).build());
        // A text/plain body passes through unchanged.
        assertEquals("raw", bodyOf(put));
    }

    @Test
    public void failingDefaultsSendTheRequestUnchanged() throws Exception {
        // A callback that throws leaves the URL exactly as sent, with no lang added.
        Request get = send((params, method) -> {
            throw new IllegalStateException("no token");
        }, new Request.Builder().url("http://127.0.0.1/goods?id=7").build());
        assertEquals("http://127.0.0.1/goods?id=7", get.url().toString());
        assertNull(get.url().queryParameter("lang"));
    }
}
