/*
 * Carries a url, a title and a screen name on top of the base view params, and parcels them. The
 * Parcel constructor reads exactly what writeToParcel writes: the base part first, then url, title
 * and screenName in that order.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * View params of a web page screen: the url to open, its title and the screen name it is tracked under.
 */
public class ActivityWebViewParamsModel extends BaseViewParamsModel {

    private String url;
    private String title;
    private String screenName;

    public ActivityWebViewParamsModel() {
    }

    /**
     * Passes the trace data and the view code to the base; url, title and screenName stay null
     * until their setters run.
     */
    public ActivityWebViewParamsModel(ViewTraceModel viewTraceModel, int viewCode) {
        super(viewTraceModel, viewCode);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.screenName);
    }

    /**
     * super(in) must run first because the base part sits at the front of the Parcel; reading url
     * before it would consume the base's bytes.
     */
    protected ActivityWebViewParamsModel(Parcel in) {
        super(in);
        this.url = in.readString();
        this.title = in.readString();
        this.screenName = in.readString();
    }

    public static final Parcelable.Creator<ActivityWebViewParamsModel> CREATOR = new Parcelable.Creator<ActivityWebViewParamsModel>() {
        @Override
        public ActivityWebViewParamsModel createFromParcel(Parcel source) {
            return new ActivityWebViewParamsModel(source);
        }

        @Override
        public ActivityWebViewParamsModel[] newArray(int size) {
            return new ActivityWebViewParamsModel[size];
        }
    };
}
