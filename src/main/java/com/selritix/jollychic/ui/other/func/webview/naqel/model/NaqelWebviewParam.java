/*
 * Carries a url and a title that are fixed at construction, with getters but no setters, on top of
 * the base view params, and parcels them after the base part.
 */
package com.selritix.jollychic.ui.other.func.webview.naqel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * What the Naqel (courier) web page opens with: its URL and title.
 */
public class NaqelWebviewParam extends BaseViewParamsModel {

    private String url;
    private String title;

    /**
     * Only the trace model goes to the base. url and title are stored exactly as given, including
     * null.
     */
    public NaqelWebviewParam(ViewTraceModel viewTraceModel, String url, String title) {
        super(viewTraceModel);
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    /**
     * Reads the base part first and then url and title, which is the order writeToParcel writes
     * them.
     */
    protected NaqelWebviewParam(Parcel in) {
        super(in);
        this.url = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<NaqelWebviewParam> CREATOR = new Parcelable.Creator<NaqelWebviewParam>() {
        @Override
        public NaqelWebviewParam createFromParcel(Parcel source) {
            return new NaqelWebviewParam(source);
        }

        @Override
        public NaqelWebviewParam[] newArray(int size) {
            return new NaqelWebviewParam[size];
        }
    };
}
