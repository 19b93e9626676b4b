/*
 * Supports the shopping bag screen with a few calculations and lookups. It computes an item's new
 * quantity from a +/- click or a dialog entry and compares it with stock. It finds the best-choice
 * bonus id in the bag data. It pulls the ShoppingBag out of adapter row models for both good and
 * invalid-good rows.
 */
package com.selritix.jollychic.presentation.helper;

import androidx.annotation.Nullable;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.EditGoodRecordModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerGoodModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerInvalidItemModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.ui.adapter.AdapterShoppingBag;

import java.util.List;

/**
 * <ul>
 * <li>Description: 购物车Presenter帮助类</li>
 * </ul>
 */

public class ShoppingBagPHelper {

    /**
     * addOrCutNum clamps click-driven quantities to the range 1 to 999.
     */
    private static final int MIN_GOOD_NUM = 1;
    private static final int MAX_GOOD_NUM = 999;

    /**
     * Both values are computed, but the dialog number is returned when isDialogEdit is set; only
     * the click path goes through the 1 to 999 clamp.
     */
    public int getEditGoodNum(EditGoodRecordModel numRecordModel, ShoppingBag bag) {
        int clickNum = addOrCutNum(numRecordModel.isAdd(), bag.getGoodsNumber());
        int dialogNum = numRecordModel.getDialogEditNum();
        return numRecordModel.isDialogEdit() ? dialogNum:clickNum;
    }

    /**
     * A stock of 0 always gives false; otherwise a quantity above stock is reported, e.g. 5
     * against 3 returns true.
     */
    public boolean doCheckStockNum(int goodNum, int stockNum) {
        return stockNum != 0 && goodNum > stockNum;
    }

    /**
     * For example, 1 minus 1 gives 0, which is raised to 1, and 999 plus 1 gives 1000, which is
     * lowered to 999.
     */
    public int addOrCutNum(boolean isAdd, int goodNumber) {
        goodNumber = isAdd ? goodNumber + 1 : goodNumber - 1;
        if(goodNumber < MIN_GOOD_NUM) {
            goodNumber = MIN_GOOD_NUM;
        }
        return goodNumber > MAX_GOOD_NUM ? MAX_GOOD_NUM : goodNumber;
    }

    /**
     * 获取有效的最佳搭配id
     *
     * @param shoppingBagContainerEntity shoppingBagContainerEntity
     * @return 有效的最佳搭配id
     */
    public int getEffectiveBestChoiceId(ShoppingBagContainerEntity shoppingBagContainerEntity) {
        // Uses the entry whose popId is 0; if several match the last one wins, and with no match
        // the result is 0.
        int bestChoiceBonusId = 0;
        List<PopDataEntity> popDataEntityList = shoppingBagContainerEntity.getPopDataList();
        for(int i = 0; i < ToolList.getSize(popDataEntityList); i++) {
            PopDataEntity popDataEntity  = popDataEntityList.get(i);
            if(popDataEntity != null && popDataEntity.getPopId() == 0) {
                bestChoiceBonusId = popDataEntity.getBestChoiceBonusId();
            }
        }
        return bestChoiceBonusId;
    }

    /**
     * 获取删除的商品
     *
     * @param pos 点击的位置
     * @return 删除的商品
     */
    public @Nullable ShoppingBag getClickGood(int pos, AdapterShoppingBag adapter, List<BaseSellerModel> bagList) {
        // The casts rely on bagList holding a SellerGoodModel at every type-2 position and a
        // SellerInvalidItemModel at every type-4 position; any other view type returns null.
        ShoppingBag deleteGoods = null;
        // 2: 商品, 4: 失效商品
        if(adapter.getItemViewType(pos) == 2) {
            SellerGoodModel sellerGoodModel = (SellerGoodModel) bagList.get(pos);
            deleteGoods = sellerGoodModel.getShoppingBag();
        }else if(adapter.getItemViewType(pos) == 4) {
            SellerInvalidItemModel sellerInvalidItemModel = (SellerInvalidItemModel) bagList.get(pos);
            deleteGoods = sellerInvalidItemModel.getShoppingBag();
        }
        return deleteGoods;
    }

    /**
     * 清除选中的商品
     *
     * @param cartIdsList 购物车id
     * @param goodiIdsList 商品id
     */
    public void clearCheckedGood(List<String> cartIdsList, List<String> goodiIdsList) {
        ToolList.clear(cartIdsList);
        ToolList.clear(goodiIdsList);
    }

    /**
     * Models that are neither good nor invalid-good type give null, so callers must handle a null
     * result.
     */
    public @Nullable ShoppingBag getGoodDetailShoppingBag(BaseSellerModel baseSellerModel) {
        ShoppingBag shoppingBag = null;
        if(baseSellerModel.isGoodType()) {
            SellerGoodModel sellerGoodModel = (SellerGoodModel) baseSellerModel;
            shoppingBag = sellerGoodModel.getShoppingBag();
        }else if(baseSellerModel.isInvalidGoodType()) {
            SellerInvalidItemModel sellerInvalidItemModel = (SellerInvalidItemModel) baseSellerModel;
            shoppingBag = sellerInvalidItemModel.getShoppingBag();
        }
        return shoppingBag;
    }
}
