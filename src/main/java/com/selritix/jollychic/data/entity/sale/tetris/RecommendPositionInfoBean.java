/*
 * Holds the message and whole-image link of a recommended goods position and can cross a Parcel.
 * writeToParcel writes BaseParcelableBean's fields, then msg, then wholeImgLink; the protected
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Where a recommended goods list is placed: its message and picture.
 */
public class RecommendPositionInfoBean extends BaseParcelableBean {

    private String msg;
    private String wholeImgLink;

    public RecommendPositionInfoBean() {
    }

    protected RecommendPositionInfoBean(Parcel in) {
        super(in);
        // readString gives back null where writeString wrote null, so an unset msg or link stays
        // null after the trip.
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

    /**
     * Android uses this static CREATOR to rebuild the bean from a Parcel, or to make an array of
     * it.
     */
    public static final Creator<RecommendPositionInfoBean> CREATOR = new Creator<RecommendPositionInfoBean>() {
        @Override
        public RecommendPositionInfoBean createFromParcel(Parcel source) {
            return new RecommendPositionInfoBean(source);
        }

        @Override
        public RecommendPositionInfoBean[] newArray(int size) {
            return new RecommendPositionInfoBean[size];
        }
    };
}
