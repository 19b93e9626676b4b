/*
 * Describes one provider area within a pop order. It holds the area's goods, its shipping options
 * with a default choice, fees, summary rows, a money breakdown in ProviderCountInfoModel,
 * warehouse and shipping notice text, and delivery details. It extends BaseCurrencyModel and lets
 * the base class write and read its part first, then handles its own fourteen fields in one fixed
 * sequence. Lists go through each element type's CREATOR, and single nested objects go through
 * writeParcelable and readParcelable. The element classes' own parcel code therefore runs inside
 * this one.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingTimeModel;

import java.util.List;

public class ProviderAreaModel extends BaseCurrencyModel {
    /**
     * Area id; 0 until set.
     */
    private int                         providerAreaId;

    private String                      providerAreaName;

    /**
     * Goods in this area, parcelled as a typed list of ShoppingGoodModel; null is kept as null.
     */
    private List<ShoppingGoodModel>     goodsList;

    //Default shipping type
    private int                         defaultShippingId;

    //Shipping info
    private List<ShippingInfoModel>     shippingList;

    //Clearance fee
    private double                      clearanceFee;

    //Summary
    private List<OrderSummaryModel>     areaSummaryList;

    //Count info
    private ProviderCountInfoModel      providerCountInfo;

    //Subtotal
    private double                      subTotal;

    //Warehouse name
    private String                      warehouseName;

    //Shipping notice
    private String                      shippingNotice;

    /**
     * Parcelled with writeParcelable, so a null value is allowed and restored as null; the same
     * holds for shippingTime.
     */
    private CddInfoModel                cddInfo;

    private ShippingTimeModel           shippingTime;

    /**
     * Plain string with no format checks; may be null.
     */
    private String                      fbjIcon;

    public CddInfoModel getCddInfo() {
        return cddInfo;
    }

    public void setCddInfo(CddInfoModel cddInfo) {
        this.cddInfo = cddInfo;
    }

    public ShippingTimeModel getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(ShippingTimeModel shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(String shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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

    public List<ShoppingGoodModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShoppingGoodModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    /**
     * No check ties this value to the entries in shippingList; each setter only stores its
     * argument.
     */
    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }

    public List<ShippingInfoModel> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<ShippingInfoModel> shippingList) {
        this.shippingList = shippingList;
    }

    public double getClearanceFee() {
        return clearanceFee;
    }

    /**
     * This clearanceFee is separate from the clearanceFee in ProviderCountInfoModel, and setting
     * one does not update the other.
     */
    public void setClearanceFee(double clearanceFee) {
        this.clearanceFee = clearanceFee;
    }

    public List<OrderSummaryModel> getAreaSummaryList() {
        return areaSummaryList;
    }

    public void setAreaSummaryList(List<OrderSummaryModel> areaSummaryList) {
        this.areaSummaryList = areaSummaryList;
    }

    public double getSubTotal() {
        return subTotal;
    }

    /**
     * Stored as given; nothing here recomputes it from goodsList or providerCountInfo.
     */
    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public ProviderCountInfoModel getProviderCountInfo() {
        return providerCountInfo;
    }

    public void setProviderCountInfo(ProviderCountInfoModel providerCountInfo) {
        this.providerCountInfo = providerCountInfo;
    }

    public String getFbjIcon() {
        return fbjIcon;
    }

    public void setFbjIcon(String fbjIcon) {
        this.fbjIcon = fbjIcon;
    }

    public ProviderAreaModel() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base class's data must come first because the Parcel constructor calls super(parcel)
        // before reading these fields. Both sides then follow the same fourteen-field sequence, so
        // a field added here needs a matching read at the same position below.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.providerAreaId);
        parcel.writeString(this.providerAreaName);
        // writeTypedList writes each element's own parcel data, and ShoppingGoodModel.CREATOR
        // rebuilds the elements in the constructor.
        parcel.writeTypedList(this.goodsList);
        parcel.writeInt(this.defaultShippingId);
        parcel.writeTypedList(this.shippingList);
        // Doubles sit in fixed slots. Swapping the write order of clearanceFee and subTotal
        // without swapping the reads would not fail; it would silently exchange their values on
        // read.
        parcel.writeDouble(this.clearanceFee);
        parcel.writeTypedList(this.areaSummaryList);
        // writeParcelable stores the class name ahead of the object's data, which readParcelable
        // later uses to find the class.
        parcel.writeParcelable(this.providerCountInfo, flags);
        parcel.writeDouble(this.subTotal);
        parcel.writeString(this.warehouseName);
        parcel.writeString(this.shippingNotice);
        parcel.writeParcelable(this.cddInfo, flags);
        parcel.writeParcelable(this.shippingTime, flags);
        parcel.writeString(this.fbjIcon);
    }

    protected ProviderAreaModel(Parcel parcel) {
        // super(parcel) must be the first read so the cursor sits at providerAreaId when this
        // class's own reads start.
        super(parcel);
        this.providerAreaId = parcel.readInt();
        this.providerAreaName = parcel.readString();
        this.goodsList = parcel.createTypedArrayList(ShoppingGoodModel.CREATOR);
        this.defaultShippingId = parcel.readInt();
        this.shippingList = parcel.createTypedArrayList(ShippingInfoModel.CREATOR);
        this.clearanceFee = parcel.readDouble();
        this.areaSummaryList = parcel.createTypedArrayList(OrderSummaryModel.CREATOR);
        // The nested type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.providerCountInfo = parcel.readParcelable(ProviderCountInfoModel.class.getClassLoader());
        this.subTotal = parcel.readDouble();
        this.warehouseName = parcel.readString();
        this.shippingNotice = parcel.readString();
        this.cddInfo = parcel.readParcelable(CddInfoModel.class.getClassLoader());
        this.shippingTime = parcel.readParcelable(ShippingTimeModel.class.getClassLoader());
        this.fbjIcon = parcel.readString();
    }

    /**
     * CREATOR rebuilds areas for PopOrderModel's createTypedArrayList and for any other reader of
     * this type.
     */
    public static final Parcelable.Creator<ProviderAreaModel> CREATOR = new Parcelable.Creator<ProviderAreaModel>() {
        @Override
        public ProviderAreaModel createFromParcel(Parcel source) {
            return new ProviderAreaModel(source);
        }

        @Override
        public ProviderAreaModel[] newArray(int size) {
            return new ProviderAreaModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }
}
