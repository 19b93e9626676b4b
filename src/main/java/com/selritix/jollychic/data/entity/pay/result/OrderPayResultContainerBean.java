/*
 * Aggregates the whole payment-result response: per-order results, amount detail rows, an ad bean,
 * message strings, int flags, a float delay, a popup ad bean, the return-allowance block, guide
 * items and a member notice. It extends the remote base type and parcels the base portion first.
 * Nested beans travel in two ways: as typed lists rebuilt through each element type's CREATOR, or
 * through writeParcelable and rebuilt with that class's loader. The write and read sequences must
 * stay identical field by field.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.pay.method.OrderAmountDetailBean;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean;

import java.util.ArrayList;
import java.util.List;

public class OrderPayResultContainerBean extends BaseRemoteBean {

    /**
     * Like the other list and bean fields, this can be null after unparceling if it was null when
     * written.
     */
    private ArrayList<OrderPayResultBean> orderPayResultList;
    private ArrayList<OrderAmountDetailBean> amountDetailList;
    /**
     * Parcelled with writeParcelable rather than as a typed list, so its concrete class name
     * travels in the stream ahead of its contents.
     */
    private AdDetailBean adDetail;
    /**
     * 支付结果页面文字描述
     */
    private String payResultMsg;
    private String editionUrl;
    private String editionMsg;
    /**
     * 是否审核
     */
    private int isShowAuditButton;
    /**
     * 分享是源订单使用
     */
    private int sourceOrderId;

    /**
     * 是否COD订单审核中
     */
    private int isCodOrderInReview;
    /**
     * COD 审核结果返回时间(小时)
     */
    private float delayTimeForAuditResult;
    /**
     * 弹窗结构
     */
    private HomeAdvertBean popupAdDetail;
    /**
     * 订单是否开启买家保护
     */
    private ReturnAllowanceBean returnAllowance;
    /**
     * 会员引导信息
     */
    private List<GuideDetailBean> guideDetails;
    /**
     * 会员信息
     */
    private MemberInfoBean memberNotice;
    /**
     * 优惠信息
     */
    private String coinMsg;

    /**
     * The no-arg constructor leaves every list and nested bean null, the ints at 0 and the float
     * at 0.0.
     */
    public OrderPayResultContainerBean() {}

    public ArrayList<OrderPayResultBean> getOrderPayResultList() {
        return orderPayResultList;
    }

    public void setOrderPayResultList(ArrayList<OrderPayResultBean> orderPayResultList) {
        this.orderPayResultList = orderPayResultList;
    }

    public ArrayList<OrderAmountDetailBean> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(ArrayList<OrderAmountDetailBean> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public AdDetailBean getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailBean adDetail) {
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

    public int getIsCodOrderInReview() {
        return isCodOrderInReview;
    }

    public void setIsCodOrderInReview(int isCodOrderInReview) {
        this.isCodOrderInReview = isCodOrderInReview;
    }

    public float getDelayTimeForAuditResult() {
        return delayTimeForAuditResult;
    }

    public void setDelayTimeForAuditResult(float delayTimeForAuditResult) {
        this.delayTimeForAuditResult = delayTimeForAuditResult;
    }

    public HomeAdvertBean getPopupAdDetail() {
        return popupAdDetail;
    }

    public void setPopupAdDetail(HomeAdvertBean popupAdDetail) {
        this.popupAdDetail = popupAdDetail;
    }

    public ReturnAllowanceBean getReturnAllowance() {
        return returnAllowance;
    }

    public void setReturnAllowance(ReturnAllowanceBean returnAllowance) {
        this.returnAllowance = returnAllowance;
    }

    public List<GuideDetailBean> getGuideDetails() {
        return guideDetails;
    }

    public void setGuideDetails(List<GuideDetailBean> guideDetails) {
        this.guideDetails = guideDetails;
    }

    public MemberInfoBean getMemberNotice() {
        return memberNotice;
    }

    public void setMemberNotice(MemberInfoBean memberNotice) {
        this.memberNotice = memberNotice;
    }

    public String getCoinMsg() {
        return coinMsg;
    }

    public void setCoinMsg(String coinMsg) {
        this.coinMsg = coinMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderPayResultList);
        // adDetail is written before amountDetailList even though it is declared after it. The
        // constructor reads in this same order, so switching to declaration order on only one side
        // would misread both fields and everything after them.
        dest.writeParcelable(this.adDetail, flags);
        dest.writeTypedList(this.amountDetailList);
        dest.writeString(this.payResultMsg);
        dest.writeString(this.editionUrl);
        dest.writeString(this.editionMsg);
        dest.writeInt(this.isShowAuditButton);
        dest.writeInt(this.sourceOrderId);
        dest.writeInt(this.isCodOrderInReview);
        dest.writeFloat(this.delayTimeForAuditResult);
        // writeParcelable stores the class name before the contents so readParcelable can rebuild
        // the right type. A null bean is written as a null name and read back as null.
        dest.writeParcelable(this.popupAdDetail, flags);
        dest.writeParcelable(this.returnAllowance, flags);
        // guideDetails is declared as List but is read back through createTypedArrayList, so after
        // unparceling it is always an ArrayList or null.
        dest.writeTypedList(this.guideDetails);
        dest.writeParcelable(this.memberNotice, flags);
        dest.writeString(this.coinMsg);
    }

    protected OrderPayResultContainerBean(Parcel in) {
        super(in);
        // Each typed list needs its element type's CREATOR to rebuild the items, because
        // writeTypedList stores no class names for them.
        this.orderPayResultList = in.createTypedArrayList(OrderPayResultBean.CREATOR);
        // Each readParcelable passes the class loader of the expected type so the class name
        // written by writeParcelable can be resolved.
        this.adDetail = in.readParcelable(AdDetailBean.class.getClassLoader());
        this.amountDetailList = in.createTypedArrayList(OrderAmountDetailBean.CREATOR);
        this.payResultMsg = in.readString();
        this.editionUrl = in.readString();
        this.editionMsg = in.readString();
        this.isShowAuditButton = in.readInt();
        this.sourceOrderId = in.readInt();
        this.isCodOrderInReview = in.readInt();
        this.delayTimeForAuditResult = in.readFloat();
        this.popupAdDetail = in.readParcelable(HomeAdvertBean.class.getClassLoader());
        this.returnAllowance = in.readParcelable(ReturnAllowanceBean.class.getClassLoader());
        this.guideDetails = in.createTypedArrayList(GuideDetailBean.CREATOR);
        this.memberNotice = in.readParcelable(MemberInfoBean.class.getClassLoader());
        // coinMsg is the last value read. A new field appended at the end of both methods keeps
        // every earlier read aligned.
        this.coinMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderPayResultContainerBean> CREATOR = new Parcelable.Creator<OrderPayResultContainerBean>() {
        @Override
        public OrderPayResultContainerBean createFromParcel(Parcel source) {
            return new OrderPayResultContainerBean(source);
        }

        @Override
        public OrderPayResultContainerBean[] newArray(int size) {
            return new OrderPayResultContainerBean[size];
        }
    };

}
