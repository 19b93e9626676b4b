/*
 * Pairs a drawable resource id with a string resource id and makes the pair Parcelable, writing
 * and reading the drawable id before the string id. The fields are public as well as having
 * getters and setters, so callers can use either.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ThemeSaleTitleModel extends BaseParcelableModel {

    /**
     * Holds a generated resource id, which is only meaningful inside the same app build that
     * produced it.
     */
    @DrawableRes
    public int drawableResId;
    @StringRes
    public int stringResId;

    public ThemeSaleTitleModel(int drawableResId, int stringResId) {
        this.drawableResId = drawableResId;
        this.stringResId = stringResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    public void setStringResId(int stringResId) {
        this.stringResId = stringResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.drawableResId);
        dest.writeInt(this.stringResId);
    }

    /**
     * Reads in the order writeToParcel wrote, drawable then string; swapping either side would
     * swap the icon and the label.
     */
    protected ThemeSaleTitleModel(Parcel in) {
        this.drawableResId = in.readInt();
        this.stringResId = in.readInt();
    }

    public static final Parcelable.Creator<ThemeSaleTitleModel> CREATOR = new Parcelable.Creator<ThemeSaleTitleModel>() {
        @Override
        public ThemeSaleTitleModel createFromParcel(Parcel source) {
            return new ThemeSaleTitleModel(source);
        }

        @Override
        public ThemeSaleTitleModel[] newArray(int size) {
            return new ThemeSaleTitleModel[size];
        }
    };
}
