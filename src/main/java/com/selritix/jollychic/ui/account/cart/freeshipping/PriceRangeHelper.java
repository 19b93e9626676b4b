/*
 * Finds which price range in a list holds a price, and reads a range's bounds by index. Empty
 * lists, null lists, out-of-range indexes and null entries fall back to defaults instead of
 * throwing.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;

import java.util.List;

public class PriceRangeHelper {

    // falls back to the last range when no range contains the price
    public int indexOfPrice(List<MoneyInfoModel> priceList, double price){
        int size = CollectionUtil.size(priceList);
        if(size > 0){
            for(int i = 0;i < size;i++){
                // The range is half-open, min <= price < max. With ranges 0–50 and 50–100, a price
                // of 50 gives index 1. A max of -1 never passes this test for prices of -1 or
                // more, so such a range is reached only through the fallback.
                if(price < priceList.get(i).getMaxMoney() && price >= priceList.get(i).getMinMoney()){
                    return i;
                }
            }
        }
        // An empty list also yields 0, which is not a valid index into it.
        return size > 0 ? size - 1 : 0;
    }

    public double minMoneyAt(List<MoneyInfoModel> priceList, int index){
        // An index outside the list or a null entry gives 0.
        double money = 0;
        int size = CollectionUtil.size(priceList);
        if(size > index && index >= 0){
            MoneyInfoModel moneyInfoModel = priceList.get(index);
            if(moneyInfoModel != null){
                money = moneyInfoModel.getMinMoney();
            }
        }
        return money;
     }

    public double maxMoneyAt(List<MoneyInfoModel> priceList, int index){
        // An index outside the list or a null entry gives 0, the same default used for a missing
        // minimum.
        double money = 0;
        int size = CollectionUtil.size(priceList);
        if(size > index && index >= 0){
            MoneyInfoModel moneyInfoModel = priceList.get(index);
            if(moneyInfoModel != null){
                money = moneyInfoModel.getMaxMoney();
            }
        }
        return money;
    }

}
