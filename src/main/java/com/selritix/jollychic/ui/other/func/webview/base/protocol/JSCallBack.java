/*
 * Receives the native actions an H5 page asks for through the bridge. Each method has an empty
 * default body, so an implementer overrides only the actions it supports and the rest do nothing.
 * Most handlers take the page's JSONObject payload unchanged. A few take no argument, a plain
 * status string, raw JSON text or a WebViewBackModel.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

import org.json.JSONObject;

/**
 * Adding a handler with a default body leaves existing implementers unaffected.
 */
public interface JSCallBack {


    /**
     * 统计类
     * @param jsonObject 任意json
     */
    default void process4Countly(JSONObject jsonObject){

    }

    /**
     * 选择地址或设置地址
     */
    default void process4Address(JSONObject jsonObject){

    }

    /**
     * 插页式广告
     */
    default void process4Guide(JSONObject jsonObject){

    }

    /**
     * Payload is the JSONObject the page sent; ignored unless overridden.
     */
    default void process4SKU(JSONObject jsonObject){

    }

    default void process4Coupon(JSONObject jsonObject){

    }

    default void process4UserLogin(JSONObject jsonObject){

    }

    default void process4Topic(JSONObject jsonObject){

    }

    default void process4ShoppingBag(JSONObject jsonObject){

    }

    /**
     * Native分享
     */
    default void process4NativeShare(JSONObject jsonObject){

    }

    /**
     * 系统分享
     */
    default void process4SystemShare(JSONObject jsonObject){

    }

    /**
     * Snapchat 分享
     */
    default void process4SnapchatShare(JSONObject jsonObject){

    }

    /**
     * WebView通用状态的处理
     */
    default void process4WebViewStatus(JSONObject jsonObject){

    }

    /**
     * Ignored unless an implementer overrides it.
     */
    default void process4NaqelUrl(JSONObject jsonObject){

    }

    /**
     * 跳转系统设置页面
     */
    default void processJumpPushSettings(){

    }

    /**
     * Receives the page's JSONObject unchanged; ignored unless overridden.
     */
    default void processCopyText(JSONObject jsonObject){

    }

    default void processDownloadImg(JSONObject jsonObject){

    }

    default void processTraceSpm(JSONObject jsonObject){

    }

    /**
     * 修改标题
     */
    default void processChangeTitle(JSONObject jsonObject){

    }

    /**
     * 获取用户信息
     */
    default void processUserInfo(JSONObject jsonObject){

    }

    /**
     * Takes no payload; the call itself is the whole request.
     */
    default void jump2HomeWithRefresh(){

    }

    /**
     * 接收h5发送过来的请求loading状态
     */
    default void processLoading(JSONObject jsonObject){

    }

    /**
     * 回退按钮
     */
    default void processWebViewBack(WebViewBackModel model){

    }

    /**
     * 通知h5打开/关闭提醒
     */
    default void processRemindStatus(String status){

    }

    /**
     * Ignored unless overridden, like every handler here.
     */
    default void processCallUs(JSONObject jsonObject){

    }

    /**
     * 调用H5方法刷新订单详情列表
     * @param triggerScene 触发刷新的场景
     */
    default void processRefreshOrderDetail(JSONObject triggerScene){

    }

    default void processLiveChat(JSONObject jsonObject){

    }

    default void processSetRefundAccountResult(JSONObject jsonObject){

    }

    /**
     * 调起JPSDK进行支付
     */
    default void requestJPSDK(JSONObject jsonObject){

    }

    /**
     * 刷新订单支付结果
     */
    default void processRefreshPaymentResult(JSONObject jsonObject){

    }

    /**
     * Receives the page's JSONObject; no permission is requested unless an implementer overrides
     * this.
     */
    default void requestStoragePermissions(JSONObject jsonObject){

    }

    /**
     * 通知H5存储权限皆勾选状态
     */
    default void noticeStoragePermissionStatus(String status){

    }


    /**
     * 更新APP地址
     */
    default void process4SelectArea(String jsonObject){

    }

    /**
     * 打开wallet sdk，进行绑卡
     */
    default void gotoWalletSdkBindCard(){

    }

    /**
     * 获取可取货时间
     */
    default void getAvailablePickupTime(JSONObject jsonObject){

    }

    /**
     * Empty default; an implementer must override it for the action to have any effect.
     */
    default void processBindPhone(JSONObject jsonObject){

    }
}
