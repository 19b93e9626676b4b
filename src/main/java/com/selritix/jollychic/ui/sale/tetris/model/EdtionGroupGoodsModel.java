/*
 * Adds promotion-label text and its background and text colors to the general goods model,
 * carrying all three through a Parcel after the base class's fields.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/**
 * 首页原生楼层：分组商品
 * Home page native floor：Group goods
 */
public class EdtionGroupGoodsModel extends GoodsGeneralModel {

  //促销标签
  private String   bpgText;//文本
  /**
   * Colors are kept as raw strings; nothing here parses or validates them.
   */
  private String   bpgBgColor;//背景底色
  private String   bpgTextColor;//文字颜色

  public String getBpgText() {
    return bpgText;
  }

  public void setBpgText(String bpgText) {
    this.bpgText = bpgText;
  }

  public String getBpgBgColor() {
    return bpgBgColor;
  }

  public void setBpgBgColor(String bpgBgColor) {
    this.bpgBgColor = bpgBgColor;
  }

  public String getBpgTextColor() {
    return bpgTextColor;
  }

  public void setBpgTextColor(String bpgTextColor) {
    this.bpgTextColor = bpgTextColor;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base writes first; the three label strings follow in the order the Parcel constructor
    // reads them.
    super.writeToParcel(dest, flags);
    dest.writeString(this.bpgText);
    dest.writeString(this.bpgBgColor);
    dest.writeString(this.bpgTextColor);
  }

  public EdtionGroupGoodsModel() {
  }

  /**
   * Must read in the same order as writeToParcel; a mismatch would swap label text and colors
   * without any error.
   */
  protected EdtionGroupGoodsModel(Parcel in) {
    super(in);
    this.bpgText = in.readString();
    this.bpgBgColor = in.readString();
    this.bpgTextColor = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * CREATOR lets Android rebuild this subtype through the Parcel constructor.
   */
  public static final Parcelable.Creator<EdtionGroupGoodsModel> CREATOR = new Parcelable.Creator<EdtionGroupGoodsModel>() {
    @Override
    public EdtionGroupGoodsModel createFromParcel(Parcel source) {
      return new EdtionGroupGoodsModel(source);
    }

    @Override
    public EdtionGroupGoodsModel[] newArray(int size) {
      return new EdtionGroupGoodsModel[size];
    }
  };
}
