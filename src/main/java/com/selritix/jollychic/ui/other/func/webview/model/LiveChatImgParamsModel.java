/*
 * Carries a list of picture strings plus an int index as a Parcelable, so the pair can travel in a
 * Bundle or Intent. A Parcel is read back by position, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class LiveChatImgParamsModel extends BaseParcelableModel {
    private ArrayList<String> pics;
    private int index;

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.pics);
        dest.writeInt(this.index);
    }

    public LiveChatImgParamsModel() {
    }

    protected LiveChatImgParamsModel(Parcel in) {
        // createStringArrayList pairs with writeStringList, so a null pics list comes back as null
        // rather than as an empty list.
        this.pics = in.createStringArrayList();
        this.index = in.readInt();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor above.
     */
    public static final Parcelable.Creator<LiveChatImgParamsModel> CREATOR =
                                    new Parcelable.Creator<LiveChatImgParamsModel>() {
                                        @Override
                                        public LiveChatImgParamsModel createFromParcel(Parcel source) {
                                            return new LiveChatImgParamsModel(source);
                                        }

                                        @Override
                                        public LiveChatImgParamsModel[] newArray(int size) {
                                            return new LiveChatImgParamsModel[size];
                                        }
                                    };
}
