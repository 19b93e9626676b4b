/*
 * Holds what the account screen shows: three entry-visibility flags, a notice list and a register
 * tip, and passes them as a Parcelable. ShowMemberMapper fills it from the server bean. The parcel
 * order is not the field order: noticeList sits between the contact flag and the corp-program
 * flag, and the Parcel constructor has to follow that same sequence.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * View层Model
 */
public class ShowMemberModel extends BaseRemoteModel {

    private boolean isShowMember;//是否显示会员界面入口
    private boolean isShowContactUs;//是否显示联系我们入口
    private boolean isShowCorpProgram;//是否显示站长推荐活动入口
    /**
     * Null until set; the parcel round trip keeps null as null.
     */
    private ArrayList<NoticeModel> noticeList;
    private String registerTip;

    /**
     * Starts with all three flags false and with the list and tip null.
     */
    public ShowMemberModel() {}

    public boolean isShowCorpProgram() {
        return isShowCorpProgram;
    }

    public void setShowCorpProgram(boolean showCorpProgram) {
        isShowCorpProgram = showCorpProgram;
    }

    public boolean isShowMember() {
        return isShowMember;
    }

    public void setShowMember(boolean showMember) {
        isShowMember = showMember;
    }

    public boolean isShowContactUs() {
        return isShowContactUs;
    }

    public void setShowContactUs(boolean showContactUs) {
        isShowContactUs = showContactUs;
    }

    public ArrayList<NoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<NoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public String getRegisterTip() {
        return registerTip;
    }

    public void setRegisterTip(String registerTip) {
        this.registerTip = registerTip;
    }

    //==============================parcelable================================================

    public static final Parcelable.Creator<ShowMemberModel> CREATOR = new Parcelable.Creator<ShowMemberModel>() {
        @Override
        public ShowMemberModel createFromParcel(Parcel parcel) {
            return new ShowMemberModel(parcel);
        }

        @Override
        public ShowMemberModel[] newArray(int i) {
            return new ShowMemberModel[i];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag is written as a byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isShowMember ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowContactUs ? (byte) 1 : (byte) 0);
        // Written before isShowCorpProgram, so the constructor reads the list second-to-last but
        // one, ahead of that flag.
        dest.writeTypedList(this.noticeList);
        dest.writeByte(this.isShowCorpProgram ? (byte) 1 : (byte) 0);
        dest.writeString(this.registerTip);
    }

    protected ShowMemberModel(Parcel in) {
        super(in);
        // The reads mirror writeToParcel one for one; moving isShowCorpProgram next to the other
        // flags on only one side would misread the list.
        this.isShowMember = in.readByte() != 0;
        this.isShowContactUs = in.readByte() != 0;
        // Each notice is rebuilt through NoticeModel.CREATOR.
        this.noticeList = in.createTypedArrayList(NoticeModel.CREATOR);
        this.isShowCorpProgram = in.readByte() != 0;
        this.registerTip = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
