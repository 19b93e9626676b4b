/*
 * Builds the list shown for a promotion's gift goods, with one PromoteGiftGoodModel per entry in
 * the bean's goods list. Each entry wraps the good mapped by CartGoodMapper with the bean's
 * currency. It then takes its selected state and message from the promote steps whose step number
 * equals the good's step.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.data.entity.account.cart.StepInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

public class PromoteGiftGoodsMapper {

    //Parsing data
    public List<PromoteGiftGoodModel> buildPromoteGiftGoods(PromoteGiftListBean promoteGiftListBean) {
        // promoteGiftListBean must be non-null. No good is skipped: even a null entry gets a
        // model, with the mapper's result for null.
        List<PromoteGiftGoodModel> list = new ArrayList<>();
        for (int i = 0; i < CollectionUtil.getSize(promoteGiftListBean.getGoodsList()); i++) {
            CartGoodBean goodBean = promoteGiftListBean.getGoodsList().get(i);
            PromoteGiftGoodModel goodModel = new PromoteGiftGoodModel();
            goodModel.setCurrency(promoteGiftListBean.getCurrency());

            // A new CartGoodMapper is made for every good.
            CartGoodMapper cartGoodMapper = new CartGoodMapper();
            ShoppingGoodModel shoppingGoodModel = cartGoodMapper.toShoppingGoodModel(goodBean, promoteGiftListBean.getCurrency());

            goodModel.setGoodModel(shoppingGoodModel);
            fillPromoteStep(promoteGiftListBean, goodBean, goodModel);
            list.add(goodModel);
        }
        return list;
    }

    /**
     * Walks all steps without stopping, so when several steps share the good's step number, the
     * last one's message wins. The good is marked selected if any matching step is valid. Example:
     * steps (1, valid) and (2, invalid) with a good at step 2 give unselected with step 2's
     * message.
     */
    private void fillPromoteStep(PromoteGiftListBean promoteGiftListBean, CartGoodBean goodBean, PromoteGiftGoodModel goodModel) {
        for (int j = 0; j < CollectionUtil.getSize(promoteGiftListBean.getPromoteList()); j++) {
            StepInfoBean stepInfoBean = promoteGiftListBean.getPromoteList().get(j);
            if (stepInfoBean.isValid() && goodBean.getStep() == stepInfoBean.getStep()) {
                goodModel.setSelected(true);
            }

            // The message is taken whether or not the step is valid.
            if (goodBean.getStep() == stepInfoBean.getStep()) {
                goodModel.setMsg(stepInfoBean.getMsg());
            }
        }
    }
}
