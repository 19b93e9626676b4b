/*
 * Holds one value of a suggested filter above a goods list (id, name, parentId, type and a checked
 * flag) and parcels them directly. It has the same five fields in the same parcel order as
 * SubFilterInfoBean, yet the two are separate types with separate CREATORs. SuggestFilterInfoBean
 * keeps a list of these.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a suggested filter above a goods list, as the server sends it.
 */
public class SubSuggestFilterInfoBean implements Parcelable {

    private int id;
    private String name;
    private int parentId;
    private int type;
    /**
     * checked is an int flag, parcelled with writeInt and readInt like the other numbers.
     */
    private int checked;

    public SubSuggestFilterInfoBean() {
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

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * 0 means nothing in the parcelled form is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
    }

    /**
     * The reads run int, string, int, int, int, exactly as writeToParcel writes. When this bean is
     * nested in SuggestFilterInfoBean, its five fields sit inline in the parent's stream, so a
     * misread here also shifts the parent's next element.
     */
    protected SubSuggestFilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.type = in.readInt();
        this.checked = in.readInt();
    }

    public static final Creator<SubSuggestFilterInfoBean> CREATOR = new Creator<SubSuggestFilterInfoBean>() {
        @Override
        public SubSuggestFilterInfoBean createFromParcel(Parcel source) {
            return new SubSuggestFilterInfoBean(source);
        }

        @Override
        public SubSuggestFilterInfoBean[] newArray(int size) {
            return new SubSuggestFilterInfoBean[size];
        }
    };
}
