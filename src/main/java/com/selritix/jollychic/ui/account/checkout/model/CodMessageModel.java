/*
 * Holds a title and a list of message strings and moves them through a Parcel, writing the title
 * and then the list, and reading them back in that same order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class CodMessageModel extends BaseParcelableModel {

    public static final Parcelable.Creator<CodMessageModel> CREATOR = new Parcelable.Creator<CodMessageModel>() {
        @Override
        public CodMessageModel createFromParcel(Parcel source) {
            return new CodMessageModel(source);
        }

        @Override
        public CodMessageModel[] newArray(int size) {
            return new CodMessageModel[size];
        }
    };
    private String title;
    private List<String> messageList;

    public CodMessageModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a null marker, so createStringArrayList in the Parcel
        // constructor gives back null rather than an empty list.
        dest.writeStringList(this.messageList);
    }

    /**
     * Reads only this class's fields, and the order must stay title then list to match
     * writeToParcel.
     */
    protected CodMessageModel(Parcel in) {
        this.title = in.readString();
        this.messageList = in.createStringArrayList();
    }
}
