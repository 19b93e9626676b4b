/*
 * Holds analytics identifiers as constants: event names (EVENT_NAME_ prefix), parameter keys
 * (PARAM_ prefix, mostly short codes such as "gid" for goods id or "oid" for order id), a few
 * fixed parameter values (RESULT_VALUE_, PARAM_VALUE_ and VALUE_ prefixes) and two small int
 * constants. The class declares no methods and no mutable state, so callers read the fields
 * directly and no call order applies. Event strings mostly take a screen_element_action shape. The
 * app open event and the login, register, checkout, add-to-bag and payment result events instead
 * begin with "key_". Most fields are public, but the launch parameter keys from "src" through
 * "tid" are package-private and reachable only from this package.
 */
package com.selritix.jollychic.presentation.bi.countly;

/**
 * @desc Class of code for all constants in Countly.
 */
public class CountlyConstCode {


    // frequently used数字常量

    public static final int LABEL_TWO = 2;
    /**
     * LABEL_ONE and LABEL_TWO, just above, are the class's only int members; every other field is
     * a String. Both are compile-time constants, so javac copies the literal into each class that
     * references them. A comparison against LABEL_ONE is compiled as a comparison against 1, and
     * changing either value has no effect in a dependent class until that class is recompiled.
     * Neither constant has a matching PARAM_ key in this class, so their meaning comes entirely
     * from the code that uses them.
     */
    public static final int LABEL_ONE = 1;

    //---------------------------初次启动app----------------------------

    /** 初次启动app key */
    public static final String EVENT_NAME_APP_OPEN = "key_app_open";
    /** 应用启动来源 key */
    static final String PARAM_SOURCE = "src";
    /** 应用启动来源真实值 key */
    static final String PARAM_REAL_SOURCE = "rsrc";
    /** 应用启动媒介 key */
    static final String PARAM_MEDIUM = "mdi";
    /** 应用启动媒介真实值 key */
    static final String PARAM_REAL_MEDIUM = "rmdi";
    /** 应用启动广告活动 key */
    static final String PARAM_CAMPAIGN = "cam";
    /** 应用启动广告活动真实值 key */
    static final String PARAM_REAL_CAMPAIGN = "rcam";
    /** 启动页面 key */
    static final String PARAM_PAGE_NAME = "pag";
    /** 客户或游客标识 key */
    static final String PARAM_COOKIE_ID = "kid";
    /** 用户id key */
    static final String PARAM_USER_ID = "uid";
    /** siteId key */
    static final String PARAM_SITE_ID = "tid";


    //----------------------------订阅激活---------------------------------------
    /** 引导页跳过 */
    public static final String EVENT_NAME_GUIDE_PAGE_SKIP = "guidepage_skip";
    /** 用户选择语言 key */
    public static final String PARAM_LANG = "lang";
    /** 多语言多区域版本id key */
    public static final String PARAM_AREA = "are";


    //-------------------------------订阅激活，登录，注册 ： 结果-----------------------------------
    /** 登录时key_login_result ，注册时 key_register_result。 表示用户操作结果：成功/失败  结果*/
    public static final String PARAM_RESULT = "res";
    /** 用户操作成功 value */
    public static final String RESULT_VALUE_SUCCESS = "success";
    /** 用户操作失败 value */
    public static final String RESULT_VALUE_FAILED = "failed";

    //---------------------------登录页面------------------------------

    /** 登录结果 */
    public static final String EVENT_NAME_LOGIN_RESULT = "key_login_result";
    /** 注册方式：direct、facebook、google value*/
    public static final String PARAM_VALUE_FOR_REGISTER_TYPE_DIRECT = "direct";
    /**
     * Value "facebook", one of the three register-type values with "direct" above and "google"
     * below. It is a parameter value, not a key or an event name. The same lowercase channel word
     * also appears inside separate event strings such as "login_facebook_click",
     * "goodsdetail_share_facebook_click" and "myaccount_invite_facebook_click". Those literals do
     * not reference this constant, so editing it leaves them unchanged.
     */
    public static final String PARAM_VALUE_FOR_REGISTER_TYPE_FACEBOOK = "facebook";
    /**
     * Value "google", the third register-type value. The related login button event further down
     * is spelled "login_googleplus_click", so this value and that event name do not share a
     * spelling. A text search for one will not find the other, and the two can be renamed
     * independently without either breaking.
     */
    public static final String PARAM_VALUE_FOR_REGISTER_TYPE_GOOGLE = "google";
    /** 位置 key */
    public static final String PARAM_POSITION = "position";


    /** 登录：登录 */
    public static final String EVENT_NAME_LOGIN_LOGIN_CLICK = "login_login_click";
    /** 登录：返回 */
    public static final String EVENT_NAME_LOGIN_BACK_CLICK = "login_back_click";
    /** 登录：注册 */
    public static final String EVENT_NAME_LOGIN_REGISTER_CLICK = "login_register_click";
    /** 登录：忘记密码 */
    public static final String EVENT_NAME_LOGIN_FORGOT_PASSWORD_CLICK = "login_forgotpassword_click";
    /** 谷歌登录 */
    public static final String EVENT_NAME_LOGIN_GOOGLE_PLUS_CLICK = "login_googleplus_click";
    /** 脸书登录 */
    public static final String EVENT_NAME_LOGIN_FACEBOOK_CLICK = "login_facebook_click";
    /** 注册结果 */
    public static final String EVENT_NAME_REGISTER_RESULT = "key_register_result";
    /** 注册：注册 */
    public static final String EVENT_NAME_REGISTER_REGISTER_CLICK = "register_register_click";
    /** 注册：返回 */
    public static final String EVENT_NAME_REGISTER_BACK_CLICK = "register_back_click";
    /** 注册：登录 */
    public static final String EVENT_NAME_REGISTER_LOGIN_CLICK = "register_login_click";
    /** 退出登录 */
    public static final String EVENT_NAME_LOG_OUT = "logout";
    /** 退出登录：否 */
    public static final String EVENT_NAME_LOG_OUT_NO = "logout_no";
    /** 退出登录：是 */
    public static final String EVENT_NAME_LOG_OUT_YES = "logout_yes";

    //---------------------主页面----------------------------------

    /** 底部导航：首页 点击 */
    public static final String EVENT_NAME_HOME_CLICK = "home_click";
    /** 底部导航：趋势点击 */
    public static final String EVENT_NAME_TRENDING_CLICK = "trending_click";
    /** 底部导航：分类点击 */
    public static final String EVENT_NAME_CATEGORIES_CLICK = "categories_click";
    /** 底部导航：购物袋点击 */
    public static final String EVENT_NAME_BAG_CLICK = "bag_click";
    /** 底部导航 : 消息 点击 */
    public static final String EVENT_NAME_MESSAGE_CLICK = "message_click";
    /** 底部导航：我的页面点击 */
    public static final String EVENT_NAME_MY_ACCOUNT_CLICK = "myaccount_click";
    /** 网络错误：重新加载点击 */
    public static final String EVENT_NAME_NETWORK_ERROR_RELOAD_CLICK = "networkerror_reload_click";

    //---------------------New in页面----------------------------------

    /** new in页面：功能性标签卡点击 */
    public static final String EVENT_NAME_NEW_IN_FEATURES_LABEL_CLICK = "newin_features_label_click";
    /** new in页面:特色标签页 */
    public static final String EVENT_NAME_FEATURES_VIEW = "features_view";
    /** new in特色标签点击 */
    public static final String EVENT_NAME_FEATURES_CLICK = "features_click";
    /** new in页面:特色标签页点击标签 */
    public static final String EVENT_NAME_FEATURES_LABEL_CLICK = "features_label_click";


    //---------------------趋势界面---------------------------------
    /** 趋势页面商品点击 */
    public static final String EVENT_NAME_GOODS_CLICK = "goods_click";

    //----------------------分类界面------------------------------
    /** 分类界面：进入页面 */
    public static final String EVENT_NAME_CATEGORIES_VIEW = "categories_view";
    /** 分类：筛选点击 */
    public static final String EVENT_NAME_CATEGORIES_FILTER_CLICK = "categories_filter_click";
    /** 分类页面置顶点击 */
    public static final String EVENT_NAME_CATEGORIES_TOP_CLICK = "categories_top_click";
    /** 分类推荐点击 */
    public static final String EVENT_NAME_CATEGORIES_RECOMMEND_CLICK = "categories_recommend_click";
    /** 分类三级推荐点击 */
    public static final String EVENT_NAME_CATEGORIES_THIRD_RECOMMEND_CLICK = "categories_thirdrecommend_click";

    /** 分类 排序点击 Sort点击 categories_sort_click */
    public static final String EVENT_NAME_CATEGORIES_SORT_CLICK = "categories_sort_click";
    /** 分类排序选项  Most Popular点击*/
    public static final String EVENT_NAME_CATEGORIES_SORT_MOST_POPULAR_CLICK = "categories_sort_mostpopular_click";
    /** 分类排序选项  New arrival点击 categories_sort_newarrival_click */
    public static final String EVENT_NAME_CATEGORIES_SORT_NEW_ARRIVAL_CLICK = "categories_sort_newarrival_click";
    /** 分类排序选项  Price from low tohigh点击*/
    public static final String EVENT_NAME_CATEGORIES_SORT_PRICE_FROM_LOW_TO_HIGH_CLICK = "categories_sort_pricefromlowtohigh_click";
    /** 分类排序选项  Price from high to low点击 */
    public static final String EVENT_NAME_CATEGORIES_SORT_PRICE_FROM_HIGH_TO_LOW_CLICK = "categories_sort_pricefromhightolow_click";
    /** 分类筛选  apply点击 */
    public static final String EVENT_NAME_CATEGORIES_FILTER_APPLY_CLICK = "categories_filter_apply_click";
    /** 分类筛选  reset点击 */
    public static final String EVENT_NAME_CATEGORIES_FILTER_CLEAR_ALL_CLICK = "categories_filter_reset_click";
    /** 分类筛选  关闭点击 */
    public static final String EVENT_NAME_CATEGORIES_CLOSE_CLICK = "categories_filter_close_click";


    //-----------------------------趋势界面----------------------------------
    /** 趋势页面：进入页面 */
    public static final String EVENT_NAME_TOP_SALE_VIEW = "topsale_view";
    /** 趋势页面：置顶点击*/
    public static final String EVENT_NAME_TOP_SALE_TOP_CLICK = "topsale_top_click";
    /** 趋势页面：广告栏左滑 */
    public static final String EVENT_NAME_FLASH_SALE_LABEL_SLIPE = "flashsale_label_slipe";
    /** 趋势页面：广告点击 */
    public static final String EVENT_NAME_FLASH_SALE_LABEL_CLICK = "flashsale_label_click";
    /** 趋势页面：提醒列表点击 */
    public static final String EVENT_NAME_FLASH_SALE_REMINDER_LIST_CLICK = "flashsale_reminderlist_click";
    /** 提醒列表添加 */
    public static final String EVENT_NAME_REMINDER_LIST_REMIND_ME_ADD = "reminderlist_remindme_add";
    /** 提醒列表删除 */
    public static final String EVENT_NAME_REMINDER_LIST_REMIND_ME_DEL = "reminderlist_remindme_del";

    //-----------------------------New Arrival界面----------------------------------
    /** New Arrival页面：进入页面 */
    public static final String EVENT_NAME_NEW_ARRIVAL_VIEW = "newarrival_view";
    /** New Arrival页面：置顶点击 */
    public static final String EVENT_NAME_NEW_ARRIVAL_TOP_CLICK = "newarrival_top_click";
    /** 开售提醒添加埋点 */
    public static final String EVENT_NAME_GOODS_DETAIL_REMIND_ME_CLICK = "goodsdetail_remindme_click";


    //-------------------------商品详情页面---------------------------
    /** 商品详情页面：进入页面 */
    public static final String EVENT_NAME_GOODS_DETAIL_VIEW = "goodsdetail_view";
    /** 商品数量 key */
    public static final String PARAM_GOODS_NUM = "num";  //个数
    /** 商品详情页面：画廊点击 */
    public static final String EVENT_NAME_GOODS_DETAIL_GALLERY_CLICK = "goodsdetail_gallery_click";
    /** 商品详情页面：详细点击 */
    public static final String EVENT_NAME_GOODS_DETAIL_DETAILS_CLICK = "goodsdetail_details_click";
    /** 商品详情页面：更多详细点击 */
    public static final String EVENT_NAME_GOODS_DETAIL_DETAILS_MORE_CLICK = "goodsdetail_details_more_click";
    /** 商品详情页面：评论点击 */
    public static final String EVENT_NAME_GOODS_DETAIL_REVIEWS_CLICK = "goodsdetail_reviews_click";
    /** 商品详情页面：更多评论 */
    public static final String EVENT_NAME_GOODS_DETAIL_MORE_REVIEWS_CLICK = "goodsdetail_reviews_more_click";
    /** 商品id key */
    public static final String PARAM_GOODS_ID = "gid";

    //-----------------分享-----------------------------
    /** 商品详情页面分享点击 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_CLICK = "goodsdetail_share_click";
    /** 商品详情页面分享结果 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_RESULT = "goodsdetail_share_result";
    /** 取消 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_CANCEL_CLICK = "goodsdetail_share_cancel_click";
    /** 脸书 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_FACEBOOK_CLICK = "goodsdetail_share_facebook_click";
    /** 复制 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_COPY_CLICK = "goodsdetail_share_copy_click";
    /** 推特 */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_TWITTER_CLICK = "goodsdetail_share_twitter_click";
    /** WhatsApp */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_WHATSAPP_CLICK = "goodsdetail_share_whatsapp_click";
    /** Instagram */
    public static final String EVENT_NAME_GOODS_DETAIL_SHARE_INSTAGRAM_CLICK = "goodsdetail_share_instagram_click";
    /** 特色标签页分享点击 */
    public static final String EVENT_NAME_FEATURES_SHARE_CLICK = "features_share_click";
    /** 特色标签页分享结果 */
    public static final String EVENT_NAME_FEATURES_SHARE_RESULT = "features_share_result";
    /** 特色标签页分享：取消 */
    public static final String EVENT_NAME_FEATURES_SHARE_CANCEL_CLICK = "features_share_cancel_click";
    /** 特色标签页分享：脸书 */
    public static final String EVENT_NAME_FEATURES_SHARE_FACEBOOK_CLICK = "features_share_facebook_click";
    /** 特色标签页分享：复制 */
    public static final String EVENT_NAME_FEATURES_SHARE_COPY_CLICK = "features_share_copy_click";
    /** 特色标签页分享：推特 */
    public static final String EVENT_NAME_FEATURES_SHARE_TWITTER_CLICK = "features_share_twitter_click";
    /** 特色标签页分享：WhatsApp */
    public static final String EVENT_NAME_FEATURES_SHARE_WHATSAPP_CLICK = "features_share_whatsapp_click";
    /** 特色标签页分享：Instagram */
    public static final String EVENT_NAME_FEATURES_SHARE_INSTAGRAM_CLICK = "features_share_instagram_click";

    //-------------------奖励--------------------------
    /** 奖励：点击 */
    public static final String EVENT_NAME_MY_BONUS_ITEM_CLICK = "mybonus_item_click";
    /** 奖励：未使用点击 */
    public static final String EVENT_NAME_MY_BONUS_UNUSED_CLICK = "mybonus_unused_click";
    /** 奖励：历史点击 */
    public static final String EVENT_NAME_MY_BONUS_HISTORY_CLICK = "mybonus_history_click";

    //-------------------ChicCoin--------------------------
    /** ChicCoin：横幅点击 */
    public static final String EVENT_NAME_CHIC_COIN_BANNER_CLICK = "chiccoin_banner_click";
    /** ChicCoin：签到点击 */
    public static final String EVENT_NAME_CHIC_COIN_CHECK_IN_CLICK = "chiccoin_checkin_click";
    /** ChicCoin：指南点击 */
    public static final String EVENT_NAME_CHIC_COIN_GUIDE_CLICK = "chiccoin_guide_click";
    /** ChicCoin：帮助点击 */
    public static final String EVENT_NAME_CHIC_COIN_HELP_CLICK = "chiccoin_help_click";
    /** ChicCoin：记录点击 */
    public static final String EVENT_NAME_CHIC_COIN_RECORD_CLICK = "chiccoin_record_click";
    /** ChicCoin：记录帮助点击 */
    public static final String EVENT_NAME_CHIC_COIN_RECORD_HELP_CLICK = "chiccoin_record_help_click";

    //-----------------------购物袋-----------------------------
    /** 购物袋：结账*/
    public static final String EVENT_NAME_SHOPPING_BAG_CHECKOUT_CLICK = "shoppingbag_checkout_click";
    /** * 购物袋：编辑单个商品*/
    public static final String EVENT_NAME_SHOPPING_BAG_EDIT_ONE_CLICK = "shoppingbag_editone_click";
    /** * 购物袋：编辑ok*/
    public static final String EVENT_NAME_SHOPPING_BAG_EDIT_ONE_OK_CLICK = "shoppingbag_editone_ok_click";
    /** * 购物袋：数量加*/
    public static final String EVENT_NAME_QTY_PLUS_CLICK = "addtobag_qty_plus_click";
    /** *  购物袋：数量减*/
    public static final String EVENT_NAME_QTY_MINUS_CLICK = "addtobag_qty_minus_click";
    /** * 购物袋：编辑*/
    public static final String EVENT_NAME_SHOPPING_BAG_EDIT_CLICK = "shoppingbag_edit_click";
    /** * 购物袋：失效商品点击*/
    public static final String EVENT_NAME_SHOPPING_BAG_INVALID_CLICK = "shoppingbag_invalid_click";
    /** * 购物袋：失效商品确定*/
    public static final String EVENT_NAME_SHOPPING_BAG_INVALID_YES_CLICK = "shoppingbag_invalid_yes_click";
    /** * 购物袋：失效商品取消*/
    public static final String EVENT_NAME_SHOPPING_BAG_INVALID_NO_CLICK = "shoppingbag_invalid_no_click";
    /** * 购物袋：删除商品点击 */
    public static final String EVENT_NAME_SHOPPING_BAG_DELETE_CLICK = "shoppingbag_delete_click";
    /** * 购物袋：删除商品确定 */
    public static final String EVENT_NAME_SHOPPING_BAG_DELETE_SURE_CLICK = "shoppingbag_deletealertsure_click";
    /** * 购物袋：删除商品取消 */
    public static final String EVENT_NAME_SHOPPING_BAG_DELETE_CANCEL_CLICK = "shoppingbag_deletealertcancel_click";
    /** * 购物袋：完成 */
    public static final String EVENT_NAME_SHOPPING_BAG_DONE_CLICK = "shoppingbag_done_click";
    /** * 购物袋:移到心愿单*/
    public static final String EVENT_NAME_SHOPPING_BAG_MOVE_TO_WISH_LIST_CLICK = "shoppingbag_movetowishlist_click";
    /** * 购物袋:确定移到心愿单*/
    public static final String EVENT_NAME_SHOPPING_BAG_MOVE_TO_WISH_LIST_SURE_CLICK = "shoppingbag_movetowishlistalertsure_click";
    /** * 购物袋:取消移到心愿单*/
    public static final String EVENT_NAME_SHOPPING_BAG_MOVE_TO_WISH_LIST_CANCEL_CLICK = "shoppingbag_movetowishlistalertcancel_click";
    /** * 购物袋：去逛逛 */
    public static final String EVENT_NAME_SHOPPING_BAG_GO_SHOPPING_CLICK = "shoppingbag_goshopping_click";

    //-----------------------结算---------------------------------
    /** 结算页面：对应 key_checkout_result value:下单结果：成功/失败*/

    public static final String EVENT_NAME_CHECKOUT_RESULT  = "key_checkout_result";

    /** 支付页面：返回点击 */
    public static final String EVENT_NAME_PAYMENT_BACK_CLICK  = "payment_back_click";
    /** 结算页面：确认并支付点击 */
    public static final String EVENT_NAME_CHECKOUT_CONFIRM_AND_PAY_CLICK  = "checkout_confirmandpay_click";


    //--------------------购买选择地址-----------------------------
    /** 结算页面：选择地址完成 */
    public static final String EVENT_NAME_CHECKOUT_SHIPPING_ADDRESS_SELECT  = "checkout_shippingaddress_select";
    /** 结算页面：选择编辑地址 */
    public static final String EVENT_NAME_CHECKOUT_SHIPPING_ADDRESS_EDIT_CLICK  = "checkout_shippingaddress_edit_click";

    //--------------------地址-----------------------------
    /** 添加地址：选择城市 */
    public static final String EVENT_NAME_ADD_ADDRESS_CITY_SELECT = "addaddress_city_select";
    /** 添加地址：选择国家 */
    public static final String EVENT_NAME_ADD_ADDRESS_COUNTRY_SELECT = "addaddress_country_select";
    /** 添加地址：设为默认 */
    public static final String EVENT_NAME_ADD_ADDRESS_SET_DEFAULT = "addaddress_setdefault";
    /** 添加地址：选择省/州 */
    public static final String EVENT_NAME_ADD_ADDRESS_STATE_SELECT = "addaddress_state_select";
    /** 编辑地址：选择城市 */
    public static final String EVENT_NAME_EDIT_ADDRESS_CITY_SELECT = "editaddress_city_select";
    /** 编辑地址：选择国家 */
    public static final String EVENT_NAME_EDIT_ADDRESS_COUNTRY_SELECT = "editaddress_country_select";
    /** 编辑地址：选择省/州 */
    public static final String EVENT_NAME_EDIT_ADDRESS_STATE_SELECT = "editaddress_state_select";


    //------------------------优惠券--------------------------
    /** 结算页面：优惠券apply */
    public static final String EVENT_NAME_CHECKOUT_COUPON_APPLY  = "checkout_coupon_apply";
    /**  加入购物袋：对应 key_addtobag_result 加入购物车的结果*/
    public static final String EVENT_NAME_ADD_TO_BAG_RESULT  = "key_addtobag_result";
    /**  加入购物袋：点击addtobag */
    public static final String EVENT_NAME_ADD_TO_BAG_CLICK  = "addtobag_click";
    /**  加入购物袋：属性选择 */
    public static final String EVENT_NAME_ADD_TO_BAG_PROPERTY_SELECT  = "addtobag_property_select";

    /** 优惠券使用方式：手动输入优惠券码 */
    public static final String EVENT_NAME_CHECKOUT_COUPON_VERIFY_CLICK  = "checkout_coupon_verify_click";
    /** 优惠券使用方式：使用折扣码 */
    public static final String EVENT_NAME_CHECKOUT_DISCOUNT_SELECT  = "checkout_discount_select";

    //---------------------------选择配送方式事件-----------------------------
    /** 结算页面：选择配送方式事件 */
    public static final String EVENT_NAME_CHECKOUT_SHIPPING_METHOD_SELECT  = "checkout_shippingmethod_select";


    //---------------------------商品清单事件-----------------------------
    /** 商品清单：商品清单事件 */
    public static final String EVENT_NAME_CHECKOUT_PRODUCT_LIST_CLICK  = "checkout_productlist_click";

    //-----------------------支付结果------------------------
    /** 支付结果 */
    public static final String EVENT_NAME_PAYMENT_RESULT  = "key_payment_result";
    /** 订单id key */
    public static final String PARAM_ORDER_ID = "oid";
    /** 金额 key */
    public static final String PARAM_REVENUE = "rev";


    //------------------------消息事件：所有推送------------------------------

    /** 消息 ：message事件  */
    public static final String EVENT_NAME_MESSAGE_PUSH_POST_BACK = "messagepush_postback";
    /** 消息：设置 ：NEWSREMINDER，DAILYRECOMMEND，ORDERINFORMATION */
    public static final String EVENT_NAME_MESSAGES_SETTING_CLICK = "messages_setting_click";
    /** 消息 NEWSREMINDER点击 */
    public static final String EVENT_NAME_MESSAGES_NEWSREMINDER_CLICK = "messages_newsreminder_click";
    /** 消息ORDERINFORMATION点击 */
    public static final String EVENT_NAME_MESSAGES_ORDERINFORMATION_CLICK = "messages_orderinformation_click";
    /** 消息 DAILYRECOMMEND点击 */
    public static final String EVENT_NAME_MESSAGES_DAILYRECOMMEND_CLICK = "messages_dailyrecommend_click";


    //------------------------------我的界面----------------------------------
    public static final String EVENT_NAME_MY_ACCOUNT_UNPAID_CLICK = "myaccount_unpaid_click";
    /**
     * Account-page tap on the unshipped orders entry. The constant name splits UN_SHIPPED, but the
     * string joins the words as "unshipped", following the rule that words inside one segment of
     * an event string run together. A separate event, "myorders_unshipped_click", is declared
     * later for the same filter on the orders screen. The "myaccount_" and "myorders_" prefixes
     * keep taps on the two screens apart, so changing one string does not merge or split the
     * other's counts.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_UN_SHIPPED_CLICK = "myaccount_unshipped_click";
    /**
     * Account-page tap on the shipped orders entry. It follows the same myaccount_<element>_click
     * shape as its neighbours. It pairs with "myorders_shipped_click" further down, which names
     * the same order state on the orders screen under a different prefix. Keeping both prefixes
     * unchanged is what lets the two screens be told apart in the recorded data.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_SHIPPED_CLICK = "myaccount_shipped_click";
    /**
     * Account-page tap on the all-orders entry. The element segment here is "allorders", while the
     * orders-screen counterpart further down is "myorders_all_click". The two strings differ in
     * more than the prefix, so any mapping between account-page and orders-screen events has to be
     * written out per event rather than derived by swapping "myaccount" for "myorders".
     */
    public static final String EVENT_NAME_MY_ACCOUNT_ALL_ORDERS_CLICK = "myaccount_allorders_click";
    /**
     * Account-page tap that opens the wish list. It is distinct from the "wishlist_" events
     * declared near the end of the class, which record actions on the wish list screen itself,
     * such as edit, delete, add to bag and item taps. The "myaccount_" prefix marks where the tap
     * happened, not what it opens.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_WISH_LIST_CLICK = "myaccount_wishlist_click";
    /**
     * Account-page tap on the browsing history entry. Actions inside the history screen have their
     * own "history_" events, such as item, edit, delete and alert confirmations, declared in the
     * history section. This constant records only the entry tap on the account page, so the
     * history screen's own events are the ones that carry what the user did there.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_HISTORY_CLICK = "myaccount_history_click";
    /**
     * Account-page tap on the bonus entry. The bonus screen's own actions use the "mybonus_"
     * prefix (item, unused and history tabs), declared in the reward section. Note the different
     * word order: the account event says "myaccount_bonus" while the screen events say "mybonus_",
     * so a filter on the substring "bonus_" matches both groups while a filter on "mybonus"
     * matches only the screen events.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_BONUS_CLICK = "myaccount_bonus_click";
    /**
     * Account-page tap on the ChicCoin entry, spelled "mychiccoin" in the string. The ChicCoin
     * screen's own events use the bare "chiccoin_" prefix (banner, check-in, guide, help, record).
     * As with the bonus events, the account-page string carries an extra "my" that the screen
     * events lack, so prefix-based grouping has to list both spellings.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_MY_CHIC_COIN_CLICK = "myaccount_mychiccoin_click";
    /**
     * Account-page tap on the help center entry. The help screen records its own item taps with
     * the "help_" prefix, and the order detail page has a separate "orderdetail_helpcenter_click"
     * for its help link. Three distinct strings can therefore describe a route into help content,
     * one per starting screen.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_HELP_CENTER_CLICK = "myaccount_helpcenter_click";
    /**
     * Account-page tap on the support entry. It is declared next to the help center event but is
     * its own string, so the two entries are counted separately. No other group in the class uses
     * a "support" segment, so this is the single constant that names it.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_SUPPORT_CLICK = "myaccount_support_click";
    /**
     * Account-page tap on the personal info entry. Edits made on that screen use the "myinfo_"
     * prefix (birthday, password, country, display name, gender, icon, shipping address), declared
     * in the next section. This constant marks only the entry from the account page; the myinfo_
     * events carry what happened after it.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_MY_INFO_CLICK = "myaccount_myinfo_click";
    /**
     * Account-page tap on the user's icon. A parallel "myinfo_myicon_click" is declared in the
     * personal info section for the icon on that screen. The two strings share the "myicon_click"
     * tail and differ only in prefix, so the prefix is the single thing that says which screen the
     * tap came from and must stay distinct.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_MY_ICON_CLICK = "myaccount_myicon_click";
    /**
     * Account-page tap on the settings entry. The settings screen's own taps use the "setting_"
     * prefix (language, currency, push notifications, clear cache, rate us, about pages), declared
     * in the Settings section. Because "setting_" also occurs inside "myaccount_setting_click",
     * filters that match the substring rather than the start of the string will pick up this event
     * too.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_SETTING_CLICK = "myaccount_setting_click";
    /**
     * Account-page tap on the combined login or create account entry, written as one joined
     * segment "loginorcreateaccount". The login and register screens record their own taps with
     * the "login_" and "register_" prefixes in the login section. This event marks only the entry
     * point, before the user has chosen either path.
     */
    public static final String EVENT_NAME_MY_ACCOUNT_LOGIN_OR_CREATE_ACCOUNT_CLICK = "myaccount_loginorcreateaccount_click";
    /** 兑换到余额 myaccount_redeem_applytobalance_apply */
    public static final String EVENT_NAME_MY_ACCOUNT_REDEEM_APPLY_TO_BALANCE_APPLY = "myaccount_redeem_applytobalance_apply";

    //------------------------------个人信息----------------------------------
    /** 个人信息：选择生日 */
    public static final String EVENT_NAME_MY_INFO_BIRTHDAY_SELECT = "myinfo_birthday_select";
    /** 个人信息：修改密码 */
    public static final String EVENT_NAME_MY_INFO_CHANGE_PASSWORD_CLICK = "myinfo_changepassword_click";
    /** 个人信息：选择国家 */
    public static final String EVENT_NAME_MY_INFO_COUNTRY_SELECT = "myinfo_country_select";
    /** 个人信息：昵称点击 */
    public static final String EVENT_NAME_MY_INFO_DISPLAY_NAME_CLICK = "myinfo_displayname_click";
    /** 个人信息：选择性别 */
    public static final String EVENT_NAME_MY_INFO_GENDER_SELECT = "myinfo_gender_select";
    /** 个人信息：头像点击 */
    public static final String EVENT_NAME_MY_INFO_MYICON_CLICK = "myinfo_myicon_click";
    /** 个人信息：收货地址点击 */
    public static final String EVENT_NAME_MY_INFO_SHIPPING_ADDRESS_CLICK = "myinfo_shippingaddress_click";

    //---------------------------------邀请好友----------------------------------
    public static final String EVENT_NAME_ACCOUNT_INVITE_CLICK = "myaccount_invite_click";
    /**
     * Invite-friends share through Facebook. The constant names in this group drop the _CLICK
     * suffix, yet every string except the result one still ends in "_click". A search by constant
     * name ending in CLICK will therefore miss these, while a search by string suffix finds them.
     * The same channels appear in the goods detail and features share groups under different
     * prefixes.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_FACEBOOK = "myaccount_invite_facebook_click";
    /**
     * Invite-friends share through WhatsApp, under the "myaccount_invite_" prefix. The channel
     * segment is lowercase "whatsapp", matching the spelling in the goods detail and features
     * share strings. Only the prefix separates an invite share from a product or feature share on
     * the same channel.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_WHATSAPP = "myaccount_invite_whatsapp_click";
    /**
     * Invite-friends share through Twitter. Like the other channel events here it sits under the
     * "myaccount_invite_" prefix, so it is grouped with the account-page invite entry
     * ("myaccount_invite_click") declared just above. It is not grouped with the product-sharing
     * events that use the "goodsdetail_share_" prefix.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_TWITTER = "myaccount_invite_twitter_click";
    /**
     * Invite-friends share through Instagram. The string follows the same prefix_channel_click
     * layout as the other four channel events in the group. Adding another channel in the same
     * layout keeps it grouped with these under the shared "myaccount_invite_" prefix.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_INSTAGRAM = "myaccount_invite_instagram_click";
    /**
     * Invite-friends tap on the copy option. "copy" stands in the channel position, the same as in
     * "goodsdetail_share_copy_click" and "features_share_copy_click". Copying therefore groups
     * with the social channels rather than as a separate kind of action.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_COPY = "myaccount_invite_copy_click";
    /**
     * Outcome of the invite flow. It is the only string in the group without the "_click" suffix,
     * which marks it as a result rather than a tap. Unlike the login, register, checkout,
     * add-to-bag and payment results, it has no "key_" prefix. The class's RESULT_VALUE_SUCCESS
     * and RESULT_VALUE_FAILED values ("success", "failed") are the declared outcome values, though
     * how this event is filled is decided by its callers.
     */
    public static final String EVENT_NAME_ACCOUNT_INVITE_RESULT = "myaccount_invite_result";

    //----------------------------Messages页面 ： 设置事件--------------------------------
    public static final String EVENT_NAME_PUSH_NOTIFICATIONS_PROPERTY_CLICK = "pushnotifications_property_click";
    /**
     * Push notification settings tap on the rule entry. The constant name omits NOTIFICATIONS, but
     * the string keeps the full "pushnotifications_" prefix it shares with the property event
     * above. Both therefore group together under one prefix even though their Java names look
     * unrelated.
     */
    public static final String EVENT_NAME_PUSH_RULE_CLICK = "pushnotifications_rule_click";

    //----------------------------帮助中心-------------------------------------
    /** 帮助：关于 */
    public static final String EVENT_NAME_HELP_ABOUT_CLICK = "help_about_click";
    /** 帮助：关于支付 */
    public static final String EVENT_NAME_HELP_ABOUT_PAYMENT_CLICK = "help_aboutpayment_click";
    /** 帮助：配送 */
    public static final String EVENT_NAME_HELP_DELIVERY_CLICK = "help_delivery_click";
    /** 帮助：FAQ */
    public static final String EVENT_NAME_HELP_FAQ_CLICK = "help_faq_click";
    /** 帮助：反馈 */
    public static final String EVENT_NAME_HELP_FEEDBACK_CLICK = "help_feedback_click";
    /** 帮助：隐私策略 */
    public static final String EVENT_NAME_HELP_PRIVACY_POLICY_CLICK = "help_privacypolicy_click";
    /** 帮助：退货政策 */
    public static final String EVENT_NAME_HELP_RETURN_POLICY_CLICK = "help_returnpolicy_click";
    /** 帮助：条款和条件 */
    public static final String EVENT_NAME_HELP_TERMS_AND_CONDITIONS_CLICK = "help_termsandconditions_click";

    //----------------------------历史事件-------------------------------------
    /** 历史：点击事件 */
    public static final String EVENT_NAME_HISTORY_ITEM_CLICK = "history_item_click";
    /** 历史：点击编辑事件 */
    public static final String EVENT_NAME_HISTORY_EDIT_CLICK = "history_edit_click";
    /** 历史：弹窗取消事件 */
    public static final String EVENT_NAME_HISTORY_ALERTCANCEL_CLICK = "history_alertcancel_click";
    /** 历史：弹窗确定删除事件 */
    public static final String EVENT_NAME_HISTORY_ALERTSURE_CLICK = "history_alertsure_click";
    /** 历史：点击编辑完成事件 */
    public static final String EVENT_NAME_HISTORY_DONE_CLICK = "history_done_click";
    /** 历史：点击删除图标事件 */
    public static final String EVENT_NAME_HISTORY_DELETE_CLICK = "history_delete_click";

    //------------------------------搜索界面----------------------------------
    /** 搜索界面搜索热词点击 */
    public static final String EVENT_NAME_SEARCH_HOT_SEARCH_CLICK = "search_hotsearch_click";
    /** 搜索界面搜索历史点击 */
    public static final String EVENT_NAME_SEARCH_HISTORY_CLICK = "search_searchhistory_click";
    /** 搜索界面搜索 Clear History 点击 */
    public static final String EVENT_NAME_SEARCH_CLEAR_HISTORY_CLICK = "search_clearhistory_click";
    /** 搜索点击事件 search_click */
    public static final String EVENT_NAME_SEARCH_CLICK = "search_click";
    /** 猜你想找 点击事件 search_hint_click */
    public static final String EVENT_NAME_SEARCH_HINT_CLICK = "search_hint_click";
    /** 搜索取消点击 */
    public static final String EVENT_NAME_SEARCH_CANCEL_CLICK = "search_cancel_click";
    /** 搜索结果 */
    public static final String EVENT_NAME_SEARCH_RESULT = "search_result";
    /** 搜索关键字 key */
    public static final String PARAM_KEY_WORD = "key";
    /** 算法 key */
    public static final String PARAM_ALGORITHM = "alt";
    /** sku id */
    public static final String PARAM_SKU_ID = "sku";
    /** 页码 key */
    public static final String PARAM_PAGE_NUM = "pagenum";

    //------------------------------筛选界面----------------------------------
    /** 筛选界面 点击事件 search_filter_click */
    public static final String EVENT_NAME_SEARCH_FILTER_CLICK = "search_filter_click";
    /** 筛选界面 apply事件 search_filter_apply_click */
    public static final String EVENT_NAME_SEARCH_FILTER_APPLY = "search_filter_apply_click";
    /** 筛选界面 reset事件 search_filter_reset_click */
    public static final String EVENT_NAME_SEARCH_FILTER_RESET = "search_filter_reset_click";
    /** 筛选界面 close事件 search_filter_close_click */
    public static final String EVENT_NAME_SEARCH_FILTER_CLOSE = "search_filter_close_click";
    /**
     * A value string, marked by the VALUE_ prefix, not an event name. It is declared beside
     * PARAM_FEATUER_CODE ("lcm"), whose comment describes a key for the Feature the user entered
     * from. Its text starts with "featurecode_" followed by the joined words "newarrival", the
     * same spelling used in the "newarrival_view" and "newarrival_top_click" event strings.
     */
    public static final String VALUE_FEATURE_CODE_NEW_ARRIVAL = "featurecode_newarrival";
    /**
     * Second VALUE_ string, shaped like the one above: "featurecode_" followed by "topsale", which
     * matches the "topsale_view" and "topsale_top_click" event strings in the trending section.
     * Keeping this tail identical to the event prefix lets the two be matched by text.
     */
    public static final String VALUE_FEATURE_CODE_TOP_SALE = "featurecode_topsale";
    /** 用户从哪个Feature进入 FeatureCode key */
    public static final String PARAM_FEATUER_CODE = "lcm";
    /** 商品是否是新品 key */
    public static final String PARAM_NEW = "new";
    /** 来源页面 key */
    public static final String PARAM_REFER_VIEW = "ref";
    /** 分类id */
    public static final String PARAM_CATEGORY_ID = "cid";

    //------------------------------Settings界面----------------------------------

    /** 语言点击      setting_language_click */
    public static final String EVENT_NAME_SETTING_LANGUAGE_CLICK = "setting_language_click";
    /** 币种点击      setting_currency_click */
    public static final String EVENT_NAME_SETTING_CURRENCY_CLICK = "setting_currency_click";
    /** 消息推送点击      setting_pushnotifications_click */
    public static final String EVENT_NAME_SETTING_PUSH_NOTIFICATIONS_CLICK = "setting_pushnotifications_click";
    /** 清除缓存点击      setting_clearcache_click */
    public static final String EVENT_NAME_SETTING_CLEAR_CACHE_CLICK = "setting_clearcache_click";
    /** 清除缓存取消      setting_clear_cancel_click */
    public static final String EVENT_NAME_SETTING_CLEAR_CANCEL_CLICK = "setting_clear_cancel_click";
    /** 五星好评点击      setting_rateus_click */
    public static final String EVENT_NAME_SETTING_RATE_US_CLICK = "setting_rateus_click";
    /** 关于APP点击      setting_aboutjollychic_click */
    public static final String EVENT_NAME_SETTING_ABOUT_JOLLYCHIC_CLICK = "setting_aboutjollychic_click";
    /** 关于APP二级页面点击      setting_aboutjollychic_about_click */
    public static final String EVENT_NAME_SETTING_ABOUT_JOLLYCHIC_ABOUT_CLICK = "setting_aboutjollychic_about_click";
    /** 隐私策略验证      setting_aboutjollychic_privacypolicy_click */
    public static final String EVENT_NAME_SETTING_ABOUT_JOLLYCHIC_PRIVACY_POLICY_CLICK = "setting_aboutjollychic_privacypolicy_click";
    /** 条款和条件验证      setting_aboutjollychic_termsandconditions_click */
    public static final String EVENT_NAME_SETTING_ABOUT_JOLLYCHIC_ABOUT_TERMS_AND_CONDITIONS_CLICK = "setting_aboutjollychic_termsandconditions_click";

    //------------------------------行为------------------------------------------
    /** 行为：点击提交 */
    public static final String EVENT_NAME_ADD_TO_BAG_SUBMIT_CLICK  = "addtobag_submit_click";
    /** 行为：点击size guide */
    public static final String EVENT_NAME_ADD_TO_BAG_SIZE_GUIDE_CLICK  = "addtobag_sizeguide_click";
    /** 行为：点击画廊 */
    public static final String EVENT_NAME_ADD_TO_BAG_GALLERY  = "addtobag_gallery_click";
    /** 退出支付：点击否 */
    public static final String EVENT_NAME_PAYMENT_CANCEL_NO_CLICK  = "payment_cancel_no_click";
    /** 退出支付：点击是 */
    public static final String EVENT_NAME_PAYMENT_CANCEL_YES_CLICK  = "payment_cancel_yes_click";
    /** VISA支付：点击支付 */
    public static final String EVENT_NAME_PAYMENT_VISA_PAY_MY_ORDER_CLICK  = "payment_visa_paymyorder_click";
    /** master支付：点击支付 */
    public static final String EVENT_NAME_PAYMENT_MASTER_PAY_MY_ORDER_CLICK  = "payment_master_paymyorder_click";
    /** 余额支付：点击支付 */
    public static final String EVENT_NAME_PAYMENT_BALANCE_PAY_MY_ORDER_CLICK  = "payment_balance_paymyorder_click";
    /** COD支付：点击支付 */
    public static final String EVENT_NAME_PAYMENT_COD_PAY_MY_ORDER_CLICK  = "payment_cod_paymyorder_click";
    /** 支付方式选择 */
    public static final String EVENT_NAME_PAYMENT_PAYMENT_METHOD_SELECT  = "payment_paymentmethod_select";
    /** 扫码点击 */
    public static final String EVENT_NAME_PAYMENT_SCAN_CLICK  = "payment_scan_click";
    /** 点击详情 */
    public static final String EVENT_NAME_PAYMENT_SHOW_DETAILED_ORDER_CLICK  = "payment_showdetailedorder_click";
    /** 点击支付金额详情 */
    public static final String EVENT_NAME_PAYMENT_PAYMENT_AMOUNT_DETAIL_CLICK  = "payment_paymentamountdetail_click";
    /** 点击COD帮助 */
    public static final String EVENT_NAME_PAYMENT_COD_HELP_CLICK  = "payment_codhelp_click";
    /** 点击COD发送短信 */
    public static final String EVENT_NAME_PAYMENT_COD_SEND_SMS_CLICK  = "payment_cod_sendsms_click";
    /** 标签 key */
    public static final String PARAM_LABEL = "lbl";

    /** 支付超时 */
    public static final String EVENT_NAME_PAYMENT_TIME_UP  = "payment_pay_timeup";
    /** 支付卡号不对 */
    public static final String EVENT_NAME_PAYMENT_CARD_NUMBER_WRONG  = "payment_cardnumber_wrong";
    /** 支付验证码不对 */
    public static final String EVENT_NAME_PAYMENT_CVV2_CODE_WRONG  = "payment_CVV2Code_wrong";

    //---------------------------我的订单页面参数----------------------------------

    /** 订单 查看详情 点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_ORDER_VIEW_DETAIL_CLICK  = "myorders_order_viewdetail_click";
    /** 订单 取消事件 */
    public static final String EVENT_NAME_MY_ORDERS_CANCEL_CLICK  = "myorders_cancel_click";
    /** 订单 支付事件 */
    public static final String EVENT_NAME_MY_ORDERS_ORDER_PAY_CLICK  = "myorders_order_pay_click";
    /** 我的订单点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_UN_SHIPPED_CLICK  = "myorders_unshipped_click";
    /** 我的订单点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_UNPAID_CLICK  = "myorders_unpaid_click";
    /** 我的订单点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_ALL_CLICK  = "myorders_all_click";
    /** 我的订单点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_SHIPPED_CLICK  = "myorders_shipped_click";
    /** 我的订单通知消息点击事件*/
    public static final String EVENT_NAME_MY_ORDERS_NOTICE_CLICK  = "myorders_notice_click";
    //再次购买 点击事件
    /** 我的订单的再次购买*/
    public static final String EVENT_NAME_MY_ORDERS_REPURCHASE_CLICK  = "myorders_repurchase_click";
    /** 订单详情的再次购买*/
    public static final String EVENT_NAME_ORDER_DETAIL_REPURCHASE_CLICK  = "orderdetail_repurchase_click";
    /**
     * Cancel choice after the order detail repurchase tap. The constant name ends in _CLICK, but
     * the string ends at "cancel" with no "_click" suffix, unlike "orderdetail_cancel_no_click"
     * further down. Code or queries that select taps by the "_click" ending will not include this
     * event.
     */
    public static final String EVENT_NAME_ORDER_DETAIL_REPURCHASE_CANCEL_CLICK  = "orderdetail_repurchase_cancel";
    /**
     * Confirm choice paired with the cancel event above, spelled "orderdetail_repurchase_yes",
     * again without "_click". Together with the cancel string it sits under the
     * "orderdetail_repurchase_" prefix of the repurchase tap. Filtering on that prefix gathers all
     * three repurchase events while leaving out the "myorders_repurchase_click" event from the
     * orders list.
     */
    public static final String EVENT_NAME_ORDER_DETAIL_REPURCHASE_YES_CLICK  = "orderdetail_repurchase_yes";

    /** 订单详情的申请退款*/
    public static final String EVENT_NAME_ORDER_DETAIL_APPLY_FOR_REFUND_CLICK  = "orderdetail_applyforrefund_click";
    /** 订单详情：取消订单*/
    public static final String EVENT_NAME_ORDER_DETAIL_CANCEL_CLICK  = "orderdetail_cancel_click";
    /** 订单详情：取消订单 否*/
    public static final String EVENT_NAME_ORDER_DETAIL_CANCEL_NO_CLICK  = "orderdetail_cancel_no_click";
    /** 订单详情：取消订单 是*/
    public static final String EVENT_NAME_ORDER_DETAIL_CANCEL_YES_CLICK  = "orderdetail_cancel_yes_click";
    /** 订单详情：帮助中心*/
    public static final String EVENT_NAME_ORDER_DETAIL_HELP_CENTER_CLICK  = "orderdetail_helpcenter_click";
    /** 订单详情：支付*/
    public static final String EVENT_NAME_ORDER_DETAIL_PAY_CLICK  = "orderdetail_pay_click";


    //---------------------------退货界面----------------------------------
    /** 退货详情：SEND BACK TIPS */
    public static final String EVENT_NAME_RETURN_DETAIL_SEND_BACK_CLICK  = "refunddetail_sendback_click";
    /** 退货详情：取消退货 */
    public static final String EVENT_NAME_RETURN_DETAIL_CANCEL_REFUND_CLICK  = "refunddetail_cancelrefund_click";
    /** 退货详情：弹出alert时的yes */
    public static final String EVENT_NAME_RETURN_DETAIL_ALERT_YES_CLICK  = "refunddetail_alertyes_click";
    /** 退货详情：弹出alert时的NO */
    public static final String EVENT_NAME_RETURN_DETAIL_ALERT_NO_CLICK  = "refunddetail_alertno_click";
    /** 退货详情：SEND BACK */
    public static final String EVENT_NAME_RETURN_DETAIL_SEND_BACK_CONFIRM_CLICK  = "refunddetail_sendback_confirm_click";
    /** 退货详情：SEND BACK 取消 */
    public static final String EVENT_NAME_RETURN_DETAIL_SEND_BACK_CANCEL_CLICK  = "refunddetail_sendback_cancel_click";
    /** 退货详情：重新申请 */
    public static final String EVENT_NAME_RETURN_DETAIL_APPLY_AGAIN_CLICK  = "refunddetail_applyagain_click";

    /** 退货申请 ：submit */
    public static final String EVENT_NAME_RETURN_APPLICATION_SUBMIT_APPLY  = "returnapplication_submit_apply";
    /** 退货申请 ：ReturnPolicy */
    public static final String EVENT_NAME_RETURN_APPLICATION_RETURN_POLICY_CLICK  = "returnapplication_returnpolicy_click";

    //---------------------------心愿单事件----------------------------------
    /** 心愿单：编辑 */
    public static final String EVENT_NAME_WISH_LIST_EDIT_CLICK  = "wishlist_edit_click";
    /** 心愿单：完成 */
    public static final String EVENT_NAME_WISH_LIST_DONE_CLICK  = "wishlist_done_click";
    /** 心愿单：删除 */
    public static final String EVENT_NAME_WISH_LIST_DELETE_CLICK  = "wishlist_delete_click";
    /** 心愿单：取消 */
    public static final String EVENT_NAME_WISH_LIST_ALERT_CANCEL_CLICK  = "wishlist_alertcancel_click";
    /** 心愿单：确定删除 */
    public static final String EVENT_NAME_WISH_LIST_ALERT_SURE_CLICK  = "wishlist_alertsure_click";
    /** 心愿单：ADD TO BAG */
    public static final String EVENT_NAME_WISH_LIST_ADD_TO_BAG_CLICK  = "wishlist_addtobag_click";
    /**
     * Wish list addition, spelled "wishlist_add" with no "_click" suffix, like
     * "reminderlist_remindme_add". It is declared beside the wish list screen taps but describes
     * an item being added rather than a button on that screen, so its string departs from the
     * wishlist_<element>_click shape used by its neighbours.
     */
    public static final String EVENT_NAME_WISH_LIST_ADD = "wishlist_add";
    /**
     * Removal counterpart to "wishlist_add", spelled "wishlist_del" with the same short "del" used
     * in "reminderlist_remindme_del". It differs from "wishlist_delete_click", which records a tap
     * on the delete control. The add and del pair share the bare "wishlist_" prefix and end in the
     * action word, with no "_click" suffix.
     */
    public static final String EVENT_NAME_WISH_LIST_DEL = "wishlist_del";
    /** 心愿单item点击 */
    public static final String EVENT_NAME_WISH_LIST_ITEM_CLICK = "wishlist_item_click";

}
