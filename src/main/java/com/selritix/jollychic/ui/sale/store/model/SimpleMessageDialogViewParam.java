/*
 * Carries a dialog's title and content as a Parcelable on top of BaseViewParamsModel, which
 * handles the trace model, so the pair can be rebuilt from a Parcel through CREATOR.
 */
package com.selritix.jollychic.ui.sale.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * Title and text of a simple message dialog (the store score dialog).
 */
public class SimpleMessageDialogViewParam extends BaseViewParamsModel {
    private String title;
    private String content;

    public SimpleMessageDialogViewParam(ViewTraceModel viewTraceModel, String title, String content) {
        super(viewTraceModel);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first and the Parcel constructor calls super(in) first. Title and
        // content must stay in this same order on both sides, or the two strings swap.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected SimpleMessageDialogViewParam(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Parcelable.Creator<SimpleMessageDialogViewParam> CREATOR = new Parcelable.Creator<SimpleMessageDialogViewParam>() {
        @Override
        public SimpleMessageDialogViewParam createFromParcel(Parcel source) {
            return new SimpleMessageDialogViewParam(source);
        }

        @Override
        public SimpleMessageDialogViewParam[] newArray(int size) {
            return new SimpleMessageDialogViewParam[size];
        }
    };
}
