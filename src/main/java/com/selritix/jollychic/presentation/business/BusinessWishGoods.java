/*
 * Keeps the wish list of goods in step on the device and the server. Locally collected goods live
 * in SettingsManager as one comma-separated string of codes from BusinessCommon.getGoodsCode; the
 * add, delete and query helpers read and rewrite that string and save it at once. doCollectGoods
 * handles a tap: it animates the view, flips the model's wished flag and like count, optionally
 * sends analytics events, updates the local string and then informs the server or the logged-out
 * store, in that order. A SparseArray of goods IDs marks items pending deletion in an edit list
 * until getDeletedGoodsId collects and clears them.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.volley.Response;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolWishlist;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWishGoods {

    /**
     * set collect goods info
     *
     * @param goodsOption    collect goods option
     */
    public static void setCollectGoods(Context context, String goodsOption) {
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(context);
        // Replaces the whole stored list with the given string; save2Sp then persists it.
        settingsMgr.setCollectedGoods(goodsOption);
        settingsMgr.save2Sp();
    }


    /**
     * 添加收藏商品
     * @param context
     * @param goodsId
     */
    public static String addCollectGoods(Context context, String goodsId){
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(context);
        String _Result = settingsMgr.getCollectedGoods();
        // New codes are appended at the end with no check for an existing entry, so adding the
        // same goods twice stores its code twice; getCollectedGoods later reverses the order so
        // the newest comes first.
        if (TextUtils.isEmpty(_Result)){
            _Result = BusinessCommon.getGoodsCode(goodsId);
        }else {
            _Result = settingsMgr.getCollectedGoods() + ","+ BusinessCommon.getGoodsCode(goodsId);
        }
        settingsMgr.setCollectedGoods(_Result);
        settingsMgr.save2Sp();
        return _Result;
    }


    public static String deleteCollectedGoods(Context context, String goodsId) {
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(context);
        String result = settingsMgr.getCollectedGoods();
        // An empty stored list or an empty ID returns the stored value untouched and skips the
        // save.
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(goodsId)){
            return result;
        }
        // Example with stored "c1,c2,c3": removing c2 finds "c2," and leaves "c1,c3"; removing c3
        // finds no "c3,", so the bare code is removed, giving "c1,c2,", and the trailing comma is
        // then cut to "c1,c2".
        if (result.contains(BusinessCommon.getGoodsCode(goodsId) + ",")){
            result = result.replace(BusinessCommon.getGoodsCode(goodsId) + ",", "");
        }else if (result.contains(BusinessCommon.getGoodsCode(goodsId))){
            result = result.replace(BusinessCommon.getGoodsCode(goodsId), "");
            if (result.endsWith(",")){
                result = result.substring(0, result.length()-1);
            }
        }
        settingsMgr.setCollectedGoods(result);
        settingsMgr.save2Sp();
        return result;
    }


    /**
     * 删除多个收藏商品
     * @param context
     * @param goodsId
     * @return
     */
    public static String deleteCollectedGoodsMore(Context context, String goodsId) {
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(context);
        String result = settingsMgr.getCollectedGoods();
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(goodsId)){
            return result;
        }
        // Applies the same removal rule as deleteCollectedGoods to each ID in turn, skipping empty
        // entries from doubled commas; the list is saved once after all removals.
        String[] goodsIdArr = goodsId.split(",");
        for (int i = 0;i < goodsIdArr.length;i++){
            if (TextUtils.isEmpty(goodsIdArr[i])){
                continue;
            }
            if (result.contains(BusinessCommon.getGoodsCode(goodsIdArr[i]) + ",")){
                result = result.replace(BusinessCommon.getGoodsCode(goodsIdArr[i]) + ",", "");
            }else if (result.contains(BusinessCommon.getGoodsCode(goodsIdArr[i]))){
                result = result.replace(BusinessCommon.getGoodsCode(goodsIdArr[i]), "");
                if (result.endsWith(",")){
                    result = result.substring(0, result.length()-1);
                }
            }
        }
        settingsMgr.setCollectedGoods(result);
        settingsMgr.save2Sp();
        return result;
    }

    /**
     * 获得收藏商品
     * @param context
     * @return
     */
    public static String getCollectedGoods(Context context){
        // Stays null when nothing is stored.
        String result = null;
        SettingsManager instanceSp = SettingsManager.getSettingsManager(context);
        String collectedGoods = instanceSp.getCollectedGoods();
        if (!TextUtils.isEmpty(collectedGoods)){
            // Every "!" and "#" character is stripped before splitting, and the loop runs
            // backwards so the result lists the most recently added codes first, e.g. "a,b,c"
            // becomes "c,b,a".
            String[] arrStr = collectedGoods.replaceAll("!", "").replaceAll("#", "").split(",");
            if (arrStr.length > 0){
                StringBuffer sb = new StringBuffer();
                for(int i = arrStr.length - 1; i >= 0; i--){
                    if (arrStr != null) {
                        sb.append(arrStr[i]);
                        if(i != 0){
                            sb.append(",");
                        }
                    }
                }
                result = sb.toString();
            }
        }

        return result;
    }




    /**
     * 获取收藏的商品code
     *
     * @return
     * @param context
     */
    @NonNull
    public static String getCodeCollectedGoods(Context context) {
        String collectGoodsStr = SettingsManager.getSettingsManager(context).getCollectedGoods();
        // A missing value becomes an empty string so callers can use string methods without a null
        // check.
        if (collectGoodsStr == null){
            collectGoodsStr = "";
        }
        return collectGoodsStr;
    }


    /**
     * 根据商品ID查询是否在收藏列表中
     * @param goodsId
     * @return
     */
    public static boolean isCollectedById(Context context, String goodsId){
        String goodsCode = getCodeCollectedGoods(context);
        if (!TextUtils.isEmpty(goodsCode)) {
            // Membership is a substring test on the raw stored string, so a code that appears
            // inside a longer stored code also counts as collected.
            return goodsCode.contains(BusinessCommon.getGoodsCode(goodsId));
        }
        return false;
    }


    /**
     * 获得所有删除的商品ID
     * @param wishList
     * @param deletedIdSa
     * @param currWishList
     * @return
     */
    public static String getDeletedGoodsId(List<WishGoodsModel> wishList, SparseArray<Integer> deletedIdSa, ArrayList<WishGoodsModel> currWishList) {
        // Walks wishList once: entries whose ID is marked in deletedIdSa go into the returned
        // comma-separated ID string, the rest are appended to currWishList in their original
        // order.
        StringBuffer deletedGoodsIdsSb = new StringBuffer();
        for (int i = 0; i < wishList.size(); i++) {
            WishGoodsModel entity = wishList.get(i);
            if (deletedIdSa.get(entity.getGoodsId()) != null) {   //判断是删除数组的ID不添加进入显示列表
                deletedGoodsIdsSb.append(entity.getGoodsId() + ",");
                continue;
            }
            currWishList.add(entity);
        }
        if (deletedGoodsIdsSb.toString().endsWith(",")) {
            // Drops the final comma, so marked IDs 3 and 7 give "3,7".
            deletedGoodsIdsSb = deletedGoodsIdsSb.deleteCharAt(deletedGoodsIdsSb.toString().lastIndexOf(","));
        }
        // The marks are cleared after collection, so a second call with the same list returns an
        // empty string and keeps every entry.
        deletedIdSa.clear();
        return deletedGoodsIdsSb.toString();
    }

    /**
     * 更改要删除的数据
     * @param entity
     * @param deletedIdSa
     */
    public static void changeDeletedGoods(WishGoodsModel entity, SparseArray<Integer> deletedIdSa) {
        if (deletedIdSa == null || entity == null) {
            return;
        }
        int goodsId = entity.getGoodsId();
        // Toggles the mark: a second tap on the same goods removes it from the pending deletions;
        // the ID serves as both key and value.
        if (deletedIdSa.get(goodsId) != null) {
            deletedIdSa.remove(goodsId);   //再次点击能够还原
        } else {
            deletedIdSa.put(goodsId, goodsId);
        }
    }


    /**
     *  收藏或取消收藏商品
     *
     * @return
     */
    public static boolean doCollectGoods(Context context,
                                         Object wishGoodsObj,
                                         View wishView,
                                         String previousScreenName,
                                         String biPageId,
                                         String goodsName,
                                         String goodsSn,
                                         int goodsId,
                                         Response.JListener<String> response,
                                         Response.ErrorListener errorResponse,
                                         boolean isCollectData){
        // false is returned only when there is no model or no view; every other call runs all
        // steps and returns true.
        if(wishGoodsObj == null || wishView == null){
            return false;
        }

        //启用动画
        startWishAnimation(context, wishView);

        //改变数据源（改变对象值）
        boolean isWished = changeWishGoodsDatas(wishGoodsObj);

        //收藏（取消收藏）的数据集合分析
        if(isCollectData) {
            // isWished is the state after changeWishGoodsDatas flipped it, so true reports an add
            // and false a removal; the same value drives the local and server steps below.
            collectWish4Analysis(context, isWished, previousScreenName, biPageId, goodsName, goodsSn, goodsId);
        }

        //本地处理
        changeWish2Local(context, isWished, goodsId);

        //网络处理
        changeWish2Server(context, isWished, goodsId, response, errorResponse);

        return true;
    }


    /**
     * 使用动画
     * @param context
     * @param wishView
     */
    public static void startWishAnimation(Context context, View wishView){
        if(wishView != null) {
            wishView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_zoom_in));
        }
    }

    /**
     * 数据分析
     * @param isWished
     */
    public static void collectWish4Analysis(Context context,
                                            boolean isWished,
                                            String previousScreenName,
                                            String biPageId,
                                            String goodsName,
                                            String goodsSn,
                                            int goodsId){
        // Sends one event to each of three analytics channels: LittleCubeEvt labels it Add or
        // Delete, the GA call gets screen, sn and name, and Countly gets wishlist_add or
        // wishlist_del with the goods ID under "gid".
        LittleCubeEvt.sendEvent(biPageId, "Wishlist", isWished ? "Add" : "Delete", "" + goodsId);
        ToolsGA.measureWishProductInList(previousScreenName, goodsSn, goodsName);
        sendCountlyEvent(isWished, previousScreenName, goodsId);
    }


    private static void sendCountlyEvent(boolean isWished, String gaScreenName, int goodsId){
        CountlyManager.getInstance().sendEvent(
                isWished ? "wishlist_add" : "wishlist_del",
                gaScreenName,
                "gid",
                String.valueOf(goodsId));
    }


    /**
     * 本地处理
     * @param context
     * @param isWished
     * @param goodsId
     */
    public static void changeWish2Local(Context context, boolean isWished, int goodsId){
        if(isWished) {
            BusinessWishGoods.addCollectGoods(context, "" + goodsId);
        }else {
            BusinessWishGoods.deleteCollectedGoods(context, "" + goodsId);
        }
    }


    /**
     * 网络处理
     * @param context
     * @param isWished
     * @param goodsId
     * @param response
     * @param errorResponse
     */
    public static void changeWish2Server(Context context,
                                         boolean isWished,
                                         int goodsId,
                                         Response.JListener<String> response,
                                         Response.ErrorListener errorResponse){
        //0 删除 1 收藏
        int optType = isWished ? 1 : 0;
        // Logged-in users send the change straight to the server with optType 1 for add and 0 for
        // delete; users who logged in before hand it to BusinessLogoutAddWishListGoods; any other
        // user gets only the local change.
        SettingsManager instance = SettingsManager.getSettingsManager(context);
        //如果是已登录用户：发送收藏或删除请求
        if(instance.isLogin()){
            ProtocolGoods.sendRequestLikeAndCollectGoods(
                    response,
                    errorResponse,
                    "" + goodsId,
                    optType);
            //如果是曾经登录过的用户：收藏的商品上传到服务器或者删除要收藏的商品
        }else if(instance.isAgoLogined()){
            if(isWished){
                BusinessLogoutAddWishListGoods.addOutAddCollectGoods(context, String.valueOf(goodsId));
            }else {
                BusinessLogoutAddWishListGoods.deleteCollectedGoods(context, String.valueOf(goodsId));
            }
        }
    }


    /**
     * 添加收藏、删除收藏的商品Id字符串
     * @param goodsIds
     * @param optType
     * @return
     */
    public static String getGoodsListIds(String goodsIds, int optType){
        JSONArray goodsIdsJsonArr = new JSONArray();
        // Example: "12,34" with optType 1 gives two objects, each holding the goodsId as a string,
        // optType 1 and addTime as the current time in whole seconds; empty input gives an empty
        // array.
        if(!TextUtils.isEmpty(goodsIds)) {
            String[] goodsIdList = goodsIds.split(",");
            for (String aGoodsIdList : goodsIdList) {
                JSONObject goodsJsonObj = new JSONObject();
                try {
                    goodsJsonObj.put("goodsId", aGoodsIdList);
                    goodsJsonObj.put("optType", optType);
                    goodsJsonObj.put("addTime", new Date().getTime() / 1000);
                } catch (JSONException e) {
                    // A failed put is only logged, and the partly filled object is still added to
                    // the array.
                    ToolException.printStackTrace(ProtocolWishlist.class, e);
                }
                goodsIdsJsonArr.put(goodsJsonObj);
            }
        }

        return goodsIdsJsonArr instanceof JSONArray ? JSONArrayInstrumentation.toString((JSONArray) goodsIdsJsonArr) : goodsIdsJsonArr.toString();
    }


    /**
     * 改变数据状态（数据对象）
     * @param wishGoodsObj
     * @return
     */
    private static boolean changeWishGoodsDatas(Object wishGoodsObj){
        // If the object is neither supported type nothing is changed and false is returned, which
        // callers treat as a removal.
        boolean isWished = false;
        //先拿到实体类中喜好值和是否收藏状态位
        if(wishGoodsObj instanceof GoodsGeneralEntity){
            // Like count goes down by one when already wished and up by one otherwise, then the
            // wished flag is inverted and returned; for example wished with 10 likes becomes not
            // wished with 9 and returns false.
            GoodsGeneralEntity goodsEntity = (GoodsGeneralEntity)wishGoodsObj;
            int likeCount = goodsEntity.getLikeCount();
            isWished = goodsEntity.isWished();
            //如果已经被收藏，则减少一个收藏数量，否则增加一个收藏数
            if(isWished){
                likeCount -= 1;
            }else{
                likeCount += 1;
            }
            goodsEntity.setLikeCount(likeCount);
            //如果已经被收藏，则设置未被收藏（删除收藏）；否则设置被收藏（添加收藏）
            if(!isWished){
                isWished = true;
            }else{
                isWished = false;
            }

            goodsEntity.setWished(isWished);
        }else if(wishGoodsObj instanceof GoodsGeneralModel){
            // Same flip of like count and wished flag as above, for the model type.
            GoodsGeneralModel goodsGeneralModel = (GoodsGeneralModel) wishGoodsObj;
            //先拿到实体类中喜好值和是否收藏状态位
            int likeCount = goodsGeneralModel.getLikeCount();
            isWished = goodsGeneralModel.isWished();
            //如果已经被收藏，则减少一个收藏数量，否则增加一个收藏数
            if(isWished){
                likeCount -= 1;
            }else{
                likeCount += 1;
            }
            goodsGeneralModel.setLikeCount(likeCount);
            //如果已经被收藏，则设置未被收藏（删除收藏）；否则设置被收藏（添加收藏）
            if(!isWished){
                isWished = true;
            }else{
                isWished = false;
            }
            goodsGeneralModel.setWished(isWished);
        }

        return isWished;
    }


}
