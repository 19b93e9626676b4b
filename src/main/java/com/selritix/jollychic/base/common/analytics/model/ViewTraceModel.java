/*
 * Carries the trace data of one page view: its name and code, the previous page's name and code, a
 * launcher code, the start time, a page view id, three SPM strings and an optional segment map.
 * Setters return this so fields can be chained, and copySelf builds a new instance through those
 * setters with its own HashMap of segments. toString prints a compact one-line summary with the
 * page view id shortened. The class is Parcelable, writing all eleven fields in a fixed order that
 * the Parcel constructor mirrors.
 */
package com.selritix.jollychic.base.common.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ToolMap;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面跟踪数据模型
 */
public class ViewTraceModel extends BaseParcelableBean {
    //触发跳转的源头位置code
    private int launcherCode;
    //上一个页面code
    private int previousViewCode;
    //上一个页面名称
    private String previousViewName;
    //当前页面名称
    private String viewName;
    //当前页面code
    private int viewCode;
    //页面开始显示的时间
    private long viewStartTime;
    //Page View ID
    private String pageViewId;
    //Root SPM
    private String rootSpm;
    //Item SPM
    private String itemSpm;
    //Non-hereditary SPM
    private String nonhereditarySpm;
    //扩展段数据
    private Map<String, String> segments;

    /**
     * Leaves every field at its default: 0 for the codes and start time, null for the strings and
     * segments.
     */
    public ViewTraceModel() {
    }

    public ViewTraceModel(@NonNull String viewName) {
        this.viewName = viewName;
    }

    public int getLauncherCode() {
        return launcherCode;
    }

    @NonNull
    public ViewTraceModel setLauncherCode(int launcherCode) {
        this.launcherCode = launcherCode;
        return this;
    }

    public int getPreviousViewCode() {
        return previousViewCode;
    }

    public ViewTraceModel setPreviousViewCode(int previousViewCode) {
        this.previousViewCode = previousViewCode;
        return this;
    }

    public String getPreviousViewName() {
        return previousViewName;
    }

    @NonNull
    public ViewTraceModel setPreviousViewName(String previousViewName) {
        this.previousViewName = previousViewName;
        return this;
    }

    public String getViewName() {
        return viewName;
    }

    @NonNull
    public ViewTraceModel setViewName(String viewName) {
        this.viewName = viewName;
        return this;
    }

    public int getViewCode() {
        return viewCode;
    }

    public ViewTraceModel setViewCode(int viewCode) {
        this.viewCode = viewCode;
        return this;
    }

    public long getViewStartTime() {
        return viewStartTime;
    }

    @NonNull
    public ViewTraceModel setViewStartTime(long viewStartTime) {
        this.viewStartTime = viewStartTime;
        return this;
    }

    public String getPageViewId() {
        return pageViewId;
    }

    @NonNull
    public ViewTraceModel setPageViewId(String pageViewId) {
        this.pageViewId = pageViewId;
        return this;
    }

    public String getRootSpm() {
        return rootSpm;
    }

    public ViewTraceModel setRootSpm(String rootSpm) {
        this.rootSpm = rootSpm;
        return this;
    }

    public String getItemSpm() {
        return itemSpm;
    }

    public ViewTraceModel setItemSpm(String itemSpm) {
        this.itemSpm = itemSpm;
        return this;
    }

    public String getNonhereditarySpm() {
        return nonhereditarySpm;
    }

    public ViewTraceModel setNonhereditarySpm(String nonhereditarySpm) {
        this.nonhereditarySpm = nonhereditarySpm;
        return this;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    @NonNull
    public ViewTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    //===========================
    // toString() -> copySelf()
    //===========================

    @Override
    public String toString() {
        // Page view ids longer than 8 characters are cut to their last 6, so a 32-character id
        // prints only its final 6 characters. Ids of up to 8 characters, and null, print
        // unchanged.
        String shortPageViewId = pageViewId;

        if (shortPageViewId != null && shortPageViewId.length() > 8) {
            shortPageViewId = pageViewId.substring(pageViewId.length() - 6);
        }

        return "vName:" + viewName + " (" + viewCode + ")" + ", pName:" + previousViewName + " (" + previousViewCode +
                "), lCode:" + launcherCode + ", pvId:" + shortPageViewId + ", sTime:" + viewStartTime +
                ", rSpm:" + rootSpm + ", iSpm:" + itemSpm + ", nSpm:" + nonhereditarySpm + ", segs:" + segments;
    }

    @NonNull
    public ViewTraceModel copySelf() {
        ViewTraceModel copyItem = new ViewTraceModel();
        //普通字段拷贝
        copyItem.setLauncherCode(this.launcherCode)
                .setPreviousViewCode(this.previousViewCode)
                .setPreviousViewName(this.previousViewName)
                .setViewName(this.viewName)
                .setViewStartTime(this.viewStartTime)
                .setPageViewId(this.pageViewId)
                .setRootSpm(this.rootSpm)
                .setItemSpm(this.itemSpm)
                .setNonhereditarySpm(this.nonhereditarySpm);
        //复杂字段拷贝
        if (this.getSegments() != null) {
            // Pre-sized to the source map's size. A null source map leaves the copy's segments
            // null rather than empty.
            Map<String, String> segments = new HashMap<>(this.getSegments().size());
            ToolMap.copyAll(this.getSegments(), segments);

            copyItem.setSegments(segments);
        }

        return copyItem;
    }

    //===========================
    // Parcelable
    //===========================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is launcherCode, previousViewCode, previousViewName, viewName,
        // viewCode, viewStartTime, pageViewId, the three SPM strings, then the segment count and
        // pairs. Any new field must be added at the same position here and in the Parcel
        // constructor.
        dest.writeInt(this.launcherCode);
        dest.writeInt(this.previousViewCode);
        dest.writeString(this.previousViewName);
        dest.writeString(this.viewName);
        dest.writeInt(this.viewCode);
        dest.writeLong(this.viewStartTime);
        dest.writeString(this.pageViewId);
        dest.writeString(this.rootSpm);
        dest.writeString(this.itemSpm);
        dest.writeString(this.nonhereditarySpm);
        // Null and empty maps both write a count of 0, so both read back as null.
        if (this.segments == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.segments.size());
            for (Map.Entry<String, String> entry : this.segments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Mirrors writeToParcel field by field; reading out of order would put values into the wrong
     * fields or misread their types.
     */
    protected ViewTraceModel(Parcel in) {
        this.launcherCode = in.readInt();
        this.previousViewCode = in.readInt();
        this.previousViewName = in.readString();
        this.viewName = in.readString();
        this.viewCode = in.readInt();
        this.viewStartTime = in.readLong();
        this.pageViewId = in.readString();
        this.rootSpm = in.readString();
        this.itemSpm = in.readString();
        this.nonhereditarySpm = in.readString();
        int segmentsSize = in.readInt();
        // Only a positive count allocates a map: a count of 3 reads three key-value pairs, while 0
        // leaves segments null.
        if (segmentsSize > 0) {
            this.segments = new HashMap<>(segmentsSize);
            for (int i = 0; i < segmentsSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.segments.put(key, value);
            }
        }
    }

    /**
     * Used by Android, including EventTraceModel's readParcelable call, to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<ViewTraceModel> CREATOR = new Parcelable.Creator<ViewTraceModel>() {
        @Override
        public ViewTraceModel createFromParcel(Parcel source) {
            return new ViewTraceModel(source);
        }

        @Override
        public ViewTraceModel[] newArray(int size) {
            return new ViewTraceModel[size];
        }
    };
}
