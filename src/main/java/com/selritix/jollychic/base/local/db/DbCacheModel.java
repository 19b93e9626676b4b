/*
 * Room maps each field to the column named in its annotation and reaches the private fields
 * through the getter and setter pairs, reading a row into a new object and writing one back from
 * it.
 */
package com.selritix.jollychic.base.local.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the APP_CACHE table: a cached value under its key, when it was written, by which
 * process, for which user (hashed id) and app version, with two spare columns.
 */
@Entity(tableName = "APP_CACHE")
public class DbCacheModel {

    /**
     * The key field is a boxed Long, so it reads null until it is set or filled from a row.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;
    /**
     * The column names are fixed by these annotations, so a field can be renamed without touching
     * the table, but changing a name here changes the column Room reads and writes.
     */
    @ColumnInfo(name = "KEY")
    private String key;
    @ColumnInfo(name = "VALUE")
    private String value;
    @ColumnInfo(name = "APP_ID")
    private Integer appId;
    @ColumnInfo(name = "TIME")
    private Long time;
    @ColumnInfo(name = "USER_ID")
    private String userId;
    @ColumnInfo(name = "VERSION_CODE")
    private Integer versionCode;
    /**
     * The spare columns differ in type: EXT1 holds a Long, EXT2 a String.
     */
    @ColumnInfo(name = "EXT1")
    private Long ext1;
    @ColumnInfo(name = "EXT2")
    private String ext2;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Long getExt1() {
        return ext1;
    }

    public void setExt1(Long ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
}
