/*
 * Serializable holder for one cashier order: payment method, order number, amount, currency,
 * language, card id, region, goods name, validity in seconds and a high-risk flag. isIncomplete
 * reports whether the order can be used, by checking the number, amount and currency.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class OrderInfo implements Serializable {
  /**
   * A fixed serialVersionUID keeps earlier serialized instances readable after the class changes.
   * Changing it breaks that.
   */
  private static final long serialVersionUID = 163149456629196346L;
  private String payMethod;
  private String orderNo;
  private String orderAmt;
  private String language;
  private String bankcardId;
  private String orderCurType;
  private String regionCode;
  private String goodsName;
  /**
   * Defaults to 0 until setValidSeconds is called.
   */
  private int validSeconds;
  @NonNull
  private String highRisk = "N";

  public String getRegionCode() {
    return regionCode;
  }

  public void setRegionCode(String regionCode) {
    this.regionCode = regionCode;
  }

  @NonNull
  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(@NonNull String goodsName) {
    this.goodsName = goodsName;
  }

  @NonNull
  public String getHighRisk() {
    return highRisk;
  }

  public void setHighRisk(@NonNull String highRisk) {
    this.highRisk = highRisk;
  }

  @NonNull
  public int getValidSeconds() {
    return validSeconds;
  }

  public void setValidSeconds(@NonNull int validSeconds) {
    this.validSeconds = validSeconds;
  }

  /**
   * TextUtils.isEmpty treats null and "" alike. An order missing any one of the number, amount or
   * currency counts as incomplete. The other fields are not checked.
   */
  public boolean isIncomplete() {
    return TextUtils.isEmpty(this.orderNo) || TextUtils.isEmpty(this.orderAmt)
      || TextUtils.isEmpty(this.orderCurType);
  }

  @NonNull
  public String getOrderCurType() {
    return this.orderCurType;
  }

  public void setOrderCurType(@NonNull String orderCurType) {
    this.orderCurType = orderCurType;
  }

  @NonNull
  public String getLanguage() {
    return this.language;
  }

  public void setLanguage(@NonNull String language) {
    this.language = language;
  }

  @NonNull
  public String getOrderAmt() {
    return this.orderAmt;
  }

  public void setOrderAmt(@NonNull String orderAmt) {
    this.orderAmt = orderAmt;
  }

  public String getPayMethod() {
    return this.payMethod;
  }

  public void setPayMethod(@NonNull String payMethod) {
    this.payMethod = payMethod;
  }

  @Nullable
  public String getBankcardId() {
    return this.bankcardId;
  }

  public void setBankcardId(@NonNull String bankcardId) {
    this.bankcardId = bankcardId;
  }

  @NonNull
  public String getOrderNo() {
    return this.orderNo;
  }

  public void setOrderNo(@NonNull String orderNo) {
    this.orderNo = orderNo;
  }
}
