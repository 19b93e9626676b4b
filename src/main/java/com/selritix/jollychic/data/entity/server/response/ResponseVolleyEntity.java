package com.selritix.jollychic.data.entity.server.response;

/**
 * What every Volley answer of the older requests carries: the request's URL, its sequence number
 * and when it was made.
 */
public class ResponseVolleyEntity {

    private String url;
    private int seqNum;
    private long requestBirthTime;

    public ResponseVolleyEntity(String url, int seqNum, long requestBirthTime) {
        this.url = url;
        this.seqNum = seqNum;
        this.requestBirthTime = requestBirthTime;
    }

    public String getUrl() {
        return url;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public long getRequestBirthTime() {
        return requestBirthTime;
    }
}
