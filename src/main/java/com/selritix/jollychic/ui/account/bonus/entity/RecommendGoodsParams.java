/*
 * Holds eight plain values (six ints, including a page number and several type codes, plus a uri
 * and a tab code) and carries them between components as a Parcelable. It has no parent state to
 * write, so writeToParcel and the Parcel constructor handle only these eight fields, in one shared
 * order.
 */
package com.selritix.jollychic.ui.account.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendGoodsParams implements Parcelable {
    /**
     * This equals the default value of entryType, so an instance whose entryType was never set
     * compares equal to ENTRYTYPE_HOME.
     */
    public static final int ENTRYTYPE_HOME = 0;

    /**
     * This is stored as an int, not a boolean, and nothing here limits it to 0 or 1.
     */
    private int isNewUser;
    private int pageNum;
    private int entryType;
    private int listShowType;
    private String uri;
    private String tabCode;
    private int moduleId;
    private int edtionVType;

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public int getListShowType() {
        return listShowType;
    }

    public void setListShowType(int listShowType) {
        this.listShowType = listShowType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getEdtionVType() {
        return edtionVType;
    }

    public void setEdtionVType(int edtionVType) {
        this.edtionVType = edtionVType;
    }

    public RecommendGoodsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order, and the Parcel constructor reads them back in
        // the same order. Inserting or moving a field on one side only shifts every later read, so
        // each value after it would land in the wrong field.
        dest.writeInt(this.isNewUser);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.entryType);
        dest.writeInt(this.listShowType);
        // Null strings are allowed here, because writeString records the null and readString then
        // returns null again.
        dest.writeString(this.uri);
        dest.writeString(this.tabCode);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.edtionVType);
    }

    protected RecommendGoodsParams(Parcel in) {
        this.isNewUser = in.readInt();
        this.pageNum = in.readInt();
        this.entryType = in.readInt();
        this.listShowType = in.readInt();
        this.uri = in.readString();
        this.tabCode = in.readString();
        this.moduleId = in.readInt();
        this.edtionVType = in.readInt();
    }

    public static final Parcelable.Creator<RecommendGoodsParams> CREATOR = new Parcelable.Creator<RecommendGoodsParams>() {
        @Override
        public RecommendGoodsParams createFromParcel(Parcel source) {
            return new RecommendGoodsParams(source);
        }

        @Override
        public RecommendGoodsParams[] newArray(int size) {
            return new RecommendGoodsParams[size];
        }
    };
}
