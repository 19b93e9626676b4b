/*
 * Carries the slot code and goods id used to open the super-deals page, on top of the base view
 * parameters. It passes them through a Parcel with the base class's data first.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Parameters of the super-deals page: the time slot (group code) to open and the goods to show first.
 */
public class SecKillViewParams extends BaseViewParamsModel {

    /**
     * code may be null; readString returns null wherever null was written.
     */
    private String code;
    /**
     * On a fresh instance goodsId stays 0 until set, and 0 is what travels in that case.
     */
    private int goodsId;

    public SecKillViewParams() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data comes first, then code, then goodsId. The constructor calls super(in)
        // before reading its own two fields, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.goodsId);
    }

    protected SecKillViewParams(Parcel in) {
        super(in);
        this.code = in.readString();
        // The last value read must match the last value written, the int goodsId.
        this.goodsId = in.readInt();
    }

    public static final Creator<SecKillViewParams> CREATOR = new Creator<SecKillViewParams>() {
        @Override
        public SecKillViewParams createFromParcel(Parcel source) {
            return new SecKillViewParams(source);
        }

        @Override
        public SecKillViewParams[] newArray(int size) {
            return new SecKillViewParams[size];
        }
    };
}
