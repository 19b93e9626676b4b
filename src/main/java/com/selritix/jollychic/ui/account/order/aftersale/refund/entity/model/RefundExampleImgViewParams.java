/*
 * Parameters for a screen that shows return example images: a list of image strings, an optional
 * list of Uris and the position to show first. The main constructor fills the strings and the
 * position, while the Uri list is set separately. All three follow the base class's data in the
 * parcel, in the order strings, Uris, position.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.net.Uri;
import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.List;

/**
 * desc:查看退货示例图片参数
 */
public class RefundExampleImgViewParams extends BaseViewParamsModel {

    private List<String> picList;
    private List<Uri> uriList;
    /**
     * Index into the image list to show first; nothing here checks that it lies within the list.
     */
    private int initialPosition;

    /**
     * The trace model goes to the base class, and uriList stays null until setUriList is called.
     */
    public RefundExampleImgViewParams(ViewTraceModel viewTraceModel, List<String> picList, int initialPosition) {
        super(viewTraceModel);
        this.picList = picList;
        this.initialPosition = initialPosition;
    }

    public List<Uri> getUriList() {
        return uriList;
    }

    public void setUriList(List<Uri> uriList) {
        this.uriList = uriList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public int getInitialPosition() {
        return initialPosition;
    }

    /**
     * Leaves both lists null and the position at 0.
     */
    public RefundExampleImgViewParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.picList);
        // Uri is itself Parcelable, so it is written as a typed list; a null list comes back as
        // null through createTypedArrayList.
        dest.writeTypedList(this.uriList);
        dest.writeInt(this.initialPosition);
    }

    protected RefundExampleImgViewParams(Parcel in) {
        super(in);
        this.picList = in.createStringArrayList();
        this.uriList = in.createTypedArrayList(Uri.CREATOR);
        this.initialPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundExampleImgViewParams> CREATOR = new Creator<RefundExampleImgViewParams>() {
        @Override
        public RefundExampleImgViewParams createFromParcel(Parcel source) {
            return new RefundExampleImgViewParams(source);
        }

        @Override
        public RefundExampleImgViewParams[] newArray(int size) {
            return new RefundExampleImgViewParams[size];
        }
    };
}
