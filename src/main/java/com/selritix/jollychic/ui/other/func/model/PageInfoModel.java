/*
 * Describes one page of a paged list and carries it through a Parcel. After the base part, the
 * constructor and writeToParcel share one fixed order: pageNum, pageSize, size, total, pages, end,
 * lastPage. Any new field must go in the same place in both, or every later field is read from the
 * wrong bytes.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Paging of a list: page number and size, items in this page, total items and pages, and whether
 * this is the end or the last page.
 */
public class PageInfoModel extends BaseParcelableModel {

    private int pageNum;
    private int pageSize;
    private int size;
    /**
     * total is the only long, so it uses writeLong and readLong; pairing it with an int call would
     * shift every field after it by four bytes.
     */
    private long total;
    private int pages;
    private boolean end;
    /**
     * end and lastPage are separate flags; nothing here derives one from the other or from pageNum
     * and pages.
     */
    private boolean lastPage;

    public PageInfoModel() {
    }

    protected PageInfoModel(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.total = in.readLong();
        this.pages = in.readInt();
        // Booleans travel as one byte: true is written as 1 and false as 0, and any non-zero byte
        // reads back as true.
        this.end = in.readByte() != 0;
        this.lastPage = in.readByte() != 0;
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
        dest.writeByte(this.lastPage ? (byte) 1 : (byte) 0);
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

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public static final Creator<PageInfoModel> CREATOR = new Creator<PageInfoModel>() {
        @Override
        public PageInfoModel createFromParcel(Parcel source) {
            return new PageInfoModel(source);
        }

        @Override
        public PageInfoModel[] newArray(int size) {
            return new PageInfoModel[size];
        }
    };
}
