/*
 * Describes one custom tracked event: a required non-empty event name, a required page trace, and
 * optional extra key-value segments. The public constructor validates the two required values and
 * throws IllegalArgumentException if either is missing. The fluent setters return this for
 * chaining and do not repeat the check. The model is Parcelable: it nests its ViewTraceModel and
 * flattens the segment map into a count followed by key-value string pairs.
 */
package com.selritix.jollychic.base.common.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义事件追踪数据模型
 */
public class EventTraceModel extends BaseParcelableBean {
    //事件标识
    private String eventName;
    //事件上报的段数据
    private Map<String, String> segments;
    //页面跟踪信息
    private ViewTraceModel viewTraceModel;

    public EventTraceModel(String eventName, ViewTraceModel viewTraceModel) {
        checkConstructorParams(eventName, viewTraceModel);

        this.eventName = eventName;
        this.viewTraceModel = viewTraceModel;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    @NonNull
    public EventTraceModel setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    @NonNull
    public EventTraceModel setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    @NonNull
    public EventTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    //===========================
    // 辅助方法
    //===========================
    private void checkConstructorParams(String eventName, ViewTraceModel viewTraceModel) {
        // The page trace is checked first, so when both values are invalid the message names
        // viewTraceModel. TextUtils.isEmpty rejects both null and "" event names.
        String className = "EventTraceModel -> ";

        if (viewTraceModel == null) {
            throw new IllegalArgumentException(className + "checkConstructorParams() viewTraceModel is null！！！");
        }

        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException(className + "checkConstructorParams() eventName is empty！！！");
        }
    }

    @Override
    public String toString() {
        // Prints the nested ViewTraceModel's own summary first, then the event name and the
        // segment map.
        return viewTraceModel + ", evtName:" + eventName + ", segs:" + segments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes viewTraceModel, then eventName, then the segment count and pairs, and the Parcel
        // constructor reads in this same order. A null map and an empty map both write a count of
        // 0.
        dest.writeParcelable(this.viewTraceModel, flags);
        dest.writeString(this.eventName);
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
     * Reads in writeToParcel's order. A count of 0 leaves segments null, so an empty map comes
     * back as null, while a count of 2 is rebuilt with two puts. This path does not run
     * checkConstructorParams.
     */
    protected EventTraceModel(Parcel in) {
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
        this.eventName = in.readString();
        int segmentsSize = in.readInt();
        if (segmentsSize > 0) {
            this.segments = new HashMap<>(segmentsSize);
            for (int i = 0; i < segmentsSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.segments.put(key, value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventTraceModel> CREATOR = new Parcelable.Creator<EventTraceModel>() {
        @Override
        public EventTraceModel createFromParcel(Parcel source) {
            return new EventTraceModel(source);
        }

        @Override
        public EventTraceModel[] newArray(int size) {
            return new EventTraceModel[size];
        }
    };
}
