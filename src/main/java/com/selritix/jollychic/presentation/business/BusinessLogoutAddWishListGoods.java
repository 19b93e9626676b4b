/*
 * Keeps the goods codes collected while logged out as one comma-separated string in
 * SettingsManager. Each code is normalised through BusinessCommon.getGoodsCode. Adding appends a
 * code, deleting removes one, and deleteAll clears the string. Every method is synchronized on the
 * class, so the read-modify-write of the shared string does not interleave, and each saves right
 * away.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;

/**
 * 未登录时收藏夹的处理
 */
public class BusinessLogoutAddWishListGoods {

    /**
     * 存储未登录时添加的收藏商品id
     * @param context context
     * @param goodsCode 商品id
     */
    public synchronized static String addOutAddCollectGoods(Context context, String goodsCode) {
        SettingsManager mSettingsMgr = SettingsManager.getSettingsManager(context);
        //获取未登录添加过的收藏的商品
        String allOutAddCollectedGoods = mSettingsMgr.getOutAddCollectedGoods();

        // A null or empty list becomes just the new code; otherwise the code is appended after a
        // comma. For example, "A,B" plus C gives "A,B,C". Duplicates are not checked, so adding B
        // again gives "A,B,C,B".
        if (TextUtils.isEmpty(allOutAddCollectedGoods)) {
            allOutAddCollectedGoods = BusinessCommon.getGoodsCode(goodsCode);
        } else {
            allOutAddCollectedGoods = mSettingsMgr.getOutAddCollectedGoods() + "," + BusinessCommon.getGoodsCode(goodsCode);
        }
        mSettingsMgr.setOutAddCollectedGoods(allOutAddCollectedGoods);
        mSettingsMgr.save2Sp();
        return allOutAddCollectedGoods;
    }

    /**
     * 删除收藏的商品
     * @param context context
     * @param goodsCode 商品id
     */
    public synchronized static String deleteCollectedGoods(Context context, String goodsCode) {
        SettingsManager mSettingsMgr = SettingsManager.getSettingsManager(context);
        String allOutAddCollectedGoods = mSettingsMgr.getOutAddCollectedGoods();

        // Matching "code," first removes a code and its separator. For example, removing B from
        // "A,B,C" gives "A,C". A last code has no trailing comma, so removing C turns "A,B,C" into
        // "A,B," and the trailing comma is then stripped, giving "A,B".
        if (allOutAddCollectedGoods.contains(BusinessCommon.getGoodsCode(goodsCode) + ",")) {
            allOutAddCollectedGoods = allOutAddCollectedGoods.replace(BusinessCommon.getGoodsCode(goodsCode) + ",", "");
        } else if (allOutAddCollectedGoods.contains(BusinessCommon.getGoodsCode(goodsCode))) {
            allOutAddCollectedGoods = allOutAddCollectedGoods.replace(BusinessCommon.getGoodsCode(goodsCode), "");
            if (allOutAddCollectedGoods.endsWith(",")) {
                allOutAddCollectedGoods = allOutAddCollectedGoods.substring(0, allOutAddCollectedGoods.length() - 1);
            }
        }
        mSettingsMgr.setOutAddCollectedGoods(allOutAddCollectedGoods);
        mSettingsMgr.save2Sp();

        return allOutAddCollectedGoods;
    }

    /**
     * 清除未登录时已经添加的收藏的所有的商品
     * @param context context
     */
    public synchronized static void deleteAllOutAddCollectedGoods(Context context) {
        SettingsManager mSettingsMgr = SettingsManager.getSettingsManager(context);
        // Null clears the whole list in one step.
        mSettingsMgr.setOutAddCollectedGoods(null);
        mSettingsMgr.save2Sp();
    }
}
