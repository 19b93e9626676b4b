/*
 * Holds a promotion tag's extra data: content text, a link, a tracking code string and an int
 * type. The four values cross a Parcel as three strings then the int, and the Parcel constructor
 * reads them back in that order through CREATOR.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

@SuppressWarnings("unused")
public class PromotionTagExtModel extends BaseParcelableModel {

    /**
     * Text of the tag; null survives parcelling as null.
     */
    private String content;
    private String link;
    /**
     * Opaque tracking string passed through unchanged.
     */
    private String biTrackingCode;
    /**
     * Plain int; 0 when never set.
     */
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PromotionTagExtModel() {
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    @SuppressWarnings({"SameReturnValue", "RedundantSuppression"})
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: content, link, biTrackingCode, type; the Parcel constructor must follow it
        // exactly.
        dest.writeString(this.content);
        dest.writeString(this.link);
        dest.writeString(this.biTrackingCode);
        dest.writeInt(this.type);
    }

    protected PromotionTagExtModel(Parcel in) {
        // Mirrors writeToParcel; adding a field means adding it at the same position in both
        // methods.
        this.content = in.readString();
        this.link = in.readString();
        this.biTrackingCode = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PromotionTagExtModel> CREATOR = new Parcelable.Creator<PromotionTagExtModel>() {
        @Override
        public PromotionTagExtModel createFromParcel(Parcel source) {
            return new PromotionTagExtModel(source);
        }

        @Override
        public PromotionTagExtModel[] newArray(int size) {
            return new PromotionTagExtModel[size];
        }
    };
}
