/*
 * Holds a server answer made of two string lists, a size guide string and a stock count, and
 * carries it through a Parcel so screens can pass it along. CREATOR rebuilds it through the
 * protected constructor.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import java.util.List;

/**
 * The edit good from cart as the server answers it.
 */
public class EditGoodFromCartBean extends BaseRemoteBean {

    private List<String> briefSkuList;
    private List<String> recommendGoodsImgList;
    private String newSizeGuide;
    private int stockNum;

    public EditGoodFromCartBean() {
    }

    protected EditGoodFromCartBean(Parcel in) {
        super(in);
        // The reads follow writeToParcel's order exactly: base fields, the two lists, the size
        // guide, then stockNum. A change to one side needs the same change to the other, or later
        // fields would read another field's bytes.
        this.briefSkuList = (List<String>) in.readValue(getClass().getClassLoader());
        this.recommendGoodsImgList = (List<String>) in.readValue(getClass().getClassLoader());
        this.newSizeGuide = in.readString();
        this.stockNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes each list with a type tag, so readValue rebuilds it as a list of
        // strings, or as null when null was written.
        dest.writeValue(this.briefSkuList);
        dest.writeValue(this.recommendGoodsImgList);
        dest.writeString(this.newSizeGuide);
        dest.writeInt(this.stockNum);
    }

    public List<String> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<String> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public List<String> getRecommendGoodsImgList() {
        return recommendGoodsImgList;
    }

    public void setRecommendGoodsImgList(List<String> recommendGoodsImgList) {
        this.recommendGoodsImgList = recommendGoodsImgList;
    }

    public String getNewSizeGuide() {
        return newSizeGuide;
    }

    public void setNewSizeGuide(String newSizeGuide) {
        this.newSizeGuide = newSizeGuide;
    }

    public static final Creator<EditGoodFromCartBean> CREATOR = new Creator<EditGoodFromCartBean>() {
        @Override
        public EditGoodFromCartBean createFromParcel(Parcel source) {
            return new EditGoodFromCartBean(source);
        }

        @Override
        public EditGoodFromCartBean[] newArray(int size) {
            return new EditGoodFromCartBean[size];
        }
    };

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
