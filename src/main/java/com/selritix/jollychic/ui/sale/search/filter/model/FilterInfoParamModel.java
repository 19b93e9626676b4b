/*
 * Parcelable request parameters: parent id, type, id and name. After the base class's fields, the
 * parcel carries parentId, type, id and name, and the constructor reads that same sequence. The
 * three ints look alike in the parcel, so swapping the order on one side silently puts values into
 * the wrong fields.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * What the app sends for the filter info request.
 */
public class FilterInfoParamModel extends BaseParcelableModel {

    private int parentId;
    private int type;
    private int id;
    private String name;

    public FilterInfoParamModel() {
    }

    /**
     * Must read in the same order as writeToParcel. A reorder raises no error, only wrong values.
     */
    protected FilterInfoParamModel(Parcel in) {
        super(in);
        this.parentId = in.readInt();
        this.type = in.readInt();
        this.id = in.readInt();
        // The one String comes last, matching the final writeString.
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.parentId);
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FilterInfoParamModel> CREATOR = new Creator<FilterInfoParamModel>() {
        @Override
        public FilterInfoParamModel createFromParcel(Parcel source) {
            return new FilterInfoParamModel(source);
        }

        @Override
        public FilterInfoParamModel[] newArray(int size) {
            return new FilterInfoParamModel[size];
        }
    };
}
