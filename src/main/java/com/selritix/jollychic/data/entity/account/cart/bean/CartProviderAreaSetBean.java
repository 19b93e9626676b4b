/*
 * Groups the cart contents for one delivery area: area identity, warehouse details, coverage area
 * ids, notices, delivery summaries, goods sets, delivery and free-shipping info, and a shipping
 * fee. Apart from accessors, its only logic is the Parcelable round trip. writeToParcel and the
 * Parcel constructor handle the same fields in the same order. Each kind of field uses its own
 * Parcel method: plain values, a list of boxed Integers, typed lists of beans, nested parcelables
 * and a nullable Double.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商品配送区域信息
 */
public class CartProviderAreaSetBean extends BaseParcelableBean {

    /**
     * 配送区域id
     */
    private int providerAreaId;
    /**
     * 配送区域名称
     */
    private String providerAreaName;
    /**
     * 是否是分仓商品
     */
    private int subWareHouseFlag;
    /**
     * 仓库名称
     */
    private String wareHouseName;
    /**
     * 仓库配置的发货范围
     */
    private List<Integer> depotCoverageAreaIds;
    /**
     * 配送方式链接
     */
    private String deliveryUrl;
    /**
     * 区域提示信息列表
     */
    private List<AreaNoticeInfoBean> areaNoticeInfo;
    /**
     * 总的配送方式
     */
    private List<AreaSummaryListBean> areaSummaryList;
    /**
     * 商品信息列表
     */
    private List<CartGoodsSetBean> goodsSet;
    /**
     * 配送信息
     */
    private CartDeliveryInfoBean deliveryInfo;
    /**
     * 免运费信息
     */
    private CartFreeShippingInfoBean freeShippingInfo;
    /**
     * 运费
     */
    private Double shippingFee;

    public CartDeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(CartDeliveryInfoBean deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public CartFreeShippingInfoBean getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public void setFreeShippingInfo(CartFreeShippingInfoBean freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public int getProviderAreaId() {
        return providerAreaId;
    }

    public void setProviderAreaId(int providerAreaId) {
        this.providerAreaId = providerAreaId;
    }

    public String getProviderAreaName() {
        return providerAreaName;
    }

    public void setProviderAreaName(String providerAreaName) {
        this.providerAreaName = providerAreaName;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public List<AreaSummaryListBean> getAreaSummaryList() {
        return areaSummaryList;
    }

    public void setAreaSummaryList(List<AreaSummaryListBean> areaSummaryList) {
        this.areaSummaryList = areaSummaryList;
    }

    public List<CartGoodsSetBean> getGoodsSet() {
        return goodsSet;
    }

    public void setGoodsSet(List<CartGoodsSetBean> goodsSet) {
        this.goodsSet = goodsSet;
    }




    public CartProviderAreaSetBean() {
    }

    public List<AreaNoticeInfoBean> getAreaNoticeInfo() {
        return areaNoticeInfo;
    }

    public void setAreaNoticeInfo(List<AreaNoticeInfoBean> areaNoticeInfo) {
        this.areaNoticeInfo = areaNoticeInfo;
    }

    public int getSubWareHouseFlag() {
        return subWareHouseFlag;
    }

    public void setSubWareHouseFlag(int subWareHouseFlag) {
        this.subWareHouseFlag = subWareHouseFlag;
    }

    public String getWareHouseName() {
        return wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        this.wareHouseName = wareHouseName;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    /**
     * Returns null when no fee was set or when a null fee was carried through the parcel. Callers
     * that unbox it to a double must check for null first.
     */
    public Double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }



    /**
     * Each write here has a matching read at the same position in the Parcel constructor, and
     * changing one side alone shifts all later reads. The typed lists store only their items, so
     * the reader must supply the matching CREATOR. writeParcelable also records each nested
     * object's class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.providerAreaId);
        dest.writeString(this.providerAreaName);
        dest.writeInt(this.subWareHouseFlag);
        dest.writeString(this.wareHouseName);
        // writeList tags each Integer with its type, which is why the reader passes a class loader
        // and fills a list it creates itself.
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeString(this.deliveryUrl);
        dest.writeTypedList(this.areaNoticeInfo);
        dest.writeTypedList(this.areaSummaryList);
        dest.writeTypedList(this.goodsSet);
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.freeShippingInfo, flags);
        // writeValue writes a type tag before the number, so a null fee survives the round trip.
        // Null is written as a null tag and read back as null, while 12.5 is written with the
        // Double tag and read back as 12.5. A primitive double could not tell "no fee" apart from
        // 0.0.
        dest.writeValue(this.shippingFee);
    }

    protected CartProviderAreaSetBean(Parcel in) {
        this.providerAreaId = in.readInt();
        this.providerAreaName = in.readString();
        this.subWareHouseFlag = in.readInt();
        this.wareHouseName = in.readString();
        // readList appends into an existing list rather than returning one, so a fresh ArrayList
        // is created first. If a null list was written, the reader adds nothing and the field ends
        // up as an empty list instead of null.
        this.depotCoverageAreaIds = new ArrayList<>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.deliveryUrl = in.readString();
        this.areaNoticeInfo = in.createTypedArrayList(AreaNoticeInfoBean.CREATOR);
        this.areaSummaryList = in.createTypedArrayList(AreaSummaryListBean.CREATOR);
        this.goodsSet = in.createTypedArrayList(CartGoodsSetBean.CREATOR);
        this.deliveryInfo = in.readParcelable(CartDeliveryInfoBean.class.getClassLoader());
        this.freeShippingInfo = in.readParcelable(CartFreeShippingInfoBean.class.getClassLoader());
        // The cast is needed because readValue returns Object; the result is null when a null fee
        // was written.
        this.shippingFee = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<CartProviderAreaSetBean> CREATOR = new Parcelable.Creator<CartProviderAreaSetBean>() {
        @Override
        public CartProviderAreaSetBean createFromParcel(Parcel source) {
            return new CartProviderAreaSetBean(source);
        }

        @Override
        public CartProviderAreaSetBean[] newArray(int size) {
            return new CartProviderAreaSetBean[size];
        }
    };
}
