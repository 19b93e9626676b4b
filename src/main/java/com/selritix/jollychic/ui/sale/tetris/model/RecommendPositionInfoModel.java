/*
 * Holds a message and an image link and carries them through a Parcel. The fields are written and
 * read in the same order, msg and then wholeImgLink, after the BaseParcelableModel fields.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Where a recommended goods list is placed: its message and picture.
 */
public class RecommendPositionInfoModel extends BaseParcelableModel {

    private String msg;
    private String wholeImgLink;

    /**
     * Leaves both strings null until the setters run.
     */
    public RecommendPositionInfoModel() {
    }

    protected RecommendPositionInfoModel(Parcel in) {
        // The parent reads first, matching writeToParcel, which writes the parent's fields before
        // the two strings.
        super(in);
        this.msg = in.readString();
        this.wholeImgLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.msg);
        dest.writeString(this.wholeImgLink);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public static final Creator<RecommendPositionInfoModel> CREATOR = new Creator<RecommendPositionInfoModel>() {
        @Override
        public RecommendPositionInfoModel createFromParcel(Parcel source) {
            return new RecommendPositionInfoModel(source);
        }

        @Override
        public RecommendPositionInfoModel[] newArray(int size) {
            return new RecommendPositionInfoModel[size];
        }
    };
}
