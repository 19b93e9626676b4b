/*
 * Tracks which history goods are marked for deletion and joins their ids into one comma-separated
 * string.
 */
package com.selritix.jollychic.presentation.business;

import android.util.SparseArray;

import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;

public class BusinessHistroy {

    /**
     * Toggles the mark: a second call for the same id removes it. Time-title rows and a null array
     * are ignored.
     */
    public static void changeDeletedGoods(HistoryGoodsModel mdoel, SparseArray<Integer> deletedIdSa){
        if(deletedIdSa == null || mdoel.isTimeTitle()){
            return;
        }
        int goodsId = mdoel.getGoodsId();
        if(deletedIdSa.get(goodsId) != null){
            deletedIdSa.remove(goodsId);
        }else{
            deletedIdSa.put(goodsId, goodsId);
        }
    }

    /**
     * Ids come out in ascending order, so {7,3} gives "3,7". The trailing comma is trimmed, and an
     * empty array gives "".
     */
    public static String getDeletedIdBat(SparseArray<Integer> deleteIdsSa){
        if(deleteIdsSa == null){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<deleteIdsSa.size();i++){
            sb.append(deleteIdsSa.keyAt(i)).append(",");
        }
        if(sb.length() > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }


}
