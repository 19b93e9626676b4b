/*
 * Holds one goods line of an order, adding quantity, price, SKU data, gift flag, return record and
 * after-sale button text to the goods fields of its base class. It is passed between Android
 * components as a Parcelable. writeToParcel lets the base class write its fields first and then
 * appends this class's fields. The Parcel constructor reads them back in exactly that sequence.
 * OrderListBean carries a list of these and rebuilds it through CREATOR.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单列表：商品
 */
public class OrderGoodsBean extends GoodsBaseBean {

    //商品数量
    private int goodsNumber;
    //商品售价
    private double goodsPrice;
    //单品SKU ID
    private String skuId;
    //展示sku及其价格(html)
    private String skuValue;
    //单品SKU VALUE ID(可能为空)
    private String skuValueId;
    //展示sku不带价格(简短，text)
    private String briefSku;
    /**
     *  整图(退换货相关)
     */
    private String wholeImgUrl;
    /**
     * 简短sku，可选项（红色，xs）
     */
    private List<Map<String, Object>> briefSkuList;
    //0正常，1赠品
    private int isGift;

    //订单商品表ID
    private int id;
    //整图链接
    private String wholeImgLink;
    //退货记录ID
    private int returnRecId;
    // 售后按钮名称
    private String afterSaleBtnName;

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuValueId() {
        return skuValueId;
    }

    public void setSkuValueId(String skuValueId) {
        this.skuValueId = skuValueId;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * Overrides the base accessor so the link comes from this class's own wholeImgLink field,
     * which this class parcels after id.
     */
    @Override
    public String getWholeImgLink() {
        return wholeImgLink;
    }

    @Override
    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getAfterSaleBtnName() {
        return afterSaleBtnName;
    }

    public void setAfterSaleBtnName(String afterSaleBtnName) {
        this.afterSaleBtnName = afterSaleBtnName;
    }

    public OrderGoodsBean() {
        super();
    }

    //+++++++++++++++++++++++++++++++++ 基础方法 begin +++++++++++++++++++++++++++++++++++

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the Parcel constructor calls super(in) before its own reads,
        // so both sides must keep this position.
        super.writeToParcel(dest, flags);
        // Each write below has a matching read at the same position in the Parcel constructor;
        // adding, removing or reordering a field on one side only shifts every later read onto the
        // wrong bytes.
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueId);
        dest.writeString(this.briefSku);
        dest.writeString(this.wholeImgUrl);
        // Written as a generic list, so each map and its values are flattened with Parcel's own
        // value types; the read side passes Map's class loader to restore them.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.isGift);
        dest.writeInt(this.id);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.returnRecId);
        dest.writeString(this.afterSaleBtnName);
    }

    protected OrderGoodsBean(Parcel in) {
        super(in);
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.skuId = in.readString();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.briefSku = in.readString();
        this.wholeImgUrl = in.readString();
        // A fresh list is created before readList fills it, so after unparcelling briefSkuList is
        // always a non-null list.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.isGift = in.readInt();
        this.id = in.readInt();
        this.wholeImgLink = in.readString();
        this.returnRecId = in.readInt();
        this.afterSaleBtnName = in.readString();
    }

    @Override
    public int describeContents() {
        // Reports no special contents, since no field is a file descriptor.
        return 0;
    }

    /**
     * Used by Android to rebuild the bean, and by OrderListBean through createTypedArrayList when
     * it reads its orderGoods.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
    //+++++++++++++++++++++++++++++++++ 基础方法 end +++++++++++++++++++++++++++++++++++
}
