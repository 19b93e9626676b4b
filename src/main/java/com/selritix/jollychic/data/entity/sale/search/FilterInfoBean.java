/*
 * Describes one filter option shown with search results. It carries a name, three int flags (type,
 * opened, checked), an id, an image URL and a nested list of sub-filters. It extends
 * BaseParcelableBean, and writeToParcel writes only these seven fields, with no parent data. The
 * Parcel constructor reads them back in the same order. The sub-filter list is rebuilt element by
 * element through SubFilterInfoBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * describe: filter data
 * (筛选项bean)
 */

public class FilterInfoBean extends BaseParcelableBean {
    private String name;
    private int type;//1、filter data，2、recommended data(筛选数据，推荐数据)
    private int id;//id
    private int opened;//1 click filter the original word, style 2,0, click "more"(1点击筛选 原字样式，2,0 点击“更多”)
    private int checked;//default selection(默认选中 )
    private String fbjImageUrl;
    /**
     * May be null. writeTypedList records a null list as a marker and createTypedArrayList turns
     * that marker back into null, so a null list round-trips as null, not as an empty list.
     */
    private ArrayList<SubFilterInfoBean> subFilterInfoList;

    public FilterInfoBean() {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getFbjImageUrl() {
        return fbjImageUrl;
    }

    public void setFbjImageUrl(String fbjImageUrl) {
        this.fbjImageUrl = fbjImageUrl;
    }

    public ArrayList<SubFilterInfoBean> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubFilterInfoBean> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    /**
     * Returning 0 declares that the parceled data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is name, type, id, opened, checked, fbjImageUrl, then the sub-filters, and the
     * Parcel constructor reads in that order. Inserting a new field here means inserting it at the
     * same spot there, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.opened);
        dest.writeInt(this.checked);
        dest.writeString(this.fbjImageUrl);
        dest.writeTypedList(this.subFilterInfoList);
    }

    /**
     * createTypedArrayList first reads the element count. It then calls SubFilterInfoBean.CREATOR
     * once per element and returns a fresh ArrayList.
     */
    protected FilterInfoBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.id = in.readInt();
        this.opened = in.readInt();
        this.checked = in.readInt();
        this.fbjImageUrl = in.readString();
        this.subFilterInfoList = in.createTypedArrayList(SubFilterInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<FilterInfoBean> CREATOR = new Parcelable.Creator<FilterInfoBean>() {
        @Override
        public FilterInfoBean createFromParcel(Parcel source) {
            return new FilterInfoBean(source);
        }

        @Override
        public FilterInfoBean[] newArray(int size) {
            return new FilterInfoBean[size];
        }
    };
}
