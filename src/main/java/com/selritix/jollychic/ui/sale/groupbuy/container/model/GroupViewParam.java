/*
 * Carries a single group id as view parameters. The id is written to a Parcel after the base
 * fields and read back in the same order by the protected constructor that CREATOR calls.
 */
package com.selritix.jollychic.ui.sale.groupbuy.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class GroupViewParam extends BaseViewParamsModel {

    private int groupId;

    /**
     * Leaves groupId at 0 when no id is given.
     */
    public GroupViewParam() {
    }

    public GroupViewParam(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.groupId);
    }

    /**
     * super(in) must consume exactly what super.writeToParcel wrote; otherwise groupId is read
     * from the wrong position.
     */
    protected GroupViewParam(Parcel in) {
        super(in);
        this.groupId = in.readInt();
    }

    public static final Parcelable.Creator<GroupViewParam> CREATOR = new Parcelable.Creator<GroupViewParam>() {
        @Override
        public GroupViewParam createFromParcel(Parcel source) {
            return new GroupViewParam(source);
        }

        @Override
        public GroupViewParam[] newArray(int size) {
            return new GroupViewParam[size];
        }
    };
}
