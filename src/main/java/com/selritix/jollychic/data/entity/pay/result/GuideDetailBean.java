/*
 * Pairs a guide type string with a message string and makes the pair parcelable, so a list of them
 * can travel inside OrderPayResultContainerBean.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 会员引导 提示内容
 *
 */

public class GuideDetailBean extends BaseParcelableBean {

    /**
     * 引导文本类型
     */
    private String guideType;
    /**
     * 引导文本
     */
    private String guideMessage;

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public String getGuideMessage() {
        return guideMessage;
    }

    public void setGuideMessage(String guideMessage) {
        this.guideMessage = guideMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so a mismatch in order between this method and the Parcel
        // constructor would not fail; it would swap type and message. writeString accepts null
        // values.
        dest.writeString(this.guideType);
        dest.writeString(this.guideMessage);
    }

    /**
     * The public no-arg constructor leaves both strings null.
     */
    public GuideDetailBean() {
    }

    protected GuideDetailBean(Parcel in) {
        this.guideType = in.readString();
        this.guideMessage = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GuideDetailBean> CREATOR = new Parcelable.Creator<GuideDetailBean>() {
        @Override
        public GuideDetailBean createFromParcel(Parcel source) {
            return new GuideDetailBean(source);
        }

        @Override
        public GuideDetailBean[] newArray(int size) {
            return new GuideDetailBean[size];
        }
    };
}
