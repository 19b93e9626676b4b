/*
 * Holds the converted home advert container: HomeAdvertModel entries, a background image and a
 * paging model. HomeAdContainerMapper fills it, and it is passed between components as a
 * Parcelable.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;

import java.util.ArrayList;

/**
 * <p>Description: advert container model</p>
 *
 */
public class HomeAdContainerModel extends BaseRemoteModel {

    private ArrayList<HomeAdvertModel> homeAdList;
    private String bgImage;
    private PageInfoModel pageInfo;


    public HomeAdContainerModel() {
    }

    protected HomeAdContainerModel(Parcel in) {
        // Base-class state comes first, matching writeToParcel; the three fields then follow in
        // the order list, background image, paging info.
        super(in);
        homeAdList = in.createTypedArrayList(HomeAdvertModel.CREATOR);
        bgImage = in.readString();
        // PageInfoModel's class loader lets the nested class be resolved; a null paging model
        // comes back as null, which is the case when the bean had no paging data.
        pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Entries are written through their own writeToParcel without a class name, so the
        // constructor must read them with HomeAdvertModel.CREATOR.
        dest.writeTypedList(this.homeAdList);
        dest.writeString(bgImage);
        dest.writeParcelable(pageInfo, flags);
    }

    public ArrayList<HomeAdvertModel> getHomeAdList() {
        return homeAdList;
    }

    public void setHomeAdList(ArrayList<HomeAdvertModel> homeAdList) {
        this.homeAdList = homeAdList;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public static final Parcelable.Creator<HomeAdContainerModel> CREATOR = new Parcelable.Creator<HomeAdContainerModel>() {
        @Override
        public HomeAdContainerModel createFromParcel(Parcel source) {
            return new HomeAdContainerModel(source);
        }

        @Override
        public HomeAdContainerModel[] newArray(int size) {
            return new HomeAdContainerModel[size];
        }
    };

}
