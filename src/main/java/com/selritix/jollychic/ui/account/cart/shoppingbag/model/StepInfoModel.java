/*
 * Holds one step's number, message and invalid flag, and carries them through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the three fields in the same order (int, string,
 * int), so a change to one must be matched in the other.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a gift promotion on the select-offer page: step number, message, and whether the
 * step is invalid (1).
 */
public class StepInfoModel implements Parcelable {

    private int step;
    private String msg;
    /**
     * Kept as the int it was given; only the exact value 1 counts as invalid, so 0, 2 or -1 all
     * read as valid.
     */
    private int isInvalid;

    public StepInfoModel() {
    }

    protected StepInfoModel(Parcel in) {
        step = in.readInt();
        msg = in.readString();
        isInvalid = in.readInt();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    /**
     * There is no getter for the raw int, so callers only ever see this boolean.
     */
    public boolean isInValid() {
        return isInvalid == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(step);
        dest.writeString(msg);
        dest.writeInt(isInvalid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StepInfoModel> CREATOR = new Creator<StepInfoModel>() {
        @Override
        public StepInfoModel createFromParcel(Parcel in) {
            return new StepInfoModel(in);
        }

        @Override
        public StepInfoModel[] newArray(int size) {
            return new StepInfoModel[size];
        }
    };
}
