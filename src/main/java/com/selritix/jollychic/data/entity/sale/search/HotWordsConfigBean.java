/*
 * Wraps the list of HotWordsBean hot words; that list is the only thing it writes to a Parcel. It
 * is the object nested inside HotSearchBean.hotWordsConfig.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class HotWordsConfigBean extends BaseParcelableBean {
    private ArrayList<HotWordsBean> hotWords;

    public HotWordsConfigBean() {
    }

    public ArrayList<HotWordsBean> getHotWords() {
        return hotWords;
    }

    public void setHotWords(ArrayList<HotWordsBean> hotWords) {
        this.hotWords = hotWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list writes the count and then each element's own fields, with no class names.
        // Reading must therefore use HotWordsBean.CREATOR, as the constructor does. A null list
        // round-trips as null.
        dest.writeTypedList(this.hotWords);
    }

    protected HotWordsConfigBean(Parcel in) {
        this.hotWords = in.createTypedArrayList(HotWordsBean.CREATOR);
    }

    public static final Parcelable.Creator<HotWordsConfigBean> CREATOR = new Parcelable.Creator<HotWordsConfigBean>() {
        @Override
        public HotWordsConfigBean createFromParcel(Parcel source) {
            return new HotWordsConfigBean(source);
        }

        @Override
        public HotWordsConfigBean[] newArray(int size) {
            return new HotWordsConfigBean[size];
        }
    };
}
