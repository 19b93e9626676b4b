/*
 * Gathers a deep link, title, subtitle and a list of CertificateContentModel lines, and sends them
 * through a Parcel: the base class data goes first, then the three strings, then the list as a
 * typed value. The Parcel constructor must read the fields in exactly that order.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.ArrayList;

/**
 * The authenticity certificate shown from the goods detail: title, subtitle, content lines and a
 * deep link.
 */
public class CertificateModel extends BaseParcelableModel {

    private String deepLink;
    private String title;
    private String subtitle;
    private ArrayList<CertificateContentModel> contentList;

    public CertificateModel() {
    }

    protected CertificateModel(Parcel in) {
        super(in);
        this.deepLink = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        // readValue is given this class's loader so it can find the list elements' class when
        // rebuilding them; the cast to ArrayList is unchecked, and a list written as null comes
        // back as null.
        this.contentList = (ArrayList<CertificateContentModel>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deepLink);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // writeValue tags the list with its type and writes each element in turn, so
        // CertificateContentModel's own writeToParcel runs for every line.
        dest.writeValue(this.contentList);
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ArrayList<CertificateContentModel> getContentList() {
        return contentList;
    }

    public void setContentList(ArrayList<CertificateContentModel> contentList) {
        this.contentList = contentList;
    }

    public static final Creator<CertificateModel> CREATOR = new Creator<CertificateModel>() {
        @Override
        public CertificateModel createFromParcel(Parcel source) {
            return new CertificateModel(source);
        }

        @Override
        public CertificateModel[] newArray(int size) {
            return new CertificateModel[size];
        }
    };
}
