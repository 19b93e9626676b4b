/*
 * Wraps the server's list of account panel entries, each a PanelInfoModel, on top of
 * BaseRemoteBean state, and passes both through a Parcel with the base state first.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class AccountPanelRemoteModel extends BaseRemoteBean {
    public static final Parcelable.Creator<AccountPanelRemoteModel> CREATOR = new Parcelable.Creator<AccountPanelRemoteModel>() {
        @Override
        public AccountPanelRemoteModel createFromParcel(Parcel source) {
            return new AccountPanelRemoteModel( source );
        }

        @Override
        public AccountPanelRemoteModel[] newArray(int size) {
            return new AccountPanelRemoteModel[size];
        }
    };
    private ArrayList<PanelInfoModel> items;

    public ArrayList<PanelInfoModel> getItems() {
        return items;
    }

    public void setItems( ArrayList<PanelInfoModel> items ) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is written as length -1, and createTypedArrayList returns null for it, so a
        // missing list stays missing.
        dest.writeTypedList( this.items );
    }

    public AccountPanelRemoteModel() {
    }

    protected AccountPanelRemoteModel(Parcel in) {
        super(in);
        // PanelInfoModel.CREATOR rebuilds every element, including the nested lists inside each
        // one.
        this.items = in.createTypedArrayList( PanelInfoModel.CREATOR );
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
