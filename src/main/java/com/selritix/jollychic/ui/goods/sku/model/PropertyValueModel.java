/*
 * Holds one property value: an id, a name, a position, the enableLocal flag, a property id and
 * name, a size-guide flag, an image link, a size tip text and two nested lists of
 * CountrySizeTypeModel and PropertySizeModel. It is Parcelable, and both nested lists are written
 * into the same Parcel and rebuilt through their element types' CREATOR fields, so those element
 * types must be Parcelable as well.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class PropertyValueModel extends BaseParcelableModel {

    private int propValueId;
    private String propValueName;
    private int position;
    private boolean enableLocal;
    private int propId;
    private String propName;
    private int showSizeGuide;
    private String wholeImgLink;
    private List<CountrySizeTypeModel> countrySizeTypeList;
    private List<PropertySizeModel> propertyList;
    private String sizeTipText;

    /**
     * Returns true only when showSizeGuide equals 1, so values of 0, 2 or -1 all give false;
     * getShowSizeGuide returns the raw number.
     */
    public boolean isShowSizeGuide(){
        return showSizeGuide == 1;
    }

    public int getPropValueId() {
        return propValueId;
    }

    public void setPropValueId(int propValueId) {
        this.propValueId = propValueId;
    }

    public String getPropValueName() {
        return propValueName;
    }

    public void setPropValueName(String propValueName) {
        this.propValueName = propValueName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isEnableLocal() {
        return enableLocal;
    }

    public void setEnableLocal(boolean enableLocal) {
        this.enableLocal = enableLocal;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public List<PropertySizeModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertySizeModel> propertyList) {
        this.propertyList = propertyList;
    }

    public int getShowSizeGuide() {
        return showSizeGuide;
    }

    public void setShowSizeGuide(int showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public String getSizeTipText() {
        return sizeTipText;
    }

    public void setSizeTipText(String sizeTipText) {
        this.sizeTipText = sizeTipText;
    }

    public List<CountrySizeTypeModel> getCountrySizeTypeList() {
        return countrySizeTypeList;
    }

    public void setCountrySizeTypeList(List<CountrySizeTypeModel> countrySizeTypeList) {
        this.countrySizeTypeList = countrySizeTypeList;
    }

    public PropertyValueModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.propValueId);
        dest.writeString(this.propValueName);
        dest.writeInt(this.position);
        // enableLocal goes out as byte 1 or 0, and the Parcel constructor treats any non-zero byte
        // as true.
        dest.writeByte(this.enableLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.propId);
        dest.writeString(this.propName);
        dest.writeInt(this.showSizeGuide);
        dest.writeString(this.wholeImgLink);
        // writeTypedList writes a marker for a null list, so a null list comes back as null from
        // createTypedArrayList rather than as an empty list; elements are written in list order.
        dest.writeTypedList(this.countrySizeTypeList);
        dest.writeTypedList(this.propertyList);
        dest.writeString(this.sizeTipText);
    }

    protected PropertyValueModel(Parcel in) {
        // Reads the eleven values in exactly the order writeToParcel wrote them; inserting,
        // removing or reordering a field on one side only shifts every later read and corrupts the
        // rebuilt object.
        this.propValueId = in.readInt();
        this.propValueName = in.readString();
        this.position = in.readInt();
        this.enableLocal = in.readByte() != 0;
        this.propId = in.readInt();
        this.propName = in.readString();
        this.showSizeGuide = in.readInt();
        this.wholeImgLink = in.readString();
        // The CREATOR passed in decides the element type: this list is rebuilt by
        // CountrySizeTypeModel.CREATOR and the next one by PropertySizeModel.CREATOR.
        this.countrySizeTypeList = in.createTypedArrayList(CountrySizeTypeModel.CREATOR);
        this.propertyList = in.createTypedArrayList(PropertySizeModel.CREATOR);
        this.sizeTipText = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays of this type; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PropertyValueModel> CREATOR = new Parcelable.Creator<PropertyValueModel>() {
        @Override
        public PropertyValueModel createFromParcel(Parcel source) {
            return new PropertyValueModel(source);
        }

        @Override
        public PropertyValueModel[] newArray(int size) {
            return new PropertyValueModel[size];
        }
    };

}
