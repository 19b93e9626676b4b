/*
 * Parcelable record for one flash-sale session tab, holding its timestamp, selection and start
 * flags, countdown and group id. FlashSaleTabListMapper fills it, and it travels inside the typed
 * list of FlashSaleTabListModel.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class FlashSaleTabModel extends BaseParcelableModel {
	
    /** 闪购场次时间戳 */
    private long tabTime;
    /** 是否选中 1：选中 0：未选中 */
    private int isSelect;
    /** 是否开始 1开始 0未开始 */
    private int isStart;
    /** 下一场开始倒计时 */
    private long countdown;
    /** 场次标记码 */
    private int groupId;

	public static Parcelable.Creator<FlashSaleTabModel> CREATOR = new Parcelable.Creator<FlashSaleTabModel>() {
		@Override
		public FlashSaleTabModel createFromParcel(Parcel source) {
			return new FlashSaleTabModel(source);
		}

		@Override
		public FlashSaleTabModel[] newArray(int size) {
			return new FlashSaleTabModel[size];
		}
	};

	public FlashSaleTabModel() {}

	/**
	 * Reads the five fields in exactly the order writeToParcel writes them: long, int, int, long,
	 * int. Swapping any two would shift every later value, because a Parcel stores raw values
	 * without field names.
	 */
	public FlashSaleTabModel(Parcel in) {
        tabTime = in.readLong();
        isSelect = in.readInt();
        isStart = in.readInt();
        countdown = in.readLong();
        groupId = in.readInt();
	}

    /**
     * Writes only this class's five fields and makes no super.writeToParcel call, so the Parcel
     * constructor likewise reads nothing for the base class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.tabTime);
        dest.writeInt(this.isSelect);
        dest.writeInt(this.isStart);
        dest.writeLong(this.countdown);
        dest.writeInt(this.groupId);
    }

    public long getTabTime() {
        return tabTime;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
