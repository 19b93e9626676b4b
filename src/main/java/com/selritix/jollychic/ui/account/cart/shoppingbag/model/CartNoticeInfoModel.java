/*
 * Describes one cart notice: message text, a link, an image link and a type code. The three
 * boolean checks tell callers which display form that code selects. It parcels its four fields
 * directly, with no call to a parent writeToParcel or parent Parcel constructor, so the stream
 * holds just these values.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CartNoticeInfoModel extends BaseParcelableModel {

    private String message;
    private String url;
    private String whoImgLink;
    private int noticeType;

    /**
     * Type codes are private, so callers test the form through isOnlyTxt, isOnlyImg and isTxtImg
     * rather than comparing numbers.
     */
    private static final int TYPE_TXT = 1;
    private static final int TYPE_IMG = 2;
    private static final int TYPE_TXT_IMG = 3;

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

    public String getWhoImgLink() {
        return whoImgLink;
    }

    public void setWhoImgLink(String whoImgLink) {
        this.whoImgLink = whoImgLink;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (message, url, whoImgLink, noticeType) must match the read order
        // in the Parcel constructor.
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.whoImgLink);
        dest.writeInt(this.noticeType);
    }

    public CartNoticeInfoModel() {
    }

    protected CartNoticeInfoModel(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
        this.whoImgLink = in.readString();
        this.noticeType = in.readInt();
    }

    /**
     * Each check is an exact equality, so at most one returns true. For a noticeType of 0 (the
     * default) or 4, all three return false.
     */
    public boolean isOnlyTxt(){
        return TYPE_TXT == noticeType;
    }
    public boolean isOnlyImg(){
        return TYPE_IMG == noticeType;
    }
    public boolean isTxtImg(){
        return TYPE_TXT_IMG == noticeType;
    }

    public static final Parcelable.Creator<CartNoticeInfoModel> CREATOR = new Parcelable.Creator<CartNoticeInfoModel>() {
        @Override
        public CartNoticeInfoModel createFromParcel(Parcel source) {
            return new CartNoticeInfoModel(source);
        }

        @Override
        public CartNoticeInfoModel[] newArray(int size) {
            return new CartNoticeInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
