/*
 * Carries six int switches, two strings and a list of NoticeModel entries, and moves them between
 * processes through Android's Parcel. Plain getters and setters fill and read the fields.
 * writeToParcel and the protected Parcel constructor must stay mirror images, because a Parcel is
 * a flat sequence of values with no field names. The parent class writes and reads its own data
 * first in both directions, so the fields here always follow it in the stream.
 */
package com.selritix.jollychic.data.entity.account.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.other.model.NoticeModel;

import java.util.ArrayList;

public class ShowMemberBean extends BaseRemoteBean {

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<ShowMemberBean> CREATOR =
            new Parcelable.Creator<ShowMemberBean>() {
                @Override
                public ShowMemberBean createFromParcel(Parcel in) {
                    return new ShowMemberBean(in);
                }

                @Override
                public ShowMemberBean[] newArray(int size) {
                    return new ShowMemberBean[size];
                }
            };

    //显示membership
    private int showMembership;

    //显示payment
    private int showPaymentCard;

    //切换版本url
    private String editionUrl;

    //显示contact us
    private int showContactUs;

    /**
     * The only field without a default value of its own, so it stays null until setNoticeList runs
     * or the Parcel holds a list.
     */
    private ArrayList<NoticeModel> noticeList;

    //显示corpprogram
    private int showCorpProgram;

    //注册信息提示
    private String registerTip;

    /**
     * Leaves every int at 0 and the strings and the list at null until the setters run.
     */
    public ShowMemberBean() {
    }

    /**
     * 显示企业项目
     */
    public int getShowCorpProgram() {
        return showCorpProgram;
    }

    public void setShowCorpProgram(int showCorpProgram) {
        this.showCorpProgram = showCorpProgram;
    }

    /** 显示membership */
    public int getShowMembership() {
        return showMembership;
    }

    public void setShowMembership(int showMembership) {
        this.showMembership = showMembership;
    }

    /** 显示paymentCard */
    public int getShowPaymentCard() {
        return showPaymentCard;
    }

    public void setShowPaymentCard(int showPaymentCard) {
        this.showPaymentCard = showPaymentCard;
    }

    /** 切换版本url */
    public String getEditionUrl() {
        return editionUrl;
    }

    public void setEditionUrl(String editionUrl) {
        this.editionUrl = editionUrl;
    }

    /** 显示联系我们 */
    public int getShowContactUs() {
        return showContactUs;
    }

    public void setShowContactUs(int showContactUs) {
        this.showContactUs = showContactUs;
    }

    public ArrayList<NoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<NoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    /** 注册信息提示 */
    public String getRegisterTip() {
        return registerTip;
    }

    public void setRegisterTip(String registerTip) {
        this.registerTip = registerTip;
    }

    /**
     * Writes the parent's data, then the seven fields in a fixed order: int, int, string, int,
     * list, int, string. A field added here must be read at the same position in the Parcel
     * constructor, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showMembership);
        dest.writeInt(this.showPaymentCard);
        dest.writeString(this.editionUrl);
        dest.writeInt(this.showContactUs);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side returns
        // null for it, so a missing notice list stays null after the round trip.
        dest.writeTypedList(this.noticeList);
        dest.writeInt(this.showCorpProgram);
        dest.writeString(this.registerTip);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, starting with super(in) for the parent's
     * part.
     */
    protected ShowMemberBean(Parcel in) {
        super(in);
        this.showMembership = in.readInt();
        this.showPaymentCard = in.readInt();
        this.editionUrl = in.readString();
        this.showContactUs = in.readInt();
        this.noticeList = in.createTypedArrayList(NoticeModel.CREATOR);
        this.showCorpProgram = in.readInt();
        this.registerTip = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
