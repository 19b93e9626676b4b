/*
 * Holds one bottom-bar icon's normal and selected pictures, its text, colour string, deep link and
 * selected state, and moves them through a Parcel. writeToParcel and the Parcel constructor handle
 * five strings followed by one byte for the selected flag.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One icon of the bar at the bottom of the super-deals page: its pictures, text, colour and the page it opens.
 */
public class SecKillIconModel implements Parcelable {

    private String icon;
    private String selectedIcon;
    private String text;
    private String color;
    private String deeplink;
    /**
     * The only field that is not a string; it travels as a single byte.
     */
    private boolean selected;

    public SecKillIconModel() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.selectedIcon);
        dest.writeString(this.text);
        dest.writeString(this.color);
        dest.writeString(this.deeplink);
        // The flag is stored as a byte, 1 for true and 0 for false. It must stay the last value
        // written because the constructor reads it last.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the five strings in write order: icon, selectedIcon, text, color, deeplink. Each comes
     * back null wherever null was written.
     */
    protected SecKillIconModel(Parcel in) {
        this.icon = in.readString();
        this.selectedIcon = in.readString();
        this.text = in.readString();
        this.color = in.readString();
        this.deeplink = in.readString();
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
        this.selected = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SecKillIconModel> CREATOR = new Creator<SecKillIconModel>() {
        @Override
        public SecKillIconModel createFromParcel(Parcel source) {
            return new SecKillIconModel(source);
        }

        @Override
        public SecKillIconModel[] newArray(int size) {
            return new SecKillIconModel[size];
        }
    };
}
