/*
 * Builds the request for one page of promotion gift goods and flags which goods open a step group
 * in the list. Both marking methods share one map from step number to the id of the first good
 * shown for that step. markInvalidSteps seeds it with an empty value for each invalid step, and
 * markFirstStepGoods fills those values as goods arrive. It must therefore run after seeding, and
 * only seeded steps ever get a first good.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.StepInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * select offer promote gift list helper.
 */
public class PromoteGiftHelper {

    /**
     * Copies the promotion's condition value, optional step index and promotion number into a new
     * request, and adds the page number as a string; sellerPromotionModel is dereferenced, so it
     * must not be null.
     */
    public GetPromoteGiftListParamModel createParamModel(SellerPromotionModel sellerPromotionModel, int pageNum) {
        GetPromoteGiftListParamModel paramModel = new GetPromoteGiftListParamModel();
        paramModel.setConditionValue(sellerPromotionModel.getConditionValue());
        paramModel.setOptionalStepIndex(sellerPromotionModel.getOptionalStepIndex());
        paramModel.setPromoteSn(sellerPromotionModel.getPromoteSn());
        paramModel.setPageNeum(String.valueOf(pageNum));
        return paramModel;
    }

    public void markInvalidSteps(PromoteGiftListModel model, HashMap<Integer, String> map) {
        List<StepInfoModel> stepList = model.getPromoteList();
        for (int i = 0; i < CollectionUtil.size(stepList); i++) {
            StepInfoModel stepInfo = stepList.get(i);
            // Only invalid steps become keys, and the empty value marks them as having no first
            // good yet; a step already present is reset to empty.
            if (stepInfo.isInValid()) {
                map.put(stepInfo.getStep(), "");
            }
        }
    }

    public void markFirstStepGoods(List<PromoteGiftGoodModel> goodList, HashMap<Integer, String> map) {
        for (int i = 0; i < CollectionUtil.size(goodList); i++) {
            PromoteGiftGoodModel model = goodList.get(i);
            if (model == null) {
                // A null entry stops the whole scan, so goods after it are never flagged on this
                // page.
                return;
            }
            ShoppingGoodModel good = model.getGoodModel();

            Set<Integer> keySet = map.keySet();
            for (int key: keySet) {
                // the first good of a step that has no good yet marks the step
                if (key == good.getStep() && TextUtils.isEmpty(map.get(key))) {
                    // Storing the goods id makes the value non-empty. With steps 1 and 3 seeded
                    // and goods on steps 1, 1, 3, the first step-1 good and the step-3 good are
                    // flagged and the second step-1 good is not. Because the map lives across
                    // pages, a step's first good is flagged only once.
                    map.put(key, good.getGoodsId() + "");
                    model.setStepFirstOne(true);
                }
            }
        }
    }
}
