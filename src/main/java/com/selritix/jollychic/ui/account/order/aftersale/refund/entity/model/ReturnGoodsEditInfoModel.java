/*
 * Holds per-item state while a user edits goods for an after-sale request. This covers the
 * after-sale type, chosen reason, upload files and image requirement, currency and refund amounts,
 * quantity, description and two error flags. It also keeps a reference to the view holder showing
 * the item, either a return holder or a repair holder, attached through overloaded
 * attachViewHolder methods. Unlike the other models here it is not Parcelable, and it holds live
 * view holder references.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.EditGoodsViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.repair.adapter.RepairGoodsViewHolder;

import java.util.ArrayList;

/**
 * desc:编辑商品的信息模型
 */
public class ReturnGoodsEditInfoModel {

    /** 售后类型 */
    private byte afterSaleType;

    // 退货原因
    private ReturnReasonModel returnReasonModel;

    /**    上传文件模型 */
    private ArrayList<RefundUploadFileModel> uploadFileModelList = new ArrayList<>();

    /** 需要上传图片 */
    private boolean needUploadImg;

    /** 币种 */
    private String currency;

    /** 是否显示最大退款额 */
    private int showRefundAmount;

    /** 商品数量时，符合条件才允许修改数量(1) */
    private int numCondition;

    /** 最大退款金额 */
    private double maxReturnAmount;

    /** 单品实付金额 */
    private double singleOrderGoodsPayAmount;

    /** 商品数量 */
    private int qty;

    // 退货商品信息Holder
    private EditGoodsViewHolder returnViewHolder;

    // 补货商品信息Holder
    private RepairGoodsViewHolder repairViewHolder;

    /** 是否选择了退货原因 */
    private boolean errorChooseReason;

    /** 问题描述 */
    private String desc;

    /** 是否上传了图片 */
    private boolean errorUploadImg;

    /**
     * Stored as a byte; this class gives the values no meaning and does not check them.
     */
    public byte getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(byte afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public ReturnReasonModel getReturnReasonModel() {
        return returnReasonModel;
    }

    public void setReturnReasonModel(ReturnReasonModel returnReasonModel) {
        this.returnReasonModel = returnReasonModel;
    }

    public boolean needUploadImg() {
        return needUploadImg;
    }

    public void setNeedUploadImg(boolean needUploadImg) {
        this.needUploadImg = needUploadImg;
    }

    /**
     * Null until the matching attachViewHolder overload is called; nothing here clears either
     * holder.
     */
    public EditGoodsViewHolder getReturnViewHolder() {
        return returnViewHolder;
    }

    public RepairGoodsViewHolder getRepairViewHolder() {
        return repairViewHolder;
    }

    /**
     * The overload is chosen at compile time by the holder's declared type. This one sets only the
     * return holder and leaves repairViewHolder as it was.
     */
    public void attachViewHolder(EditGoodsViewHolder baseHolder) {
        this.returnViewHolder = baseHolder;
    }

    /**
     * Sets only the repair holder. An item can hold both references if both overloads are called.
     */
    public void attachViewHolder(RepairGoodsViewHolder baseHolder) {
        this.repairViewHolder = baseHolder;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * 是否选择了退货原因
     */
    public boolean hasChooseReason() {
        // Derived from the reason object rather than from a stored flag. Setting a reason makes
        // this true, and setting null makes it false again. The errorChooseReason field is
        // separate and changes only through its setter.
        return returnReasonModel != null;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Changes only through setErrorUploadImg; nothing here ties it to needUploadImg or to the
     * upload list's contents.
     */
    public boolean isErrorUploadImg() {
        return errorUploadImg;
    }

    public void setErrorUploadImg(boolean errorUploadImg) {
        this.errorUploadImg = errorUploadImg;
    }

    public boolean isErrorChooseReason() {
        return errorChooseReason;
    }

    public void setErrorChooseReason(boolean errorChooseReason) {
        this.errorChooseReason = errorChooseReason;
    }

    public void setUploadFileModelList(ArrayList<RefundUploadFileModel> uploadFileModelList) {
        this.uploadFileModelList = uploadFileModelList;
    }

    /**
     * The list starts empty, so this returns non-null until setUploadFileModelList replaces it,
     * possibly with null. Callers get the live list, not a copy.
     */
    public ArrayList<RefundUploadFileModel> getUploadFileModelList() {
        return uploadFileModelList;
    }

    /**
     * Only stored here; whoever reads it applies the quantity rule.
     */
    public int getNumCondition() {
        return numCondition;
    }

    public void setNumCondition(int numCondition) {
        this.numCondition = numCondition;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stored as given. Nothing here limits it or relates it to qty times
     * singleOrderGoodsPayAmount.
     */
    public double getMaxReturnAmount() {
        return maxReturnAmount;
    }

    public void setMaxReturnAmount(double maxReturnAmount) {
        this.maxReturnAmount = maxReturnAmount;
    }

    public double getSingleOrderGoodsPayAmount() {
        return singleOrderGoodsPayAmount;
    }

    public void setSingleOrderGoodsPayAmount(double singleOrderGoodsPayAmount) {
        this.singleOrderGoodsPayAmount = singleOrderGoodsPayAmount;
    }

    /**
     * An int rather than a boolean; callers decide which value means the amount is shown.
     */
    public int getShowRefundAmount() {
        return showRefundAmount;
    }

    public void setShowRefundAmount(int showRefundAmount) {
        this.showRefundAmount = showRefundAmount;
    }
}
