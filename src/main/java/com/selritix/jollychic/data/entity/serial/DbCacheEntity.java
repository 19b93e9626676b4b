/*
 * Holds one cached key/value row together with its app id, version code, user id, time stamp and
 * two extra values. It is only fields with getters and setters; no value is checked or derived
 * here.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A row of the app cache table (id 0 until inserted; the DAO binds appId, time, versionCode and ext1 always).
 */
public class DbCacheEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID lets serialized copies still load after compatible field changes;
     * changing it makes older ones fail to read.
     */
    private static final long serialVersionUID = 1L;

    private int appId;
    private long ext1;
    private String ext2;
    private long id;
    private String key;
    private long time;
    private String userId;
    /**
     * The cached content as one String, so anything structured must be turned into text before it
     * is stored here.
     */
    private String value;
    private int versionCode;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getExt1() {
        return ext1;
    }

    public void setExt1(long ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
