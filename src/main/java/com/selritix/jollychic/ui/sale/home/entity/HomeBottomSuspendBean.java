/*
 * Holds a goods id, cart id, text, image link and type as a Parcelable value that extends
 * BaseRemoteBean, so it can be carried in a Bundle or Intent. writeToParcel writes the superclass
 * state first and then its own five fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class HomeBottomSuspendBean extends BaseRemoteBean{


    private int goodsId;
    private String cartId;
    private String text;
    private String wholeImageLink;
    private int type;


    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWholeImageLink() {
        return wholeImageLink;
    }

    public void setWholeImageLink(String wholeImageLink) {
        this.wholeImageLink = wholeImageLink;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * The order must match the Parcel constructor exactly: int, three strings, int. A new field
     * has to be appended in both places, or every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.cartId);
        dest.writeString(this.text);
        dest.writeString(this.wholeImageLink);
        dest.writeInt(this.type);
    }

    public HomeBottomSuspendBean() {
    }

    /**
     * super(in) must run before the own fields because writeToParcel wrote the parent's data ahead
     * of them.
     */
    protected HomeBottomSuspendBean(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.cartId = in.readString();
        this.text = in.readString();
        this.wholeImageLink = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<HomeBottomSuspendBean> CREATOR = new Parcelable.Creator<HomeBottomSuspendBean>() {
        @Override
        public HomeBottomSuspendBean createFromParcel(Parcel source) {
            return new HomeBottomSuspendBean(source);
        }

        @Override
        public HomeBottomSuspendBean[] newArray(int size) {
            return new HomeBottomSuspendBean[size];
        }
    };
}
