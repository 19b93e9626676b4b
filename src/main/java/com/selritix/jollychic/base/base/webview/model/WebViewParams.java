/*
 * Carries the arguments for opening a web page: a URL plus an optional title, trace code, screen
 * name and page code. These values can travel through an Android Parcel. Instances come either
 * from Builder, where only the URL is required, or from CREATOR when a Parcel is read back.
 * writeToParcel and the Parcel constructor must agree on the order of fields.
 */
package com.selritix.jollychic.base.base.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Description: web页面参数model
 */
public class WebViewParams extends BaseViewParamsModel {

    private String url;
    private String title;
    private String traceCode;
    private final String screenName;
    private int pageCode;

    /**
     * Reads the superclass fields first, then url, title, traceCode, pageCode and screenName. This
     * order must stay identical to writeToParcel, or values land in the wrong fields, for example
     * an int read where a string was written.
     */
    protected WebViewParams(android.os.Parcel in) {
        super(in);
        url = in.readString();
        title = in.readString();
        traceCode = in.readString();
        pageCode = in.readInt();
        screenName = in.readString();
    }

    public WebViewParams(Builder builder) {
        this.url = builder.url;
        this.title = builder.title;
        this.traceCode = builder.traceCode;
        this.screenName = builder.screenName;
        this.pageCode = builder.pageCode;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getPageCode() {
        return pageCode;
    }

    /**
     * Writes the base fields through super first, mirroring the Parcel constructor. A new field
     * must be appended at the same position in both methods.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(traceCode);
        dest.writeInt(pageCode);
        dest.writeString(screenName);
    }

    public static final Parcelable.Creator<WebViewParams> CREATOR = new Parcelable.Creator<WebViewParams>() {
        @Override
        public WebViewParams createFromParcel(android.os.Parcel source) {
            return new WebViewParams(source);
        }

        @Override
        public WebViewParams[] newArray(int size) {
            return new WebViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Collects values before construction. The url is fixed by the constructor, and the other
     * fields stay null or 0 unless their setters are called. Each setter returns the same Builder
     * so calls can be chained.
     */
    public static class Builder {
        private final String url;
        private String title;
        private String traceCode;
        private String screenName;
        private int pageCode;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        /**
         * Stores the value that WebViewParams later exposes through getPageCode.
         */
        public Builder setViewCode(int pageCode) {
            this.pageCode = pageCode;
            return this;
        }

        public WebViewParams build() {
            return new WebViewParams(this);
        }

    }

}
