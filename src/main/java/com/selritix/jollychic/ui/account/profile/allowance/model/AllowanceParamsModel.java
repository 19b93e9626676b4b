/*
 * Carries the allowance filter type from one screen to the next in a Parcel. The type is meant to
 * be one of the four int constants, but the constructor stores any int unchanged.
 */
package com.selritix.jollychic.ui.account.profile.allowance.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * 上页面传递参数模型
 */

public class AllowanceParamsModel extends BaseViewParamsModel {

    /**
     * The values run from 0 to 3 in declaration order; an out-of-range type passes through without
     * error.
     */
    public static final int TOTAL   = 0;
    public static final int UNUSED  = 1;
    public static final int USED    = 2;
    public static final int EXPIRED = 3;

    private int type;

    public AllowanceParamsModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static final Creator<AllowanceParamsModel> CREATOR = new Creator<AllowanceParamsModel>() {
        @Override
        public AllowanceParamsModel createFromParcel(Parcel source) {
            return new AllowanceParamsModel(source);
        }

        @Override
        public AllowanceParamsModel[] newArray(int size) {
            return new AllowanceParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written after the base params and read back at the same position in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected AllowanceParamsModel(Parcel in) {
        super(in);
        this.type = in.readInt();
    }
}
