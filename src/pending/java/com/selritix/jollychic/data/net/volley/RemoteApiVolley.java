/*
 * Implements RemoteApi as one facade. Each method forwards to a domain-specific API (other, order
 * refund, wish list, goods, address, message settings, profile, flash sale, pay) taken from the
 * lazy getters it inherits. All of these APIs share one RequestCreator. Each method only returns
 * the Request<String> built by the delegate; sending it is left to the caller, for example through
 * HttpVolley.addToRequestQueue. Every method is synchronized on this object, so when the lazy
 * getters are reached through these methods, two threads cannot both see a null field and build
 * two sub-API instances.
 */
package com.selritix.jollychic.data.net.volley;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.interactor.flashsale.GetFlashSaleGoodsList;
import com.selritix.jollychic.domain.interactor.order.refund.CancelReturn;
import com.selritix.jollychic.domain.interactor.order.refund.SendBack;
import com.selritix.jollychic.domain.interactor.order.refund.SubmitReturnOrderGoods;

import java.io.File;
import java.util.Map;

public class RemoteApiVolley extends RemoteApiVolleyImplProvider implements RemoteApi {

    /**
     * The helper's listeners, default params and sign builder end up in every Request built
     * through the inherited RequestCreator.
     */
    public RemoteApiVolley(RequestCreatorHelper mRequestCreatorHelper) {
        super(mRequestCreatorHelper);
    }

    //------- 其他 ----------------------------------------
    @Override
    public synchronized Request<String> getExchangeRate() {
        // Goes to the "other" API, which also handles file upload below.
        return getOtherRemoteApi().getExchangeRate();
    }

    /**
     * The file and its tag are passed through unchanged; building the multipart request is left to
     * the other API.
     */
    @Override
    public synchronized Request<String> uploadFile(long fileTag, File file) {
        return getOtherRemoteApi().uploadFile(fileTag, file);
    }

    //------- 订单退款 ----------------------------------------
    /**
     * 退货详情
     */
    @Override
    public synchronized Request<String> getRefundDetail(int orderId, int orderGoodsId) {
        // The refund methods below all share the order API instance.
        return getOrderRemoteApi().getRefundDetail(orderId, orderGoodsId);
    }

    /**
     * 取消申请
     */
    @Override
    public synchronized Request<String> cancelReturn(CancelReturn.RequestValues requestValues) {
        return getOrderRemoteApi().cancelReturn(requestValues);
    }

    /**
     * 提交快递信息
     */
    @Override
    public synchronized Request<String> sendBack(SendBack.RequestValues requestValues) {
        return getOrderRemoteApi().sendBack(requestValues);
    }

    /**
     * 获取退货商品及退货原因。
     */
    @Override
    public synchronized Request<String> getReturnOrderGoods(int orderId, int orderGoodsId) {
        return getOrderRemoteApi().getReturnOrderGoods(orderId, orderGoodsId);
    }

    /**
     * 提交商品申请退货
     */
    @Override
    public synchronized Request<String> submitReturnOrderGoods(SubmitReturnOrderGoods.RequestValues
            requestValues) {
        // The use-case RequestValues objects are passed through as-is; turning them into request
        // parameters is the order API's job.
        return getOrderRemoteApi().submitReturnOrderGoods(requestValues);
    }

    //------- 愿望清单 ----------------------------------------
    @Override
    public synchronized Request<String> getGoodsCollect(int pageNum, @NonNull Map<String, String> exposureDataMap) {

        // exposureDataMap is marked non-null, and the wish-list and goods list calls all pass it
        // on unchanged.
        return getWishListRemoteApi().getGoodsCollect(pageNum, exposureDataMap);
    }

    @Override
    public synchronized Request<String> getRecommendGoods(String goodsIds
        , @NonNull Map<String, String> exposureDataMap) {

        // This overload, keyed by a goods id string, goes to the wish-list API; the int-based
        // overload further down goes to the goods API instead.
        return getWishListRemoteApi().getRecommendGoods(goodsIds, exposureDataMap);
    }

    @Override
    public synchronized Request<String> addGoodsCollect(String goodsIdsJsonStr) {
        return getWishListRemoteApi().addGoodsCollect(goodsIdsJsonStr);
    }

    //------- 商品 ----------------------------------------
    @Override
    public synchronized Request<String> getHistoryGoods(int pageNum, @NonNull Map<String, String>
            exposureDataMap) {
        return getGoodsRemoteApi().getHistoryGoods(pageNum, exposureDataMap);
    }

    @Override
    public synchronized Request<String> deleteHistory(String goodsIdBat) {
        return getGoodsRemoteApi().deleteHistory(goodsIdBat);
    }

    @Override
    public synchronized Request<String> getRecommendGoods(int rowsPerpage, int pageNum, int fetchCount
        , @NonNull Map<String, String> exposureDataMap) {

        // Same method name as the wish-list overload above, but a different signature and a
        // different delegate.
        return getGoodsRemoteApi().getRecommendGoods(rowsPerpage, pageNum, fetchCount,
                exposureDataMap);
    }

    //------ 地址  ---------------------------------
    @Override
    public synchronized Request<String> getRegionList(int parentId) {
        // parentId selects which level of regions to list; this method itself does not check it.
        return getAddressRemoteApi().getRegionList(parentId);
    }

    @Override
    public synchronized Request<String> getCountryList() {
        return getAddressRemoteApi().getCountryList();
    }

    //----- 账户 信息  ----------------
    @Override
    public synchronized Request<String> getSettingsList(String regId) {
        // Account and push settings are served by the message API, not the profile API.
        return getMessageRemoteApi().getSettingsList(regId);
    }

    @Override
    public synchronized Request<String> setPushSetting(String registerId, String settingList) {
        return getMessageRemoteApi().setPushSetting(registerId, settingList);
    }

    @Override
    public synchronized Request<String> editNotification(String id) {
        return getMessageRemoteApi().editNotification(id);
    }

    //----- 个人信息 ----------------
    @Override
    public synchronized Request<String> editAlias(String alias) {
        return getProfileRemoteApi().editAlias(alias);
    }

    @Override
    public synchronized Request<String> changePassword(String originalPsw, String newPsw) {
        // Both passwords are forwarded as given, with no check here.
        return getProfileRemoteApi().changePassword(originalPsw, newPsw);
    }

    @Override
    public synchronized Request<String> requestAllBonusList() {
        return getProfileRemoteApi().requestAllBonusList();
    }

    //----- 闪购 ----------------
    @Override
    public synchronized Request<String> getFollowGoodsList(int pageNum, @NonNull
        Map<String, String> exposureDataMap) {

        return getFlashSaleRemoteApi().getFollowGoodsList(pageNum, exposureDataMap);
    }

    @Override
    public synchronized Request<String> getFlashSaleGoodsList(GetFlashSaleGoodsList
            .RequestValues requestValues) {
        // Unlike the follow list above, this call takes a RequestValues object rather than a page
        // number and exposure map.
        return getFlashSaleRemoteApi().getFlashSaleGoodsList(requestValues);
    }

    //----- 支付 ----------------
    @Override
    public synchronized Request<String> requestRecharge(String cardCode) {
        // The last group; payment calls use the pay API instance.
        return getPayRemoteApi().requestRecharge(cardCode);
    }

}
