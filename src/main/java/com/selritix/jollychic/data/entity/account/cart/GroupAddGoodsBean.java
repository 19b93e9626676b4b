/*
 * Holds a single server-sent count, maxGiftNum, and carries it through an Android Parcel after
 * whatever the base bean writes. The parcel constructor and writeToParcel must keep the same
 * order: base fields first, then the one int.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The group add goods as the server answers it.
 */
public class GroupAddGoodsBean extends BaseRemoteBean {
    private int maxGiftNum;

    public GroupAddGoodsBean() {
    }

    protected GroupAddGoodsBean(Parcel in) {
        super(in);
        // Read after super(in) so it lines up with the int that writeToParcel writes last.
        this.maxGiftNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxGiftNum);
    }

    public static final Creator<GroupAddGoodsBean> CREATOR = new Creator<GroupAddGoodsBean>() {
        @Override
        public GroupAddGoodsBean createFromParcel(Parcel source) {
            return new GroupAddGoodsBean(source);
        }

        @Override
        public GroupAddGoodsBean[] newArray(int size) {
            return new GroupAddGoodsBean[size];
        }
    };

    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }
}
