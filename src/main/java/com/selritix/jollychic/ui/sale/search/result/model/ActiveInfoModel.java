/*
 * Holds one search-result filter tag as plain fields and moves it between Android components as a
 * Parcelable. The protected Parcel constructor and writeToParcel handle the base class's data
 * first, then the same five fields in the same order. CREATOR rebuilds instances and arrays from
 * that layout.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * An active filter of a search result: its id, type and name, whether it is checked (1) and the
 * image of its tag.
 */
public class ActiveInfoModel extends BaseParcelableModel {

    /**
     * checked is an int flag rather than a boolean, so it travels with writeInt and readInt like
     * id and type.
     */
    private int id;
    private int type;
    private String name;
    private int checked;
    private String tagImageUrl;

    public ActiveInfoModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: base data through super(in), then id, type,
     * name, checked and tagImageUrl. A change on one side must be mirrored on the other, or later
     * fields shift and pick up the wrong values.
     */
    protected ActiveInfoModel(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.checked = in.readInt();
        this.tagImageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first so that super(in) in the constructor finds them at the
        // start of the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.checked);
        dest.writeString(this.tagImageUrl);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    /**
     * Android looks this field up by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ActiveInfoModel> CREATOR = new Creator<ActiveInfoModel>() {
        @Override
        public ActiveInfoModel createFromParcel(Parcel source) {
            return new ActiveInfoModel(source);
        }

        @Override
        public ActiveInfoModel[] newArray(int size) {
            return new ActiveInfoModel[size];
        }
    };
}
