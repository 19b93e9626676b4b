/*
 * Holds one advertisement shown among search results: image, title, ad code, target link and
 * module code. It is filled through setters and passed as a Parcelable. Among these members, only
 * the module code affects behaviour, through isSecKillAd; the other fields are stored and returned
 * as they are.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 广告信息模型
 */
public class AdInfoModel extends BaseParcelableModel {

    public static final Parcelable.Creator<AdInfoModel> CREATOR = new Parcelable.Creator<AdInfoModel>() {
        @Override
        public AdInfoModel createFromParcel(Parcel source) {
            return new AdInfoModel(source);
        }

        @Override
        public AdInfoModel[] newArray(int size) {
            return new AdInfoModel[size];
        }
    };
    private String imgUrl;
    private String title;
    private String adCode;
    private String adUrl;
    private String moduleCode;

    /**
     * 是秒杀广告
     * @return 秒杀广告
     */
    public boolean isSecKillAd() {
        // Matches ignoring case, so any letter casing of the code counts. A null moduleCode
        // returns false rather than throwing, because the call is made on the literal.
        return "SSJGXF".equalsIgnoreCase(moduleCode);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public AdInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. All five fields are strings,
        // so swapping two writes would not fail; it would quietly put, say, the title into imgUrl.
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.adCode);
        dest.writeString(this.adUrl);
        dest.writeString(this.moduleCode);
    }

    protected AdInfoModel(Parcel in) {
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.adCode = in.readString();
        this.adUrl = in.readString();
        this.moduleCode = in.readString();
    }

}
