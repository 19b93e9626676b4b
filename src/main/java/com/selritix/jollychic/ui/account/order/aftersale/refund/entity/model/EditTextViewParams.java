/*
 * Describes how a single text input behaves: its hint, length limit, empty-input message, a
 * string-to-string rule map and an int tag. The setters return the instance, so a caller can build
 * the whole description in one chained expression. The object travels as a Parcelable whose own
 * fields follow the base class's data in a fixed order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.HashMap;

public class EditTextViewParams extends BaseViewParamsModel {


    private String hintText;
    private int maxLength;
    private String emptyErrorTip;
    /**
     * Declared as HashMap rather than Map because it is parceled with writeSerializable and cast
     * back to HashMap when read.
     */
    private HashMap<String, String> checkRuleMap;

    /**
     * Plain int carried through the parcel; it is 0 when never set.
     */
    private int tag;

    public String getHintText() {
        return hintText;
    }


    public HashMap<String, String> getCheckRuleMap() {
        return checkRuleMap;
    }

    public EditTextViewParams setCheckRuleMap(HashMap<String, String> checkRuleMap) {
        this.checkRuleMap = checkRuleMap;
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public EditTextViewParams setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public EditTextViewParams setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public int getTag() {
        return tag;
    }

    public EditTextViewParams setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public String getEmptyErrorTip() {
        return emptyErrorTip;
    }

    public EditTextViewParams setEmptyErrorTip(String emptyErrorTip) {
        this.emptyErrorTip = emptyErrorTip;
        return this;
    }

    public EditTextViewParams() {

    }

    /**
     * Only the trace model is set. The strings and map stay null and the limit and tag stay 0
     * until the chained setters run.
     */
    public EditTextViewParams(ViewTraceModel viewTraceModel) {
        super.setViewTraceModel(viewTraceModel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.hintText);
        dest.writeInt(this.maxLength);
        // The parcel order (checkRuleMap before emptyErrorTip) differs from the field declaration
        // order. The Parcel constructor mirrors this parcel order, so both must change together.
        dest.writeSerializable(this.checkRuleMap);
        dest.writeString(this.emptyErrorTip);
        dest.writeInt(this.tag);
    }

    protected EditTextViewParams(Parcel in) {
        super(in);
        this.hintText = in.readString();
        this.maxLength = in.readInt();
        // The cast relies on writeToParcel having stored a HashMap of strings; a null map comes
        // back as null.
        this.checkRuleMap = (HashMap<String, String>) in.readSerializable();
        this.emptyErrorTip = in.readString();
        this.tag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditTextViewParams> CREATOR = new Creator<EditTextViewParams>() {
        @Override
        public EditTextViewParams createFromParcel(Parcel source) {
            return new EditTextViewParams(source);
        }

        @Override
        public EditTextViewParams[] newArray(int size) {
            return new EditTextViewParams[size];
        }
    };
}
