/*
 * Holds a notice message with a url from the server and passes both through an Android Parcel
 * after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The area notice info as the server answers it.
 */
public class AreaNoticeInfoBean extends BaseParcelableBean {

    private String message;
    private String url;

    public AreaNoticeInfoBean() {
    }

    protected AreaNoticeInfoBean(Parcel in) {
        super(in);
        // Reads message before url, the same order writeToParcel writes them. Reversing one side
        // swaps the text and the link, and a null string comes back as null.
        this.message = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
        dest.writeString(this.url);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android rebuilds instances through this field, which must stay public, static and named
     * CREATOR.
     */
    public static final Creator<AreaNoticeInfoBean> CREATOR = new Creator<AreaNoticeInfoBean>() {
        @Override
        public AreaNoticeInfoBean createFromParcel(Parcel source) {
            return new AreaNoticeInfoBean(source);
        }

        @Override
        public AreaNoticeInfoBean[] newArray(int size) {
            return new AreaNoticeInfoBean[size];
        }
    };
}
