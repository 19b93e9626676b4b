package com.selritix.jollychic.base.base.entity.bean.server;

/**
 * What every Volley answer carries about its request: the URL, the request's sequence number
 * (the use case id it was tagged with) and when the request was made.
 */
public class ResponseVolleyEntity {

    private String url;
    private int seqNum;
    private long birthTime;

    public ResponseVolleyEntity(String url, int seqNum, long birthTime) {
        this.url = url;
        this.seqNum = seqNum;
        this.birthTime = birthTime;
    }

    public String getUrl() {
        return url;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public long getBirthTime() {
        return birthTime;
    }
}
