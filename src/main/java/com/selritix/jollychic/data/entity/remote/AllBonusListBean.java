/*
 * Holds the list of bonuses returned by the server and carries it through Android Parcels after
 * the fields of BaseRemoteBean.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.BonusBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class AllBonusListBean extends BaseRemoteBean {
    /**
     * userBonus
     */
    private ArrayList<BonusBean> userBonus;

    public AllBonusListBean() {
    }

    public ArrayList<BonusBean> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(ArrayList<BonusBean> userBonus) {
        this.userBonus = userBonus;
    }

    /**
     * Reads the parent's fields first, then the bonus list, mirroring writeToParcel; a list
     * written as null comes back null from createTypedArrayList.
     */
    protected AllBonusListBean(Parcel in) {
        super(in);
        this.userBonus = in.createTypedArrayList(BonusBean.CREATOR);
    }

    /**
     * The order must match the Parcel constructor: parent fields, then the typed list; changing
     * one side alone misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // parent
        super.writeToParcel(dest, flags);

        // this
        dest.writeTypedList(userBonus);
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<AllBonusListBean> CREATOR = new Parcelable.Creator<AllBonusListBean>() {
        @Override
        public AllBonusListBean createFromParcel(Parcel source) {
            return new AllBonusListBean(source);
        }

        @Override
        public AllBonusListBean[] newArray(int size) {
            return new AllBonusListBean[size];
        }
    };
}
