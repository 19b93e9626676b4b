/*
 * Carries a web page title and url, plus a GA screen name and a page code, so they can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must write
 * and read the four fields in the same order, title, url, tagGAScreenName, pageCode. Adding a
 * field to only one of them shifts every later read. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.selritix.jollychic.presentation.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * 功能描述：跳转到webView显示 模型
 */
public class Jump2WebViewDisplayModel extends BaseParcelableModel {

    private String title;
    private String url;

    //GA
    private String tagGAScreenName;
    private short pageCode;

    /**
     * Leaves the strings null and pageCode 0 until the setters are called.
     */
    public Jump2WebViewDisplayModel() {}

    public Jump2WebViewDisplayModel(Parcel in) {

        title = in.readString();
        url = in.readString();
        tagGAScreenName = in.readString();
        // pageCode is written as an int and narrowed back to short here, so values from -32768 to
        // 32767 come back unchanged.
        pageCode = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(tagGAScreenName);
        dest.writeInt(pageCode);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTagGAScreenName() {
        return tagGAScreenName;
    }

    public void setTagGAScreenName(String tagGAScreenName) {
        this.tagGAScreenName = tagGAScreenName;
    }

    public short getPageCode() {
        return pageCode;
    }

    public void setPageCode(short pageCode) {
        this.pageCode = pageCode;
    }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels the class;
     * renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<Jump2WebViewDisplayModel> CREATOR = new Parcelable.Creator<Jump2WebViewDisplayModel>() {

        @Override
        public Jump2WebViewDisplayModel createFromParcel(Parcel source) {
            return new Jump2WebViewDisplayModel(source);
        }

        @Override
        public Jump2WebViewDisplayModel[] newArray(int size) {
            return new Jump2WebViewDisplayModel[size];
        }

    };
}
