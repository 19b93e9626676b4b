/*
 * A Parcelable holder for one filter choice. After the base class's fields, the parcel holds id,
 * name, type and image URL in that order, and the protected parcel constructor reads them back in
 * the same sequence. SubFilterInfoModel extends this class and appends its own fields after these
 * four on both sides.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A filter choice of the search and category filters: its id, name, type and the image of its
 * label (fbj).
 */
public class BaseFilterInfoModel extends BaseParcelableModel {

    private int id;
    private String name;
    private int type;
    private String fbjImageUrl;

    public BaseFilterInfoModel() {
    }

    /**
     * Protected so that subclasses can chain to it. Any extra fields in a subclass must follow
     * these four in both reads and writes.
     */
    protected BaseFilterInfoModel(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.fbjImageUrl = in.readString();
    }

    /**
     * A subclass calls this through super.writeToParcel before writing its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.fbjImageUrl);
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFbjImageUrl() {
        return fbjImageUrl;
    }

    public void setFbjImageUrl(String fbjImageUrl) {
        this.fbjImageUrl = fbjImageUrl;
    }

    /**
     * Builds only BaseFilterInfoModel instances. SubFilterInfoModel declares its own CREATOR so
     * that it reads back as itself.
     */
    public static final Creator<BaseFilterInfoModel> CREATOR = new Creator<BaseFilterInfoModel>() {
        @Override
        public BaseFilterInfoModel createFromParcel(Parcel source) {
            return new BaseFilterInfoModel(source);
        }

        @Override
        public BaseFilterInfoModel[] newArray(int size) {
            return new BaseFilterInfoModel[size];
        }
    };
}
