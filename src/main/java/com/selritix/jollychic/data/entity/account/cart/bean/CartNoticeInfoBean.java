/*
 * Carries one cart notice: a ready-to-show message, a jump URL, an image link and an integer
 * notice type. The only logic beyond getters and setters is Parcelable support. It writes message,
 * url, whoImgLink and noticeType in that order, and the protected constructor reads them back in
 * the same order through CREATOR.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

@SuppressWarnings("unused")
public class CartNoticeInfoBean extends BaseParcelableModel {

    //通知提示信息(该提示信息为处理后的，客服端直接展示即可)
    private String message;
    //跳转链接地址
    private String url;
    //图片资源地址
    private String whoImgLink;

    //通知类型：1、活动未完全（立即去凑单），0、商品已不存在（商品小于2件时，显示加购），-1、（卷、x商品）失效
    //与返回的错误码有本质区别
    private int noticeType;


	/*======================================
                    get、set
   --------------------------------------*/


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhoImgLink() {
        return whoImgLink;
    }

    public void setWhoImgLink(String whoImgLink) {
        this.whoImgLink = whoImgLink;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public CartNoticeInfoBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


	/*======================================
                    Parcelable
  ----------------------------------------*/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order (message, url, whoImgLink, noticeType) is what matters, not the order
        // in which accessors are declared. The constructor must keep this exact sequence, or the
        // strings land in the wrong fields.
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.whoImgLink);
        dest.writeInt(this.noticeType);
    }


    /**
     * Reads the three strings and the int positionally, matching writeToParcel. A null string that
     * was written comes back as null.
     */
    protected CartNoticeInfoBean(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
        this.whoImgLink = in.readString();
        // noticeType is read last, as an int. Reordering it before the strings would misread every
        // field.
        this.noticeType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartNoticeInfoBean> CREATOR = new Parcelable.Creator<CartNoticeInfoBean>() {
        @Override
        public CartNoticeInfoBean createFromParcel(Parcel source) {
            return new CartNoticeInfoBean(source);
        }

        @Override
        public CartNoticeInfoBean[] newArray(int size) {
            return new CartNoticeInfoBean[size];
        }
    };
}
