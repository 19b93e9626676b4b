/*
 * Carries a first-level navigation menu as returned by the server: a background colour string and
 * a list of FirstNavMenuBean entries, on top of the base remote fields. The Parcel constructor and
 * writeToParcel both handle the base part first, then bgColor, then the list, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import java.util.List;

/**
 * The first nav menu list as the server answers it.
 */
public class FirstNavMenuListBean extends BaseRemoteBean {

    private String bgColor;
    private List<FirstNavMenuBean> navMenuList;

    public FirstNavMenuListBean() {
    }

    protected FirstNavMenuListBean(Parcel in) {
        super(in);
        this.bgColor = in.readString();
        // readValue rebuilds whatever writeValue tagged, using this class's loader. A null list
        // round-trips as null, and the cast to List<FirstNavMenuBean> is unchecked.
        this.navMenuList = (List<FirstNavMenuBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.bgColor);
        dest.writeValue(this.navMenuList);
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * The getter returns the stored list itself, not a copy.
     */
    public List<FirstNavMenuBean> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<FirstNavMenuBean> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public static final Creator<FirstNavMenuListBean> CREATOR = new Creator<FirstNavMenuListBean>() {
        @Override
        public FirstNavMenuListBean createFromParcel(Parcel source) {
            return new FirstNavMenuListBean(source);
        }

        @Override
        public FirstNavMenuListBean[] newArray(int size) {
            return new FirstNavMenuListBean[size];
        }
    };
}
