package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods tag the app works with.
 */
public class GoodsTagModel extends BaseParcelableModel {

    public GoodsTagModel() {
    }

    protected GoodsTagModel(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<GoodsTagModel> CREATOR = new Creator<GoodsTagModel>() {
        @Override
        public GoodsTagModel createFromParcel(Parcel source) {
            return new GoodsTagModel(source);
        }

        @Override
        public GoodsTagModel[] newArray(int size) {
            return new GoodsTagModel[size];
        }
    };
}
