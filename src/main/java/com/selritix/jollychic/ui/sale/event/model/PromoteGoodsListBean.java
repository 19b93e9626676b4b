/*
 * Holds one page of promotion goods from the server, with the page count, a last-page flag, a
 * promote message and an image show type. It writes these to a Parcel after the superclass data,
 * and the protected constructor reads them back. Both sides must keep the same field order.
 */
package com.selritix.jollychic.ui.sale.event.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class PromoteGoodsListBean extends BaseRemoteBean {

    private int pageCount;
    /**
     * Kept as the raw int from the data; isLastPage counts only the value 1 as true.
     */
    private int isLastPage;
    private List<PromoteGoodsModel> goodsList;
    private String promoteMsg;
    private int imgeShowType;

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public PromoteGoodsListBean() {
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Example: a stored 1 gives true, while 0 or 2 gives false, meaning more pages remain.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<PromoteGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PromoteGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getPromoteMsg() {
        return promoteMsg;
    }

    public void setPromoteMsg(String promoteMsg) {
        this.promoteMsg = promoteMsg;
    }

    /**
     * The order here (pageCount, isLastPage, goodsList, promoteMsg, imgeShowType) must match the
     * parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null.
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.promoteMsg);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * Reads the superclass part first, then the fields in the exact order writeToParcel wrote
     * them; any reordering shifts values into the wrong fields.
     */
    protected PromoteGoodsListBean(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.goodsList = in.createTypedArrayList(PromoteGoodsModel.CREATOR);
        this.promoteMsg = in.readString();
        this.imgeShowType = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild the bean and arrays of it from a Parcel.
     */
    public static final Parcelable.Creator<PromoteGoodsListBean> CREATOR = new Parcelable.Creator<PromoteGoodsListBean>() {
        @Override
        public PromoteGoodsListBean createFromParcel(Parcel source) {
            return new PromoteGoodsListBean(source);
        }

        @Override
        public PromoteGoodsListBean[] newArray(int size) {
            return new PromoteGoodsListBean[size];
        }
    };
}
