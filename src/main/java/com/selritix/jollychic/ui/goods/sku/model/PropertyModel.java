/*
 * Holds one property with a name, an id, a size-guide flag and a list of PropertyValueModel
 * values, and is Parcelable so it can travel in an Android Parcel with its values nested inside.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class PropertyModel extends BaseParcelableModel{

    private String propName;
    private int propId;
    private int showSizeGuide;
    private List<PropertyValueModel> propValueList;

    /**
     * True only when showSizeGuide is exactly 1; 0 and any other number, such as 2 or -1, read as
     * false.
     */
    public boolean isNeedShowSizeGuide(){
        return showSizeGuide == 1;
    }

    public List<PropertyValueModel> getPropValueList() {
        return propValueList;
    }

    public void setPropValueList(List<PropertyValueModel> propValueList) {
        this.propValueList = propValueList;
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
        // The name is passed through StringUtils.capitalize before it is stored, so getPropName
        // returns the capitalized form; the Parcel constructor assigns the read string directly
        // without this step.
        this.propName = StringUtils.capitalize(propName);
    }

    public int getShowSizeGuide() {
        return showSizeGuide;
    }

    public void setShowSizeGuide(int showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public PropertyModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order name, id, value list, size-guide flag; the Parcel constructor must
        // read in that same order, since a Parcel carries no field names.
        dest.writeString(this.propName);
        dest.writeInt(this.propId);
        dest.writeTypedList(this.propValueList);
        dest.writeInt(this.showSizeGuide);
    }

    protected PropertyModel(Parcel in) {
        this.propName = in.readString();
        this.propId = in.readInt();
        this.propValueList = in.createTypedArrayList(PropertyValueModel.CREATOR);
        this.showSizeGuide = in.readInt();
    }

    public static final Parcelable.Creator<PropertyModel> CREATOR = new Parcelable.Creator<PropertyModel>() {
        @Override
        public PropertyModel createFromParcel(Parcel source) {
            return new PropertyModel(source);
        }

        @Override
        public PropertyModel[] newArray(int size) {
            return new PropertyModel[size];
        }
    };

}
