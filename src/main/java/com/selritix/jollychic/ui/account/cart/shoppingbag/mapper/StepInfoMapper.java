/*
 * Builds the list of StepInfoModel entries from a gift list response, copying step, message and
 * invalid flag from each StepInfoBean in input order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.data.entity.account.cart.StepInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.StepInfoModel;

import java.util.ArrayList;
import java.util.List;

public class StepInfoMapper {

    @NonNull
    public List<StepInfoModel> toStepInfoModels(PromoteGiftListBean remote) {
        // The result is a new list, empty when there are no steps.
        List<StepInfoModel> list = new ArrayList<>();

        for (int i = 0; i < CollectionUtil.getSize(remote.getPromoteList()); i++) {
            StepInfoBean stepInfoBean = remote.getPromoteList().get(i);
            // Null entries are skipped, so [a, null, b] yields two models and the output can be
            // shorter than the input.
            if (stepInfoBean == null) {
                continue;
            }

            StepInfoModel model = new StepInfoModel();
            model.setStep(stepInfoBean.getStep());
            model.setMsg(stepInfoBean.getMsg());
            model.setIsInvalid(stepInfoBean.getIsInvalid());

            list.add(model);
        }

        return list;

    }
}
