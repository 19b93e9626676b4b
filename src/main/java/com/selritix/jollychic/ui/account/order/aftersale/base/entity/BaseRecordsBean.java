/*
 * Parcelable remote bean for record lists that adds two paging counters to the base remote fields:
 * a page count and an int flag for the last page. Both counters default to 0 when built with the
 * no-argument constructor.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * <p>Description: 退货记录基础类</p>
 *
 */
public class BaseRecordsBean extends BaseRemoteBean {


    private int pageCount;
    /**
     * Stored as an int rather than a boolean, so callers compare it with a number and the Parcel
     * carries it with writeInt.
     */
    private int isLastPage;


    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public BaseRecordsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // pageCount and then isLastPage follow the superclass data, and the Parcel constructor
        // reads them in exactly this order. Since both are ints, swapping the order on one side
        // would silently exchange the two values instead of failing.
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
    }

    protected BaseRecordsBean(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseRecordsBean> CREATOR = new Parcelable.Creator<BaseRecordsBean>() {
        @Override
        public BaseRecordsBean createFromParcel(Parcel source) {
            return new BaseRecordsBean(source);
        }

        @Override
        public BaseRecordsBean[] newArray(int size) {
            return new BaseRecordsBean[size];
        }
    };
}
