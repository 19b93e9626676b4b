/*
 * Stores the paging numbers of a list answer and moves them through a Parcel after the base
 * fields; writeToParcel and the Parcel constructor take the seven fields in one fixed order, so a
 * new field must go at the same spot in both. Nothing here checks that the numbers agree, for
 * example that size is at most pageSize.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Paging of a list answer: page number and size, items in this page, total items and pages,
 * whether this is the end (isLastPage 1 = last page).
 */
public class PageInfoBean extends BaseParcelableBean {

    private int pageNum;
    private int pageSize;
    private int size;
    /**
     * A long, unlike the int counts beside it, so it is written with writeLong and must be read
     * with readLong to keep the later fields aligned.
     */
    private long total;
    private int pages;
    private boolean end;
    /**
     * Two end markers exist, end as a boolean and isLastPage as an int; they are stored apart and
     * nothing keeps them in step.
     */
    private int isLastPage;

    public PageInfoBean() {
    }

    protected PageInfoBean(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.total = in.readLong();
        this.pages = in.readInt();
        // The boolean travels as one byte: true is written as 1 and read back as true because any
        // non-zero byte counts as true; false goes as 0.
        this.end = in.readByte() != 0;
        this.isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.size);
        dest.writeLong(this.total);
        dest.writeInt(this.pages);
        dest.writeByte(this.end ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isLastPage);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
