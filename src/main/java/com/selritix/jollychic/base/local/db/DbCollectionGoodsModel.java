/*
 * Maps one row of the APP_WISH table, a goodsId text primary key plus a long collectTime, and lets
 * that row travel between Android components as a Parcel. writeToParcel writes goodsId and then
 * collectTime, and the Parcel constructor that CREATOR calls reads them back in that same order,
 * so the two must change together.
 */
package com.selritix.jollychic.base.local.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 收藏表 [商品]
 * */
@SuppressWarnings("NotNullFieldNotInitialized")
@Entity(tableName = "APP_WISH")
public class DbCollectionGoodsModel extends BaseParcelableModel {

	/**
	 * Primary key of APP_WISH, so the DAO's REPLACE insert keeps one row per goodsId.
	 */
	@ColumnInfo(name = "goodsId")
	@PrimaryKey
	@NonNull
	private String goodsId;//商品ID
	/**
	 * A primitive long defaults to 0 and maps to the NOT NULL INTEGER column.
	 */
	@ColumnInfo(name = "collectTime")
	private long collectTime;//收藏时间

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public long getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(long collectTime) {
		this.collectTime = collectTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.goodsId);
		dest.writeLong(this.collectTime);
	}

	public DbCollectionGoodsModel() {
	}

	protected DbCollectionGoodsModel(Parcel in) {
		this.goodsId = in.readString();
		this.collectTime = in.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DbCollectionGoodsModel> CREATOR = new Parcelable.Creator<DbCollectionGoodsModel>() {
		@Override
		public DbCollectionGoodsModel createFromParcel(Parcel source) {
			return new DbCollectionGoodsModel(source);
		}

		@Override
		public DbCollectionGoodsModel[] newArray(int size) {
			return new DbCollectionGoodsModel[size];
		}
	};
}
