/*
 * Aggregates a pay result: result rows, amount breakdown, ad and popup ad, audit flags and delay,
 * allowance, guide messages keyed by type, member notice and coin message. The container mapper
 * fills it through setters, and it is flattened to a Parcel after the base-class state.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, and the guide map
 * is encoded by hand as a count followed by key and value pairs.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *       desc    : order pay result container
 * </pre>
 */
public class OrderPayResultContainerModel extends BaseRemoteModel {

	private ArrayList<OrderPayResultModel> orderPayResultList;
	private List<OrderAmountDetailModel> amountDetailList;
	private AdDetailModel adDetail;
	private String payResultMsg;
	private String editionUrl;
	private String editionMsg;

	private int isShowAuditButton;
	private int sourceOrderId;
	//cod order in review
	private int isCodOrderInReview;
	//wait time for audit
	private float delayTimeForAuditResult;
	/**
	 * Parceled with the nested model's class marker, and left null when the bean had no popup ad.
	 */
	private HomeAdvertModel popupAdDetail;
	private ReturnAllowanceModel returnAllowance;
	/**
	 * Keyed by guide type. The mapper sets it to a map that may be empty, and it must be non-null
	 * before writeToParcel runs.
	 */
	private Map<String, GuideDetailModel> guideDetails;
	private MemberInfoModel memberNotice;
	private String coinMsg;

	//cod order in audit
	public int getIsCodOrderInReview() {
		return isCodOrderInReview;
	}

	public void setIsCodOrderInReview(int isCodOrderInReview) {
		this.isCodOrderInReview = isCodOrderInReview;
	}

	/**
	 * Empty instance for the mapper; every reference field, including guideDetails, stays null
	 * until set.
	 */
	public OrderPayResultContainerModel() {

	}

	public ArrayList<OrderPayResultModel> getOrderPayResultList() {
		return orderPayResultList;
	}

	public void setOrderPayResultList(ArrayList<OrderPayResultModel> orderPayResultList) {
		this.orderPayResultList = orderPayResultList;
	}

	public List<OrderAmountDetailModel> getAmountDetailList() {
		return amountDetailList;
	}

	public void setAmountDetailList(List<OrderAmountDetailModel> amountDetailList) {
		this.amountDetailList = amountDetailList;
	}

	public AdDetailModel getAdDetail() {
		return adDetail;
	}

	public void setAdDetail(AdDetailModel adDetail) {
		this.adDetail = adDetail;
	}

	public String getPayResultMsg() {
		return payResultMsg;
	}

	public void setPayResultMsg(String payResultMsg) {
		this.payResultMsg = payResultMsg;
	}

	public String getEditionUrl() {
		return editionUrl;
	}

	public void setEditionUrl(String editionUrl) {
		this.editionUrl = editionUrl;
	}

	public String getEditionMsg() {
		return editionMsg;
	}

	public void setEditionMsg(String editionMsg) {
		this.editionMsg = editionMsg;
	}

	public int getIsShowAuditButton() {
		return isShowAuditButton;
	}

	public void setIsShowAuditButton(int isShowAuditButton) {
		this.isShowAuditButton = isShowAuditButton;
	}

	public int getSourceOrderId() {
		return sourceOrderId;
	}

	public void setSourceOrderId(int sourceOrderId) {
		this.sourceOrderId = sourceOrderId;
	}

	public float getDelayTimeForAuditResult() {
		return delayTimeForAuditResult;
	}

	public void setDelayTimeForAuditResult(float delayTimeForAuditResult) {
		this.delayTimeForAuditResult = delayTimeForAuditResult;
	}

	public HomeAdvertModel getPopupAdDetail() {
		return popupAdDetail;
	}

	public void setPopupAdDetail(HomeAdvertModel popupAdDetail) {
		this.popupAdDetail = popupAdDetail;
	}

	public ReturnAllowanceModel getReturnAllowance() {
		return returnAllowance;
	}

	public void setReturnAllowance(ReturnAllowanceModel returnAllowance) {
		this.returnAllowance = returnAllowance;
	}

	public Map<String, GuideDetailModel> getGuideDetails() {
		return guideDetails;
	}

	public void setGuideDetails(Map<String, GuideDetailModel> guideDetails) {
		this.guideDetails = guideDetails;
	}

	public MemberInfoModel getMemberNotice() {
		return memberNotice;
	}

	public void setMemberNotice(MemberInfoModel memberNotice) {
		this.memberNotice = memberNotice;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base-class state goes first, and the Parcel constructor calls super(in) first to match.
		super.writeToParcel(dest, flags);
		// Typed lists write no class info, so the reader must pass the matching CREATOR; null
		// lists read back as null.
		dest.writeTypedList(this.orderPayResultList);
		dest.writeTypedList(this.amountDetailList);
		dest.writeParcelable(this.adDetail, flags);
		dest.writeString(this.payResultMsg);
		dest.writeString(this.editionUrl);
		dest.writeString(this.editionMsg);
		dest.writeInt(this.isShowAuditButton);
		dest.writeInt(this.sourceOrderId);
		dest.writeInt(this.isCodOrderInReview);
		dest.writeFloat(this.delayTimeForAuditResult);
		dest.writeParcelable(this.popupAdDetail, flags);
		dest.writeParcelable(this.returnAllowance,flags);
		// Map encoding: for {"A"→m1, "C"→m2} this writes 2, "A", m1, "C", m2. Entry order follows
		// HashMap iteration, which does no harm because the reader puts each pair back by key.
		dest.writeInt(this.guideDetails.size());
		for(Map.Entry<String,GuideDetailModel> entry : this.guideDetails.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeParcelable(entry.getValue(),flags);
		}
		dest.writeParcelable(this.memberNotice,flags);
		dest.writeString(coinMsg);
	}

	protected OrderPayResultContainerModel(Parcel in) {
		super(in);
		this.orderPayResultList = in.createTypedArrayList(OrderPayResultModel.CREATOR);
		this.amountDetailList = in.createTypedArrayList(OrderAmountDetailModel.CREATOR);
		this.adDetail = in.readParcelable(AdDetailModel.class.getClassLoader());
		this.payResultMsg = in.readString();
		this.editionUrl = in.readString();
		this.editionMsg = in.readString();
		this.isShowAuditButton = in.readInt();
		this.sourceOrderId = in.readInt();
		this.isCodOrderInReview = in.readInt();
		// Read as a float to match writeFloat; changing the type on only one side misaligns every
		// field that follows.
		this.delayTimeForAuditResult = in.readFloat();
		this.popupAdDetail = in.readParcelable(HomeAdvertModel.class.getClassLoader());
		this.returnAllowance = in.readParcelable(ReturnAllowanceModel.class.getClassLoader());
		// The stored count sizes the new HashMap and bounds the loop, and a count of 0 yields an
		// empty map, so unparceled models always have a non-null guideDetails.
		int mapSize = in.readInt();
		this.guideDetails = new HashMap<>(mapSize);
		for (int i = 0;i < mapSize;i++) {
			String guideType = in.readString();
			// Each value carries its class marker, so GuideDetailModel's loader is needed; a null
			// value is stored under its key as null.
			GuideDetailModel guideDetailModel = in.readParcelable(GuideDetailModel.class.getClassLoader());
			this.guideDetails.put(guideType,guideDetailModel);
		}
		this.memberNotice = in.readParcelable(MemberInfoModel.class.getClassLoader());
		this.coinMsg = in.readString();
	}

	public static final Parcelable.Creator<OrderPayResultContainerModel> CREATOR = new Parcelable.Creator<OrderPayResultContainerModel>() {
		@Override
		public OrderPayResultContainerModel createFromParcel(Parcel source) {
			return new OrderPayResultContainerModel(source);
		}

		@Override
		public OrderPayResultContainerModel[] newArray(int size) {
			return new OrderPayResultContainerModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Written and read as the final string of the Parcel.
	 */
	public String getCoinMsg() {
		return coinMsg;
	}

	public void setCoinMsg(String coinMsg) {
		this.coinMsg = coinMsg;
	}
}
