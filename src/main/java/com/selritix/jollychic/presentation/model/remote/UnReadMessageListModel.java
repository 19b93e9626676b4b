/*
 * Carries a list of unread message models through an Android Parcel, after the fields that the
 * base remote model writes. The parcel constructor reads the base fields first and then the typed
 * list, which is the same order writeToParcel writes them.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.UnReadMessageModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class UnReadMessageListModel extends BaseRemoteModel {

    /**
     * Parcel entry point that rebuilds instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator<UnReadMessageListModel> CREATOR = new Parcelable.Creator<UnReadMessageListModel>() {
        @Override
        public UnReadMessageListModel createFromParcel(Parcel source) {
            return new UnReadMessageListModel(source);
        }

        @Override
        public UnReadMessageListModel[] newArray(int size) {
            return new UnReadMessageListModel[size];
        }
    };

    private ArrayList<UnReadMessageModel> messageList;

    public ArrayList<UnReadMessageModel> getMessageList(){
        return messageList;
    }

    public void setMessageList(ArrayList<UnReadMessageModel> messageList){
        this.messageList = messageList;
    }


    public UnReadMessageListModel() {
    }

    protected UnReadMessageListModel(Parcel in) {
        super(in);
        // createTypedArrayList is the read side of writeTypedList: a list written as null comes
        // back as null, not as an empty list.
        this.messageList = in.createTypedArrayList(UnReadMessageModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.messageList);
    }
}
