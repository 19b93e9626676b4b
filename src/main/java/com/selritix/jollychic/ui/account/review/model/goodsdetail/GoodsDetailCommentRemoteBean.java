/*
 * Holds comment data for a goods detail view: tags, a list of CommentInfoModel entries, a total
 * count and an average. Unlike CommentListRemoteBean, its comment list holds CommentInfoModel
 * directly rather than CommentItemInfoModel wrappers, and it has no page value. Superclass data is
 * written and read before the four fields. The fields then follow in declaration order in both
 * writeToParcel and the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.review.model.goodsdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentInfoModel;
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentTagModel;

import java.util.List;

public class GoodsDetailCommentRemoteBean extends BaseRemoteBean {
    private List<CommentTagModel> tagList;
    private List<CommentInfoModel> commentList;
    /**
     * Stored separately from commentList, so this class does not tie the count to the list's size.
     */
    private int commentTotalNum;
    private double commentAvg;

    public List<CommentTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<CommentTagModel> tagList) {
        this.tagList = tagList;
    }

    public List<CommentInfoModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfoModel> commentList) {
        this.commentList = commentList;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public void setCommentTotalNum(int commentTotalNum) {
        this.commentTotalNum = commentTotalNum;
    }

    public double getCommentAvg() {
        return commentAvg;
    }

    public void setCommentAvg(double commentAvg) {
        this.commentAvg = commentAvg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must precede the field writes, matching the super(in) call that the constructor makes
        // first.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.commentList);
        // An int and then a double; the constructor reads readInt and then readDouble, and
        // swapping either side alone would misread both values.
        dest.writeInt(this.commentTotalNum);
        dest.writeDouble(this.commentAvg);
    }

    /**
     * Leaves the lists null and the numbers zero until the setters run.
     */
    public GoodsDetailCommentRemoteBean() {
    }

    protected GoodsDetailCommentRemoteBean(Parcel in) {
        super(in);
        this.tagList = in.createTypedArrayList(CommentTagModel.CREATOR);
        this.commentList = in.createTypedArrayList(CommentInfoModel.CREATOR);
        this.commentTotalNum = in.readInt();
        this.commentAvg = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsDetailCommentRemoteBean> CREATOR = new Parcelable.Creator<GoodsDetailCommentRemoteBean>() {
        @Override
        public GoodsDetailCommentRemoteBean createFromParcel(Parcel source) {
            return new GoodsDetailCommentRemoteBean(source);
        }

        @Override
        public GoodsDetailCommentRemoteBean[] newArray(int size) {
            return new GoodsDetailCommentRemoteBean[size];
        }
    };
}
