/*
 * Receives the home advert container from the server, holding the advert list, a background image
 * and paging data, and lets it travel in a Parcel. fastjson binds the homeAdList and pageInfo keys
 * through the annotated accessors. HomeAdContainerMapper then turns it into a
 * HomeAdContainerModel.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;

import java.util.ArrayList;

/**
 * <p>Description: advert container model</p>
 *
 */
@AutoCurrency
public class HomeAdContainerBean extends BaseRemoteBean {

    private ArrayList<HomeAdvertBean> homeAdList;
    private String bgImage;
    private PageInfoBean pageInfo;


    public HomeAdContainerBean() {
    }

    protected HomeAdContainerBean(Parcel in) {
        // Base-class state is read first because writeToParcel writes it first; reordering either
        // side breaks every field after it.
        super(in);
        homeAdList = in.createTypedArrayList(HomeAdvertBean.CREATOR);
        bgImage = in.readString();
        // Uses PageInfoBean's class loader so the nested object's class can be resolved; a null
        // pageInfo written below reads back as null.
        pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.homeAdList);
        dest.writeString(bgImage);
        dest.writeParcelable(pageInfo, flags);
    }

    /**
     * The annotation sits on both the getter and the setter, so serialization and parsing use the
     * same JSON key.
     */
    @JSONField(name = "homeAdList")
    public ArrayList<HomeAdvertBean> getHomeAdList() {
        return homeAdList;
    }

    @JSONField(name = "homeAdList")
    public void setHomeAdList(ArrayList<HomeAdvertBean> homeAdList) {
        this.homeAdList = homeAdList;
    }

    @JSONField(name = "pageInfo")
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    @JSONField(name = "pageInfo")
    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public static final Parcelable.Creator<HomeAdContainerBean> CREATOR = new Parcelable.Creator<HomeAdContainerBean>() {
        @Override
        public HomeAdContainerBean createFromParcel(Parcel source) {
            return new HomeAdContainerBean(source);
        }

        @Override
        public HomeAdContainerBean[] newArray(int size) {
            return new HomeAdContainerBean[size];
        }
    };

}
