/*
 * Pairs a line of text with an icon string and moves both through a Parcel, writing the base class
 * data first and then content followed by icon.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One line of the authenticity certificate: its text and icon.
 */
public class CertificateContentModel extends BaseParcelableModel {

    private String content;
    private String icon;

    public CertificateContentModel() {
    }

    /**
     * Reads in the order writeToParcel writes: base data, content, icon; a null string written
     * there comes back as null.
     */
    protected CertificateContentModel(Parcel in) {
        super(in);
        this.content = in.readString();
        this.icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.icon);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The framework uses this to rebuild each line, including when CertificateModel reads its
     * content list back from a Parcel.
     */
    public static final Creator<CertificateContentModel> CREATOR = new Creator<CertificateContentModel>() {
        @Override
        public CertificateContentModel createFromParcel(Parcel source) {
            return new CertificateContentModel(source);
        }

        @Override
        public CertificateContentModel[] newArray(int size) {
            return new CertificateContentModel[size];
        }
    };
}
