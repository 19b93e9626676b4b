/*
 * Carries the config answer with properties kept as raw text, not a parsed object; it moves
 * through a Parcel as one string after the base answer fields, written and read in the same order.
 */
package com.selritix.jollychic.data.entity.other.config;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The server config answer (/other/getProperties.do): properties is the JSON text of a list of
 * {key, value} pairs.
 */
public class ServerPropertiesBean extends BaseRemoteBean {

    private String properties;

    public ServerPropertiesBean() {
    }

    protected ServerPropertiesBean(Parcel in) {
        super(in);
        // The text stays unparsed here, so a null or malformed value passes through unchanged;
        // parsing is left to whoever reads properties.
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

    public static final Creator<ServerPropertiesBean> CREATOR = new Creator<ServerPropertiesBean>() {
        @Override
        public ServerPropertiesBean createFromParcel(Parcel source) {
            return new ServerPropertiesBean(source);
        }

        @Override
        public ServerPropertiesBean[] newArray(int size) {
            return new ServerPropertiesBean[size];
        }
    };
}
