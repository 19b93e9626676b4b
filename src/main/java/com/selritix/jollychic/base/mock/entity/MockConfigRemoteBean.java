/*
 * Carries the remote mock configuration, an on/off flag plus a list of URL strings, and moves it
 * through an Android Parcel on top of whatever BaseRemoteBean writes and reads.
 */
package com.selritix.jollychic.base.mock.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class MockConfigRemoteBean extends BaseRemoteBean {

    /**
     * Parcelable factory the platform uses to rebuild instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<MockConfigRemoteBean> CREATOR = new Creator<MockConfigRemoteBean>() {
        @Override
        public MockConfigRemoteBean createFromParcel(Parcel in) {
            return new MockConfigRemoteBean(in);
        }

        @Override
        public MockConfigRemoteBean[] newArray(int size) {
            return new MockConfigRemoteBean[size];
        }
    };
    /***是否启用模拟数据***/
    private boolean isMockEnable;
    private List<String> mockUrls;

    public List<String> getMockUrls() {
        return mockUrls;
    }

    public void setMockUrls(List<String> mockUrls) {
        this.mockUrls = mockUrls;
    }

    public boolean isMockEnable() {
        return isMockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        isMockEnable = mockEnable;
    }

    public MockConfigRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written before the flag, and the Parcel constructor reads them back in that
        // same order after super(in); changing one side alone would misalign every later read.
        dest.writeStringList(this.mockUrls);
        dest.writeByte(this.isMockEnable ? (byte) 1 : (byte) 0);
    }

    protected MockConfigRemoteBean(Parcel in) {
        super(in);
        this.mockUrls = in.createStringArrayList();
        this.isMockEnable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
