/*
 * Wraps a successful response payload of type T with the request URL, sequence number and birth
 * time, which are passed up to ResponseVolleyEntity, plus a byte contentParserType. The
 * constructor does not set fastJsonObj.
 */
package com.selritix.jollychic.data.entity.server.response;

public class ResponseVolleyOkEntity<T> extends ResponseVolleyEntity {

    private byte contentParserType;

    private T response;

    /**
     * Typed as Object, so readers must cast it. It stays null until setFastJsonObj is called.
     */
    private Object fastJsonObj;

    public ResponseVolleyOkEntity(T response, String requestUrl, int requestSeqNum,
                                  long requestBirthTime, byte contentParserType) {
        super(requestUrl, requestSeqNum, requestBirthTime);
        this.response = response;
        this.contentParserType = contentParserType;
    }

    /**
     * 获取contentParserType
     *
     * @return byte
     */
    public byte getContentParserType() {
        return contentParserType;
    }

    /**
     * 设置contentParserType
     *
     * @param contentParserType contentParserType
     */
    public void setContentParserType(byte contentParserType) {
        this.contentParserType = contentParserType;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public Object getFastJsonObj() {
        return fastJsonObj;
    }

    public void setFastJsonObj(Object fastJsonObj) {
        this.fastJsonObj = fastJsonObj;
    }
}
