/*
 * Carries the server config as one raw string inside a parcelable remote model. No parsing happens
 * here: properties is kept, returned and parcelled as text, after the base part and in the same
 * order on write and read.
 */
package com.selritix.jollychic.ui.other.func.model.config;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The server config: properties is the JSON text of a list of {key, value} pairs.
 */
public class ServerPropertiesModel extends BaseRemoteModel {

    private String properties;

    public ServerPropertiesModel() {
    }

    protected ServerPropertiesModel(Parcel in) {
        super(in);
        this.properties = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.properties);
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public static final Creator<ServerPropertiesModel> CREATOR = new Creator<ServerPropertiesModel>() {
        @Override
        public ServerPropertiesModel createFromParcel(Parcel source) {
            return new ServerPropertiesModel(source);
        }

        @Override
        public ServerPropertiesModel[] newArray(int size) {
            return new ServerPropertiesModel[size];
        }
    };
}
