/*
 * Turns server-side BonusBean objects into BonusModel objects, either singly or as a whole list.
 * The list form calls the single-item form for each element and keeps the input order.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.bonus.BonusBean;

import java.util.ArrayList;
import java.util.List;

public class BonusMapper {

    @NonNull
    public List<BonusModel> transform(List<BonusBean> bonusBeanList) {
        // Null or empty input returns early with an empty list, so callers never receive null from
        // this method.
        if (CollectionUtil.isEmpty(bonusBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BonusModel> bonusModelList = new ArrayList<>(bonusBeanList.size());
        // A null element makes the single-item transform throw a NullPointerException at its first
        // getter call.
        for (BonusBean bonusBean : bonusBeanList) {
            bonusModelList.add(transform(bonusBean));
        }

        return bonusModelList;
    }

    @NonNull
    public BonusModel transform(BonusBean bonusBean) {
        BonusModel bonusModel = new BonusModel();
        bonusModel.setBonusId(bonusBean.getBonusId());
        bonusModel.setBonusName(bonusBean.getBonusName());
        bonusModel.setBonusNum(bonusBean.getBonusNum());
        bonusModel.setBonusValue(bonusBean.getBonusValue());
        bonusModel.setDeadline(bonusBean.getDeadline());
        bonusModel.setMinGoodsAmount(bonusBean.getMinGoodsAmount());
        bonusModel.setStatus(bonusBean.getStatus());
        bonusModel.setStartline(bonusBean.getStartline());
        bonusModel.setDesc(bonusBean.getDesc());
        bonusModel.setAddTime(bonusBean.getAddTime());
        bonusModel.setUsedTime(bonusBean.getUsedTime());
        // The bean's order list is copied only when CollectionUtil.isNotEmpty accepts it.
        // Otherwise the model keeps its default null, so readers of getUsedOrderList must handle
        // null.
        if (CollectionUtil.isNotEmpty(bonusBean.getUsedOrderList())) {
            bonusModel.setUsedOrderList(bonusBean.getUsedOrderList());
        }
        bonusModel.setStartTime(bonusBean.getStartTime());
        bonusModel.setEndTime(bonusBean.getEndTime());
        bonusModel.setRemainTime(bonusBean.getRemainTime());
        bonusModel.setIsNew(bonusBean.isNew());
        bonusModel.setDiscountType(bonusBean.getDiscountType());
        bonusModel.setExtraDesc(bonusBean.getExtraDesc());
        bonusModel.setUserType(bonusBean.getUserType());
        bonusModel.setBonusType(bonusBean.getBonusType());
        bonusModel.setStatusInt(bonusBean.getStatusInt());
        // Every model built here is marked as a real coupon, never a virtual one.
        bonusModel.setVirtualCoupons(false);
        // The int flag becomes true only for exactly 1. For example, 0, 2 or -1 all give false,
        // and canSelect below follows the same rule.
        bonusModel.setCountryAvailable(bonusBean.getCountryAvailable() == 1);
        bonusModel.setCouponType(bonusBean.getCouponType());
        bonusModel.setElementType(bonusBean.getElementType());
        bonusModel.setCanSelect(bonusBean.getCanSelect() == 1);
        bonusModel.setStoreId(bonusBean.getStoreId());
        bonusModel.setStoreName(bonusBean.getStoreName());
        bonusModel.setCurrency(bonusBean.getCurrency());
        bonusModel.setUrl(bonusBean.getUrl());
        bonusModel.setCatName(bonusBean.getCatName());
        // bonusValueString, isExpend, invalidGoodsDesc and invalidCartGoodsList are not touched
        // here, so they keep their defaults (null or false).
        return bonusModel;
    }
}
