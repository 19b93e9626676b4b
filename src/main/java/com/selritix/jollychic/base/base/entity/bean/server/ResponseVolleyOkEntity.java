package com.selritix.jollychic.base.base.entity.bean.server;

/**
 * A Volley answer that arrived: the body (the JSON text for String requests) and how its
 * request was made.
 */
public class ResponseVolleyOkEntity<T> extends ResponseVolleyEntity {

    private T response;
    private byte requestMethod;

    public ResponseVolleyOkEntity(T response, String url, int seqNum, long birthTime, byte requestMethod) {
        super(url, seqNum, birthTime);
        this.response = response;
        this.requestMethod = requestMethod;
    }

    public T getResponse() {
        return response;
    }

    public byte getRequestMethod() {
        return requestMethod;
    }
}
