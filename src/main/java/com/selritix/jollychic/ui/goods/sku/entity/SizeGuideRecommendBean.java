/*
 * Parcelable value object holding a size guide text, a recommendation text, a match flag and a tip
 * text. writeToParcel and the Parcel constructor must handle the four fields in the same sequence
 * (string, string, int, string), because a Parcel is read back by position.
 */
package com.selritix.jollychic.ui.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class SizeGuideRecommendBean extends BaseParcelableBean {

    private String sizeGuideText;
    private String sizeGuideRecommendText;
    /**
     * Kept as a raw int. Nothing in this class turns it into a boolean.
     */
    private int isMatchSize;
    private String sizeRecommendTipText;

    public String getSizeGuideText() {
        return sizeGuideText;
    }

    public void setSizeGuideText(String sizeGuideText) {
        this.sizeGuideText = sizeGuideText;
    }

    public String getSizeGuideRecommendText() {
        return sizeGuideRecommendText;
    }

    public void setSizeGuideRecommendText(String sizeGuideRecommendText) {
        this.sizeGuideRecommendText = sizeGuideRecommendText;
    }

    public int getIsMatchSize() {
        return isMatchSize;
    }

    public void setIsMatchSize(int isMatchSize) {
        this.isMatchSize = isMatchSize;
    }

    public String getSizeRecommendTipText() {
        return sizeRecommendTipText;
    }

    public void setSizeRecommendTipText(String sizeRecommendTipText) {
        this.sizeRecommendTipText = sizeRecommendTipText;
    }

    public SizeGuideRecommendBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these four values and calls nothing in BaseParcelableBean. Any new field has
        // to be appended here and read at the same position in the Parcel constructor.
        dest.writeString(this.sizeGuideText);
        dest.writeString(this.sizeGuideRecommendText);
        dest.writeInt(this.isMatchSize);
        dest.writeString(this.sizeRecommendTipText);
    }

    /**
     * The reads mirror writeToParcel. Swapping the two leading string reads would silently swap
     * their text. Moving the int read would shift every value read after it.
     */
    protected SizeGuideRecommendBean(Parcel in) {
        this.sizeGuideText = in.readString();
        this.sizeGuideRecommendText = in.readString();
        this.isMatchSize = in.readInt();
        this.sizeRecommendTipText = in.readString();
    }

    public static final Parcelable.Creator<SizeGuideRecommendBean> CREATOR = new Parcelable.Creator<SizeGuideRecommendBean>() {
        @Override
        public SizeGuideRecommendBean createFromParcel(Parcel source) {
            return new SizeGuideRecommendBean(source);
        }

        @Override
        public SizeGuideRecommendBean[] newArray(int size) {
            return new SizeGuideRecommendBean[size];
        }
    };
}
