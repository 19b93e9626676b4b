/*
 * Holds a list of image Uris and carries it across an Android Parcel. The base class fields are
 * written first and the Uris after them as a typed list. The Parcel constructor reads in the same
 * order, rebuilding each Uri through Uri.CREATOR.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.ArrayList;

/**
 * Params of the comment big pic parameter model
 *
 */
public class CommentBigPicParamsModel extends BaseViewParamsModel {

    private ArrayList<Uri> selectedPathList;

    public ArrayList<Uri> getSelectedPathList() {
        return selectedPathList;
    }

    public void setSelectedPathList(ArrayList<Uri> selectedPathList) {
        this.selectedPathList = selectedPathList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow the base write, since the Parcel constructor reads the base fields first;
        // changing the order here shifts every read there.
        dest.writeTypedList(this.selectedPathList);
    }

    public CommentBigPicParamsModel(ArrayList<Uri> selectedPathList) {
        this.selectedPathList = selectedPathList;
    }

    protected CommentBigPicParamsModel(Parcel in) {
        super(in);
        this.selectedPathList = in.createTypedArrayList(Uri.CREATOR);
    }

    public static final Parcelable.Creator<CommentBigPicParamsModel> CREATOR = new Parcelable.Creator<CommentBigPicParamsModel>() {
        @Override
        public CommentBigPicParamsModel createFromParcel(Parcel source) {
            return new CommentBigPicParamsModel(source);
        }

        @Override
        public CommentBigPicParamsModel[] newArray(int size) {
            return new CommentBigPicParamsModel[size];
        }
    };
}
