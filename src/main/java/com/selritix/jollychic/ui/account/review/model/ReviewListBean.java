/*
 * Holds one page of goods comments: row and page counts, an average, the comments themselves, a
 * last-page flag, a tag list and a size option list. It carries all of them across an Android
 * Parcel after the base class fields. Each list is written as a typed list and rebuilt through its
 * element type's CREATOR.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 获取商品评论列表
 *
 */
public class ReviewListBean extends BaseRemoteBean {

    private int rowsCount;
    private int pageCount;
    private double avg;
    private List<ReviewModel> comments;
    /**
     * Stored as an int, so callers compare its value rather than test a boolean.
     */
    private int isLastPage;
    private List<ReviewTagModel> tagList;
    private List<ReviewSizeOptionModel> sizeOptionList;

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<ReviewModel> getComments() {
        return comments;
    }

    public void setComments(List<ReviewModel> comments) {
        this.comments = comments;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ReviewTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagModel> tagList) {
        this.tagList = tagList;
    }

    public List<ReviewSizeOptionModel> getSizeOptionList() {
        return sizeOptionList;
    }

    public void setSizeOptionList(List<ReviewSizeOptionModel> sizeOptionList) {
        this.sizeOptionList = sizeOptionList;
    }

    public ReviewListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order is the contract with the Parcel constructor: base fields, three numbers,
        // comments, the last-page flag, then tags and size options. Moving a line on one side
        // without the other makes every later read take the wrong bytes.
        dest.writeInt(this.rowsCount);
        dest.writeInt(this.pageCount);
        dest.writeDouble(this.avg);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null. A null
        // list therefore stays null after the round trip, while an empty list comes back empty.
        dest.writeTypedList(this.comments);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.sizeOptionList);
    }

    protected ReviewListBean(Parcel in) {
        super(in);
        this.rowsCount = in.readInt();
        this.pageCount = in.readInt();
        this.avg = in.readDouble();
        this.comments = in.createTypedArrayList(ReviewModel.CREATOR);
        this.isLastPage = in.readInt();
        this.tagList = in.createTypedArrayList(ReviewTagModel.CREATOR);
        this.sizeOptionList = in.createTypedArrayList(ReviewSizeOptionModel.CREATOR);
    }

    public static final Parcelable.Creator<ReviewListBean> CREATOR = new Parcelable.Creator<ReviewListBean>() {
        @Override
        public ReviewListBean createFromParcel(Parcel source) {
            return new ReviewListBean(source);
        }

        @Override
        public ReviewListBean[] newArray(int size) {
            return new ReviewListBean[size];
        }
    };
}
