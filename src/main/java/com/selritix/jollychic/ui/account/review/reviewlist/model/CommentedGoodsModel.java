/*
 * Groups four parts of one reviewed item into a single Parcelable: the reply, the original
 * comment, the ordered goods and the review info. Each part is its own Parcelable class in this
 * package. Each is written with writeParcelable and read back with readParcelable in the same
 * order: reply, comment, goods, review. Any of the four may be null, since writeParcelable records
 * a null marker and readParcelable returns null for it.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/********************************************************************
 * <p/>
 * <p>评论后的商品信息</p>
 ********************************************************************/
public class CommentedGoodsModel extends BaseParcelableModel{

	private ReplyModel replyInfo;
	private CommentInfoModel commentInfo;
	private CommentGoodsInfo orderGoodsInfo;
	private ReviewInfoModel reviewInfo;

	public ReplyModel getReplyInfo(){
		return replyInfo;
	}

	public void setReplyInfo(ReplyModel replyInfo){
		this.replyInfo = replyInfo;
	}

	public CommentInfoModel getCommentInfo(){
		return commentInfo;
	}

	public void setCommentInfo(CommentInfoModel commentInfo){
		this.commentInfo = commentInfo;
	}

	public CommentGoodsInfo getOrderGoodsInfo() {
		return orderGoodsInfo;
	}

	public void setOrderGoodsInfo(CommentGoodsInfo orderGoodsInfo) {
		this.orderGoodsInfo = orderGoodsInfo;
	}

	public ReviewInfoModel getReviewInfo(){
		return reviewInfo;
	}

	public void setReviewInfo(ReviewInfoModel reviewInfo){
		this.reviewInfo = reviewInfo;
	}

	public CommentedGoodsModel() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.replyInfo, flags);
		dest.writeParcelable(this.commentInfo, flags);
		dest.writeParcelable(this.orderGoodsInfo, flags);
		dest.writeParcelable(this.reviewInfo, flags);
	}

	protected CommentedGoodsModel(Parcel in) {
		// Each read passes the class loader of the expected type so the Parcel can instantiate the
		// class whose name writeParcelable stored. The four reads must follow the write order
		// exactly.
		this.replyInfo = in.readParcelable(ReplyModel.class.getClassLoader());
		this.commentInfo = in.readParcelable(CommentInfoModel.class.getClassLoader());
		this.orderGoodsInfo = in.readParcelable(CommentGoodsInfo.class.getClassLoader());
		this.reviewInfo = in.readParcelable(ReviewInfoModel.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CommentedGoodsModel> CREATOR = new Parcelable.Creator<CommentedGoodsModel>() {
		@Override
		public CommentedGoodsModel createFromParcel(Parcel source) {
			return new CommentedGoodsModel(source);
		}

		@Override
		public CommentedGoodsModel[] newArray(int size) {
			return new CommentedGoodsModel[size];
		}
	};
}
