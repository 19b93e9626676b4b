/*
 * Holds one media resource string with a byte priority and an expiry time, all set by the
 * constructor and changeable through setters.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * 功能描述：媒体资源Model
 */
public class BiSrcMediaModel {

    private String media;
    /**
     * byte holds -128 to 127; an int value needs an explicit cast to fit here and wraps when it is
     * outside that range.
     */
    private byte priority;
    private long expiryTime;

    public BiSrcMediaModel(String media, byte priority, long expiryTime) {
        this.media = media;
        this.priority = priority;
        this.expiryTime = expiryTime;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
