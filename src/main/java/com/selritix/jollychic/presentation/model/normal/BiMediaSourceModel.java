/*
 * A plain mutable bean holding four attribution values behind getters and setters, with no checks
 * or logic; any field left unset stays null, or 0 for expiryTime.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * Where the user came from (source, media, campaign).
 */
public class BiMediaSourceModel {

    private String campaign;
    /**
     * A bare long with no unit or clock attached here, so writers and readers must agree on one.
     */
    private long expiryTime;
    private String media;
    private String source;

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
