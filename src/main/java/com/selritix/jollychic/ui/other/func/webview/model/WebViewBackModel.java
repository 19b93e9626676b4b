/*
 * Holds the answer to a web-view back request: how many steps to go back, the action and type
 * strings, a refresh flag and a callback name. ModuleProcessor builds one from page JSON and hands
 * it to the JS callback, and being Parcelable it can also cross a Bundle. The order of writes in
 * writeToParcel is the order the Parcel constructor reads, so the two must change together.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class WebViewBackModel extends BaseParcelableModel {
    /**
     * Number of steps to go back; ModuleProcessor fills it from the page's descNum field, or 0
     * when the page omits it.
     */
    private int backNum;
    private String action;
    private String type;
    private boolean isRefresh;
    private String callBack;

    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.backNum);
        dest.writeString(this.action);
        dest.writeString(this.type);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader below treats
        // any non-zero byte as true.
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.callBack);
    }

    public WebViewBackModel() {
    }

    /**
     * ModuleProcessor calls this with descNum as backNum and an isRefresh already turned into a
     * boolean, where only the integer 1 becomes true.
     */
    public WebViewBackModel(int backNum, String action,
                            String type, boolean isRefresh, String callBack) {
        this.backNum = backNum;
        this.action = action;
        this.type = type;
        this.isRefresh = isRefresh;
        this.callBack = callBack;
    }

    protected WebViewBackModel(Parcel in) {
        this.backNum = in.readInt();
        this.action = in.readString();
        this.type = in.readString();
        this.isRefresh = in.readByte() != 0;
        this.callBack = in.readString();
    }

    public static final Parcelable.Creator<WebViewBackModel> CREATOR =
                                    new Parcelable.Creator<WebViewBackModel>() {
                                        @Override
                                        public WebViewBackModel createFromParcel(Parcel source) {
                                            return new WebViewBackModel(source);
                                        }

                                        @Override
                                        public WebViewBackModel[] newArray(int size) {
                                            return new WebViewBackModel[size];
                                        }
                                    };
}
