/*
 * Converts BonusBean data objects into BonusModel objects, either one at a time or as a whole
 * list, and the list method hands each element to the single-item method.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.BonusBean;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BonusMapper {

    /**
     * Returns Collections.emptyList() when ToolList.isEmpty accepts the input, and that list
     * rejects add calls. Any other input gives a new ArrayList sized to the input, holding one
     * model per bean in the same order.
     */
    @NonNull
    public List<BonusModel> transform(List<BonusBean> bonusBeanList){
        List<BonusModel> bonusModelList;

        if(ToolList.isEmpty(bonusBeanList)){
            bonusModelList = Collections.emptyList();
        }else {
            bonusModelList = new ArrayList<>(bonusBeanList.size());

            for (BonusBean bonusBean : bonusBeanList) {
                bonusModelList.add(transform(bonusBean));
            }
        }

        return bonusModelList;
    }

    /**
     * Copies seven fields straight across with no conversion; a null bean throws
     * NullPointerException at the first getter call.
     */
    @NonNull
    public BonusModel transform(BonusBean bonusBean){
        BonusModel bonusModel = new BonusModel();
        bonusModel.setBonusName(bonusBean.getBonusName());
        bonusModel.setBonusNum(bonusBean.getBonusNum());
        bonusModel.setBonusValue(bonusBean.getBonusValue());
        bonusModel.setDeadline(bonusBean.getDeadline());
        bonusModel.setMinGoodsAmount(bonusBean.getMinGoodsAmount());
        bonusModel.setStatus(bonusBean.getStatus());
        bonusModel.setStartline(bonusBean.getStartline());
        return bonusModel;
    }

}
