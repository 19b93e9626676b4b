/*
 * Converts ReturnReasonBean objects to ReturnReasonModel objects, one at a time or as a list, and
 * duplicates existing models. The bean mapping and the clone copy the same three fields: the
 * add-image value, the reason and the reason id. A new model field therefore needs adding in both
 * methods.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.ReturnReasonBean;
import com.selritix.jollychic.presentation.model.parce.ReturnReasonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Description:This class is used to map the return reason data
 */
public class ReturnReasonMapper {

    /**
     * Returns Collections.emptyList(), which rejects add calls, when ToolList.isEmpty accepts the
     * input. Otherwise it returns a new ArrayList holding one model per bean in input order.
     */
    @NonNull
    public List<ReturnReasonModel> transform(List<ReturnReasonBean> returnReasonBeanList) {
        List<ReturnReasonModel> returnReasonModelList;

        if (ToolList.isEmpty(returnReasonBeanList)) {
            returnReasonModelList = Collections.emptyList();
        } else {
            returnReasonModelList = new ArrayList<>(returnReasonBeanList.size());

            for (ReturnReasonBean returnReasonBean : returnReasonBeanList) {
                returnReasonModelList.add(transform(returnReasonBean));
            }
        }

        return returnReasonModelList;
    }

    @NonNull
    public ReturnReasonModel transform(@NonNull ReturnReasonBean returnReasonBean) {
        ReturnReasonModel returnReasonModel = new ReturnReasonModel();

        returnReasonModel.setAddImage(returnReasonBean.getAddImage());
        returnReasonModel.setReason(returnReasonBean.getReason());
        returnReasonModel.setReasonId(returnReasonBean.getReasonId());

        return returnReasonModel;
    }

    /**
     * Returns a separate instance built from the source's getters, so setting fields on the copy
     * leaves the source model's fields as they were.
     */
    @NonNull
    public ReturnReasonModel cloneModel(@NonNull ReturnReasonModel returnReasonModel) {
        ReturnReasonModel returnReasonModel1 = new ReturnReasonModel();

        returnReasonModel1.setAddImage(returnReasonModel.getAddImage());
        returnReasonModel1.setReason(returnReasonModel.getReason());
        returnReasonModel1.setReasonId(returnReasonModel.getReasonId());

        return returnReasonModel1;
    }

}
