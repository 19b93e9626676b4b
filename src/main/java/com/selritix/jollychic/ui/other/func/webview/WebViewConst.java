/*
 * Holds the string keys shared between H5 pages and the native WebView: message and parameter
 * names, action and module values, small numeric codes and the javascript: bridge prefix. Each
 * constant marked @JsProtocol pairs a protocol name with a processor class. In every one of them,
 * the annotation's name equals the constant's value, so a rename has to change both to keep them
 * matching. Constants without the annotation declare no processor here.
 */
package com.selritix.jollychic.ui.other.func.webview;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JsProtocol;
import com.selritix.jollychic.ui.other.func.webview.processor.AddToBagProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.BindPhoneProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.BonusProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CallUsProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CopyProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CountlyProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.HomeRefreshProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.LiveChatUrlProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.LoadingProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ModuleProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.NaqelProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.OrderRefreshProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.PayResultControlOrderProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.PushSettingProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.RemindStatusProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.SKUProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.SetRefundAccountProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ShareProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ShowPickupTimeProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.TopicProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.UserInfoProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.UserLoginProcessor;

/**
 * 功能描述：WebView常量
 * 备注：带@JsProtocol注解的参数由对应的Processor处理。
 */
public class WebViewConst {

    //******----------------------------------H5 跳Native（应使用Action与Module组合）

    @JsProtocol(name = "setRefundAccount", value = SetRefundAccountProcessor.class)
    public static final String PARAM_SET_REFUND_ACCOUNT = "setRefundAccount";
    /**
     * Camel-case values such as remindStatus sit beside all-lowercase ones such as addbag, callus
     * and bindphone. Each value is the exact key text, so it has to be copied as written, not
     * normalized.
     */
    @JsProtocol(name = "remindStatus", value = RemindStatusProcessor.class)
    public static final String PARAM_REMIND_STATUS = "remindStatus";
    @JsProtocol(name = "pushSetting", value = PushSettingProcessor.class)
    public static final String PARAM_PUSH_SETTING = "pushSetting";
    /**
     * homeRefresh closes the first annotated group. The action and callback keys that follow have
     * no annotation, so no processor is bound to them in this class.
     */
    @JsProtocol(name = "homeRefresh", value = HomeRefreshProcessor.class)
    public static final String PARAM_HOME_REFRESH = "homeRefresh";
    //action 应使用Action与Module组合
    public static final String PARAMS_ACTION = "action";
    /**
     * callback is a plain key with no annotation.
     */
    public static final String PARAMS_CALL_BACK = "callback";
    //***: 请求H5跳转Native,action
    public static final String PARAMS_ACTION_SELECT = "select";
    /**
     * add and edit are short, generic values that differ from editCodOrder below only in their
     * full text, so a new action must not reuse any existing value.
     */
    public static final String ACTION_ADD_ADDRESS = "add";
    public static final String ACTION_EDIT_ADDRESS = "edit";
    /**
     * The three JP actions differ in casing: invokeJPSDKByThirdParty starts lower case and the
     * other two start upper case. Each one equals only its own exact spelling.
     */
    public static final String ACTION_INVOKE_JPSDK_THIRD_PARTY = "invokeJPSDKByThirdParty";
    public static final String ACTION_REQUEST_JP_SDK = "JPRequestSDK";
    public static final String ACTION_WALLET_SDK_BIND = "JPWalletSDKBind";
    //地址确认页-COD货到付款添加-拖拽地图定位
    public static final String ACTION_COD_SEARCH_PLACE = "searchPlace";
    //地址确认页-COD货到付款编辑（包括-删除-修改）
    public static final String ACTION_COD_EDIT_ADDRESS = "editCodOrder";

    //***: 请求H5跳转Native,module

    public static final String MODULE_CHANGE_TITLE = "changetitle";//修改标题事件

    //******----------------------------------H5 跳Native

    public static final String MODULE_TRACE = "trace";
    public static final String MODULE_QR_CODE_SHARE = "2DShare";
    public static final String MODULE_DOWNLOAD_IMG = "downloadImg";
    public static final String MODULE_ADDRESS = "deliveryAddress";
    public static final String MODULE_WEB_VIEW = "webView";

    public static final String PARAMS_TYPE = "type";

    /**
     * These codes are held as Strings, as is PARAMS_ZERO below, so they are compared to incoming
     * text with equals and not parsed; "1" and the int 1 are not equal.
     */
    public static final String PARAMS_ONE = "1";
    public static final String PARAMS_TWO = "2";
    public static final String PARAMS_THREE = "3";
    public static final String PARAMS_IS_REFRESH = "isRefresh";
    //添加购物车
    @JsProtocol(name = "addbag", value = AddToBagProcessor.class)
    public static final String PARAMS_ADD_BAG = "addbag";
    //分享
    @JsProtocol(name = "share", value = ShareProcessor.class)
    public static final String PARAMS_SHARE = "share";
    @JsProtocol(name = "goToBonus", value = BonusProcessor.class)
    public static final String PARAMS_BONUS = "goToBonus";
    @JsProtocol(name = "goTopic", value = TopicProcessor.class)
    public static final String PARAMS_TOPIC = "goTopic";
    @JsProtocol(name = "goodsSku", value = SKUProcessor.class)
    public static final String PARAMS_SKU = "goodsSku";
    @JsProtocol(name = "userLogin", value = UserLoginProcessor.class)
    public static final String PARAMS_USER_LOGIN = "userLogin";
    /**
     * tokenNew has no annotation, unlike userLogin just above it.
     */
    public static final String PARAMS_TOKEN_NEW = "tokenNew";
    /**
     * The module protocol as a whole is bound to ModuleProcessor, while the MODULE_ values above
     * are only plain strings.
     */
    @JsProtocol(name = "module", value = ModuleProcessor.class)
    public static final String PARAMS_MODULE = "module";
    public static final String PARAMS_DESC_NUM = "descNum";
    @JsProtocol(name = "countly", value = CountlyProcessor.class)
    public static final String PARAMS_COUNTLY = "countly";
    @JsProtocol(name = "callus", value = CallUsProcessor.class)
    public static final String PARAMS_CALL_US = "callus";
    @JsProtocol(name = "userInfo", value = UserInfoProcessor.class)
    public static final String PARAMS_USER_INFO = "userInfo";
    @JsProtocol(name = "bindphone", value = BindPhoneProcessor.class)
    public static final String PARAMS_BIND_PHONE = "bindphone";//绑定手机号码
    /**
     * The constant name and value differ here (PARAMS_LIVE_CHAT holds getLivechatUrl), as they do
     * for PARAMS_CONTROL_ORDER_CONFIRM and paymentResultRefresh. When tracing a key sent from H5,
     * search by value, not by name.
     */
    @JsProtocol(name = "getLivechatUrl", value = LiveChatUrlProcessor.class)
    public static final String PARAMS_LIVE_CHAT = "getLivechatUrl";//联系客服--liveChat
    @JsProtocol(name = "showpickuptime", value = ShowPickupTimeProcessor.class)
    public static final String PARAMS_SHOW_PICKUP_TIME = "showpickuptime";//展示取件时间选择
    /**
     * initData and selectArea are unannotated keys.
     */
    public static final String PARAMS_INIT_DATA = "initData";
    @JsProtocol(name = "naqelUrl", value = NaqelProcessor.class)
    public static final String PARAMS_NAQEL_URL = "naqelUrl";
    public static final String PARAMS_SELECT_AREA = "selectArea";
    @JsProtocol(name = "paymentResultRefresh", value = PayResultControlOrderProcessor.class)
    public static final String PARAMS_CONTROL_ORDER_CONFIRM = "paymentResultRefresh";//支付结果H5刷新本地页面
    @JsProtocol(name = "copyText", value = CopyProcessor.class)
    public static final String PARAMS_COPY_TEXT = "copyText";
    @JsProtocol(name = "orderDetailRefresh", value = OrderRefreshProcessor.class)
    public static final String PARAMS_ORDER_DETAIL_REFRESH = "orderDetailRefresh";
    /**
     * loading is the same key that BusinessWeb writes as loading=1 into many of its URLs, and here
     * it is bound to LoadingProcessor.
     */
    @JsProtocol(name = "loading", value = LoadingProcessor.class)
    public static final String PARAMS_LOADING = "loading";


    /**
     * title, backToNative, backToWeb and openState carry no annotation.
     */
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_BACK_TO_NATIVE = "backToNative";
    public static final String PARAMS_BACK_TO_WEB = "backToWeb";

    public static final String PARAMS_OPEN_STATE = "openState";
    /**
     * "0" is the string counterpart of PARAMS_ONE to PARAMS_THREE.
     */
    public static final String PARAMS_ZERO = "0";
    //JS协议
    public static final String FRONT_WEBVIEW_JS_BRIDGE = "javascript:getWebViewJavascriptBridge.";
}
