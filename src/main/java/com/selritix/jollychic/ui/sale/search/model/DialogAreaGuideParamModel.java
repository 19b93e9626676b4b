/*
 * Holds the positioning data for an area guide dialog: a left margin, a top margin and a position
 * index, carried with the view trace data of its base type. Callers fill the three ints through
 * the setters and can pass the object across Android components as a Parcelable; the base class
 * writes and reads its own part before these fields.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class DialogAreaGuideParamModel extends BaseViewParamsModel {
    /**
     * The three ints start at 0 until a setter is called; nothing here checks their range.
     */
    private int marginLeft;
    private int pos;
    private int marginTop;

    /**
     * The trace model is handed to the base params type; the margins and position stay at 0.
     */
    public DialogAreaGuideParamModel(ViewTraceModel traceModel) {
        super(traceModel);
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must come first, because the Parcel constructor reads super(in) before
        // the three ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.pos);
        dest.writeInt(this.marginTop);
    }

    /**
     * Reads marginLeft, pos and marginTop in the order writeToParcel wrote them; changing either
     * order would put values in the wrong fields.
     */
    protected DialogAreaGuideParamModel(Parcel in) {
        super(in);
        this.marginLeft = in.readInt();
        this.pos = in.readInt();
        this.marginTop = in.readInt();
    }

    public static final Parcelable.Creator<DialogAreaGuideParamModel> CREATOR = new Parcelable.Creator<DialogAreaGuideParamModel>() {
        @Override
        public DialogAreaGuideParamModel createFromParcel(Parcel source) {
            return new DialogAreaGuideParamModel(source);
        }

        @Override
        public DialogAreaGuideParamModel[] newArray(int size) {
            return new DialogAreaGuideParamModel[size];
        }
    };
}
