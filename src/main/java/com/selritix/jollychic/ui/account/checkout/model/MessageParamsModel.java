/*
 * Carries a dialog's title, message and link through an Android Parcel, on top of the base
 * view-params data. The Parcel constructor and writeToParcel handle the three strings in the same
 * order, after the base part.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * What a message dialog shows: a title, the message and an optional link.
 */
public class MessageParamsModel extends BaseViewParamsModel {

    private String title;
    private String message;
    private String url;

    public MessageParamsModel() {
    }

    /**
     * super(in) reads the base model's data first; the three strings must then be read in the
     * order title, message, url that writeToParcel uses.
     */
    protected MessageParamsModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.message = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.url);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Passes the trace model only to the base class; title, message and url stay null until their
     * setters run.
     */
    public MessageParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public static final Creator<MessageParamsModel> CREATOR = new Creator<MessageParamsModel>() {
        @Override
        public MessageParamsModel createFromParcel(Parcel source) {
            return new MessageParamsModel(source);
        }

        @Override
        public MessageParamsModel[] newArray(int size) {
            return new MessageParamsModel[size];
        }
    };
}
