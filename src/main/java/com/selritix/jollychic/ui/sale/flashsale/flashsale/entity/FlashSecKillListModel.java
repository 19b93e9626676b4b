/*
 * Parcelable model carrying a list of EdtionSecKillDataModel entries and a groupIds string on top
 * of the BaseRemoteModel fields, with get and set access to both.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillDataModel;

import java.util.List;

/**
 * <pre>
 *     阐述：闪购主页 请求返回数据
 * </pre>
 */
public class FlashSecKillListModel extends BaseRemoteModel {

    private List<EdtionSecKillDataModel> tabList;

    private String groupIds;

    public List<EdtionSecKillDataModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<EdtionSecKillDataModel> tabList) {
        this.tabList = tabList;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public FlashSecKillListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order is base fields, then the typed list, then groupIds. The protected Parcel
        // constructor reads in the same order, and a null list or null string comes back as null.
        dest.writeTypedList(this.tabList);
        dest.writeString(this.groupIds);
    }

    protected FlashSecKillListModel(Parcel in) {
        super(in);
        this.tabList = in.createTypedArrayList(EdtionSecKillDataModel.CREATOR);
        this.groupIds = in.readString();
    }

    /**
     * Android rebuilds this type from a Parcel through CREATOR. CREATOR delegates to the protected
     * constructor, so that constructor does not need to be public.
     */
    public static final Parcelable.Creator<FlashSecKillListModel> CREATOR = new Parcelable.Creator<FlashSecKillListModel>() {
        @Override
        public FlashSecKillListModel createFromParcel(Parcel source) {
            return new FlashSecKillListModel(source);
        }

        @Override
        public FlashSecKillListModel[] newArray(int size) {
            return new FlashSecKillListModel[size];
        }
    };
}
