/*
 * A single hot search word with a boolean mark flag; only these two values are parceled, text
 * first and then the mark.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class HotWordsBean extends BaseParcelableBean {
    private String text;
    private boolean mark;//label marking(是否标记label，true标记，false无标记)

    public HotWordsBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader at the
        // constructor treats any nonzero byte as true, so the two sides must stay paired.
        dest.writeByte(this.mark ? (byte) 1 : (byte) 0);
    }

    protected HotWordsBean(Parcel in) {
        this.text = in.readString();
        this.mark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HotWordsBean> CREATOR = new Parcelable.Creator<HotWordsBean>() {
        @Override
        public HotWordsBean createFromParcel(Parcel source) {
            return new HotWordsBean(source);
        }

        @Override
        public HotWordsBean[] newArray(int size) {
            return new HotWordsBean[size];
        }
    };
}
