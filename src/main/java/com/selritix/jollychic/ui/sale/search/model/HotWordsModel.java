/*
 * Holds a single hot search word: its text, whether it shows a mark icon, and whether choosing it
 * should be saved to search history. HotWordsConfigMapper fills text and mark; the history flag
 * starts true and only changes through its setter. The two booleans go into the Parcel as single
 * bytes after the text.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class HotWordsModel extends BaseParcelableModel {

    private String text;//Hot search word title
    private boolean mark;//Mark icon
    /**
     * True by default, so a word records history unless a caller turns it off.
     */
    private boolean shouldRecordHistory = true;
    
    public HotWordsModel() {
    }

    /**
     * Reads text, then the two flags in the order writeToParcel wrote them; any nonzero byte
     * counts as true.
     */
    protected HotWordsModel(Parcel in) {
        this.text = in.readString();
        this.mark = in.readByte() != 0;
        this.shouldRecordHistory = in.readByte() != 0;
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

    public boolean isShouldRecordHistory() {
        return shouldRecordHistory;
    }

    public void setShouldRecordHistory(boolean shouldRecordHistory) {
        this.shouldRecordHistory = shouldRecordHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // Booleans are stored as 1 or 0 because the reader turns each byte back into a flag by
        // comparing it with zero.
        dest.writeByte(this.mark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldRecordHistory ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<HotWordsModel> CREATOR = new Parcelable.Creator<HotWordsModel>() {
        @Override
        public HotWordsModel createFromParcel(Parcel source) {
            return new HotWordsModel(source);
        }

        @Override
        public HotWordsModel[] newArray(int size) {
            return new HotWordsModel[size];
        }
    };
}
